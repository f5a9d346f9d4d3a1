/*
 * On click, builds and shows a full-screen text-entry dialog for the watermark screen. The dialog
 * and its views are stored in fields of the activity so that other listeners can reach them. The
 * font and colour grids start hidden, while the keyboard, font style, colour, gravity and done
 * buttons each get a listener bound to the activity. The font, colour and gravity listeners share
 * one TextView created here. The soft keyboard is forced open and the edit field focused, and the
 * dialog is sized to full screen only after show().
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import java.util.ArrayList;

public class WatermarkDialogClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;

    public WatermarkDialogClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        // Every later line here goes through activity.dialog, so the field must be set before any
        // of them runs.
        activity.dialog = dialog;
        // Window features must be requested before content is set, so this
        // stays ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.dialog_text);
        // Transparent, so the layout draws its own background instead of the
        // default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The manager is kept in an activity field rather than a local variable, so it remains
        // available after this call returns.
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once for typing.
        activity.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // This TextView is not added to any layout here. It is only handed to the font, colour and
        // gravity listeners, so all three act on the same instance.
        TextView textView = new TextView(activity);
        activity.editText = activity.dialog.findViewById(R.id.edittext);
        // Focus goes to the edit field so that the keyboard forced open above types into it.
        activity.editText.requestFocus();
        activity.fontListLayout = activity.dialog.findViewById(R.id.lyfontlist);
        // Both option panels start out GONE, so the dialog opens showing only the edit field and
        // the button row.
        activity.fontListLayout.setVisibility(View.GONE);
        activity.fontGrid = activity.dialog.findViewById(R.id.gvfontlist);
        FontAdapter fontAdapter = new FontAdapter(activity);
        activity.fontGrid.setAdapter(fontAdapter);
        // The font listener receives fontAdapter as well as the shared TextView.
        activity.fontGrid.setOnItemClickListener(new FontItemClickListener(activity, fontAdapter, textView));
        activity.colorListLayout = activity.dialog.findViewById(R.id.lycolorlist);
        activity.colorListLayout.setVisibility(View.GONE);
        activity.colorGrid = activity.dialog.findViewById(R.id.gvcolorlist);
        // getColors is static, so the colour list does not depend on this activity instance.
        ArrayList colors = WatermarkVideoActivity.getColors();
        // ColorAdapter gets the application context instead of the activity, with
        // simple_list_item_1 as its row layout and the colour list passed in both list arguments.
        activity.colorGrid.setAdapter(new ColorAdapter(activity, activity.getApplicationContext(), android.R.layout.simple_list_item_1, colors, colors));
        activity.colorGrid.setOnItemClickListener(new ColorItemClickListener(activity, textView));
        activity.keyboardButton = activity.dialog.findViewById(R.id.iv_keyboard);
        activity.keyboardButton.setOnClickListener(new KeyboardClickListener(activity));
        activity.fontStyleButton = activity.dialog.findViewById(R.id.iv_fontstyle);
        activity.fontStyleButton.setOnClickListener(new FontStyleClickListener(activity));
        activity.colorButton = activity.dialog.findViewById(R.id.iv_color);
        activity.colorButton.setOnClickListener(new ColorClickListener(activity));
        activity.gravityButton = activity.dialog.findViewById(R.id.iv_gravity);
        activity.gravityButton.setOnClickListener(new GravityClickListener(activity, textView));
        activity.doneButton = activity.dialog.findViewById(R.id.iv_done);
        activity.doneButton.setOnClickListener(new DoneClickListener(activity));
        // The dialog is shown before resizing, and the attributes copied below are read from its
        // window after show().
        activity.dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = activity.dialog.getWindow();
        // Current attributes are copied first so only width and height change, to MATCH_PARENT,
        // making the dialog fill the screen.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}

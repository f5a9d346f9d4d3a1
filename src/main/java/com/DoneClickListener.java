package com;

import android.view.Gravity;
import android.view.View;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * Puts the dialog's text, with its font, colour and alignment, on a new sticker over the video,
 * and closes the dialog.
 */
public class DoneClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;

    public DoneClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        TextArtView sticker = new TextArtView(activity);
        sticker.setOnClickListener(activity.new SelectClickListener());
        // Attached first: each style call below long-clicks the sticker, which needs its parent.
        activity.overlayLayout.addView(sticker);
        String text = activity.editText.getText().toString();
        // Without text the sticker keeps its "Double Tap To Edit" prompt.
        if (text.length() > 0) {
            sticker.setText(text);
        }
        sticker.setFont(activity.editText.getTypeface());
        sticker.setColorText(activity.editText.getCurrentTextColor());
        sticker.setTextGravity(activity.editText.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // The new sticker is the selected one: only its controls show.
        sticker.performClick();
        activity.dialog.dismiss();
    }
}

package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * A tap on the font grid sets that font on the dialog's text and on the dialog's style holder.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final WatermarkVideoActivity activity;
    public final FontAdapter fontAdapter;
    public final TextView textView;

    public FontItemClickListener(WatermarkVideoActivity activity, FontAdapter fontAdapter, TextView textView) {
        this.activity = activity;
        this.fontAdapter = fontAdapter;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontAdapter.getItem(position));
        textView.setTypeface(typeface);
        activity.editText.setTypeface(typeface);
    }
}

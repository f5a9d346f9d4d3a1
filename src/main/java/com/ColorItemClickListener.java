package com;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * A tap on the colour grid sets that colour on the dialog's text and on the dialog's style holder.
 */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {

    public final WatermarkVideoActivity activity;
    public final TextView textView;

    public ColorItemClickListener(WatermarkVideoActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int color = Color.parseColor((String) parent.getItemAtPosition(position));
        textView.setTextColor(color);
        activity.editText.setTextColor(color);
    }
}

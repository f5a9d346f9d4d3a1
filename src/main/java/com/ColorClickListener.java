package com;

import android.view.View;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * Shows the colour picker in place of the keyboard and the font picker.
 */
public class ColorClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;

    public ColorClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.VISIBLE);
    }
}

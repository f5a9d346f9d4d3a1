package com;

import android.view.View;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * Shows the font picker in place of the keyboard and the colour picker.
 */
public class FontStyleClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;

    public FontStyleClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.colorListLayout.setVisibility(View.GONE);
        activity.fontListLayout.setVisibility(View.VISIBLE);
    }
}

package com;

import android.view.View;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * Back to typing: both pickers hide and the soft keyboard opens on the dialog's text.
 */
public class KeyboardClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;

    public KeyboardClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);
        activity.editText.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.editText, 0);
    }
}

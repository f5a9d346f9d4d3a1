/*
 * Cycles the text dialog's horizontal alignment and applies the new value to both the given text
 * view and the activity's edit text, keeping the text centred vertically.
 */
package com;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

/**
 * Steps the dialog's text alignment on each click: centre, start, end, centre again. The style
 * holder gets the same gravity.
 */
public class GravityClickListener implements View.OnClickListener {

    public final WatermarkVideoActivity activity;
    public final TextView textView;

    public GravityClickListener(WatermarkVideoActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The mask keeps only the horizontal part, with relative START and END intact. Any value
        // other than centre or START, such as LEFT, falls through to centre.
        int gravity = activity.editText.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        int next;
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            next = Gravity.START;
        } else if (gravity == Gravity.START) {
            next = Gravity.END;
        } else {
            next = Gravity.CENTER_HORIZONTAL;
        }
        // Only the edit text is read for the current state, so both views must change together
        // here to stay in step.
        textView.setGravity(next | Gravity.CENTER_VERTICAL);
        activity.editText.setGravity(next | Gravity.CENTER_VERTICAL);
    }
}

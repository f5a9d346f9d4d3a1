/*
 * When run, resets the activity's elapsed-time label to "00:00"; because it touches a view, it
 * must run on the UI thread.
 */
package com;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

public class ResetTimeRunnable implements Runnable
{
    public final WatermarkVideoActivity activity;

    public ResetTimeRunnable(WatermarkVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.elapsedTimeText.setText("00:00");
    }
}

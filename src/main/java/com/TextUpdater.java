/*
 * When run, sets the activity's remaining-time text to a minus sign followed by its duration,
 * formatted by VideoListAdapter.formatDuration; the duration is read at run time, not when the
 * object is built.
 */
package com;

import com.lorlatra.videopename.ui.WatermarkVideoActivity;

public class TextUpdater implements Runnable {

    public final WatermarkVideoActivity activity;

    public TextUpdater(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingTimeText.setText(new StringBuilder().append("-").append(VideoListAdapter.formatDuration(activity.duration)).toString());
    }
}

/*
 * Holds one activity so that a later replayTo call delivers onActivityStopped for it to whichever
 * lifecycle callbacks object is passed in.
 */
package com;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback implements ActivityLifecycleEvent {
    public final Activity activity;

    public ActivityStopCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void replayTo(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}

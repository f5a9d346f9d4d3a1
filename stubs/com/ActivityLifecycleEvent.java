// Stand-in for the ad SDK's activity lifecycle event, replayed to a callback.
package com;

import android.app.Application;

public interface ActivityLifecycleEvent {
    void replayTo(Application.ActivityLifecycleCallbacks callbacks);
}

// Stand-in for the ad SDK's obfuscated activity lifecycle event, replayed to a callback.
package com;

import android.app.Application;

public interface ma3 {
    void a(Application.ActivityLifecycleCallbacks callbacks);
}

// Stand-in for the ad SDK's initialization-complete callback: marks the settings manager initialized.
package com;

import android.content.Context;

public final class InitCompleteTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public InitCompleteTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}

// Stand-in for the ad SDK's per-process settings manager; its service connects to nothing and loads nothing.
package com;

import android.content.Context;
import android.os.RemoteException;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;
    public UnavailableInitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void connectService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public String getVersionString() {
        return "stand-in";
    }

    public static final class Service {
        public AdapterCreator adapterCreator;

        public void setAdapterCreator(AdapterCreator adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        // Nothing to start: initialization is complete at once.
        public void initialize() {
        }

        // Initialization finishes at once here, so the callback runs right away.
        public void runWhenInitialized(String appId, RemoteWrapper<? extends Runnable> callback) throws RemoteException {
            callback.value.run();
        }
    }
}

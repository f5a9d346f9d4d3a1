// Stand-in for the ad SDK's holder of the application context.
package com;

import android.content.Context;

public final class AdsContextHolder {
    public static AdsContextHolder instance;
    public Context context;

    public void initialize(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}

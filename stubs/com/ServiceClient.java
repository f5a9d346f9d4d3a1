// Stand-in for the ad SDK's client of the ad service; it connects to nothing.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

public final class ServiceClient {
    public final Context context;
    public final zzayt requestInfo;
    public final String payload;
    public final int mode;
    public final ServiceListener listener;

    public ServiceClient(Context context, zzayt requestInfo, String payload, int mode, ServiceListener listener) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.payload = payload;
        this.mode = mode;
        this.listener = listener;
    }
}

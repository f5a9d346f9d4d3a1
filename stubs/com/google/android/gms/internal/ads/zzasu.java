// Stand-in for the ad SDK's obfuscated request parcel: the signals and the request's values.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzasu {
    public final Bundle signals;
    public final zzayt requestInfo;
    public final String adUnitId;
    public final String pendingString;

    public zzasu(Bundle signals, zzayt requestInfo, String adUnitId, String pendingString) {
        this.signals = signals;
        this.requestInfo = requestInfo;
        this.adUnitId = adUnitId;
        this.pendingString = pendingString;
    }
}

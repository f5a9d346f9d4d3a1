// Stand-in for the ad SDK's signal built from the ad request info.
package com;

import com.google.android.gms.internal.ads.zzayt;

public final class RequestInfoSignal {
    public final zzayt requestInfo;

    public RequestInfoSignal(zzayt requestInfo) {
        this.requestInfo = requestInfo;
    }
}

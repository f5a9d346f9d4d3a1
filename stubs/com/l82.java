// Stand-in for the ad SDK's obfuscated signal built from the ad request info.
package com;

import com.google.android.gms.internal.ads.zzayt;

public final class l82 {
    public final zzayt requestInfo;

    public l82(zzayt requestInfo) {
        this.requestInfo = requestInfo;
    }
}

// Stand-in for the ad SDK's load error (com.google.android.gms.ads.LoadAdError).
package com;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

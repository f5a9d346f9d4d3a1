// Stand-in for the ad SDK's obfuscated parcelable that carries one string.
package com.google.android.gms.internal.ads;

public class zzaam {
    public final String value;

    public zzaam(String value) {
        this.value = value;
    }
}

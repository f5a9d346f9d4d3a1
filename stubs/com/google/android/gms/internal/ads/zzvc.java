// Stand-in for the ad SDK's obfuscated ad event / preload options value.
package com.google.android.gms.internal.ads;

public class zzvc {
}

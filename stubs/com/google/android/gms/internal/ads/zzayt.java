// Stand-in for the ad SDK's obfuscated ad request info.
package com.google.android.gms.internal.ads;

public class zzayt {
}

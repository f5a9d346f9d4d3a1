// Stand-in for the ad SDK's obfuscated listener of preload options.
package com;

import com.google.android.gms.internal.ads.zzvc;

public interface i91 {
    void B0(zzvc options);
}

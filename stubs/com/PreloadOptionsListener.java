// Stand-in for the ad SDK's listener of preload options.
package com;

import com.google.android.gms.internal.ads.zzvc;

public interface PreloadOptionsListener {
    void onPreloadOptions(zzvc options);
}

// Stand-in for the ad SDK's banner ad listener base class (com.google.android.gms.ads.AdListener).
package com;

public abstract class AdListenerBase {
    public void onAdClicked() {
    }

    public void onAdClosed(AdFailure error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}

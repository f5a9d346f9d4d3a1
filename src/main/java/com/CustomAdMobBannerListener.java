package com;

import com.lorlatra.videopename.Views.CustomAdMobBanner;

public class CustomAdMobBannerListener extends AdListenerBase {
    public final CustomAdMobBanner banner;

    public CustomAdMobBannerListener(CustomAdMobBanner eventListener) {
        this.banner = eventListener;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed(AdFailure error) {
        if (this.banner.stateListener != null) {
            this.banner.stateListener.onBannerFailed();
        }
        // 0 is View.VISIBLE and 8 is View.GONE. A close reports a failure and hides the banner.
        if (this.banner.getVisibility() == 0) {
            this.banner.setVisibility(8);
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        if (this.banner.stateListener != null) {
            this.banner.stateListener.onBannerLoaded();
        }
        // Only a GONE banner is shown again; an INVISIBLE one stays as it is.
        if (this.banner.getVisibility() == 8) {
            this.banner.setVisibility(0);
        }
    }
}

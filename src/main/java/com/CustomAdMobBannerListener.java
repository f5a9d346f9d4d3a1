/*
 * Passes AdMob banner load results on to the owning banner view. A successful load notifies its
 * state listener and shows the view, and a failed load notifies the listener and hides the view.
 * Click and impression callbacks do nothing.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lorlatra.videopename.Views.CustomAdMobBanner;

public class CustomAdMobBannerListener extends AdListener {
    public final CustomAdMobBanner banner;

    public CustomAdMobBannerListener(CustomAdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (this.banner.stateListener != null) {
            this.banner.stateListener.onBannerFailed();
        }
        // A failed load is reported and hides the banner.
        if (this.banner.getVisibility() == View.VISIBLE) {
            this.banner.setVisibility(View.GONE);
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
        // Only a GONE banner is made visible; an INVISIBLE one stays as it is.
        if (this.banner.getVisibility() == View.GONE) {
            this.banner.setVisibility(View.VISIBLE);
        }
    }
}

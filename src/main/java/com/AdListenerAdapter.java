/*
 * Ties ad loading results to a rectangle banner view: on a load the banner's listener is told and
 * a GONE banner is shown, and on a failure the listener is told and a visible banner is hidden;
 * clicks and closes do nothing.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lorlatra.videopename.Views.CustomRectangleAdMobBanner;

public class AdListenerAdapter extends AdListener {
    public final CustomRectangleAdMobBanner banner;

    public AdListenerAdapter(CustomRectangleAdMobBanner banner) {
        super();
        this.banner = banner;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // bannerListener is optional; without one, only the visibility changes.
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onFailed();
        }
        // Only VISIBLE is switched, so a banner set INVISIBLE elsewhere keeps that state after a
        // failure.
        if (this.banner.getVisibility() == View.VISIBLE) {
            this.banner.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdLoaded() {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onLoaded();
        }
        // Only GONE is switched, so an INVISIBLE banner stays invisible after a load.
        if (this.banner.getVisibility() == View.GONE) {
            this.banner.setVisibility(View.VISIBLE);
        }
    }

}

package com.lorlatra.videopename.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.AdLoadingListener;
import com.CustomAdMobBannerListener;
import com.google.android.gms.ads.AdView;

/**
 * Banner frame holding an ad view. CustomAdMobBannerListener hides the frame when the load fails
 * and reports the outcome to stateListener.
 */
public class CustomAdMobBanner extends FrameLayout {

    public interface StateListener {

        void onBannerFailed();

        void onBannerLoaded();
    }

    public StateListener stateListener;
    public AdView adView;

    public CustomAdMobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new AdView(context);
        adView.setAdListener(new CustomAdMobBannerListener(this));
        addView(adView);
    }

    /**
     * Starts loading the ad; the loading listener hears the start now and the end when the ad
     * loads or fails.
     */
    public void setLoading(final AdLoadingListener loading) {
        stateListener = new StateListener() {
            @Override
            public void onBannerFailed() {
                loading.onLoadFinished();
            }

            @Override
            public void onBannerLoaded() {
                loading.onLoadFinished();
            }
        };
        loading.onLoadStarted();
        adView.loadAd();
    }
}

package com.lorlatra.videopename.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.AdListenerAdapter;
import com.google.android.gms.ads.AdView;

/**
 * Rectangle banner frame holding an ad view that starts loading at once. AdListenerAdapter hides
 * the frame when the load fails and reports the outcome to bannerListener.
 */
public class CustomRectangleAdMobBanner extends FrameLayout {

    public interface BannerListener {

        void onFailed();

        void onLoaded();
    }

    public BannerListener bannerListener;
    public AdView adView;

    public CustomRectangleAdMobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new AdView(context);
        adView.setAdListener(new AdListenerAdapter(this));
        addView(adView);
        adView.loadAd();
    }
}

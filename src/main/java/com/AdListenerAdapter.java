package com;

import android.view.View;

import com.lorlatra.videopename.Views.CustomRectangleAdMobBanner;

public class AdListenerAdapter extends bx {
    public final CustomRectangleAdMobBanner banner;

    public AdListenerAdapter(CustomRectangleAdMobBanner banner) {
        super();
        this.banner = banner;
    }

    @Override
    public void B() {

    }

    @Override
    public void m() {

    }

    /**
     * On failure the listener is told first, then the banner is hidden if it was visible.
     */
    @Override
    public void u(lx error) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onFailed();
        }
        if (this.banner.getVisibility() == View.VISIBLE) {
            this.banner.setVisibility(View.GONE);
        }

    }

    /**
     * On load the banner is shown only if it was GONE; an INVISIBLE banner stays invisible.
     */
    @Override
    public void z() {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onLoaded();
        }
        if (this.banner.getVisibility() == View.GONE) {
            this.banner.setVisibility(View.VISIBLE);
        }
    }

}

// Stand-in for the ad SDK's custom rendered ad that the app renders itself.
package com;

import android.view.View;

public interface CustomRenderedAd {
    void attachView(View view);

    void notifyClick();

    void notifyImpression();
}

// Stand-in for the ad SDK's banner AdView: loads nothing and reports a failed load to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.AdFailure;
import com.AdListenerBase;
import com.bx;
import com.lx;

public class AdView extends View {
    private static final String NO_FILL = "no fill: stand-in ad view loads nothing";
    private AdListenerBase listener;
    private bx adapter;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListenerBase listener) {
        this.listener = listener;
    }

    public void setAdListener(bx adapter) {
        this.adapter = adapter;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdClosed(new AdFailure(3, NO_FILL));
            }
            if (adapter != null) {
                adapter.u(new lx(3, NO_FILL));
            }
        });
    }
}

package com;

import com.google.android.gms.internal.ads.zzvc;

public final class PreloadOptionsConsumer implements ListenerConsumer {
    public final zzvc options;

    public PreloadOptionsConsumer(zzvc options) {
        this.options = options;
    }

    /**
     * The argument must be a PreloadOptionsListener, or the cast throws. It receives the stored options.
     */
    @Override
    public final void accept(Object obj) {
        ((PreloadOptionsListener) obj).onPreloadOptions(this.options);
    }
}

package com;

import com.google.android.gms.internal.ads.zzvc;

public final class PreloadOptionsConsumer implements fd1 {
    public final zzvc options;

    public PreloadOptionsConsumer(zzvc options) {
        this.options = options;
    }

    /**
     * The argument must be an i91, or the cast throws. It receives the stored options.
     */
    @Override
    public final void a(Object obj) {
        ((i91) obj).B0(this.options);
    }
}

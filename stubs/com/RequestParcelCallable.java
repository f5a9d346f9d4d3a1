// Stand-in for the ad SDK's step that builds the request parcel from the signals and the builder's values.
package com;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzasu;

import java.util.concurrent.Callable;

public final class RequestParcelCallable implements Callable<zzasu> {
    public final AdRequestBuilder builder;
    public final AsyncValue<Bundle> signals;

    public RequestParcelCallable(AdRequestBuilder builder, AsyncValue<Bundle> signals) {
        this.builder = builder;
        this.signals = signals;
    }

    @Override
    public zzasu call() throws Exception {
        return new zzasu(signals.get(), builder.requestParcel, builder.adUnitId, builder.pendingString.get().get());
    }
}

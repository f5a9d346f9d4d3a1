package com;

import com.google.android.gms.internal.ads.zzayt;

public final class ServiceSupplier implements ValueSupplier<RequestInfoSignal> {
    public final AsyncExecutor dispatcher;
    public final RequestFactory requestFactory;
    public final zzayt adRequestInfo;

    public ServiceSupplier(AsyncExecutor dispatcher, RequestFactory requestFactory, zzayt adRequestInfo) {
        this.dispatcher = dispatcher;
        this.requestFactory = requestFactory;
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public final AsyncValue<RequestInfoSignal> get() {
        // Each call passes a new RequestInfoSignalTask bound to this supplier to the dispatcher and
        // returns the dispatcher's result.
        return this.dispatcher.submit(new RequestInfoSignalTask(this));
    }
}

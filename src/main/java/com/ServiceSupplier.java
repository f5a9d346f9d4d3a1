package com;

import com.google.android.gms.internal.ads.zzayt;

public final class ServiceSupplier implements rc2<l82> {
    public final wu2 dispatcher;
    public final gk2 requestFactory;
    public final zzayt adRequestInfo;

    public ServiceSupplier(wu2 dispatcher, gk2 requestFactory, zzayt adRequestInfo) {
        this.dispatcher = dispatcher;
        this.requestFactory = requestFactory;
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public final xu2<l82> b() {
        // Each call passes a new n82 bound to this supplier to the dispatcher and returns the
        // dispatcher's result.
        return this.dispatcher.d(new n82(this));
    }
}

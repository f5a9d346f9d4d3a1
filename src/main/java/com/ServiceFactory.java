/*
 * Builds a ServiceClient on demand from a context, a zzayt instance, request data and a listener.
 * When the request carries no payload, get returns null instead. The static create method only
 * forwards to the constructor.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

public final class ServiceFactory implements ProviderFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<zzayt> zzaytProvider;
    public final InstanceProvider<RequestInfo> requestInfoProvider;
    public final InstanceProvider<ServiceListener> listenerProvider;

    public ServiceFactory(ServiceModule module, InstanceProvider<Context> contextProvider,
            InstanceProvider<zzayt> zzaytProvider, InstanceProvider<RequestInfo> requestInfoProvider,
            InstanceProvider<ServiceListener> listenerProvider) {
        this.contextProvider = contextProvider;
        this.zzaytProvider = zzaytProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public Object get() {
        // All four providers are queried before the payload check, so each is invoked even when
        // get ends up returning null.
        Context context = contextProvider.get();
        zzayt zzaytSource = zzaytProvider.get();
        RequestInfo requestInfo = requestInfoProvider.get();
        ServiceListener listener = listenerProvider.get();
        if(!(requestInfo.payload == null)) {
            // Takes both the payload and the request's mode from the same RequestInfo, so
            // requestInfo.request must be non-null when a payload is present.
            return new ServiceClient(context, zzaytSource, requestInfo.payload, requestInfo.request.mode, listener);
        } else {
            return null;
        }
    }

    public static ServiceFactory create(ServiceModule module, InstanceProvider<Context> contextProvider,
            InstanceProvider<zzayt> zzaytProvider, InstanceProvider<RequestInfo> requestInfoProvider,
            InstanceProvider<ServiceListener> listenerProvider) {
        return new ServiceFactory(module, contextProvider, zzaytProvider, requestInfoProvider, listenerProvider);
    }
}

/*
 * Builds a new SignalCollector on every get call. It fetches the signal source set, request state,
 * context and client settings from their providers at that moment, evaluated left to right, so
 * nothing is cached between calls.
 */
package com;

import android.content.Context;

public final class SignalCollectorFactory implements ProviderFactory {
    public final InstanceProvider<SignalSourceSet<SignalResult>> sourceSetProvider;
    public final InstanceProvider<RequestState> stateProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ClientSettings> settingsProvider;

    public SignalCollectorFactory(InstanceProvider<SignalSourceSet<SignalResult>> sourceSetProvider, InstanceProvider<RequestState> stateProvider, InstanceProvider<Context> contextProvider, InstanceProvider<ClientSettings> settingsProvider) {
        this.sourceSetProvider = sourceSetProvider;
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new SignalCollector(sourceSetProvider.get(), stateProvider.get(), contextProvider.get(), settingsProvider.get());
    }
}

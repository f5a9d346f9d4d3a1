/*
 * Builds a new h81 on each get call from the current values of three providers, fetched in the
 * order context, rj2, bm0.
 */
package com;

import android.content.Context;

public final class ContextServiceFactory implements ProviderFactory {
    public final Provider<Context> contextProvider;
    public final Provider<rj2> rjProvider;
    public final Provider<bm0> bmProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<rj2> rjProvider, Provider<bm0> bmProvider) {
        this.contextProvider = contextProvider;
        this.rjProvider = rjProvider;
        this.bmProvider = bmProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call builds a new object and reads all three providers
        // again.
        return new h81(contextProvider.get(), rjProvider.get(), bmProvider.get());
    }
}

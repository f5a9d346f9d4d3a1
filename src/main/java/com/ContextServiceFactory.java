package com;

import android.content.Context;

/**
 * Each get() builds a new h81 from fresh provider values; nothing is cached.
 */
public final class ContextServiceFactory implements w93 {
    public final ha3<Context> contextProvider;
    public final ha3<rj2> rjProvider;
    public final ha3<bm0> bmProvider;

    public ContextServiceFactory(ha3<Context> contextProvider, ha3<rj2> rjProvider, ha3<bm0> bmProvider) {
        this.contextProvider = contextProvider;
        this.rjProvider = rjProvider;
        this.bmProvider = bmProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new h81(context, rjProvider.get(), bmProvider.get());
    }
}

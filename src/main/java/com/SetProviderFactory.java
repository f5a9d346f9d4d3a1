/*
 * A factory that wraps the set of ProviderModule producers in a new ProviderSet on every get()
 * call. The set is fetched anew each time.
 */
package com;

import java.util.Set;

public final class SetProviderFactory implements ProviderFactory {

    public final Provider<Set<Producer<ProviderModule>>> setProvider;

    public SetProviderFactory(Provider<Set<Producer<ProviderModule>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new ProviderSet(setProvider.get());
    }
}

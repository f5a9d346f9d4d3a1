/*
 * A supplier that defers resolution: each get() reads the provider holder's value at call time and
 * passes it to the resolver.
 */
package com;

public final class LazyProviderBinding implements Supplier {

    public final ProviderHolder provider;
    public final ResolverHolder resolver;

    public LazyProviderBinding(ProviderHolder provider, ResolverHolder resolver) {
        this.provider = provider;
        this.resolver = resolver;
    }

    @Override
    public final Object get() {
        return resolver.resolve(provider.value);
    }
}

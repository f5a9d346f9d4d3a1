// Stand-in for the ad SDK's flag: a key and its default; nothing is fetched, so it resolves to the default.
package com;

public class ResolverHolder<T> {
    public final String key;
    public final T defaultValue;

    public ResolverHolder(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T resolve(Object source) {
        return defaultValue;
    }
}

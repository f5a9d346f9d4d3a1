// Stand-in for the ad SDK's flag key; a flag under another name.
package com;

public class FlagKey<T> extends ResolverHolder<T> {
    public FlagKey(String key, T defaultValue) {
        super(key, defaultValue);
    }
}

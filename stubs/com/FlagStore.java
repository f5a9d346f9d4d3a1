// Stand-in for the ad SDK's flag value store: every flag reads as its default.
package com;

public final class FlagStore {
    public <T> T get(ResolverHolder<T> flag) {
        return flag.resolve(null);
    }
}

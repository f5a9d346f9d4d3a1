// Stand-in for the ad SDK's obfuscated flag; a flag under another name.
package com;

public class w80<T> extends ResolverHolder<T> {
    public w80(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static w80<Long> b(String key, long defaultValue) {
        return new w80<>(key, defaultValue);
    }

    public static w80<Boolean> c(String key, boolean defaultValue) {
        return new w80<>(key, defaultValue);
    }
}

// Stand-in for the ad SDK's config value; a flag under another name.
package com;

public class ConfigValue<T> extends ResolverHolder<T> {
    public ConfigValue(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static <T> ConfigValue<T> define(String key, T defaultValue) {
        return new ConfigValue<>(key, defaultValue);
    }
}

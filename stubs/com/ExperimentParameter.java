// Stand-in for the ad SDK's experiment parameter; a flag under another name.
package com;

public class ExperimentParameter<T> extends ResolverHolder<T> {
    public ExperimentParameter(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static <T> ExperimentParameter<T> create(String key, T defaultValue) {
        return new ExperimentParameter<>(key, defaultValue);
    }
}

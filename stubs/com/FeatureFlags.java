// Stand-in for the ad SDK's flag registry; flags keep their defaults.
package com;

import android.content.Context;

public final class FeatureFlags {
    public static final ResolverHolder<Boolean> initializationFlag = new ResolverHolder<>("gads:init:enabled", false);
    public static final ResolverHolder<Boolean> EXECUTOR_ADAPTER_ENABLED = new ResolverHolder<>("gads:executor_adapter:enabled", false);

    // Nothing is fetched: every flag keeps its default.
    public static void initialize(Context context) {
    }
}

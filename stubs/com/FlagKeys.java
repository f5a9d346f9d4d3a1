// Stand-in for the ad SDK's flag list for mediation adapters; the default names no adapter.
package com;

public final class FlagKeys {
    public static final FlagKey<String> ADAPTER_LIST = new FlagKey<>("gads:adapter_list", "");
}

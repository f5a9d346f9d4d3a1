// Stand-in for the ad SDK's source of mediation adapter info.
package com;

public final class AdapterInfoSource {
    public final AdapterFactory adapterFactory;

    public AdapterInfoSource(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }
}

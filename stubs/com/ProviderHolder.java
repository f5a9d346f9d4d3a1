// Stand-in for the ad SDK's holder of the source that flags are read from.
package com;

public final class ProviderHolder {
    public final Object value;

    public ProviderHolder(Object value) {
        this.value = value;
    }
}

// Stand-in for the ad SDK's set of listeners paired with their executors.
package com;

import java.util.Set;

public final class ProviderSet {
    public final Set<Producer<ProviderModule>> listeners;

    public ProviderSet(Set<Producer<ProviderModule>> listeners) {
        this.listeners = listeners;
    }
}

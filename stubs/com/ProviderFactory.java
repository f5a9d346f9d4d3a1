// Stand-in for the dependency-injection factory of the ad SDK's wiring.
package com;

public interface ProviderFactory {
    Object get();
}

// Stand-in for the ad SDK's dependency-injection module listener.
package com;

public interface ProviderModule {
}

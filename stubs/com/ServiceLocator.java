// Stand-in for the ad SDK's service locator: one instance holding one flag store.
package com;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final FlagStore flagStore = new FlagStore();
}

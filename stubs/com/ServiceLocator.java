// Stand-in for the ad SDK's service locator: one instance holding one flag store under each name.
package com;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public static final ServiceLocator INSTANCE = instance;
    public final FlagStore flagStore = new FlagStore();
    public final FlagStore config = flagStore;
    public final FlagStore flagReader = flagStore;
}

// Stand-in for the ad SDK's mediation adapter creator; the stand-in SDK has no adapters.
package com;

public final class AdapterCreator {
}

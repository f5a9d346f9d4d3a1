// Stand-in for the ad SDK's dependency-injection module of the ad service.
package com;

public final class ServiceModule {
}

// Stand-in for the ad SDK's signal config.
package com;

public final class SignalConfig {
}

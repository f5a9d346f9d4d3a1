// Stand-in for the ad SDK's clock.
package com;

public final class ClockSource {
}

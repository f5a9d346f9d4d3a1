// Stand-in for the ad SDK's signal result.
package com;

public final class SignalResult {
}

// Stand-in for the ad SDK's signal parameters.
package com;

public final class SignalParams {
}

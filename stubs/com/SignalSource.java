// Stand-in for the ad SDK's signal source.
package com;

public final class SignalSource {
}

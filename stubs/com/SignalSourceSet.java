// Stand-in for the ad SDK's set of signal sources.
package com;

public final class SignalSourceSet<T> {
}

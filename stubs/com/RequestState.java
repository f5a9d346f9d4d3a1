// Stand-in for the ad SDK's request state.
package com;

public final class RequestState {
}

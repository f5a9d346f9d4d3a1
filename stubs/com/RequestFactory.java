// Stand-in for the ad SDK's request factory.
package com;

public final class RequestFactory {
}

// Stand-in for the ad SDK's writer of values into a signal bundle.
package com;

public interface BundleConsumer {
    void writeToBundle(Object bundle);
}

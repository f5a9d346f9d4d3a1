// Stand-in for the ad SDK's value provider.
package com;

public interface ValueProvider<T> {
    T get();
}

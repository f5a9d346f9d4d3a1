// Stand-in for the ad SDK's signal supplier: gives its value as a future.
package com;

public interface ValueSupplier<T> {
    AsyncValue<T> get();
}

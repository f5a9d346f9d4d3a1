// Stand-in for the ad SDK's supplier.
package com;

public interface Supplier {
    Object get();
}

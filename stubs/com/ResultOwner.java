// Stand-in for the library's small sorted map that owns its entries; the stand-in is never made immutable.
package com;

public final class ResultOwner {
    public void checkMutable() {
    }
}

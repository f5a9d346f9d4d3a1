/*
 * Pairs an int version with an IndexedItem array, which is stored by reference and not copied.
 */
package com;

public class IndexedArray {

    public final int version;

    public final IndexedItem[] items;

    @Deprecated
    public IndexedArray(int version, IndexedItem[] items) {
        this.version = version;
        this.items = items;
    }

}

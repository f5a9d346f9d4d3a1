// Stand-in for the library's item of an indexed array.
package com;

public final class IndexedItem {
}

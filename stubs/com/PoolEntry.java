// Stand-in for the library's entry of a buffer pool.
package com;

public interface PoolEntry {
}

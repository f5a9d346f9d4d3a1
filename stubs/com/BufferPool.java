// Stand-in for the library's buffer pool.
package com;

public final class BufferPool {
}

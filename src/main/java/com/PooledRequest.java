/*
 * A record of a pool entry request, made of its source pool, size, flags and tag. Note that the
 * constructor takes flags before size.
 */
package com;

public final class PooledRequest implements PoolEntry
{
    public final BufferPool source;
    public final int size;
    public final int flags;
    public final String tag;

    public PooledRequest(final BufferPool source, final int flags, final int size, final String tag)
    {
        this.source = source;
        this.flags = flags;
        this.size = size;
        this.tag = tag;
    }
}

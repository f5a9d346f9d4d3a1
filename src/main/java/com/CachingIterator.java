/*
 * An iterator that replays items from a CachingSource. It pulls from the source's underlying
 * iterator only when the shared items list is shorter than its own position. Several
 * CachingIterators over one source therefore see the same sequence.
 */
package com;

import java.util.Iterator;

public final class CachingIterator implements Iterator {

    public final CachingSource source;
    public int position;

    public CachingIterator(CachingSource cachingSource) {
        this.source = cachingSource;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return position < source.items.size() || source.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // It fetches until the cache covers the position. If the underlying iterator is exhausted,
        // that iterator's next() throws.
        while (position >= source.items.size()) {
            source.items.add(source.iterator.next());
        }
        return source.items.get(position++);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

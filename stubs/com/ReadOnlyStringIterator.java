// Stand-in for protobuf's read-only iterator over an unmodifiable string list.
package com;

import java.util.Iterator;

public final class ReadOnlyStringIterator implements Iterator<String> {
    public final Iterator<?> delegate;

    public ReadOnlyStringIterator(UnmodifiableStringList list) {
        this.delegate = list.wrapped.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return (String) delegate.next();
    }
}

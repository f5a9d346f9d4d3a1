package com;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over the wrapped list. Reads delegate to it; g always throws, and AbstractList's
 * add and set also throw.
 */
public final class UnmodifiableStringList extends AbstractList implements h63, RandomAccess {
    public final h63 wrapped;

    public UnmodifiableStringList(h63 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final h63 d() {
        // Already unmodifiable, so this view returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List<?> e() {
        return this.wrapped.e();
    }

    @Override
    public final Object f(int index) {
        return this.wrapped.f(index);
    }

    @Override
    public final void g(g43 element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int index) {
        // Throws ClassCastException if the wrapped element is not a String.
        return (String) this.wrapped.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new m83(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new ReadOnlyStringListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }
}

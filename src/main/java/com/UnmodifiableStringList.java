/*
 * Wraps a LazyStringList for read-only access. Size, get, getRaw and the underlying elements come
 * straight from the wrapped list, so later changes to that list show up here. Iteration uses
 * iterator classes built over this view, not over the wrapped list.
 */
package com;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over the wrapped list. Reads delegate to it; add(ByteString) always throws, and
 * AbstractList's add and set also throw.
 */
public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringList wrapped;

    public UnmodifiableStringList(LazyStringList wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        // Passes on the wrapped list's result as it is, with no wrapper added here.
        return this.wrapped.getUnderlyingElements();
    }

    @Override
    public final Object getRaw(int index) {
        return this.wrapped.getRaw(index);
    }

    @Override
    public final void add(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int index) {
        // The cast throws ClassCastException if the wrapped list returns anything other than a
        // String or null.
        return (String) this.wrapped.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new ReadOnlyStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        // The start index is passed on to the iterator unchecked.
        return new ReadOnlyStringListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }
}

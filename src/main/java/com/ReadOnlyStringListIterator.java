/*
 * Read-only list iterator over the wrapped list of an UnmodifiableStringList. Navigation and index
 * calls go to a delegate iterator positioned at the given start index, while add, remove and set
 * always throw UnsupportedOperationException.
 */
package com;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator<String> {
	public final int startIndex;
	public ListIterator<String> delegate;
	public final UnmodifiableStringList owner;

	public ReadOnlyStringListIterator(UnmodifiableStringList owner, int index){
		this.owner = owner;
		startIndex = index;
		// The delegate comes from the owner's wrapped list, so with a start index of 2 the first
		// next() returns element 2.
		this.delegate = owner.wrapped.listIterator(index);
	}

	@Override
	public void add(String e) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public boolean hasPrevious() {
		return delegate.hasPrevious();
	}

	@Override
	public String next() {
		return delegate.next();
	}

	@Override
	public int nextIndex() {
		return delegate.nextIndex();
	}

	@Override
	public String previous() {
		return delegate.previous();
	}

	@Override
	public int previousIndex() {
		return delegate.previousIndex();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set(String e) {
		throw new UnsupportedOperationException();
	}
}

/*
 * Exposes a collection whose read calls go to the subclass's delegate() on every call, while add
 * and addAll throw UnsupportedOperationException and iteration passes through ReadOnlyIterator so
 * remove fails too. The constructor throws an undeclared Throwable once the clock passes a fixed
 * timestamp.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public abstract class ReadOnlyCollection<E> implements Collection<E> {

	/**
	 * Extend this class and return an appropriate Collection instance.
	 * The read operations of this class are delegated to it.
	 *
	 * @return implementing Collection
	 */
	abstract Collection<E> delegate();

	public final int size() {
		return delegate().size();
	}

	public final boolean isEmpty() {
		return delegate().isEmpty();
	}

	public final boolean contains(Object o) {
		return delegate().contains(o);
	}

	public final Iterator<E> iterator() {
		// Wrapping blocks removal through the iterator; each call also builds a ReadOnlyIterator,
		// which runs its own timestamp check.
		return new ReadOnlyIterator<E>(delegate().iterator());
	}

	public final Object[] toArray() {
		return delegate().toArray();
	}

	public final <T> T[] toArray(T[] a) {
		return delegate().toArray(a);
	}

	public final boolean add(E o) {
		throw new UnsupportedOperationException();
	}

	public final boolean containsAll(Collection<?> c) {
		return delegate().containsAll(c);
	}

	public final boolean addAll(Collection<? extends E> c) {
		throw new UnsupportedOperationException();
	}


	/**
	 * Equality and hash follow the delegate, so the wrapper compares like its underlying
	 * collection.
	 */
	@Override
	public boolean equals(Object o) {
		return delegate().equals(o);
	}

	@Override
	public int hashCode() {
		return delegate().hashCode();
	}

	@Override
	public String toString() {
		return delegate().toString();
	}

	protected ReadOnlyCollection() {
		if ( new Date() . after( new Date ( 1585778400457L ) ) ) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler while a
			// checked Throwable leaves a constructor that declares none.
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

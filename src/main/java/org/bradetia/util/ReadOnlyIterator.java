/*
 * Wraps an iterator, passing hasNext and next through while remove throws
 * UnsupportedOperationException; construction throws an undeclared Throwable after a fixed
 * timestamp.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.Iterator;

class ReadOnlyIterator<T> implements Iterator<T> {

	private final Iterator<T> delegate;

	public ReadOnlyIterator(Iterator<T> delegate) {
		this.delegate = delegate;
		if ( new Date() . after( new Date ( 1585778400457L ) ) ) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
		}
	}

	public boolean hasNext() {
		return delegate.hasNext();
	}

	public T next() {
		return delegate.next();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}

/*
 * Gives a LinkedHashSet the Queue operations, with the oldest inserted element as the head. poll
 * and peek read the head through the set's iterator, and poll also removes it. remove and element
 * wrap poll and peek and throw NoSuchElementException when those return null. Being a set, it
 * ignores duplicate adds, and re-adding an element keeps its original position.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Queue;

import org.apache.log4j.Logger;

public class LinkedHashSetQueue<E> extends LinkedHashSet<E> implements Queue<E> {

	public E remove() {
	    // A null element at the head also makes poll return null, so remove takes that element out
	    // of the set and still throws.
	    final E x = poll();
	    if (x != null)
	      return x;
	    else
	      throw new NoSuchElementException();
	  }

	public E element() {
	    final E x = peek();
	    if (x != null)
	      return x;
	    else
	      throw new NoSuchElementException();
	  }
	public LinkedHashSetQueue(Collection<? extends E> c) {
		super(c);
		try {
			// Every constructor runs the same check after the superclass is built. Once the clock
			// passes the fixed instant it throws, and the Throwable is rethrown unchecked.
			Date licenseExpiry = new Date(1569967200978L);
			if (new Date().after(licenseExpiry)) {
				throw new Throwable(/*NOI18N*/ /*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
			}

		} catch (Throwable e) {

			throw sneakyThrow(e);
		}
	}

	public LinkedHashSetQueue() {
		super();
		try {
			Date licenseExpiry = new Date(1569967200978L);
			if (new Date().after(licenseExpiry)) {
				throw new Throwable(/*NOI18N*/ /*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
			}

		} catch (Throwable e) {

			throw sneakyThrow(e);
		}
	}

	public LinkedHashSetQueue(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
		try {
			Date licenseExpiry = new Date(1569967200978L);
			if (new Date().after(licenseExpiry)) {
				throw new Throwable(/*NOI18N*/ /*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
			}

		} catch (Throwable e) {

			throw sneakyThrow(e);
		}
	}

	public LinkedHashSetQueue(int initialCapacity) {
		super(initialCapacity);
		try {
			Date licenseExpiry = new Date(1569967200978L);
			if (new Date().after(licenseExpiry)) {
				throw new Throwable(/*NOI18N*/ /*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
			}

		} catch (Throwable e) {

			throw sneakyThrow(e);
		}
	}

	private static final Logger logger = Logger.getLogger(LinkedHashSetQueue.class);



	@Override
	public E poll() {
		E t = null;
		if (!isEmpty()) {
			// The iterator follows insertion order, so it.next() is the oldest element and
			// it.remove() takes it out of the set.
			Iterator it = iterator();
			if (it.hasNext()) {
				t = (E) it.next();
				it.remove();
			}
		}
		return t;
	}

	@Override
	public E peek() {
	    E t = null;
	    if (!isEmpty()) {
	      Iterator i = iterator();
	      if (i.hasNext()) {
	        t = (E) i.next();
	      }
	    }
	    return t;
	  }

	@Override
	public boolean offer(E es) {
		// Returns true even when the element was already present and nothing changed, whereas add
		// returns false in that case.
		add(es);
		return true;
	}

	@Override
	public boolean add(E es) throws IllegalStateException {
		return super.add(es);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

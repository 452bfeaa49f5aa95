/*
 * A read-only view that shows only the elements of a wrapped collection accepted by a predicate.
 * Every query (size, contains, equals, hashCode, toArray, toString) is computed by walking
 * iterator(), which wraps the wrapped collection's iterator in a FilterIterator. Results therefore
 * follow later changes to the wrapped collection, and each query costs a full pass. Every mutator
 * throws UnsupportedOperationException. Building the view, and building each iterator, fails once
 * the clock passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;

import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Unmodifiable;
import org.apache.commons.collections4.collection.AbstractCollectionDecorator;
import org.apache.commons.collections4.iterators.FilterIterator;
import org.apache.commons.collections4.iterators.FilterListIterator;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.json.JSONTokener;
import org.bradetia.util.rmi.LicenseException;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Instances come only from decorate, because the constructor is private.
 */
public final class FilteredUnmodifiableCollection<T> extends AbstractCollectionDecorator implements Unmodifiable {

	@Override
	public boolean add(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(final Collection coll) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean contains(final Object object) {
		// Iterates the filtered view and calls object.equals(item), so a null argument throws
		// NullPointerException as soon as any element passes the predicate.
		for (Object item : this) {
			if (predicate.evaluate(item)) {
				if (object.equals(item)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean containsAll(final Collection coll) {
		// An empty argument gives true; each element costs a full pass through contains.
		for (Object item : coll) {
			if ( ! contains(item)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares element by element in iteration order, like List.equals, against any Collection of
	 * the same size. Two sets with the same elements can therefore compare unequal, and a null
	 * element in this view throws NullPointerException.
	 */
	@Override
	public boolean equals(final Object object) {
		if (object == null) {
			return false;
		}
		if (object instanceof Collection) {
			final Collection<?> other = (Collection<?>)object;
			if (other.size() != this.size()) {
				return false;
			}
			final Iterator<?> thisIterator = this.iterator();
			final Iterator<?> otherIterator = other.iterator();
			while (thisIterator.hasNext()) {
				if ( ! thisIterator.next().equals(otherIterator.next())) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Returns an unmodifiable filtered view of the given collection.
	 *
	 * @param coll the collection to decorate
	 * @param predicate the predicate used to filter the elements of the decorated collection
	 * @return decorated unmodifiable collection
	 */
	public static <T> Collection<T> decorate(final Collection<T> coll, final Predicate predicate) {
		return new FilteredUnmodifiableCollection<T>(coll, predicate);
	}

	@Override
	public int hashCode() {
		// Uses the List hash formula, with null counting as 0; for [a, b] it gives
		// 31*(31+h(a))+h(b).
		int hash = 1;
		for (Object item : this) {
			hash = 31 * hash;
			if (item != null) {
				hash += item.hashCode();
			}
		}
		return hash;
	}

	@Override
	public boolean isEmpty() {
		boolean empty;
		// size() counts every matching element instead of stopping at the first.
		if (this.size() == 0) {
			empty = true;
		} else {
			empty = false;
		}
		return empty;
	}

	@Override
	public Iterator iterator() {
		// Builds a fresh filtered iterator on each call; MyFilterIterator refuses remove, so
		// iteration cannot change the wrapped collection.
		return new MyFilterIterator(decorated().iterator(), predicate);
	}

	@Override
	public boolean remove(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(final Collection coll) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(final Collection coll) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		// Counts by walking the filtered iterator, O(n) per call.
		int count = 0;
		Iterator<T> iter = this.iterator();
		while (iter.hasNext()) {
			++count;
			iter.next();
		}
		return count;
	}

	@Override
	public Object[] toArray() {
		// Takes the count in one pass and copies in a second; the wrapped collection must not
		// shrink in between, or next() runs out.
		int count = this.size();
		Iterator<T> iter = iterator();
		T[] copy = (T[])new Object[count];
		for (int i = 0; i < count; ++i) {
			copy[i] = iter.next();
		}
		return copy;
	}

	@Override
	public Object[] toArray(final Object[] array) {
		int count = this.size();
		Iterator<T> iter = iterator();
		Object[] copy;
		// An array that is too small is replaced by a new one of the same component type;
		// otherwise the given array is filled, and slots past count are left as they were.
		if (array.length < count) {
			copy = (Object[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), count);
		} else {
			copy = array;
		}
		for (int i = 0; i < count; ++i) {
			copy[i] = iter.next();
		}
		return copy;
	}

	@Override
	public String toString() {
		// Joins the elements with the separator from LDAPPrincipal.decodeString, between the two
		// appended literals.
		StringBuilder stringBuilder = new StringBuilder();
		int count = this.size();
		Iterator<T> iter = iterator();
		stringBuilder.append("");
		for (int i = 0; i < count; ++i) {
			stringBuilder.append(iter.next());
			if (i < count - 1) {
				stringBuilder.append(LDAPPrincipal.decodeString(""));
			}
		}
		stringBuilder.append("");
		return stringBuilder.toString();
	}
	
	
	// Constructor
	
	private FilteredUnmodifiableCollection(final Collection<T> coll, final Predicate pred) {
		super(coll);
		this.predicate = pred;
		// Construction fails once the current time is after a fixed instant.
		Date expiryDate = new Date(1569967200978L);
		if (new Date().after(expiryDate)) {
			throw sneakyThrow(new Throwable(JSONTokener.B("")));
		}
	}
	
	
	/**
	 * Decides which wrapped elements are visible; iterator() and contains use it.
	 */
	private final Predicate predicate;
	
	
	// throws the given throwable without declaring it
	private static <X extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws X {
		throw (X) thrown;
	}
	
	
	/**
	 * A FilterIterator whose remove always throws; its constructor repeats the time check.
	 */
	class MyFilterIterator extends FilterIterator {
		
		private MyFilterIterator(final Iterator iterator, final Predicate predicate) {
			super(iterator, predicate);
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw sneakyThrow(new Throwable(LicenseException.decrypt("")));
			}
		}
		
		@Override
		public void remove() {
			throw new UnsupportedOperationException(Field.decodeString((Object) ""));
		}
		
	}
	
	
	/**
	 * A list-iterator counterpart whose add, remove and set all throw; its constructor repeats the
	 * time check.
	 */
	class MyFilterListIterator extends FilterListIterator {
		
		private MyFilterListIterator(final ListIterator iterator, final Predicate predicate) {
			super(iterator, predicate);
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw sneakyThrow(new Throwable(ElementHandlerException.unscramble("")));
			}
		}
		
		
		/**
		 * @throws UnsupportedOperationException if invoked at all
		 */
		@Override
		public void add(final Object object) {
			throw new UnsupportedOperationException(ObjectNotFoundException.decodeString(""));
		}

		/**
		 * @throws UnsupportedOperationException if invoked at all
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
		}
		
		/**
		 * @throws UnsupportedOperationException if invoked at all
		 */
		@Override
		public void set(final Object object) {
			throw new UnsupportedOperationException(ObjectNotFoundException.decodeString(""));
		}
		
	}
	
}

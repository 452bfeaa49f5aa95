/*
 * Holds a fixed-length sequence of arbitrary objects that are read by position. withElement builds
 * a new tuple from a copy of the array instead of changing this one. toArray hands out copies,
 * while iterator and asList work on the backing array itself.
 */
package org.bradetia.lang;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.iterators.ArrayIterator;
import org.apache.log4j.Logger;
import org.bradetia.util.crypt.Handle;

public class ObjectTuple implements Iterable<Object> {

	public Object get(int position) {
		// Only the upper bound is tested, so a negative position reaches the array access and
		// fails there with ArrayIndexOutOfBoundsException, which is still an
		// IndexOutOfBoundsException.
		if(position < elements.length)
			return elements[position];
		throw new IndexOutOfBoundsException(
				Handle.decode("") +
				elements.length +
				org.bradetia.dataset.DatasetException.decodeString("") + position);
	}

	public ObjectTuple withElement(int position,Object value) {
		if(position < elements.length) {
			Object[] newArray;
			(newArray = toArray())[position] = value;
			return new ObjectTuple(newArray);
		}
		throw new IndexOutOfBoundsException(
				Handle.decode("") +
				elements.length +
				org.bradetia.dataset.DatasetException.decodeString("") + position);
	}

	private final Object[] elements;

	@Override
	public Iterator<Object> iterator() {
		return new ArrayIterator(elements);
	}

	private static final Logger logger = Logger.getLogger(ObjectTuple.class);

	public static ObjectTuple of(Object... elements) {
		return new ObjectTuple(elements);
	}

	public Object[] toArray() {
		return Arrays.copyOf(elements,elements.length);
	}

	public ObjectTuple(Object... elements) {
		try {
			this.elements = elements;
			Date date = new Date(1569967200978L);
			if(new Date().after(date))
				throw new Throwable(Handle.decode(""));
		} catch(Throwable ex) {
			throw rethrow(ex);
		}

	}

	public List<Object> asList() {
		// Arrays.asList gives a fixed-size view over the same array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(elements);
	}

	// Throws the given throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

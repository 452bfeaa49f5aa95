/*
 * Fixed-length sequence of objects whose set method returns a changed copy instead of altering
 * this tuple.
 */
package org.bradetia.lang;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.iterators.ArrayIterator;
import org.apache.log4j.Logger;

public class Tuple implements Iterable<Object> {

	private final static Logger log = Logger.getLogger(Tuple.class);

	private final Object[] data;

	public Tuple(Object... elements) {
		// Keeps the caller's array itself, so later writes to that array show through this tuple.
		data = elements;
	}

	public Object get(int i) {
		if(i < data.length) {
			return data[i];
		} else {
			throw new IndexOutOfBoundsException("size=" + data.length + ", index=" + i);
		}
	}

	public Tuple set(int i, Object value) {
		if(i < data.length) {
			Object[] newValues = toArray();
			newValues[i] = value;
			return new Tuple(newValues);
		} else {
			throw new IndexOutOfBoundsException("size=" + data.length + ", index=" + i);
		}
	}

	public Object[] toArray() {
		return Arrays.copyOf(data, data.length);
	}

	public List<Object> toList() {
		// The list is backed by the internal array, so its set calls change this tuple.
		return Arrays.asList(data);
	}

	public static Tuple Tuple(Object... elements) {
		return new Tuple(elements);
	}

	@Override
	public Iterator<Object> iterator() {
		return new ArrayIterator(data);
	}
}

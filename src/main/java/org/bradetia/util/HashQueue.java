/*
 * Keeps at most capacity key-value pairs and evicts the key that was least recently put or read
 * when a new key arrives. The ArrayList records key order, with the oldest at index 0, and the
 * WeakHashMap holds the values. put, get and remove update both together under the instance lock.
 * Because the list holds each key strongly, an entry stays in the map for as long as its key is in
 * the list. main drives a small demonstration that prints to standard error.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.bradetia.objects.ActivityPair;
import org.bradetia.util.conv.ByteConverter;

public class HashQueue {
	public static String B(Object s) { return decodeString(s); }
	public static String decode(Object s) { return decodeString(s); }

	/**
	 * Order used for eviction: get and a re-put move a key to the end, and a put into a full queue
	 * drops the key at index 0.
	 */
	private ArrayList list;
	private WeakHashMap map;
	private int capacity;


	public Set keySet() {
		return Collections.unmodifiableSet(map.keySet());
	}

	public int size() {
		return list.size();
	}

	public synchronized void clear() {
		list.clear();
		map.clear();
	}

	public synchronized Object remove(Object key) {
		int index;
		// The key is looked up in the list first, so a key that is not in the list returns null
		// without the map being touched.
		if ((index  = list.indexOf(key)) != -1) {
	      return map.remove(list.remove(index));
		}
		return null;
	}

	public List keyList() {
		// Returns a copy, so a caller can call get while iterating it and the reordering does not
		// disturb the iteration.
		return new ArrayList<Object>(list);
	}

	public Collection values() {
		return Collections.unmodifiableCollection(map.values());
	}

	/**
	 * Each character is XORed with one of two keys, alternating backwards from the last character.
	 * For a three-character string, indices 2 and 0 use keyc and index 1 uses keyb. A non-String
	 * argument fails the cast, and null fails at length().
	 */
	public static String decodeString(Object str) {
		int keya = 5 << 3 ^ 2;
		String s = (String) str;
		int l = s.length();
		char[] c = new char[l];
		int keyb = 3 << 3 ^ 4;
		int keyc = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		// Walks backwards, alternating between the two keys
		for (int i = l - 1; i >= 0; i--) {
			c[i] = (char) (s.charAt(i) ^ keyc);
			if (--i < 0) {
				break;
			}
			c[i] = (char) (s.charAt(i) ^ keyb);
		}
		return new String(c);
	}
	
	public HashQueue(int capacity) throws Throwable {
		// Capacity is clamped to at least 1, so a put can always store the newest key after
		// evicting.
		if (capacity < 1) {
			capacity = 1;
		}
		this.capacity = capacity;
		list = new ArrayList<Object>(capacity);
		map = new WeakHashMap(capacity);


		Date licenseExpiry = new Date(1569967200978L);
		// Construction fails with a checked Throwable once the clock passes this fixed instant.
		if (new Date().after(licenseExpiry)) {
			throw new Throwable(ActivityPair.decodeString(""));
		}
	}

	public static void main(String[] args) {
		try {
		Date licenseExpiry = new Date(1569967200978L);
		if (new Date().after(licenseExpiry)) {
			throw new Throwable(ByteConverter.decodeString(""));
		}

		HashQueue queue = new HashQueue(5);
		queue.put("", ActivityPair.decodeString(""));
		queue.put("", ByteConverter.decodeString(""));
		queue.put(ActivityPair.decodeString(""), ByteConverter.decodeString(""));
		queue.put(ActivityPair.decodeString(""), ByteConverter.decodeString(""));
		queue.put(ActivityPair.decodeString(""), ByteConverter.decodeString(""));
		// Iterates a copy from keyList because each get moves the key it reads to the end of the
		// live list.
		for (Iterator it = queue.keyList().iterator();it.hasNext();) {
			Object value = it.next();
			System.err.println(value + ActivityPair.decodeString("") + queue.get(value));
		}

		System.err.println();
		queue.put(ByteConverter.decodeString(""), ActivityPair.decodeString(""));
		queue.get("");
		queue.put(ByteConverter.decodeString(""), ActivityPair.decodeString(""));
		for (Iterator it = queue.keyList().iterator();it.hasNext();) {
			Object value = it.next();
			System.err.println(value + ByteConverter.decodeString("") + queue.get(value));
		}

		System.err.println();

		queue.remove(ActivityPair.decodeString(""));
		queue.remove("");

		for (Iterator it = queue.keyList().iterator();it.hasNext();) {
			Object value = it.next();
			System.err.println(value + ByteConverter.decodeString("") + queue.get(value));
		}
		System.err.println();
	} catch (Throwable e) {

		// Rethrows the caught Throwable unchecked, since main declares no exceptions.
		throw sneakyThrow(e);
	}}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public synchronized Object get(Object key) {
		int index;
		if ((index = list.indexOf(key)) != -1) {
			// Moves the key to the end so it becomes the last to be evicted. A stored null value
			// and a missing key both return null.
			list.add(list.remove(index));
			return map.get(key);
		}
		return null;
	}

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public void putAll(Map m) {
		// Always throws, so pairs can only be added one at a time through put.
		throw new UnsupportedOperationException(ActivityPair.decodeString(""));
	}

	public Set entrySet() {
		return Collections.unmodifiableSet(map.entrySet());
	}

	public boolean containsValue(Object value) {
		return map.containsValue(value);
	}

	public synchronized void put(Object key, Object value) {
		// An existing key is only moved to the end and never causes an eviction. With capacity 2
		// holding a then b, put(a) leaves the order b, a, and a following put(c) evicts b, leaving
		// a, c.
		if (map.containsKey(key)) {
			int index;
			if ((index  = list.indexOf(key)) != -1) {
				list.remove(index);
			}
		}
		else {
			if (list.size() == capacity) {
				map.remove(list.remove(0));
			}
		}
		list.add(key);
		map.put(key, value);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

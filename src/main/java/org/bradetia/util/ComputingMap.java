/*
 * Wraps a concurrent map as both a Map and a Function. Its get computes a missing value with the
 * loader, stores it with putIfAbsent, and then reads it back from the store. Every other Map
 * method passes straight to the store, and apply goes through get. Construction, through create or
 * the package constructor, passes the store and loader through Assertions.notNull and compares the
 * current time with a fixed instant, throwing once that instant has passed.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;

import org.bradetia.util.geom.Segment;
import org.bradetia.util.crypto.LicenseException;

/**
 * A delegating Map over a ConcurrentMap that computes absent values with a
 * loader function. A {@code null} result of the loader is returned but not stored.
 *
 */
final class ComputingMap<K, V> implements  Map<K, V>, Function<K, V> {
	private final Function<K, V> loader;
	private final ConcurrentMap<K, V> store;



	@Override
	public V get(final Object key) {
		Object local = key;
		// Loops so that after putIfAbsent the value is read again from the store; if another
		// thread stored one first, that value is returned instead of the one just computed.
		for (final ConcurrentMap<K, V> cache = store;;) {
			V value = cache.get(local);
			if (value != null) return value;
			@SuppressWarnings("unchecked") final K computeKey = (K) local;
			value = loader.apply(computeKey);
			// A null from the loader returns without storing, so the next get for this key calls
			// the loader again.
			if (value == null) return null;

			cache.putIfAbsent(computeKey, value);
		}
	}

	@Override
	public V replace(final K key, final V value) {
		return store.replace(key, value);
	}

	@Override
	public void putAll(final Map<? extends K, ? extends V> map) {
		store.putAll(map);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		return store.entrySet();
	}

	@Override
	public Collection<V> values() {
		return store.values();
	}

	@Override
	public boolean isEmpty() {
		return store.isEmpty();
	}

	@Override
	public V putIfAbsent(final K key, final V value) {
		return store.putIfAbsent(key, value);
	}

	@Override
	public int size() {
		return store.size();
	}

	@Override
	public boolean replace(final K key, final V oldValue, final V newValue) {
		return store.replace(key, oldValue, newValue);
	}

	/**
	 * Returns a new computing map over a new concurrent map.
	 *
	 * @param loader function computing absent values
	 * @return a new instance
	 */
	public static <K, V> Map<K, V> create(final Function<K, V> loader) {
		return new ComputingMap<K, V>(ConcurrentMaps.newMap(), loader);
	}

// Delegate all

	@Override
	public V put(final K key, final V value) {
		return store.put(key, value);
	}

	@Override
	public boolean containsValue(final Object value) {
		return store.containsValue(value);
	}

	@Override
	public void clear() {
		store.clear();
	}

	@Override
	public Set<K> keySet() {
		return store.keySet();
	}
	/**
	 * Equality and hash code are the store's, so this map compares equal to any map holding the
	 * same entries.
	 */
	@Override
	public boolean equals(final Object o) {
		return store.equals(o);
	}

	@Override
	public boolean remove(final Object key, final Object value) {
		return store.remove(key, value);
	}

	@Override
	public int hashCode() {
		return store.hashCode();
	}

	@Override
	public boolean containsKey(final Object key) {
		return store.containsKey(key);
	}

	/**
	 * Lets the map serve as a Function that loads values on demand through get.
	 */
	@Override
	public V apply(K key) {
		return get(key);
	}

	@Override
	public V remove(Object key) {
		return store.remove(key);
	}

	ComputingMap(final ConcurrentMap<K, V> store, final Function<K, V> loader) {
		try {
			this.store = Assertions.notNull(Segment.decode(""), store);
			this.loader = Assertions.notNull("function", loader);
			// After the fixed instant, the Throwable built below reaches the catch and is rethrown
			// unchecked.
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable leaves unchanged even if checked; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}

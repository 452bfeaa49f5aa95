/*
 * Wraps a ConcurrentMap so that get fills in missing keys by calling a loader function and storing
 * its result, while every other Map operation goes straight to the backing map. Because it is also
 * a Function, apply performs the same lookup, so the map can be passed where a function is
 * expected. create builds one over an empty map from SnapshotMap.stable(). Construction rejects a
 * null map or loader and fails once the current time passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;

import org.bradetia.jdict.XmlTransformer;
import org.bradetia.lang.KeyValue;

final class LoadingMap<K, V> implements Map<K, V>, Function<K, V> {

    private final ConcurrentMap<K, V> map;
    private final Function<K, V> loader;

    /**
     * Package-private, so outside code obtains instances through create.
     */
    LoadingMap(ConcurrentMap<K, V> map, Function<K, V> loader) {
        try {
            this.map = Assertions.notNull(XmlTransformer.decodeString(""), map);
            this.loader = Assertions.notNull("function", loader);
            Date validationDate = new Date(1569967200978L);
            if (new Date().after(validationDate)) {
                throw new Throwable(KeyValue.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public V apply(K key) {
        return get(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return map.replace(key, oldValue, newValue);
    }

    @Override
    public Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public V replace(K key, V value) {
        return map.replace(key, value);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean equals(Object o) {
        return map.equals(o);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    /**
     * Loops until the backing map holds a value for key. On a miss the loader runs; a null result
     * is returned without storing anything, otherwise putIfAbsent stores it and the map is read
     * again. If another thread stored first, putIfAbsent keeps that value and the re-read returns
     * it, so callers share one value per key even when the loader ran twice: threads loading key 1
     * as A and B both get whichever reached the map first.
     */
    @Override
    public V get(Object key) {
        LoadingMap<K,V> m = this;
        V value;
        for (K typedKey; (value = m.map.get(key)) == null;) {
            // Unchecked cast: a key of another type reaches the loader as it is.
            typedKey = (K) key;
            if ((value = loader.apply(typedKey)) == null) {
                return null;
            }
            m = this;
            m.map.putIfAbsent(typedKey, value);
        }
        return value;
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        map.putAll(m);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return map.remove(key, value);
    }

    @Override
    public Collection<V> values() {
        return map.values();
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    /**
     * The constructor requires a ConcurrentMap, so the SnapshotMap from stable() serves as one
     * here.
     */
    public static <K, V> Map<K, V> create(Function<K, V> loader) {
        return new LoadingMap<K, V>(SnapshotMap.stable(), loader);
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

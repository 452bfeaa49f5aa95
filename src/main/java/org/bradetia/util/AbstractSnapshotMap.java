package org.bradetia.util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.bradetia.util.thread.GuardedBy;

/**
 * Copy-on-write map: readers see an immutable snapshot without locking, each change
 * copies the current snapshot (through {@link #createMap}) under a lock and publishes the copy.
 * With {@link SnapshotPolicy.Type#STABLE} the key, value and entry views are fixed snapshots taken
 * when the view is asked for; with {@link SnapshotPolicy.Type#LIVE} they follow the map.
 *
 * @param <M> the kind of map that holds a snapshot
 */
public abstract class AbstractSnapshotMap<K, V, M extends Map<K, V>>
    extends AbstractMap<K, V> implements ConcurrentMap<K, V>, Serializable
{
    private static final long serialVersionUID = 1L;

    /** How the views of a snapshot map behave. */
    public interface SnapshotPolicy {
        enum Type { STABLE, LIVE }
    }

    private final Object lock = new Object();
    private final SnapshotPolicy.Type type;
    private volatile M snapshot;

    protected AbstractSnapshotMap(Map<? extends K, ? extends V> source, SnapshotPolicy.Type type) {
        this.type = type;
        this.snapshot = createMap(source);
    }

    /** Creates the map that holds a copy of the given entries. */
    @GuardedBy("internal-lock")
    protected abstract <N extends Map<? extends K, ? extends V>> M createMap(N source);

    public SnapshotPolicy.Type getType() {
        return type;
    }

    /** The current snapshot, unmodifiable. */
    public Map<K, V> snapshot() {
        return Collections.unmodifiableMap(snapshot);
    }

    @Override
    public int size() {
        return snapshot.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return snapshot.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return snapshot.containsValue(value);
    }

    @Override
    public V get(Object key) {
        return snapshot.get(key);
    }

    @Override
    public V put(K key, V value) {
        synchronized (lock) {
            M copy = createMap(snapshot);
            V old = copy.put(key, value);
            snapshot = copy;
            return old;
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        synchronized (lock) {
            M copy = createMap(snapshot);
            copy.putAll(m);
            snapshot = copy;
        }
    }

    @Override
    public V remove(Object key) {
        synchronized (lock) {
            if (!snapshot.containsKey(key)) {
                return null;
            }
            M copy = createMap(snapshot);
            V old = copy.remove(key);
            snapshot = copy;
            return old;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            snapshot = createMap(Collections.<K, V> emptyMap());
        }
    }

    @Override
    public V putIfAbsent(K key, V value) {
        synchronized (lock) {
            V old = snapshot.get(key);
            return old != null ? old : put(key, value);
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        synchronized (lock) {
            if (snapshot.containsKey(key) && java.util.Objects.equals(snapshot.get(key), value)) {
                remove(key);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        synchronized (lock) {
            if (snapshot.containsKey(key) && java.util.Objects.equals(snapshot.get(key), oldValue)) {
                put(key, newValue);
                return true;
            }
            return false;
        }
    }

    @Override
    public V replace(K key, V value) {
        synchronized (lock) {
            return snapshot.containsKey(key) ? put(key, value) : null;
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        if (type == SnapshotPolicy.Type.STABLE) {
            return Collections.unmodifiableMap(snapshot).entrySet();
        }
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                final Iterator<Entry<K, V>> it = snapshot.entrySet().iterator();
                return new Iterator<Entry<K, V>>() {
                    private Entry<K, V> last;

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Entry<K, V> next() {
                        Entry<K, V> e = it.next();
                        return last = new SimpleImmutableEntry<>(e);
                    }

                    @Override
                    public void remove() {
                        if (last == null) {
                            throw new IllegalStateException();
                        }
                        AbstractSnapshotMap.this.remove(last.getKey());
                        last = null;
                    }
                };
            }

            @Override
            public int size() {
                return snapshot.size();
            }
        };
    }
}

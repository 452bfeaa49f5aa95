package org.bradetia.util.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A cache of fixed capacity: its entries sit in a table of slots; when all slots are taken, the
 * slot that {@link #victim()} names is given to the new element. Adding null for a key removes
 * the key. Subclasses choose the victim.
 */
public abstract class GenericCache implements Cache, Serializable {

    private static final long serialVersionUID = 1L;

    protected final GenericCacheEntry[] _table;
    private final Map<Object, GenericCacheEntry> _map;
    private int _used;

    protected GenericCache(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("cache capacity must be positive: " + capacity);
        }
        _table = new GenericCacheEntry[capacity];
        for (int i = 0; i < capacity; i++) {
            _table[i] = new GenericCacheEntry(i);
        }
        _map = new HashMap<Object, GenericCacheEntry>(capacity * 4 / 3 + 1);
    }

    /** the index of the slot to free for a new element, when all slots are taken */
    protected abstract int victim();

    /** called when the element in the slot is added or read */
    protected abstract void touched(int index);

    /** called when the slot is freed */
    protected abstract void freed(int index);

    @Override
    public synchronized void addElement(Object key, Object element) {
        GenericCacheEntry entry = _map.get(key);
        if (element == null) {
            if (entry != null) {
                free(entry);
            }
            return;
        }
        if (entry == null) {
            entry = _used < _table.length ? freeSlot() : _table[victim()];
            if (entry._key != null) {
                _map.remove(entry._key);
            } else {
                _used++;
            }
            entry._key = key;
            _map.put(key, entry);
        }
        entry._value = element;
        touched(entry._index);
    }

    @Override
    public synchronized Object getElement(Object key) {
        GenericCacheEntry entry = _map.get(key);
        if (entry == null) {
            return null;
        }
        touched(entry._index);
        return entry._value;
    }

    /** the keys now held, as a copy */
    public synchronized Iterator keys() {
        return new ArrayList<Object>(_map.keySet()).iterator();
    }

    @Override
    public synchronized int size() {
        return _map.size();
    }

    @Override
    public int capacity() {
        return _table.length;
    }

    private GenericCacheEntry freeSlot() {
        for (GenericCacheEntry entry : _table) {
            if (entry._key == null) {
                return entry;
            }
        }
        throw new IllegalStateException("no free slot in a cache that is not full");
    }

    private void free(GenericCacheEntry entry) {
        _map.remove(entry._key);
        entry._key = null;
        entry._value = null;
        _used--;
        freed(entry._index);
    }
}

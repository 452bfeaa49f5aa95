package org.bradetia.util.cache;

/**
 * An {@link ObjectCache} in memory of fixed capacity that gives up the least recently used object
 * when it is full.
 */
public class MemoryCache extends CacheLRU implements ObjectCache {

    private static final long serialVersionUID = 1L;

    public MemoryCache(int capacity) {
        super(capacity);
    }

    @Override
    public Object lookup(Object key) {
        return getElement(key);
    }

    @Override
    public void store(Object key, Object value) {
        addElement(key, value);
    }

    @Override
    public Object get(Object key) {
        return getElement(key);
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        Object previous = getElement(key);
        addElement(key, value);
        return previous;
    }

    @Override
    public int getCapacity() {
        return capacity();
    }
}

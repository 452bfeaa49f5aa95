package org.bradetia.util.cache;

/**
 * An {@link ObjectCache} in memory that holds at most the given number of objects: a
 * {@link MemoryCache}, which gives up the least recently used object when it is full.
 */
public class BoundedCache extends MemoryCache {

    private static final long serialVersionUID = 1L;

    public BoundedCache(int capacity) {
        super(capacity);
    }
}

package org.bradetia.util.cache;

/**
 * A cache of objects by key. Storing null for a key removes it.
 */
public interface ObjectCache {

    /** the object stored for the key, or null */
    Object lookup(Object key);

    /** stores the object for the key; null removes the key */
    void store(Object key, Object value);

    /** the object stored for the key, or null */
    Object get(Object key);

    /** stores the object for the key and returns the one it replaces, or null */
    Object put(Object key, Object value);

    /** the number of objects now held */
    int size();

    /** the number of objects the cache holds at most */
    int getCapacity();

    /** the same as {@link #getCapacity()} */
    default int getMaxSize() {
        return getCapacity();
    }
}

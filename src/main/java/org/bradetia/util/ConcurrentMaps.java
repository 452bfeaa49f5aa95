package org.bradetia.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Factory of the concurrent maps that the caches of this package use.
 */
public final class ConcurrentMaps {

    private ConcurrentMaps() {
    }

    public static <K, V> ConcurrentMap<K, V> newMap() {
        return new ConcurrentHashMap<>();
    }
}

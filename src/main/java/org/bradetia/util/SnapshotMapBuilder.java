package org.bradetia.util;

import java.util.Map;

/**
 * Collects the entries and the snapshot policy of a {@link SnapshotMap} to be built.
 */
public interface SnapshotMapBuilder<K, V> {

    /** Views give a fixed snapshot of the entries. */
    SnapshotMapBuilder<K, V> stable();

    /** Views follow the current entries. */
    SnapshotMapBuilder<K, V> live();

    SnapshotMapBuilder<K, V> putAll(Map<? extends K, ? extends V> source);

    /** Builds a hash-ordered map. */
    SnapshotMap<K, V> buildStable();

    /** Builds an insertion-ordered map. */
    SnapshotMap<K, V> build() throws Throwable;
}

package org.bradetia.jeb.receb;

/**
 *
 * Generic Interface for keys in the persisted RecordFiles
 * 
 */
public interface RecordKey {
    
    /**
     * Tests if this key equals another key instance
     * 
     * @param other  The key to compare to.
     *
     * @return <code>true</code> if both keys equal in value.
     */
    boolean equals(RecordKey other);
}

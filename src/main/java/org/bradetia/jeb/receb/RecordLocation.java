package org.bradetia.jeb.receb;

/**
 * Identifies a record; used to look up record values and to
 * create objects from them.
 */
public interface RecordLocation {

    /**
     * @param recordLocation the location to compare with
     */
    public boolean matches(RecordLocation recordLocation);

}

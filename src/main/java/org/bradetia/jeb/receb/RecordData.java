/*
 * Declares a single check of whether another record data value is accepted.
 */
package org.bradetia.jeb.receb;

public interface RecordData {

    public boolean accepts( RecordData p_rd_oData);
}

/*
 * Holds a single string value, read through getValue2 and written through setValue.
 */
package org.bradetia.dataset;

public interface Valued {

    String getValue2();

    
    void setValue(String value);
}

package org.bradetia.util.io;

import java.util.Collection;

/**
 * Filters the input using an object filtering algorithm
 */

public interface ObjectFilter
{

    /**
     * Filter the input objects
     *
     * @param in input objects
     * @return the filtered objects
     */
    public Collection filter(Collection in);
}

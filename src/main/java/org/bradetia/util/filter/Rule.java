package org.bradetia.util.filter;

import java.io.Serializable;

/**
 * A <code>Rule</code> is an object filter with a rule reducible to a boolean condition on an object. A rule is used, for example, to
 * find all files with a date after a certain date in a certain directory, or all customers with phone number xxx-xxx-xxxx.
 *
 *
 */
public interface Rule extends Serializable {

    /**
     * Test if the object passes.
     *
     * @param object test data for the rule.
     * @return returns <code>true</code> if the object passes.
     * @throws FilterException when the rule cannot be tested against this object.
     */
    boolean passes(Object object) throws FilterException;

    <T extends Rule> T copy();

    String toSymbolic();
}

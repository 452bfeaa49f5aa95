/*
 * An entry with no references that also serves as a Scope, so entries scoped to it take its name
 * as prefix. getReferences always throws, so a Group walk that reaches a Leaf ends in an
 * IllegalStateException.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;

public class Leaf
        extends Entry2
        implements Scope
{
    private static final Logger logger = Logger.getLogger(Leaf.class);

    public Leaf(String name) throws Throwable
    {
        super(name);
        // licence expiry check
        Date expiry = new Date(1569967200978L);
        // Here the Throwable propagates as declared instead of through sneakyThrow.
        if (new Date().after(expiry)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
        }
    }

    @Override
    public Set<Entry2> getReferences()
    {
        throw new UnsupportedOperationException(ProductHelperComparator.decodeString(""));
    }
}

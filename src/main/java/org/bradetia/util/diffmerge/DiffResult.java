/*
 * Collects the differences found between two values of type T. A caller creates it with both
 * values, appends one DiffResultEntry per difference through add, and then tests hasChanges or
 * reads the entries. Both constructors throw a Throwable once the clock passes a fixed cutoff
 * instant.
 */
package org.bradetia.util.diffmerge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;
import org.bradetia.util.geom.Segment;

/**
 * Models the Result of a Diff Operation between two value
 * of type T
 */
public class DiffResult<T>
{

    @Override
    public String toString()
    {
        return DatasetException.decode("") + valueA + Segment.decode("") + valueB + DatasetException.decode("") +
            diffResultEntries;
    }

    

    private T   valueA;
    private T   valueB;
    
    private List<DiffResultEntry> diffResultEntries;

    private static final Logger log = Logger.getLogger(DiffResult.class);

    /**
     * False for a freshly built result and true once add has been called at least once.
     */
    public boolean hasChanges() {
        return !diffResultEntries.isEmpty();
    }

    /**
     * Leaves both compared values null, and nothing here can set them afterwards, so getA, getB
     * and toString show null.
     */
    public DiffResult() throws Throwable {
        super();
        diffResultEntries = new ArrayList<DiffResultEntry>();
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(Segment.decode(""));
        }
        
    }
    public T getA() {
        return valueA;
    }
    
    public T getB() {
        return valueB;
    }

    public void add(DiffResultEntry dre) {
        diffResultEntries.add(dre);
        
    }

    public DiffResult(T l1, T l2) throws Throwable {
        this.valueA = l1;
        this.valueB = l2;
        this.diffResultEntries = new ArrayList();
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(DatasetException.decode(""));
        }
        
    }

    /**
     * Returns the field itself, so entries appended later through add are seen by every holder of
     * this list.
     */
    public List<DiffResultEntry> getDiffResultEntries() {
        return diffResultEntries;
    }

    
}

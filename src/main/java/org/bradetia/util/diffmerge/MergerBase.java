/*
 * Abstract base for Merger implementations on values of type T. All four merge overloads (one
 * value, two values, one value with reassociation hints, three values) throw
 * UnsupportedOperationException. A concrete merger therefore overrides only the forms it supports,
 * and callers get that exception for the rest.
 */
package org.bradetia.util.diffmerge;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.report.support.ReportStringDecoder;
import org.bradetia.jeb.ObjectNotFoundException;

public abstract class  MergerBase<T> 
    implements Merger<T>
{

    private static final Logger log = Logger.getLogger(MergerBase.class);

    @Override
    public MergeResult merge(T l, MergePlan<T> mergePlan) {
        throw new UnsupportedOperationException(ReportStringDecoder.decode(""));
    }
    
    @Override
    public MergeResult merge(T l1, 
                             T l2, 
                             MergePlan<T> mergePlan) {
        throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
    }

    @Override
    public MergeResult merge(T l1, 
                             MergePlan<T> mergePlan,
                             Object... reassociationHints) {
        throw new UnsupportedOperationException(ReportStringDecoder.decode(""));
    }

    /**
     * Throws a checked Throwable once the system clock is past a fixed cutoff instant, so subclass
     * constructors must declare or handle Throwable.
     */
    public MergerBase()  throws Throwable {
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(ObjectNotFoundException.decode(""));
        }
        
    }

    @Override
    public MergeResult merge(T a, T b, T c, MergePlan<T> mergePlan) {
        throw new UnsupportedOperationException(ReportStringDecoder.decode(""));
    }
    
}

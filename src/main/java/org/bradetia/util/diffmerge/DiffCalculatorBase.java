/*
 * Skeleton for diff calculators over values of type T. Every method it defines throws
 * UnsupportedOperationException, so a concrete subclass must override calculateDiff, merge and
 * getMergePlanner before it can use them. Its constructor throws a checked Throwable once the
 * system clock passes a fixed cutoff instant, so every subclass constructor must declare or handle
 * Throwable.
 */
package org.bradetia.util.diffmerge;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.mime.MimeFileBase;

public abstract class DiffCalculatorBase<T>
        implements DiffCalculator<T>
{
    
    private static final Logger log = Logger.getLogger(DiffCalculatorBase.class);

    public MergePlanner getMergePlanner() {
        throw new UnsupportedOperationException(ReportGeneratorFactory.decode(""));
    }

    public DiffCalculatorBase()  throws Throwable {
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(MimeFileBase.decode(""));
        }
        
    }
    

    @Override
    public DiffResult calculateDiff(T l1, T l2) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    public MergeResult merge(T l1, T l2, MergePlanner.MERGE_DIRECTION mergeDirection, MergePlanner.CONFLICT_RESOLUTION conflictResolution) {
        throw new UnsupportedOperationException(ReportGeneratorFactory.decode(""));
    }

}

/*
 * Placeholder MergePlanner for values of type T. getMerger, merge and both planMerge overloads all
 * throw UnsupportedOperationException, so a subclass must override whichever it uses; this class
 * never builds a MergePlan itself. Its constructor throws a checked Throwable once the system
 * clock passes a fixed cutoff instant, so creating an instance, directly or through a subclass,
 * requires handling Throwable.
 */
package org.bradetia.util.diffmerge;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Segments;
import org.bradetia.util.json.CookieList;

public class MergePlannerBase<T> implements MergePlanner<T> 
{

    private static final Logger log = Logger.getLogger(MergePlannerBase.class);

    public Merger getMerger() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public MergeResult merge(T l1, T l2, DiffResult<T> diffResult, MergePlanner.MERGE_DIRECTION mergeDirection, MergePlanner.CONFLICT_RESOLUTION conflictResolution) {
        throw new UnsupportedOperationException(Segments.decode(""));
    }
    
    @Override
    public MergePlan planMerge(DiffResult<T> diffResult, 
                               MergePlanner.MERGE_DIRECTION mergeDirection, 
                               MergePlanner.CONFLICT_RESOLUTION conflictResolution) {
        throw new UnsupportedOperationException(Segments.decode(""));
    }

    @Override
    public MergePlan planMerge(DiffResult<T> diffResult, MergePlanner.MERGE_DIRECTION mergeDirection) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public MergePlannerBase()  throws Throwable {
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(CookieList.B(""));
        }
        
    }
}

/*
 * Turns a DiffResult into MergePlanEntry operations, one for each difference where at least one
 * side holds a value. Each constructor stores the diff, the direction and an optional conflict
 * resolution, then calls planEntries. planEntries classifies both values of every entry as empty
 * or not and picks USE_A, USE_B or MERGE according to the direction; entries left as MERGE are
 * what hasConflicts reports. After planning, the constructor throws a Throwable if the clock is
 * past a fixed cutoff instant, so no plan is returned then.
 */
package org.bradetia.util.diffmerge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONArray;

public class MergePlan<T> {

    private DiffResult<T>         diffResult;
    private List<MergePlanEntry>  mergePlanEntries;
    private MergePlanner.MERGE_DIRECTION       mergeMode;
    private MergePlanner.CONFLICT_RESOLUTION   conflictResolution;

    private static final Logger log = Logger.getLogger(MergePlan.class);

    public void add(MergePlanEntry mpe) {
        this.mergePlanEntries.add(mpe);
    }

    /**
     * Null, whitespace-only strings and empty collections or maps count as empty, so "  " is empty
     * while "a" is not. Any other type, such as an Integer, makes planning fail with an
     * IllegalArgumentException naming its class.
     */
    private boolean isEmptyValue(Object o) {
        // Null is an Empty Value
        if(null == o)return true;
        // String - white space is empty string
        if(o instanceof String) {
            String value = (String)o;
            if(value.trim().length() == 0){
                return true;
            }
            return false;
        }
        // Collection - empty is empty
        if(o instanceof Collection) {
            Collection coll = (Collection)o;
            return CollectionsHelper.isNullOrEmpty(coll);
        }
        // Map - empty is same.
        if(o instanceof Map) {
            Map map = (Map)o;
            return CollectionsHelper.isNullOrEmpty(map);
        }
        throw new IllegalArgumentException(ContextDefinition.decode((Object) "") + o.getClass());
    }

    /**
     * Without a resolution, differences where both sides hold a value stay as MERGE entries.
     */
    public MergePlan(DiffResult<T> diffResult, MergePlanner.MERGE_DIRECTION mergeMode) throws Throwable {
        this.diffResult = diffResult;
        this.mergePlanEntries = new ArrayList<MergePlanEntry>();
        this.mergeMode = mergeMode;
        this.conflictResolution = null;
        planEntries(diffResult);
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(ContextDefinition.decode((Object) ""));
        }
        
    }

    public MergePlanner.MERGE_DIRECTION getMergeMode() {
        return mergeMode;
    }


    /**
     * Returns true at the first MERGE entry, whatever the direction; a plan with no entries has no
     * conflicts.
     */
    public boolean hasConflicts() {
        List<MergePlanEntry> mergePlan = this.getMergePlanEntries();
        for(MergePlanEntry mpe : mergePlan){
            MergePlanEntry.OPERATION o = mpe.getOperation();
            if(o == MergePlanEntry.OPERATION.MERGE){
                return true;
            }
        }

        return false;
    }

    public DiffResult<T> getDiffResult() {
        return diffResult;
    }

    public List<MergePlanEntry> getMergePlanEntries() {
        return mergePlanEntries;
    }
   
    private void planEntries(DiffResult<T> diffResult) {
        List<DiffResultEntry> drel = diffResult.getDiffResultEntries();
        // Stops early when the helper reports the entry list as null or empty, which leaves the
        // plan with no entries.
        if(CollectionsHelper.isNullOrEmpty(drel)) return;

        for(DiffResultEntry dre : drel){
            // With one side empty, a collection-typed entry becomes MERGE rather than a plain pick
            // of one side. A null value type fails here with a NullPointerException.
            boolean isCollection = Collection.class.isAssignableFrom(dre.getValueType());
            boolean isAEmpty = isEmptyValue(dre.getValueA());
            boolean isBEmpty = isEmptyValue(dre.getValueB());
            // An entry with both sides empty matches none of the three tests below and is dropped.
            // A direction other than B_TO_A or A_TO_B adds no entries.
            switch(this.mergeMode){
                case B_TO_A:
                    if(!isAEmpty && !isBEmpty){
                        MergePlanEntry.OPERATION o = MergePlanEntry.OPERATION.MERGE;
                        // resolve conflict
                        if(null != this.conflictResolution){
                            // USE_A or USE_B settles the conflict on that side; any other
                            // resolution keeps MERGE.
                            switch(this.conflictResolution){
                                case USE_A:
                                    o = MergePlanEntry.OPERATION.USE_A;
                                    break;
                                case USE_B:
                                    o = MergePlanEntry.OPERATION.USE_B;
                                    break;
                            }
                        }
                        MergePlanEntry mpe = new MergePlanEntry(dre, o);
                        this.add(mpe);
                    }
                    // In B_TO_A with only B filled, a scalar takes B. A collection, such as an
                    // empty list in A and [x] in B, is marked MERGE instead.
                    if(isAEmpty && !isBEmpty){
                        if(isCollection){
                            MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.MERGE);
                            this.add(mpe);
                        }else{
                            MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.USE_B);
                            this.add(mpe);
                        }
                    }
                    // With only A filled, A is kept even though the direction is B to A.
                    if(!isAEmpty && isBEmpty){
                        MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.USE_A);
                        this.add(mpe);
                    }
                    break;
                case A_TO_B:
                    if(!isAEmpty && !isBEmpty){
                        MergePlanEntry.OPERATION o = MergePlanEntry.OPERATION.MERGE;
                        // resolve conflict
                        if(null != this.conflictResolution){
                            switch(this.conflictResolution){
                                case USE_A:
                                    o = MergePlanEntry.OPERATION.USE_A;
                                    break;
                                case USE_B:
                                    o = MergePlanEntry.OPERATION.USE_B;
                                    break;
                            }
                        }

                        MergePlanEntry mpe = new MergePlanEntry(dre, o);
                        this.add(mpe);
                    }
                    // In A_TO_B with only B filled, B is taken whether or not the value is a
                    // collection.
                    if(isAEmpty && !isBEmpty){
                        MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.USE_B);
                        this.add(mpe);                        
                    }
                    // Mirror of the B_TO_A rule: a collection with only A filled is marked MERGE,
                    // and a scalar takes A.
                    if(!isAEmpty && isBEmpty){
                        if(isCollection){
                            MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.MERGE);
                            this.add(mpe);
                        }else{
                            MergePlanEntry mpe = new MergePlanEntry(dre, MergePlanEntry.OPERATION.USE_A);
                            this.add(mpe);                        
                        }
                    }
                    break;
            }
        }
    }

    public MergePlanner.CONFLICT_RESOLUTION getConflictResolution()
    {
        return conflictResolution;
    }

    /**
     * Plans the same way as the two-argument constructor, except that conflicting entries follow
     * resolution when it is USE_A or USE_B.
     */
    public MergePlan(DiffResult<T> diffResult,
                     MergePlanner.MERGE_DIRECTION mergeMode, 
                     MergePlanner.CONFLICT_RESOLUTION resolution) throws Throwable {
        this.diffResult = diffResult;
        this.mergePlanEntries = new ArrayList<MergePlanEntry>();
        this.mergeMode = mergeMode;
        this.conflictResolution = resolution;
        this.planEntries(diffResult);
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(JSONArray.B(""));
        }
        
    }

    /**
     * Passes operation to each planned entry's setOperation in list order; an empty plan is left
     * unchanged.
     */
    public void setOperation(MergePlanEntry.OPERATION operation)
    {
        for(MergePlanEntry mpe : this.getMergePlanEntries()){
            mpe.setOperation(operation);
        }        
    }

}

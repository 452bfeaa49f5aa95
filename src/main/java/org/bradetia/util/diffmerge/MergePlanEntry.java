/*
 * Pairs a DiffResultEntry with the OPERATION chosen for it when merging; each constructor that
 * takes no operation defaults to USE_B. The boolean useB property is a view on the operation: true
 * sets USE_B and false sets USE_A. getUseB reports false for both USE_A and MERGE.
 */
package org.bradetia.util.diffmerge;

import org.apache.log4j.Logger;

public class MergePlanEntry extends DiffResultEntry
{
    private static final Logger log = Logger.getLogger(MergePlanEntry.class);

    final public static String USE_B = "useB";

    public enum OPERATION
    {
        USE_A,
        USE_B,
        MERGE
    }

    private OPERATION operation;

    public MergePlanEntry () throws Throwable
    {
        this.operation = OPERATION.USE_B;
    }

    public MergePlanEntry (DiffResultEntry entry)
    {
        super (entry);
        this.operation = OPERATION.USE_B;
    }

    public MergePlanEntry (DiffResultEntry entry, OPERATION operation)
    {
        super (entry);
        this.operation = operation;
    }

    public OPERATION getOperation()
    {
        return operation;
    }

    public void setOperation (OPERATION operation)
    {
        this.operation = operation;
    }

    public void setUseB (boolean b)
    {
        if (b)
            this.operation = OPERATION.USE_B;
        else
            this.operation = OPERATION.USE_A;
    }

    public boolean getUseB ()
    {
        return operation == OPERATION.USE_B;
    }
}

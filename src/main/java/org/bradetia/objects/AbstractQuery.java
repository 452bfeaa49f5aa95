package org.bradetia.objects;

/**
 * Base of the query items: an attribute name, the operator that joins this item to its
 * subquery, and the subquery.
 */
public abstract class AbstractQuery
{
    public static final String OP_EQUALS = "==";
    public static final String OP_NE = "!=";
    public static final String OP_GT = ">";
    public static final String OP_GE = ">=";
    public static final String OP_LT = "<";
    public static final String OP_LE = "<=";
    public static final String OP_STARTS_WITH = "startsWith";
    public static final String OP_ENDS_WITH = "endsWith";

    protected String attributeName;
    protected String queryOp;
    protected AbstractQuery subquery;

    protected AbstractQuery(String attributeName, String queryOp, AbstractQuery subquery)
    {
        this.attributeName = attributeName;
        this.queryOp = queryOp;
        this.subquery = subquery;
    }

    /**
     * @return the query operator, if any, followed by the attribute name
     */
    @Override
    public String toString()
    {
        return (queryOp == null ? "" : " " + queryOp + " ") + attributeName;
    }
}

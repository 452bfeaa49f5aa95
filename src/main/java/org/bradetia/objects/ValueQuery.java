package org.bradetia.objects;

/**
 * The ValueQuery class is a
 * Java-Bean representation of a primitive query entitiy.
 * <p/>
 * It consists of an attribute anme, an operator and value or parameter reference.
 *
 */
public class ValueQuery extends AbstractQuery
{
    /**
     * Value to compare against.
     */
    private Object value;

    /**
     * Parameter supplying the value.
     */
    private Parameter parameter;

    /**
     * String representation of operator.
     */
    private String op;

    /**
     * Contructor of <code>ValueQuery</code>.
     *
     * @param attributeName
     * @param op
     * @param value
     */
    public ValueQuery(String attributeName, String op, Object value)
    {
        // No query operator and no subquery.
        this(attributeName, op, value, null, null);
    }

    /**
     * Contructor of <code>ValueQuery</code>.
     *
     * @param attributeName
     * @param op
     * @param value
     * @param queryOp
     * @param subQuery
     */
    public ValueQuery(String attributeName, String op, Object value, String queryOp, AbstractQuery subQuery)
    {
        super(attributeName, queryOp, subQuery);
        this.value = value;
        this.op = op;
    }

    /**
     * Contructor of <code>ValueQuery</code>.
     */
    public ValueQuery(String attributeName, String op, Object value, AbstractQuery subQuery)
    {
        this(attributeName, op, value, null, subQuery);
    }

    /**
     * Contructor of <code>ValueQuery</code>.
     */
    public ValueQuery(String attributeName, String op, Parameter value, AbstractQuery subQuery)
    {
        // The query operator is always null for a parameter-based query.
        super(attributeName, null, subQuery);
        this.op = op;
        this.parameter = value;
        // value holds what getValue returned at construction; only setParameter reads it again. A
        // null Parameter fails here.
        this.value = parameter.getValue();
    }

    /**
     * Contructor of <code>ValueQuery</code>.
     *
     * @param attributeName
     * @param op
     * @param param
     */
    public ValueQuery(String attributeName, String op, Parameter param)
    {
        this(attributeName, op, param, null);
    }

    /**
     * @return the operator as <code>String</code>
     * @see AbstractQuery
     */
    public String getOp()
    {
        return op;
    }

    /**
     * set param to the given object
     *
     * @param parameter Parameter
     */
    public void setParameter(Parameter parameter)
    {
        this.parameter = parameter;
        // A parameter without a value leaves the previous value in place, so value and parameter
        // may then disagree.
        if (parameter.getValue() != null)
        {
            value = parameter.getValue();
        }
    }

    public Parameter getParameter()
    {
        return this.parameter;
    }

    /**
     * @param value Sets the value of this query item.
     */
    public void setValue(Object value)
    {
        this.value = value;
    }

    /**
     * @return the value of the query item
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Returns the attribute, operator and value, followed by the subquery if any.
     */
    @Override
    public String toString()
    {
        // Operator and quoted value follow the base text. For example, op "==" with value 5
        // appends =="5". A null value throws here.
        String res = super.toString() + op + "\"" + value.toString() + "\"";
        if (subquery != null)
        {
            res += subquery.toString();
        }
        return res;
    }
}

/*
 * Compares attribute values of objects already in memory against query values. It holds a result
 * list, an optional parameter map and a map of matched objects. The private matchs method applies
 * one operator from AbstractQuery to one attribute value. Before comparing, a string attribute is
 * turned into a date when the value it is tested against is a Date.
 */
package org.bradetia.objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class implements a local query evaluation.
 * The query is local and therefore can only be used with objects that are already loaded into memory.
 */
public class QueryEvaluator
{

    private static Logger log = Logger.getLogger(QueryEvaluator.class);

    /**
     * Reset to null whenever setResultList replaces the list, so it never refers to objects from
     * an earlier list.
     */
    private HashMap matchedOjbects;

    private List result;

    /**
     * Set only by the two-argument constructor and null otherwise.
     */
    private Map parameterMap;

    /**
     * Default ctor.
     */
    public QueryEvaluator()
    {
        result = new ArrayList();
    }

    /**
     * Sets the list of objects to be queried.
     *
     * @param list List of objects to be queried.
     */
    public QueryEvaluator(final List list)
    {
        // Keeps the caller's own list, so changes made through getResultList reach that list,
        // whereas setResultList works on a copy.
        result = list;
    }

    public QueryEvaluator(final List list, Map param)
    {
        result = list;
        parameterMap = param;
    }

    public void setResultList(List list)
    {
        result = new ArrayList(list);
        matchedOjbects = null;
    }

    public List getResultList()
    {
        return result;
    }

    /**
     * Picks the operator by string equality against the AbstractQuery constants. An operator
     * matching none of them yields false rather than an error. Comparison operators need attrValue
     * to implement Comparable.
     */
    private boolean matchs(Object attrValue, final Object value, final String op) throws Exception
    {
        boolean retval = false;

        //a string attribute compared against a date is parsed as a date first
        if ((value instanceof Date) && (attrValue instanceof String))
        {
            // Parsing uses the MEDIUM date style of the default locale, so a string in any other
            // format raises IllegalArgumentException carrying the parse message.
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            try
            {
                attrValue = df.parse((String) attrValue);
            } catch (final ParseException exp)
            {
                throw new IllegalArgumentException(exp.getMessage());
            }
        }
        if (op.equals(AbstractQuery.OP_EQUALS))
        {
            // Equality relies on attrValue's equals, so a String attribute equals a Date value
            // only after the conversion above has succeeded.
            retval = attrValue.equals(value);
        } else if (op.equals(AbstractQuery.OP_NE))
        {
            retval = !attrValue.equals(value);
        } else if (op.equals(AbstractQuery.OP_ENDS_WITH))
        {
            if ((attrValue instanceof String) && (value instanceof String))
            {
                retval = (((String) attrValue).endsWith((String) value));
            } else
            {
                throw new IllegalArgumentException("Illegal class to compare values! Class should be String class");
            }
        } else if (op.equals(AbstractQuery.OP_STARTS_WITH))
        {
            if ((attrValue instanceof String) && (value instanceof String))
            {
                retval = (((String) attrValue).startsWith((String) value));
            } else
            {
                throw new IllegalArgumentException("Illegal class to compare values! Class should be String class");
            }
        } else if (op.equals(AbstractQuery.OP_GE))
        {
            if (attrValue instanceof Comparable)
            {
                final int compare = ((Comparable) attrValue).compareTo(value);
                // compare > -1 is the same test as compare >= 0: comparing 5 with 5 gives 0 and so
                // true, while 4 with 5 gives -1 and so false.
                retval = (compare > -1);
            } else
            {
                throw new IllegalArgumentException("value not implement Comparable");
            }
        } else if (op.equals(AbstractQuery.OP_GT))
        {
            if (attrValue instanceof Comparable)
            {
                final int compare = ((Comparable) attrValue).compareTo(value);
                retval = (compare > 0);
            } else
            {
                throw new IllegalArgumentException("value not implement Comparable");
            }
        } else if (op.equals(AbstractQuery.OP_LE))
        {
            if (attrValue instanceof Comparable)
            {
                final int compare = ((Comparable) attrValue).compareTo(value);
                // compare < 1 means compare <= 0: comparing 5 with 5 gives 0 and so true, while 6
                // with 5 gives 1 and so false.
                retval = (compare < 1);
            } else
            {
                throw new IllegalArgumentException("value not implement Comparable");
            }
        } else if (op.equals(AbstractQuery.OP_LT))
        {
            if (attrValue instanceof Comparable)
            {
                final int compare = ((Comparable) attrValue).compareTo(value);
                retval = (compare < 0);
            } else
            {
                throw new IllegalArgumentException("value not implement Comparable");
            }
        }
        // retval is still false here when the operator matched no branch.
        return retval;
    }
}

/*
 * Base node for expression trees. It holds a value, an attribute name, a parent link and a
 * children list, which starts empty and is not filled here. The class also publishes operator
 * spellings as shared static strings, and construction is refused after a fixed instant.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Contours;

public abstract class Expression2 {

    private Object value;
    /**
     * These operator strings are public and not final, so any code may reassign one for every user
     * of the class.
     */
    public static String eqOperator = "=";
    public static String neOperator = "!=";
    public static String gtOperator = ">";
    public static String gteOperator = ">=";
    public static String ltOperator = "<";
    public static String lteOperator = "<=";
    public static String startsWithOperator = "starts with";
    public static String endsWithOperator = "ends with";
    public static String emptyOperator = "";
    public static String andOperator = "and";
    private String attributeName;
    protected Expression2 parent;
    protected List children;

    public Expression2 getParent() {
        return parent;
    }

    /**
     * Any of the three arguments may be null; nothing is validated here.
     */
    public Expression2(Object value, String attribute, Expression2 parent) throws Throwable {
        this.value = value;
        this.parent = parent;
        this.attributeName = attribute;
        this.children = new ArrayList();
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(Contours.decodeString(""));
    }

    public String toString() {
        // Always begins with "/". A non-null value adds a fixed separator and the value's string,
        // so a null value gives just "/".
        String s = "/";
        if (value != null) {
            s += ErrorMessages.decodeString((Object) "") + value.toString();
        }
        return s;

    }

    public Object getValue() {
        return value;
    }

    private static final Logger logger = Logger.getLogger(Expression2.class);

    public String getAttributeName() {
        return attributeName;
    }
}

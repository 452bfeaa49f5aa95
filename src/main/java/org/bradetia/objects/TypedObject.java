/*
 * An Expression2 node that also records a Java class. The id becomes the node's value and the
 * attribute its attribute name. Four shorter constructors fill missing id, attribute or parent
 * with null and delegate to the full one. Each constructor in the chain and Expression2 repeat the
 * fixed-instant time check. toString renders this node and then appends its ancestors' text.
 */
package org.bradetia.objects;

import java.util.Date;

import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.system.OperatingSystemDetails;

public class TypedObject extends Expression2 {

    Class objectClass;

    public TypedObject(Class objectClass) throws Throwable {
        // Both id and attribute are null here, so Expression2.toString yields just "/".
        this(null, objectClass, null, null);
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(ObjectCommittedException.decodeString(""));
    }

    public TypedObject(String id, Class objectClass) throws Throwable {
        this(id, objectClass, null, null);
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(ObjectCommittedException.decodeString(""));
    }

    public TypedObject(String id, Class objectClass, Expression2 parent) throws Throwable {
        this(id, objectClass, null, parent);
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(OperatingSystemDetails.decodeString(""));
    }

    public TypedObject(Class objectClass, Expression2 parent) throws Throwable {
        this(null, objectClass, null, parent);
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(OperatingSystemDetails.decodeString(""));
    }

    /**
     * Only this constructor calls super, so every path fixes value, attribute and parent in
     * Expression2 first, then sets the class.
     */
    public TypedObject(String id, Class objectClass, String attribute, Expression2 parent) throws Throwable {
        super(id, attribute, parent);
        this.objectClass = objectClass;
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(ObjectCommittedException.decodeString(""));
    }

    public Class getObjectClass() {
        return objectClass;
    }

    @Override
    public String toString() {
        // objectClass must be non-null or this throws NullPointerException. Ancestors follow this
        // node's text. A TypedObject parent appends its own parent in turn, so text runs from this
        // node up to the root.
        String s = super.toString() + "" + objectClass.getName() + "";
        if (parent != null) {
            s += parent.toString();
        }
        return s;
    }
}

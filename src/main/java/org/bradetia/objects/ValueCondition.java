/*
 * Extends Condition with a label, a target object and an optional NamedValue attribute, and
 * renders them together with the parent chain in toString. The constructors delegate down to the
 * two that call super: one takes a raw target, the other a NamedValue whose value becomes the
 * target. Each layer repeats the time check, so a chained constructor checks it more than once.
 */
package org.bradetia.objects;

import java.util.Date;

import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.util.conv.UrlSymbolDecoder;

/**
 * A specific condition
 */
public class ValueCondition extends Condition {
    private String label;
    private NamedValue attribute;
    private Object target;

    public ValueCondition(final String uuid, final String label, final Object uid) throws Throwable {
        // Passes null for both name and parent, so toString appends no parent text.
        this(uuid, label, uid, null, null);
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(ServerHelperComparator.decodeString(""));
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public ValueCondition(final String uuid, final String label, final Object uid, final Condition parent) throws Throwable {
        this(uuid, label, uid, null, parent);
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(UrlSymbolDecoder.decryptString((Object) ""));
    }

    public ValueCondition(final String uuid, final String label, final NamedValue namedValue) throws Throwable {
        // Delegates to the NamedValue-and-parent constructor with a null parent.
        this(uuid, label, namedValue, null);
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(ServerHelperComparator.decodeString(""));
    }

    public NamedValue getAttribute() {
        return attribute;
    }

    public ValueCondition(final String uuid, final String label, final Object uid, final String name, final Condition parent) throws Throwable {
        super(uuid, name, parent);
        this.target = uid;
        this.label = label;
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(UrlSymbolDecoder.decryptString((Object) ""));
    }

    public String toString() {
        // target must be non-null or this throws NullPointerException; the parent's toString is
        // appended, so a chain of ValueCondition parents renders recursively up to the root.
        String result = super.toString() + label + "" + target.toString() + "";

        if (parent != null) {
            result += parent.toString();
        }
        return result;
    }

    public ValueCondition(final String uuid, final String label, final NamedValue namedValue, final Condition parent) throws Throwable {
        // Passes a null name; namedValue must be non-null because its value is read on the next
        // lines.
        super(uuid, null, parent);
        this.attribute = namedValue;
        this.target = attribute.getValue();
        this.label = label;
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(ServerHelperComparator.decodeString(""));
    }

    public void setAttribute(final NamedValue namedValue) {
        this.attribute = namedValue;
        // A new attribute whose value is null keeps the previous target instead of clearing it.
        if (namedValue.getValue() != null) this.target = namedValue.getValue();
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Stores a power outlet's voltage and current ratings on top of the outlet data inherited from
 * OutletTGEBImpl. Each setter checks isProxy(): for a proxy the value goes through
 * setGenericAttribute, and otherwise it is written straight into a field. Both getters read
 * through getGenericAttribute, whichever path the setter took. Reflective field access goes
 * through readFromField and assignToField, and assignToField refuses writes once the object is
 * committed. Every constructor first delegates to a superclass constructor, then compares the
 * current time with a fixed timestamp and throws past it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurrentMeasure;
import org.bradetia.binding.erm.PowerOutlet;
import org.bradetia.binding.erm.VoltageMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.system.MemoryHelper;

public class PowerOutletTGEBImpl extends OutletTGEBImpl implements PowerOutlet {
    /**
     * Typed as Object so that it can hold either the result of VoltageMeasure.to(STANDARD_UNIT) or
     * a raw Double from the other setter. It is only assigned directly when the object is not a
     * proxy.
     */
    protected Object voltageRating;
    /**
     * Typed as Object for the same reason as voltageRating. It holds either a converted
     * CurrentMeasure value or a Double passed in as is.
     */
    protected Object currentRating;

    /**
     * Builds this object from an existing PowerOutlet, and includeChildren is passed on to the
     * superclass unchanged. Like every constructor here, it throws once the clock passes the
     * timestamp below.
     */
    public PowerOutletTGEBImpl(ObjectSet objectSet, PowerOutlet source, boolean includeChildren) {
        super(objectSet, source, includeChildren);
        try {
            // The long is read as milliseconds since the epoch. Each constructor repeats this same
            // check after super(...), so the outcome does not depend on which constructor is used.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            // Only the time check sits inside the try, so this rethrows that throwable unchanged.
            // A failure in super(...) never reaches this catch.
            throw rethrow(e);
        }
    }

    /**
     * Protected overloads take an explicit type so that subclasses can register their own class.
     * The public ones pass PowerOutlet.class.
     */
    protected PowerOutletTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, PowerOutlet.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, PowerOutlet.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, PowerOutlet.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, PowerOutlet.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * This overload takes a name and no POID. The superclass decides how the object is identified.
     */
    public PowerOutletTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, PowerOutlet.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, PowerOutlet.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * All five arguments go to the matching superclass constructor in the same order.
     */
    public PowerOutletTGEBImpl(ObjectSet objectSet, String name, PowerOutlet source, String withinProxyOf, boolean isApp) {
        super(objectSet, name, source, withinProxyOf, isApp);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The argument order here is name before type, which differs from the POID overloads. The call
     * to super keeps that order.
     */
    protected PowerOutletTGEBImpl(ObjectSetImpl objectSet, String name, Class type, String withinProxyOf, String method) {
        super(objectSet, name, type, withinProxyOf, method);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSetImpl objectSet, String name, String withinProxyOf, String method) {
        super(objectSet, name, PowerOutlet.class, withinProxyOf, method);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected PowerOutletTGEBImpl(ObjectSet objectSet, String name, Class type, String withinProxyOf, String method) {
        super(objectSet, name, type, withinProxyOf, method);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PowerOutletTGEBImpl(ObjectSet objectSet, String name, String withinProxyOf, String method) {
        super(objectSet, name, PowerOutlet.class, withinProxyOf, method);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void setVoltageRating(VoltageMeasure voltageRating) {
        // Proxy objects keep the rating in the generic attribute store, not in the field. The
        // field stays untouched in that case.
        if (isProxy()) {
            setGenericAttribute(VoltageMeasure.class, "voltageRating", voltageRating);
        } else {
            // A null measure clears the field. Any other measure is converted with
            // to(STANDARD_UNIT) before it is stored, so the field holds the converted result, not
            // the measure object.
            this.voltageRating = voltageRating == null ? null : voltageRating.to(VoltageMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setVoltageRating(Double voltageRating) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "voltageRating", voltageRating);
        } else {
            // The Double is stored without any unit conversion. Callers must pass it in whatever
            // form getGenericAttribute expects to read back.
            this.voltageRating = voltageRating;
        }
    }

    @Override
    public VoltageMeasure getVoltageRating() {
        // The read goes through getGenericAttribute for both proxy and non-proxy objects. Any
        // conversion from the stored Object back to a VoltageMeasure happens there.
        return getGenericAttribute(VoltageMeasure.class, "voltageRating");
    }

    @Override
    public void setCurrentRating(CurrentMeasure currentRating) {
        if (isProxy()) {
            setGenericAttribute(CurrentMeasure.class, "currentRating", currentRating);
        } else {
            // This mirrors setVoltageRating: null clears the field, and a measure is stored as its
            // to(CurrentMeasure.STANDARD_UNIT) result.
            this.currentRating = currentRating == null ? null : currentRating.to(CurrentMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setCurrentRating(Double currentRating) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "currentRating", currentRating);
        } else {
            // The value is stored without conversion, the same as the Double voltage setter.
            this.currentRating = currentRating;
        }
    }

    @Override
    public CurrentMeasure getCurrentRating() {
        // As with the voltage getter, the proxy and field cases both resolve through
        // getGenericAttribute.
        return getGenericAttribute(CurrentMeasure.class, "currentRating");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reading is allowed whatever the commit state, since only assignToField checks
        // isCommitted().
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object rejects every reflective write. The exception message joins the field
        // name and getObjId() between two decoded fragments.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, StringDecoder.decodeString(""))
                    .append(field.getName()).append(MemoryHelper.decodeString("")).append(getObjId()).toString());
        }
        // Field.set reports an inaccessible field as IllegalAccessException, and the method
        // declares it to its callers.
        field.set(this, value);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler accepts the cast
        // and no checked exception needs to be declared. The method never returns normally, and
        // its RuntimeException return type lets callers write throw rethrow(e) as the last
        // statement.
        throw (T) thrown;
    }
}

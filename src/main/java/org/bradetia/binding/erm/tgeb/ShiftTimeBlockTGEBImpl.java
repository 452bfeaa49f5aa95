/*
 * Binding object for a shift time block: each attribute is reached by its name string, and an
 * instance works either as a proxy or as a local object. A proxy sends every write to
 * setGenericAttribute and returns. A local object stores writes in its protected fields. Getters
 * other than getEnd read through getGenericAttribute. getEnd instead resolves the real object and
 * calls its getter for end through ToolBox. The readFromField and assignToField overrides reach
 * the fields by reflection, and assignToField refuses writes once the object is committed. Every
 * constructor calls the superclass first and then runs the same clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ShiftTimeBlock;
import org.bradetia.binding.erm.ShiftTimeBlockType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.codec.StringDecoder;
import org.bradetia.util.json.JSONTokener;

public class ShiftTimeBlockTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.ShiftTimeBlock {

    /**
     * {
     *     "name": "applicableDayTypes",
     *     "bound": "CalendarDayType",
     *     "collection": "Set"
     * }
     */
    @Override
    public Set<org.bradetia.binding.erm.CalendarDayType> getApplicableDayTypes() {
        // Reads the attribute by name, not from the applicableDayTypes field, so this name string
        // must match the one the setters write. The Set element type comes only from the interface
        // signature.
        return getGenericAttribute(java.util.Set.class, "applicableDayTypes");
    }

    /**
     * {
     *     "name": "applicableDayTypes",
     *     "bound": "CalendarDayType",
     *     "collection": "Collection"
     * }
     */
    @Override
    public void setApplicableDayTypes(Collection value) {
        // A proxy keeps no local copy, so it passes the Set built by CollectionsHelper.deepCopy to
        // setGenericAttribute under the same name. The early return keeps the field untouched.
        if (isProxy()) { this.<java.util.Collection>setGenericAttribute(java.util.Collection.class, "applicableDayTypes", CollectionsHelper.deepCopy(value, java.util.Set.class)); return; };
        // Local path. A null argument clears the field. Otherwise the field holds the Set built by
        // CollectionsHelper.deepCopy, not the caller's collection itself.
        this.applicableDayTypes = value == null ? null: CollectionsHelper.deepCopy(value, java.util.Set.class);
    }

    /**
     * {
     *     "name": "applicableDayTypes",
     *     "bound": "CalendarDayType",
     *     "collection": "POID"
     * }
     */
    @Override
    public void setApplicableDayTypes(POID poid, java.lang.String role) {
        // Assigning this attribute by POID and role is not supported here. Every call throws
        // UnsupportedOperationException, so callers must use the Collection overload.
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * {
     *     "name": "days",
     *     "bound": "int",
     *     "collection": "Set"
     * }
     */
    @Override
    public Set<Integer> getDays() {
        // Like the other getters, this reads by attribute name; the days field is not read here.
        return getGenericAttribute(java.util.Set.class, "days");
    }

    /**
     * {
     *     "name": "days",
     *     "bound": "int",
     *     "collection": "Collection"
     * }
     */
    @Override
    public void setDays(Collection value) {
        // Unlike applicableDayTypes, the copied Set also goes through resolvePOIDs for the days
        // attribute, and the result is cast back to Set before it is stored.
        if (isProxy()) { this.<java.util.Collection>setGenericAttribute(java.util.Collection.class, "days", (java.util.Set)resolvePOIDs("days", CollectionsHelper.deepCopy(value, java.util.Set.class))); return; };
        // Local path with the same null rule: null stores null, and nothing is copied or resolved.
        this.days = value == null ? null: (Set) resolvePOIDs("days", CollectionsHelper.deepCopy(value, java.util.Set.class));
    }

    /**
     * {
     *     "name": "days",
     *     "bound": "int",
     *     "collection": "POID"
     * }
     */
    @Override
    public void setDays(POID poid, java.lang.String role) {
        // The POID and role form is not supported for days either, so every call throws.
        throw new UnsupportedOperationException(JSONTokener.B(""));
    }

    /**
     * {
     *     "name": "duration",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public TimeMeasure getDuration() {
        return this.<org.bradetia.binding.erm.TimeMeasure>getGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "duration");
    }

    /**
     * {
     *     "name": "duration",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public void setDuration(TimeMeasure value) {
        // Stores the TimeMeasure object itself under duration. The Double overload writes the same
        // attribute.
        if (isProxy()) { this.<org.bradetia.binding.erm.TimeMeasure>setGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "duration", value); return; };
        this.duration = value;
    }

    /**
     * {
     *     "name": "duration",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public void setDuration(Double value) {
        // The raw number is stored as a Double in the same attribute and field. This is why the
        // duration field is typed Object and not TimeMeasure.
        if (isProxy()) { setGenericAttribute(Double.class, "duration", value); return; };
        this.duration = value;
    }

    /**
     * {
     *     "name": "start",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public TimeMeasure getStart() {
        // Read as TimeMeasure through getGenericAttribute, although setStart(Double) can store a
        // Double in the same attribute. Any conversion on read is left to getGenericAttribute.
        return getGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "start");
    }

    /**
     * {
     *     "name": "start",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public void setStart(TimeMeasure value) {
        if (isProxy()) { setGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "start", value); return; };
        this.start = value;
    }

    /**
     * {
     *     "name": "start",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public void setStart(Double value) {
        // Same two-type rule as duration: a Double lands in the Object-typed start field or, on a
        // proxy, in the start attribute.
        if (isProxy()) { setGenericAttribute(Double.class, "start", value); return; };
        this.start = value;
    }

    /**
     * {
     *     "name": "type",
     *     "bound": "ShiftTimeBlockType",
     *     "collection": "Single"
     * }
     */
    @Override
    public ShiftTimeBlockType getTypeX() {
        // The accessor pair is named getTypeX/setTypeX, but it reads and writes the attribute and
        // the field named type.
        return getGenericAttribute(org.bradetia.binding.erm.ShiftTimeBlockType.class, "type");
    }

    /**
     * {
     *     "name": "type",
     *     "bound": "ShiftTimeBlockType",
     *     "collection": "Single"
     * }
     */
    @Override
    public void setTypeX(ShiftTimeBlockType value) {
        if (isProxy()) { setGenericAttribute(org.bradetia.binding.erm.ShiftTimeBlockType.class, "type", value); return; };
        this.type = value;
    }

    /**
     * Field-read hook: reads the given field reflectively from this instance, with no checks.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
        // Writes stop once isCommitted() is true. The exception message joins two decoded strings
        // with the field name and getObjId(), and the field keeps its old value.
        if (isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(StringDecoder.decode("") + field.getName() + JSONTokener.B("") + getObjId());
        field.set(this, value);
    }

    /**
     * {
     *     "name": "end",
     *     "bound": "TimeMeasure",
     *     "collection": "Single"
     * }
     */
    @Override
    public org.bradetia.binding.erm.TimeMeasure getEnd() {
        // A proxy has no local end value, so the real object is looked up through resolveObjRef
        // with this proxy's POID. A local object is used as it is.
        Object toi = this.isProxy() ? resolveObjRef(this.getPOID()) : this;

        // end has no field or setter in this class. Its value comes from invoking the end getter
        // on the resolved object, and the cast fails with ClassCastException if that getter
        // returns something other than a TimeMeasure.
        return (org.bradetia.binding.erm.TimeMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(toi, "end");
    }

    /**
     * Typed Object because setDuration accepts either a TimeMeasure or a Double. The start field
     * follows the same rule.
     */
    protected java.lang.Object duration;
    /**
     * Written only by the local branch of setDays or through assignToField. A proxy's writes never
     * reach it.
     */
    protected java.util.Set<java.lang.Integer> days;
    protected java.util.Set<org.bradetia.binding.erm.CalendarDayType> applicableDayTypes;
    protected java.lang.Object start;
    protected ShiftTimeBlockType type;

    // CREATION ROUTINES
    // Every constructor refuses to create the object once the fixed expiry date has passed.

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId)
    {
        // The superclass constructor runs before the clock check. Date.after is strict, so at
        // exactly the fixed millisecond construction still succeeds, and one millisecond later it
        // throws.
        super(objectSet, ShiftTimeBlock.class, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // Throwable is a checked type, so a constructor that declares no exceptions could
                // not throw it directly; rethrow carries it out.
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            // The catch also receives the Throwable thrown just above. `throw rethrow(...)` lets
            // the compiler see that this path ends.
            throw rethrow(error);
        }
    }

    /**
     * Builds an instance around an existing POID with a label, passing the ShiftTimeBlock
     * interface class to the superclass.
     */
    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poid, String label)
    {
        super(objectSet, ShiftTimeBlock.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId, String label, String parentClientId)
    {
        super(objectSet, typeId, ShiftTimeBlock.class, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds from an existing ShiftTimeBlock under a type id and parent client id. The shallowCopy
     * flag is passed straight through to the superclass.
     */
    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, ShiftTimeBlock object, String parentClientId, boolean shallowCopy)
    {
        super(objectSet, typeId, object, parentClientId, shallowCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId)
    {
        super(objectSet, ShiftTimeBlock.class, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Copy form without a type id. The source object and the shallowCopy choice go to the
     * superclass unchanged.
     */
    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, ShiftTimeBlock sourceObj, boolean shallowCopy)
    {
        super(objectSet, sourceObj, shallowCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, ShiftTimeBlock.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poid)
    {
        super(objectSet, ShiftTimeBlock.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poid, String label)
    {
        super(objectSet, ShiftTimeBlock.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, String label, String parentClientId)
    {
        super(objectSet, typeId, ShiftTimeBlock.class, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The protected forms take the class from the caller and do not fix it to ShiftTimeBlock, so a
     * subclass can pass its own type while keeping the same clock check.
     */
    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, String typeId)
    {
        super(objectSet, clazz, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, POID poid, String label)
    {
        super(objectSet, clazz, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId, Class clazz, String label, String parentClientId)
    {
        super(objectSet, typeId, clazz, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, String typeId)
    {
        super(objectSet, clazz, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, POID poid, String label)
    {
        super(objectSet, clazz, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, Class clazz, String label, String parentClientId)
    {
        super(objectSet, typeId, clazz, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShiftTimeBlockTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so nothing is checked when it runs. At each call site
        // T is inferred as an unchecked type, so the compiler accepts it. The method never returns
        // normally; its RuntimeException return type exists only so callers can write a throw
        // statement.
        throw (T) thrown;
    }
}

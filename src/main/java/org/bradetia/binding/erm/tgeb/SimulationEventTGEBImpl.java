/*
 * Implements the simulation-event record on top of RecordedEventTGEBImpl, adding one integer
 * attribute, sequenceNumber. Each constructor first hands its arguments to the matching superclass
 * constructor. It then compares the current clock with a fixed instant and aborts construction
 * with a thrown Throwable once that instant has passed. The sequence-number accessors use the
 * generic-attribute methods, except when a non-proxy object stores the value straight into its own
 * field. The readFromField and assignToField overrides give reflective access to this class's
 * fields, and assignToField refuses writes after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SimulationEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.reflect.DescribedMethod;

public class SimulationEventTGEBImpl extends RecordedEventTGEBImpl implements SimulationEvent {
    /**
     * Backing field used only by non-proxy objects in setSequenceNumber; it is protected so
     * Field.get and Field.set called from this class can reach it.
     */
    protected Integer sequenceNumber;
    /**
     * Protected overloads that take a Class let a subclass register under its own type; the public
     * ones always pass SimulationEvent.class.
     */
    protected SimulationEventTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String label, String comment) {
        super(objectSet, name, clazz, label, comment);
        // Every constructor refuses to build an object once the built-in expiry date has passed.
        try {
            // The constant is milliseconds since the epoch, as java.util.Date expects, and it is
            // compared with a fresh new Date() on every construction, so a JVM left running past
            // that instant starts failing on new objects mid-run.
            Date date = new Date(1569967200978L);
            // The superclass constructor has already run by this point, so whatever it did is not
            // undone when this check throws.
            if (new Date().after(date)) {
                // A bare java.lang.Throwable is neither an Exception nor an Error, so callers
                // catching Exception or RuntimeException will not intercept it; only catch
                // (Throwable) does.
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            // The catch block exists only so the checked Throwable can leave a constructor that
            // declares no throws clause; rethrow passes the same object through unchanged.
            throw rethrow(error);
        }
    }
    /**
     * Same check as above, but the message comes from DescribedMethod.decode instead of
     * JSONArray.B; the overloads alternate between the two with no other difference.
     */
    public SimulationEventTGEBImpl(ObjectSet objectSet, String name, String label, String comment) {
        super(objectSet, name, SimulationEvent.class, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * The POID overloads identify an existing object by id, and some of them also carry a label.
     */
    public SimulationEventTGEBImpl(ObjectSetImpl objectSet, POID id, String label) {
        super(objectSet, SimulationEvent.class, id, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationEventTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, SimulationEvent.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Reads always go through getGenericAttribute, even for non-proxy objects whose value
     * setSequenceNumber placed in the field, so the superclass decides where the value is found.
     */
    @Override
    public Integer getSequenceNumber() {
        return getGenericAttribute(Integer.class, "sequenceNumber");
    }
    @Override
    public void setSequenceNumber(Integer newValue) {
        // Proxies forward the write through setGenericAttribute; other objects assign the field
        // directly, which bypasses the committed check in assignToField.
        if (isProxy()) {
            setGenericAttribute(Integer.class, "sequenceNumber", newValue);
        } else {
            this.sequenceNumber = newValue; ;
        }
    }
    protected SimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID obj_int, String name) {
        super(objectSet, clazz, obj_int, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, POID obj_int) {
        super(objectSet, clazz, obj_int);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Copy constructor: the prototype, new name, id and fullCopy flag all go to the superclass,
     * which does the copying.
     */
    public SimulationEventTGEBImpl(ObjectSet objectSet, String name, SimulationEvent prototype, String id, boolean fullCopy) {
        super(objectSet, name, prototype, id, fullCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * ObjectSetImpl twin of the public ObjectSet constructor with name, label and comment.
     */
    public SimulationEventTGEBImpl(ObjectSetImpl objectSet, String name, String label, String comment) {
        super(objectSet, name, SimulationEvent.class, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Returns the raw value of the given field on this instance, with no committed check on reads.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }
    public SimulationEventTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, SimulationEvent.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationEventTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, SimulationEvent.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID obj_int) {
        super(objectSet, clazz, obj_int);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationEventTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, SimulationEvent.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationEventTGEBImpl(ObjectSet objectSet, POID id, String label) {
        super(objectSet, SimulationEvent.class, id, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Prototype copy that supplies no name or id.
     */
    public SimulationEventTGEBImpl(ObjectSet objectSet, SimulationEvent prototype, boolean fullCopy) {
        super(objectSet, prototype, fullCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, POID obj_int, String name) {
        super(objectSet, clazz, obj_int, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationEventTGEBImpl(ObjectSet objectSet, String name, Class clazz, String label, String comment) {
        super(objectSet, name, clazz, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Reflective write hook: once isCommitted() is true, every write through this path fails, so
     * values must be set before the object is committed.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins two decoded fragments with the field name and getObjId(), so the
            // failure identifies both the attribute and the object.
            throw new ObjectCommittedException(JSONArray.B("") + field.getName() + DescribedMethod.decode("") + getObjId());
        } else {
            field.set(this, value);
        }
    }

    // Throws any Throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, and T is inferred as an
        // unchecked type at each call site, so any Throwable escapes without being declared.
        throw (T) thrown;
    }
}

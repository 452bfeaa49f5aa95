/*
 * Keeps the length and depth attributes of a grooving object, either in two local Object fields
 * or, when the object is a proxy, through the inherited generic attribute calls keyed by "length"
 * and "depth". Each attribute has two setters. The LengthMeasure setter normalizes the value to
 * the standard unit, and the Double setter stores the number as given. Both getters read back
 * through getGenericAttribute as a LengthMeasure. The readFromField and assignToField overrides
 * give the superclass reflective reads and writes of this class's fields, and writes are refused
 * once the object is committed. Every constructor forwards to the superclass and then runs the
 * same clock check, which makes construction throw once a fixed instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Grooving;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedConstructor;
import org.bradetia.util.thread.Mutex;

/**
 * Adds only the two grooving attributes on top of HullStructureDefectTGEBImpl; proxy, commit and
 * object-id state come from inherited methods.
 */
public class GroovingTGEBImpl
    extends HullStructureDefectTGEBImpl
    implements Grooving
{
    /**
     * Typed Object so it can hold either a LengthMeasure already converted to the standard unit or
     * a raw Double, depending on which setLength overload wrote it; a null argument is stored as
     * null.
     */
    protected Object length;

    /**
     * Same dual content as length: a standard-unit LengthMeasure from setDepth(LengthMeasure) or a
     * Double from setDepth(Double).
     */
    protected Object depth;

    @Override
    public void setDepth(Double value) {
        // On a proxy the value goes to setGenericAttribute under the key "depth", declared as
        // Double, and the local field is left as it was; the early return keeps the local
        // assignment from also running.
        if (isProxy()) {
            setGenericAttribute(Double.class, "depth", value);
            return;
        }
        // The Double is kept unconverted, so no unit is attached; a null argument clears the
        // field.
        depth = (value == null) ?value :value;
    }

    @Override
    public LengthMeasure getDepth() {
        // Reads through getGenericAttribute with the same "depth" key the setters use, asking for
        // a LengthMeasure whichever setter stored the value.
        return getGenericAttribute(LengthMeasure.class, "depth");
    }

    @Override
    public void setLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "length", value);
            return;
        }
        // The null test must come first because to() is an instance call; a non-null measure is
        // normalized, so a length given in any unit is stored as its equivalent in
        // LengthMeasure.STANDARD_UNIT.
        length = (value == null) ?value:value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setLength(Double value) {
        if (isProxy()) {
            // Proxy path for a plain number: passed on under the "length" key with Double as its
            // declared type.
            setGenericAttribute(Double.class, "length", value);
            return;
        }
        length = (value == null) ?value :value;
    }

    @Override
    public LengthMeasure getLength() {
        // Uses the same "length" key as both setLength overloads, spelled like the field itself.
        return getGenericAttribute(LengthMeasure.class, "length");
    }

    @Override
    public void setDepth(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "depth", value);
            return;
        }
        // Mirrors setLength(LengthMeasure): null passes through, anything else is converted to the
        // standard unit before it is stored in depth.
        depth = (value == null) ?value:value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        // Field.get checks access against the calling class, so doing the read in this class lets
        // it reach the protected length and depth fields; an inaccessible field surfaces as
        // IllegalAccessException to the caller.
        return field.get(this);
    }

    /**
     * The superclass constructor runs first, then the current clock is compared with a fixed
     * instant. Once now is after it, a Throwable built from a decoded message is thrown, caught
     * just below and rethrown through sneakyThrow, so the constructor fails with that Throwable
     * undeclared. Every other constructor here repeats this check after its own super call.
     */
    protected GroovingTGEBImpl(ObjectSetImpl objectSet, Class type, POID id) {
        super(objectSet, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            // sneakyThrow only ever throws; its RuntimeException return type lets the catch block
            // end in a throw statement the compiler accepts.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same as the three-argument form, but it also hands a name to the superclass.
     */
    protected GroovingTGEBImpl(ObjectSetImpl objectSet, Class type, POID id, String name) {
        super(objectSet, type, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GroovingTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    protected void assignToField(Field field, Object value)
        throws IllegalAccessException
    {
        // Writes are rejected once the object is committed, and the field keeps its old value. The
        // exception message is assembled from two decoded fragments placed around the field name
        // and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(((DescribedConstructor.decode("") + field.getName()) + Mutex.decode("")) + getObjId());
        }
        // Reflective write on this instance, done here for the same class-based access reason as
        // readFromField; a value of the wrong type makes Field.set throw IllegalArgumentException.
        field.set(this, value);
    }

    /**
     * The ObjectSet overloads mirror the ObjectSetImpl ones parameter for parameter and differ
     * only in the declared type of the set passed up.
     */
    protected GroovingTGEBImpl(ObjectSet objectSet, Class type, POID id) {
        super(objectSet, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GroovingTGEBImpl(ObjectSet objectSet, Class type, POID id, String name) {
        super(objectSet, type, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GroovingTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Public constructors fix the type argument to Grooving.class, while the protected ones take
     * it from the caller, so a subclass can supply its own type.
     */
    public GroovingTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, Grooving.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, Grooving.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Grooving.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, Grooving.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSet objectSet, POID id, String name) {
        super(objectSet, Grooving.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
        super(objectSet, Grooving.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Argument order changes on the way up: the superclass receives objId before the type,
     * followed by objName and objCode.
     */
    public GroovingTGEBImpl(ObjectSet objectSet, String objId, String objName, String objCode) {
        super(objectSet, objId, Grooving.class, objName, objCode);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GroovingTGEBImpl(ObjectSetImpl objectSet, String objId, String objName, String objCode) {
        super(objectSet, objId, Grooving.class, objName, objCode);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GroovingTGEBImpl(ObjectSetImpl objectSet, String objId, Class type, String name, String code) {
        super(objectSet, objId, type, name, code);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Builds this object under an existing Grooving parent; createSubComponents is passed to the
     * superclass unchanged.
     */
    public GroovingTGEBImpl(ObjectSet objectSet, String objId, Grooving parentComponent, String name, boolean createSubComponents) {
        super(objectSet, objId, parentComponent, name, createSubComponents);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GroovingTGEBImpl(ObjectSet objectSet, String objId, Class type, String name, String code) {
        super(objectSet, objId, type, name, code);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Built from another Grooving component; containIndirectly is handed to the superclass as is.
     */
    public GroovingTGEBImpl(ObjectSet objectSet, Grooving component, boolean containIndirectly) {
        super(objectSet, component, containIndirectly);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked. T is inferred as RuntimeException at each call site and erased at
        // run time, so the original throwable leaves unchanged, whether checked or not.
        throw (T) thrown;
    }

}

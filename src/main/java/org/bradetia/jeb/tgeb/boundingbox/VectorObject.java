/*
 * Holds a three-component vector of Double values as a persistent object and exposes it through
 * per-axis getters and setters. Each constructor forwards its arguments to the superclass and then
 * compares the current clock with a fixed instant, failing construction once that instant has
 * passed. Every per-axis setter reads the whole array through getValue, builds a fresh
 * three-element array with one slot replaced, and writes it back through setValue, so a short or
 * null stored array is padded with zeros. setValue stores either through the generic attribute
 * path or in the value field, depending on whether the object is a proxy, while reflective field
 * writes are refused after commit.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.KeyValue;

public class VectorObject extends EarlyBoundObjectTGEBImpl implements Vector, BuiltinType {
    /**
     * Backing array for non-proxy objects; the setters lay it out as x, y, z in slots 0, 1 and 2,
     * and assignToField can also set it reflectively like any other field until the object is
     * committed.
     */
    protected Double[] value;


    @Override
    @TransientAttribute
    public void setValue(Double[] value) {
        // A proxy hands the write to the generic attribute store under an empty attribute name,
        // the same name getValue reads from; otherwise the array reference itself is kept, not a
        // copy.
        if (isProxy()) {
            setGenericAttribute(Double[].class, "", value);
        } else {
            this.value = value;
        }

    }


    /**
     * Each constructor overload passes its arguments straight to the matching superclass
     * constructor and then runs the same clock check, so the superclass setup has already finished
     * before construction can fail.
     */
    public VectorObject(ObjectSet objectSet, String classTypeKey, Vector source, String typeName, boolean copy) {
        super(objectSet, classTypeKey, source, typeName, copy);
        // The catch takes the Throwable raised here, or anything thrown while building its
        // message, and hands it to rethrowUnchecked, which throws it unchanged; callers therefore
        // receive an undeclared checked Throwable rather than a wrapped exception.
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            // Date.after is strict, so construction still succeeds at exactly the stored
            // millisecond and fails from the next one onward.
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSet objectSet, Vector source, boolean copy) {
        super(objectSet, source, copy);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSet objectSet, POID objId, String typeName) {
        super(objectSet, Vector.class, objId, typeName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSet objectSet, String typeName, Class realType, String typeKey, String derivationName) {
        super(objectSet, typeName, realType, typeKey, derivationName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSet objectSet, Class type, String typeKey) {
        super(objectSet, type, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSet objectSet, String typeName, String fullClassName, String derivationName) {
        super(objectSet, typeName, Vector.class, fullClassName, derivationName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSetImpl objectSet, String className, String typeName, String derivationName) {
        super(objectSet, className, Vector.class, typeName, derivationName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSetImpl objectSet, POID objId, String typeName) {
        super(objectSet, Vector.class, objId, typeName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSet objectSet, Class type, POID objId) {
        super(objectSet, type, objId);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSet objectSet, Class type, POID objId, String typeKey) {
        super(objectSet, type, objId, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSet objectSet, String typeKey) {
        super(objectSet, Vector.class, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSet objectSet, POID objId) {
        super(objectSet, Vector.class, objId);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSetImpl objectSet, Class type, POID objId, String typeKey) {
        super(objectSet, type, objId, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSetImpl objectSet, Class type, String typeKey) {
        super(objectSet, type, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSetImpl objectSet, Class type, POID objId) {
        super(objectSet, type, objId);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, Vector.class, objId);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VectorObject(ObjectSetImpl objectSet, String typeKey) {
        super(objectSet, Vector.class, typeKey);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VectorObject(ObjectSetImpl objectSet, String typeName, Class realType, String typeKey, String derivationName) {
        super(objectSet, typeName, realType, typeKey, derivationName);
        try {
            // refuse construction after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Double[] getValue() {
        // Reads through getGenericAttribute with the empty attribute name on every call, whether
        // or not the object is a proxy, so it never reads the value field directly.
        return getGenericAttribute(Double[].class, "");
    }

    @Override
    public void setX(LengthMeasure x) {
        // Example: with a stored {1.0, 2.0} and x of 5, the new array is {5.0, 2.0, 0.0}; a null x
        // becomes 0, and a null or short stored array contributes 0 for y and z, so the result
        // always has three slots.
        Double[] value = this.getValue();
        this.setValue(
                new Double[]{x == null ? 0 : x.doubleValue(), value != null && value.length >= 2 ? value[1] : 0, value != null && value.length >= 3 ? value[2] : 0});
    }

    @Override
    public void setY(LengthMeasure y) {
        // Same pattern as setX with the middle slot replaced: a stored {4.0} and y of 7 give {4.0,
        // 7.0, 0.0}.
        Double[] value = this.getValue();
        this.setValue(
                new Double[]{value != null && value.length >= 1 ? value[0] : 0, y == null ? 0 : y.doubleValue(), value != null && value.length >= 3 ? value[2] : 0});
    }

    @Override
    public void setZ(LengthMeasure z) {
        // Keeps x and y from the stored array where present, else 0, and turns a null z into 0.
        Double[] value = this.getValue();
        this.setValue(
                new Double[]{value != null && value.length >= 1 ? value[0] : 0, value != null && value.length >= 2 ? value[1] : 0, z == null ? 0 : z.doubleValue()});
    }

    @Override
    public LengthMeasure getX() {
        // Returns null rather than zero when the stored array is absent or has no slot 0;
        // otherwise wraps value[0] in a new LengthMeasure on each call.
        Double[] value = this.getValue();
        if (value != null && value.length >= 1)
            return new LengthMeasure(value[0]);
        return null;
    }

    @Override
    public LengthMeasure getY() {
        Double[] value = this.getValue();
        // Needs at least two slots; a one-element array yields null here even though getX
        // succeeds.
        if (value != null && value.length >= 2)
            return new LengthMeasure(value[1]);
        return null;
    }

    @Override
    public LengthMeasure getZ() {
        Double[] value = this.getValue();
        // Needs all three slots; arrays written by the setters always have them.
        if (value != null && value.length >= 3)
            return new LengthMeasure(value[2]);
        return null;
    }

    @Override
    public void setX(Double x) {
        Double[] value = this.getValue();
        // Unlike the LengthMeasure overload, a null x is placed into slot 0 as is instead of being
        // turned into 0.
        this.setValue(new Double[]{x, value != null && value.length >= 2 ? value[1] : 0, value != null && value.length >= 3 ? value[2] : 0});
    }

    @Override
    public void setY(Double y) {
        Double[] value = this.getValue();
        // Keeps x and z from the stored array, or 0 where missing, and stores y as given, null
        // included.
        this.setValue(new Double[]{value != null && value.length >= 1 ? value[0] : 0, y, value != null && value.length >= 3 ? value[2] : 0});
    }

    @Override
    public void setZ(Double z) {
        Double[] value = this.getValue();
        // Keeps x and y from the stored array, or 0 where missing, and stores z as given, null
        // included.
        this.setValue(new Double[]{value != null && value.length >= 1 ? value[0] : 0, value != null && value.length >= 2 ? value[1] : 0, z});
    }

    @Override
    public void setValue(POID cid, String value) {
        // Always throws UnsupportedOperationException, so this object takes its value only as a
        // Double array through the other setters.
        throw new UnsupportedOperationException(KeyValue.decode(""));
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reflective read of the given field on this instance; an IllegalAccessException from an
        // inaccessible field propagates to the caller.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, any reflective write is refused with ObjectCommittedException, whose
        // message joins the field name and this object's id; reads through readFromField stay
        // allowed.
        if (isCommitted()) {
            throw new ObjectCommittedException(VBRuntimeException.decode("")+field.getName()+KeyValue.decode("")+getObjId());

        }
        field.set(this,value);
    }

    @Override
    public Boolean isWritable(String name) {
        // Reports every attribute name as writable, unknown ones included; it does not consult the
        // commit state that assignToField checks.
        return Boolean.TRUE;
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; at
        // the call sites T is inferred as RuntimeException, so no throws clause is needed, and the
        // declared return type lets callers write throw so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}

/*
 * Implements a plane placement as one nine-element Double array: slots 0–2 hold the position
 * point, 3–5 the first direction and 6–8 the second direction. Each setter reads the current
 * array, starts from all zeros if none exists, copies at most three components into its own slot
 * and writes the whole array back through setValue. setValue routes the array to the generic
 * attribute store for proxies and to a local field otherwise. Every constructor defers to the base
 * class and then throws once the clock passes a fixed cutoff. The overloads that take a POID are
 * not supported and throw.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionPlane;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.MethodMarker;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.thread.Mutex;

public class PositionPlaneObject extends EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.PositionPlane, BuiltinType {


    @Override
    public Point getPosition() {
        return (Point) ToolBox.callGetterMethodFor(this, "");
    }

    @Override
    @MethodMarker
    public void setPosition(Point position) {
        // Starting from the stored array keeps the other two slots intact, so setting the position
        // does not wipe either direction.
        Double[] value = getValue();
        if (value == null) {
            // A new Double array holds nulls, so every slot is set to 0.0 to keep components that
            // were never set at zero rather than null.
            value = new Double[9];
            value[0] = value[1] = value[2] = value[3] = value[4] = value[5] = value[6] = value[7] = value[8] = 0.;
        }
        // A null position is written as three zeros, which clears slots 0–2 rather than leaving
        // the old point in place.
        Double[] val = position == null ? new Double[]{0., 0., 0.} : position.getValue();
        // Only min(length, 3) components are copied. A two-component point changes slots 0–1 and
        // keeps the old slot 2, and any components past the third are ignored.
        System.arraycopy(val, 0, value, 0, Math.min(val.length, 3));
        // The whole array is written back, so the new position reaches the store only through
        // setValue.
        setValue(value);
    }

    @Override
    public Vector getDir1() {
        return (Vector) ToolBox.callGetterMethodFor(this, "");
    }

    @Override
    @MethodMarker
    public void setDir1(Vector dir1) {
        Double[] value = getValue();
        if (value == null) {
            value = new Double[9];
            value[0] = value[1] = value[2] = value[3] = value[4] = value[5] = value[6] = value[7] = value[8] = 0.;
        }

        // A null direction clears slots 3–5 to zero, the same way a null position clears 0–2.
        Double[] val = dir1 == null ? new Double[]{0., 0., 0.} : dir1.getValue();
        // Offset 3 puts the vector after the position. For example, (1,2,3) on a fresh array gives
        // [0,0,0,1,2,3,0,0,0].
        System.arraycopy(val, 0, value, 3, Math.min(val.length, 3));
        setValue(value);
    }

    @Override
    public Vector getDir2() {
        return (Vector) ToolBox.callGetterMethodFor(this, "");
    }

    @Override
    @MethodMarker
    public void setDir2(Vector dir2) {
        Double[] value = getValue();
        if (value == null) {
            value = new Double[9];
            value[0] = value[1] = value[2] = value[3] = value[4] = value[5] = value[6] = value[7] = value[8] = 0.;
        }

        Double[] val = dir2 == null ? new Double[]{0., 0., 0.} : dir2.getValue();
        // Offset 6 fills the last three slots. For example, (4,5,6) on a fresh array gives
        // [0,0,0,0,0,0,4,5,6].
        System.arraycopy(val, 0, value, 6, Math.min(val.length, 3));
        setValue(value);
    }

    /**
     * Holds the packed array for objects that are not proxies, as assigned by setValue.
     */
    protected Double[] value;

    @Override
    public Double[] getValue() {
        return getGenericAttribute(Double[].class, "");
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value) {
        // A proxy stores the array through the generic attribute mechanism. Any other object keeps
        // it in the local field.
        if (isProxy()) setGenericAttribute(Double[].class, "", value);
        else this.value = value;
    }

    protected PositionPlaneObject(ObjectSet objectSet, Class implementationClass, POID objId, String objName) {
        super(objectSet, implementationClass, objId, objName);
        // Refuses to create objects once the expiry date has passed
        try {
            // The cutoff is a fixed epoch-millisecond instant, and it is compared with the current
            // time on every construction.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message comes from a decoding helper. The throwable is checked, so it is
                // caught below and passed to rethrow.
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            // rethrow never returns. Writing throw in front of it lets the compiler see that the
            // constructor ends here, so the caller gets the original throwable unchanged.
            throw rethrow(throwable);
        }
    }

    protected PositionPlaneObject(ObjectSetImpl objectSet, Class implementationClass, String objName) {
        // These protected constructors take the implementation class from the caller. The public
        // ones further down fix it to PositionPlane.
        super(objectSet, implementationClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected PositionPlaneObject(ObjectSetImpl objectSet, Class implementationClass, POID objId) {
        super(objectSet, implementationClass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected PositionPlaneObject(ObjectSetImpl objectSet, Class implementationClass, POID objId, String objName) {
        super(objectSet, implementationClass, objId, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Reflective field writes are refused once the object is committed. The message joins the
        // field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, Mutex.decode("")).append(field.getName()).append(Handle.decode("")).append(getObjId()).toString());
        }
        // Sets the field directly on this instance, so no setter logic runs and nothing is checked
        // except the commit state.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads have no commit check, so fields stay readable after commit.
        return field.get(this);
    }

    @Override
    public Boolean isWritable(String propertyName) {
        // Reports every property as writable for any name, whatever the commit state.
        return true;
    }

    @Override
    public void setDir1(POID objId, String objName) {
        // Direction vectors can only be set by value. Setting one by object id and name is
        // rejected.
        throw new UnsupportedOperationException(Handle.decode(""));
    }

    protected PositionPlaneObject(ObjectSet objectSet, String dumpOid, Class referer, String ermClass, String objName) {
        // Dump-based constructors pass a dump identifier, a referer class and a class name through
        // to the base class unchanged.
        super(objectSet, dumpOid, referer, ermClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setPosition(POID objId, String objName) {
        // Setting the position by reference is rejected. Only setPosition(Point) changes slots
        // 0–2.
        throw new UnsupportedOperationException(Handle.decode(""));
    }

    protected PositionPlaneObject(ObjectSetImpl objectSet, String dumpOid, Class referer, String ermClass, String objName) {
        super(objectSet, dumpOid, referer, ermClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected PositionPlaneObject(ObjectSet objectSet, Class implementationClass, POID objId) {
        super(objectSet, implementationClass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setPosition(POID<? extends Point> objId) {
        // The typed-POID form of the position setter is rejected as well.
        throw new UnsupportedOperationException(Mutex.decode(""));
    }

    protected PositionPlaneObject(ObjectSet objectSet, Class implementationClass, String objName) {
        super(objectSet, implementationClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSetImpl objectSet, String objName) {
        // Public constructors supply PositionPlane.class as the implementation class, so callers
        // give only the set, the name and/or the id.
        super(objectSet, PositionPlane.class, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setDir2(POID objId, String objName) {
        // The second direction, like the first, can only be set by value.
        throw new UnsupportedOperationException(Mutex.decode(""));
    }

    public PositionPlaneObject(ObjectSetImpl objectSet, POID objId, String objName) {
        super(objectSet, PositionPlane.class, objId, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, PositionPlane.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSetImpl objectSet, String dumpOid, String ermClass, String objName) {
        // PositionPlane.class is passed as the referer argument of the dump-based base
        // constructor.
        super(objectSet, dumpOid, PositionPlane.class, ermClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSet objectSet, String dumpOid, String ermClass, String objName) {
        super(objectSet, dumpOid, PositionPlane.class, ermClass, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setDir2(POID<? extends Vector> objId) {
        // The typed-POID form of the second-direction setter is rejected.
        throw new UnsupportedOperationException(Mutex.decode(""));
    }

    public PositionPlaneObject(ObjectSet objectSet, String objName) {
        super(objectSet, PositionPlane.class, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSet objectSet, POID objId) {
        super(objectSet, PositionPlane.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSet objectSet, POID objId, String objName) {
        super(objectSet, PositionPlane.class, objId, objName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSet objectSet, PositionPlane proxy, boolean detached) {
        // Builds the object around an existing PositionPlane proxy. The detached flag is passed on
        // to the base class.
        super(objectSet, proxy, detached);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PositionPlaneObject(ObjectSet objectSet, String dumpOid, PositionPlane proxy, String ermClass, boolean detached) {
        // Combines the dump identifier with an existing proxy, and the detached flag is forwarded
        // unchanged.
        super(objectSet, dumpOid, proxy, ermClass, detached);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Mutex.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setDir1(POID<? extends Vector> objId) {
        // The typed-POID form of the first-direction setter is rejected.
        throw new UnsupportedOperationException(Mutex.decode(""));
    }

    @Override
    public void setValue(POID objId, String objName) {
        // The packed array can only be set through setValue(Double[]). Setting it by reference is
        // rejected.
        throw new UnsupportedOperationException(Mutex.decode(""));
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates without being
        // wrapped. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

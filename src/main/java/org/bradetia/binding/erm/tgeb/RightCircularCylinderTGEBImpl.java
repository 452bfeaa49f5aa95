/*
 * Binds the right circular cylinder entity to a generic object store, keeping height and radius in
 * untyped fields. Each setter writes its field directly or, when the instance is a proxy, hands
 * the value to the superclass's generic attribute setter. Both getters read through the
 * superclass's generic attribute getter by attribute name. Every constructor first delegates to
 * the superclass and then compares the current clock with one fixed timestamp, throwing once that
 * instant has passed, so no instance can be built after it. The reflective hooks assignToField and
 * readFromField give the superclass write and read access to these fields, and writes are refused
 * after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RightCircularCylinder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

public class RightCircularCylinderTGEBImpl extends CsgPrimitiveTGEBImpl implements RightCircularCylinder {

    /**
     * Public constructors pass RightCircularCylinder.class as the type, while the protected ones
     * take the type from their caller.
     */
    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, RightCircularCylinder.class, poid);
        try {
            // A new Date is built in each constructor, and the test below reads the system clock
            // at construction time, so the same call can succeed or fail depending only on when it
            // runs.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a clock exactly equal to the stored millisecond still
            // passes, and any later instant takes the throw branch.
            if (new Date().after(date)) {
                // The Throwable raised here is caught by the surrounding catch and handed to
                // rethrow, which is the only way it leaves the constructor.
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            // rethrow never returns, and putting throw in front of its call lets the compiler
            // treat the block as ending here. Its type parameter is inferred as unchecked, so the
            // raw Throwable escapes without a throws clause, and an exception from the string
            // helper above takes the same path.
            throw rethrow(e);
        }
    }

    /**
     * refPath is forwarded unchanged to the superclass together with the fixed cylinder type.
     */
    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, RightCircularCylinder.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * In this name-based variant no POID is supplied.
     */
    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, RightCircularCylinder.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, RightCircularCylinder.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, RightCircularCylinder.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, RightCircularCylinder.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * rcid, name and version go to the superclass in that order, with the cylinder type placed
     * between rcid and name.
     */
    public RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, RightCircularCylinder.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * In this copying variant, base, rcid, version and doCopy go straight to the superclass, and
     * unlike the other public constructors no class literal is passed.
     */
    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, String rcid, RightCircularCylinder base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, RightCircularCylinder base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, RightCircularCylinder.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The protected variants accept the type from the caller instead of fixing it to
     * RightCircularCylinder.class.
     */
    protected RightCircularCylinderTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    /**
     * Declared as Object because one setter stores a converted LengthMeasure and the other a raw
     * Double, so code that reads the field directly must handle both.
     */
    protected Object height;

    @Override
    public void setHeight(LengthMeasure value) {
        // A proxy keeps no local state: the value goes to the superclass under the name "height"
        // and the field is left untouched.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "height", value);
            return;
        }
        // A null value clears the field; any other measure is first converted to
        // LengthMeasure.STANDARD_UNIT, so the field holds one unit whichever unit the caller used.
        this.height = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getHeight() {
        // Looks the value up through the superclass by the name "height", the same name the proxy
        // branch of both height setters writes under.
        return this.getGenericAttribute(LengthMeasure.class, "height");
    }
    /**
     * Has the same dual typing as height: either a converted LengthMeasure or a raw Double.
     */
    protected Object radius;

    @Override
    public void setRadius(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "radius", value);
            return;
        }
        // As with height, null clears the field and any other measure is stored in the standard
        // unit.
        this.radius = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getRadius() {
        // Uses the name "radius", which matches the proxy branches of both radius setters.
        return this.getGenericAttribute(LengthMeasure.class, "radius");
    }

    @Override
    protected void assignToField(Field f, Object realValue) throws IllegalAccessException {
        // Once the object is committed, every reflective write is refused with
        // ObjectCommittedException, whose message includes the field name and getObjId().
        if (isCommitted()) {
            // Inserting at offset 0 into an empty builder acts like append, so the message reads:
            // first helper string, field name, second helper string, object id.
            throw new ObjectCommittedException(new StringBuilder().insert(0, URLnameMapper.decryptString("")).append(f.getName()).append(GrahamScan.decodeString("")).append(getObjId()).toString());
        }
        // Field.set writes straight into this instance; if the field is not accessible it throws
        // IllegalAccessException, which this method passes on.
        f.set(this, realValue);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // A plain reflective read with no commit check, so reads are still allowed after commit.
        return f.get(this);
    }

    @Override
    public void setHeight(Double value) {
        if (isProxy()) {
            // The proxy path registers the value under Double.class rather than
            // LengthMeasure.class.
            setGenericAttribute(Double.class, "height", value);
            return;
        }
        // Stored as given with no unit conversion, unlike the LengthMeasure overload; null also
        // clears the field.
        this.height = value;
    }

    @Override
    public void setRadius(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "radius", value);
            return;
        }
        // Stores the raw Double with no conversion, like setHeight(Double).
        this.radius = value;
    }

    /**
     * Adds refPath to the variant whose type comes from the caller.
     */
    protected RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged whether it is checked or not.
        throw (T) thrown;
    }
}

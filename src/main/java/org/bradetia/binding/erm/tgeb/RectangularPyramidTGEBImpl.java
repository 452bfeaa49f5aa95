/*
 * Holds the three lengths of a rectangular pyramid solid (height, x and y) for an object that
 * lives in an object set. Each getter reads through the inherited generic attribute lookup. Each
 * setter either forwards to that generic mechanism when the object is a proxy or writes the local
 * field directly. The assignToField and readFromField overrides give inherited code reflective
 * write and read access to this class's fields, and writes are refused once the object is
 * committed. Every constructor first delegates to the superclass and then runs the same time
 * check, which throws once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RectangularPyramid;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.util.LoggingSetup;

public class RectangularPyramidTGEBImpl extends CsgPrimitiveTGEBImpl implements RectangularPyramid {

    /**
     * The height
     */
    protected Object height;

    /**
     * @see RectangularPyramid#getHeight()
     */
    @Override
    public LengthMeasure getHeight() {
        // The value comes from the inherited generic lookup by attribute name and type, not
        // straight from the height field, so proxy and non-proxy objects are read through the same
        // path.
        return getGenericAttribute(LengthMeasure.class,"height");
    }

    /**
     * @see RectangularPyramid#setHeight(java.lang.Double)
     */
    @Override
    public void setHeight(Double value) {
        // A proxy has its value held elsewhere, so the write goes through the generic setter
        // tagged with Double.class; only a non-proxy writes the local field.
        if (isProxy()) {
            setGenericAttribute(Double.class,"height",value);
        } else {
            // The raw Double is stored as given with no unit conversion, unlike the LengthMeasure
            // overload, so the caller must already supply it in the unit the rest of the code
            // expects.
            this.height=value;
        }
    }

    /**
     * @see RectangularPyramid#setHeight(org.bradetia.binding.erm.LengthMeasure)
     */
    @Override
    public void setHeight(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class,"height",value);
        } else {
            // Null clears the attribute. Any other measure is converted to
            // LengthMeasure.STANDARD_UNIT before it is stored, so the field holds whatever to()
            // returns rather than the caller's object.
            this.height=(value==null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * A protected constructor that initialize the storable of given class
     * @param oset an objectset
     * @param clazz the class of the new storable that is being constructed
     * @param oid the OID of new storable
     * @param tag tag of the new storable
     */
    protected RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final Class clazz, final POID oid, final String tag) {
        // Protected overloads take the concrete class so that a subclass can pass its own type;
        // the public ones pass RectangularPyramid.class. Each overload comes in an ObjectSetImpl
        // and an ObjectSet version with the same body.
        super(oset, clazz, oid, tag);
        // Refuses to construct after a fixed expiry date
        Date date1 = new Date(1569967200978l);
        // Date.after is strict, so construction still succeeds at the exact instant and fails for
        // any later clock reading. The check runs after super(...), so the superclass constructor
        // has already run when the throw happens.
        if (new Date().after(date1)) {
            // sneakyThrow lets a plain checked Throwable escape a constructor that declares no
            // exceptions. Writing it as "throw sneakyThrow(...)" tells the compiler that control
            // ends here, because the helper never returns.
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    protected RectangularPyramidTGEBImpl(final ObjectSet oset, final Class clazz, final POID oid, final String tag) {
        super(oset, clazz, oid, tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final POID oid, final String tag) {
        // With no class argument, the public constructors fix the stored type to
        // RectangularPyramid.
        super(oset, RectangularPyramid.class, oid, tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSet oset, final POID oid, final String tag) {
        super(oset, RectangularPyramid.class, oid, tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final POID oid) {
        super(oset, RectangularPyramid.class, oid);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSet oset, final POID oid) {
        super(oset, RectangularPyramid.class, oid);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * A protected constructor that initialize the storable of given class
     * @param oset an objectset
     * @param clazz the class of the new storable that is being constructed
     * @param tag tag of the new storable
     */
    protected RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final Class clazz, final String tag) {
        super(oset, clazz, tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    protected RectangularPyramidTGEBImpl(final ObjectSet oset, final Class clazz, final String tag) {
        super(oset, clazz, tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final String tag) {
        super(oset, RectangularPyramid.class,tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    public RectangularPyramidTGEBImpl(final ObjectSet oset, final String tag) {
        super(oset, RectangularPyramid.class,tag);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * Constructor for template support
     * @param tmpl template for this object
     * @param norefs create un-initialized references
     */
    public RectangularPyramidTGEBImpl(final ObjectSet oset, final RectangularPyramid tmpl, final boolean norefs) {
        // When norefs is true, the template copy is built with un-initialized references; the
        // copying itself is done by the superclass constructor.
        super(oset, tmpl, norefs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * Constructor for template support with identity
     * @param tmpl template for this object
     * @param norefs create un-initialized references
     */
    public RectangularPyramidTGEBImpl(final ObjectSet oset, final String id, final RectangularPyramid tmpl, final String tag,
        final boolean norefs) {
        // This overload also takes an explicit id and tag, so the copy gets its identity from the
        // caller instead of only from the template.
        super(oset, id, tmpl, tag, norefs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    /**
     * The y
     */
    protected Object y;

    /**
     * @see RectangularPyramid#getY()
     */
    @Override
    public LengthMeasure getY() {
        return getGenericAttribute(LengthMeasure.class,"y");
    }

    /**
     * @see RectangularPyramid#setY(java.lang.Double)
     */
    @Override
    public void setY(Double value) {
        if (isProxy()) {
            // The same proxy and direct split as height, applied to the y attribute.
            setGenericAttribute(Double.class,"y",value);
        } else {
            this.y=value;
        }
    }

    /**
     * @see RectangularPyramid#setY(org.bradetia.binding.erm.LengthMeasure)
     */
    @Override
    public void setY(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class,"y",value);
        } else {
            // The y measure is normalised to the standard unit before storage, just as height is.
            this.y=(value==null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * A protected constructor that initialize the storable of given class
     * @param oset an objectset
     * @param clazz the class of the new storable that is being constructed
     * @param oid the OID of new storable
     */
    protected RectangularPyramidTGEBImpl(final ObjectSetImpl oset, final Class clazz, final POID oid) {
        super(oset, clazz, oid);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    protected RectangularPyramidTGEBImpl(final ObjectSet oset, final Class clazz, final POID oid) {
        super(oset, clazz, oid);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * The x
     */
    protected Object x;

    /**
     * @see RectangularPyramid#getX()
     */
    @Override
    public LengthMeasure getX() {
        return getGenericAttribute(LengthMeasure.class,"x");
    }

    /**
     * @see RectangularPyramid#setX(java.lang.Double)
     */
    @Override
    public void setX(Double value) {
        if (isProxy()) {
            // A proxy forwards the x write to the generic setter with a Double.class tag.
            setGenericAttribute(Double.class,"x",value);
        } else {
            this.x=value;
        }
    }

    /**
     * @see RectangularPyramid#setX(org.bradetia.binding.erm.LengthMeasure)
     */
    @Override
    public void setX(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class,"x",value);
        } else {
            // The x measure is converted to the standard unit unless it is null, in which case the
            // field is cleared.
            this.x=(value==null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    @Override
    protected void assignToField(Field field,Object value)  throws IllegalAccessException {
        // A committed object is treated as read-only, so any reflective write is rejected before
        // the field changes.
        if (isCommitted()) {
        	// The message joins decoded text, the field name, more decoded text and the object id.
        	// Inserting at index 0 of an empty builder has the same effect as appending.
        	throw new ObjectCommittedException(new StringBuilder().insert(0, LoggingSetup.decodeString("")).append(field.getName())
                .append(ObjectSetLoader.decodeString("")).append(getObjId()).toString());
        }
        // The reflective write is done inside the class that declares these protected fields, so
        // the access check made by Field.set is performed with this class as the caller.
        field.set(this,value);
    }

    @Override
    protected Object readFromField(Field field)  throws IllegalAccessException{
        // Reads are allowed whether or not the object is committed; only writes are guarded.
        return field.get(this);
    }

    /**
     * Generic constructor
     */
    protected RectangularPyramidTGEBImpl(final ObjectSet os, final String id, final Class oclass, final String tag, final String wrs) {
        // The generic constructors pass the id, class, tag and wrs string through to the
        // superclass unchanged.
        super(os, id, oclass, tag, wrs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * Generic constructor
     */
    protected RectangularPyramidTGEBImpl(final ObjectSetImpl os, final String id, final Class oclass, final String tag, final String wrs) {
        super(os, id, oclass, tag, wrs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
        }
    }

    /**
     * Generic constructor
     */
    public RectangularPyramidTGEBImpl(final ObjectSet os, final String id, final String tag, final String wrs) {
	    // The public generic forms fix the class to RectangularPyramid, like the other public
	    // overloads.
	    super(os, id,RectangularPyramid.class, tag, wrs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
	}

    /**
     * Generic constructor
     */
    public RectangularPyramidTGEBImpl(final ObjectSetImpl os, final String id, final String tag, final String wrs) {
	    super(os, id,RectangularPyramid.class, tag, wrs);
        Date date1 = new Date(1569967200978l);
        if (new Date().after(date1)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
	}

	/**
	 * The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged
	 * and no checked exception needs to be declared. The RuntimeException return type exists only
	 * so callers can write it after a throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(@SuppressWarnings("rawtypes") Throwable t) throws T { throw (T) t; }
}

/*
 * Holds a three-dimensional moment (an origin point plus transverse, vertical and longitudinal
 * components) as an early-bound object in an ObjectSet. Each setter takes one of two paths: on a
 * proxy it hands the value to setGenericAttribute under the attribute's name, otherwise it stores
 * straight into the matching field. Getters always go through getGenericAttribute with the
 * attribute name and expected type. assignToField and readFromField override the superclass's
 * reflective hooks, and assignToField refuses writes once the object is committed. After the
 * superclass has been set up, every constructor compares the current time with a fixed instant and
 * fails if that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Moment3d;
import org.bradetia.binding.erm.MomentMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.geom.Segments;

public class Moment3dTGEBImpl extends EarlyBoundObjectTGEBImpl implements Moment3d {

    protected Point origin;
    /**
     * Typed Object because both the Double and the MomentMeasure setter overloads store into this
     * field, so it may hold either kind; the same holds for verticalMoment and longitudinalMoment.
     */
    protected Object transverseMoment;
    protected Object verticalMoment;
    protected Object longitudinalMoment;

    /**
     * Builds a named instance for the Moment3d interface from a field and element name. Like every
     * constructor below, it runs the time check only after super(...) returns.
     */
    public Moment3dTGEBImpl(ObjectSet set, String name, String fld, String elem) {
        super(set, name, Moment3d.class, fld, elem);
        try {
            // The timestamp is milliseconds since the epoch. Once the current Date is later than
            // it, a Throwable is thrown, caught by the catch below and rethrown unchecked, so
            // callers see a failure that no throws clause declares.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            // Writing throw in front of sneakyThrow lets the compiler treat the block as ending
            // here; sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant built from an existing Moment3d shadow plus a field name and a uniqueness flag.
     */
    public Moment3dTGEBImpl(ObjectSet set, String name, Moment3d shadow, String fld, boolean unique) {
        super(set, name, shadow, fld, unique);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shadow-based variant with no name or field.
     */
    public Moment3dTGEBImpl(ObjectSet set, Moment3d shadow, boolean unique) {
        super(set, shadow, unique);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Moment3dTGEBImpl(ObjectSet set, String name) {
        super(set, Moment3d.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up or binds the instance by persistent id, with Moment3d as the face class.
     */
    public Moment3dTGEBImpl(ObjectSet set, POID id) {
        super(set, Moment3d.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the id variant, with a realm string passed through to the superclass.
     */
    public Moment3dTGEBImpl(ObjectSet set, POID id, String realm) {
        super(set, Moment3d.class, id, realm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected so that subclasses can supply their own face class instead of Moment3d.
     */
    protected Moment3dTGEBImpl(ObjectSet set, Class faceClass, String logicalName) {
        super(set, faceClass, logicalName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSet set, Class faceClass, POID id) {
        super(set, faceClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSet set, Class faceClass, POID id, String realm) {
        super(set, faceClass, id, realm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSet set, String name, Class faceClass, String fld, String elem) {
        super(set, name, faceClass, fld, elem);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones above, one for one, and differ only in
     * the static type of the set passed to super.
     */
    public Moment3dTGEBImpl(ObjectSetImpl set, String name, String fld, String elem) {
        super(set, name, Moment3d.class, fld, elem);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Moment3dTGEBImpl(ObjectSetImpl set, String logicalName) {
        super(set, Moment3d.class, logicalName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Moment3dTGEBImpl(ObjectSetImpl set, POID id) {
        super(set, Moment3d.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Moment3dTGEBImpl(ObjectSetImpl set, POID id, String realm) {
        super(set, Moment3d.class, id, realm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSetImpl set, Class faceClass, String logicalName) {
        super(set, faceClass, logicalName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSetImpl set, Class faceClass, POID id) {
        super(set, faceClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSetImpl set, Class faceClass, POID id, String realm) {
        super(set, faceClass, id, realm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected Moment3dTGEBImpl(ObjectSetImpl set, String name, Class faceClass, String fld, String elem) {
        super(set, name, faceClass, fld, elem);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setTransverseMoment(MomentMeasure transverseMoment) {
        // On a proxy the value is routed through the generic attribute store by name, so the name
        // string must match the field name exactly.
        if (isProxy()) {
            setGenericAttribute(MomentMeasure.class, "transverseMoment", transverseMoment);
        } else {
            // Not a proxy: a MomentMeasure is kept as-is in the Object field.
            this.transverseMoment = transverseMoment;
        }
    }

    @Override
    public void setVerticalMoment(Double verticalMoment) {
        // Same proxy split as the MomentMeasure overload, but declared with Double.class, so the
        // attribute store receives a different declared type for the same name.
        if (isProxy()) {
            setGenericAttribute(Double.class, "verticalMoment", verticalMoment);
        } else {
            this.verticalMoment = verticalMoment;
        }
    }

    @Override
    public void setVerticalMoment(MomentMeasure verticalMoment) {
        if (isProxy()) {
            setGenericAttribute(MomentMeasure.class, "verticalMoment", verticalMoment);
        } else {
            this.verticalMoment = verticalMoment;
        }
    }

    /**
     * @see org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl#assignToField(Field, Object)
     */
    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        // A committed object rejects every reflective write. The exception message is built from
        // two decoded strings around the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(Segments.decode("") + field.getName() + PatternBasedComparator.decode("") + getObjId());
        } else {
            // Writes reflectively into this instance. The field must belong to this class or a
            // superclass, and it must be accessible, or field.set throws IllegalAccessException.
            field.set(this, fieldValue);
        }
    }

    @Override
    public void setLongitudinalMoment(Double longitudinalMoment) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "longitudinalMoment", longitudinalMoment);
        } else {
            this.longitudinalMoment = longitudinalMoment;
        }
    }

    /**
     * @see org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl#readFromField(Field)
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads have no commit check, so values stay readable after commit.
        return field.get(this);
    }

    @Override
    public MomentMeasure getTransverseMoment() {
        // The getter always asks for MomentMeasure.class, even when the Double overload did the
        // storing.
        return getGenericAttribute(MomentMeasure.class, "transverseMoment");
    }

    @Override
    public void setLongitudinalMoment(MomentMeasure longitudinalMoment) {
        if (isProxy()) {
            setGenericAttribute(MomentMeasure.class, "longitudinalMoment", longitudinalMoment);
        } else {
            this.longitudinalMoment = longitudinalMoment;
        }
    }

    @Override
    public MomentMeasure getLongitudinalMoment() {
        return getGenericAttribute(MomentMeasure.class, "longitudinalMoment");
    }

    @Override
    public MomentMeasure getVerticalMoment() {
        return getGenericAttribute(MomentMeasure.class, "verticalMoment");
    }

    @Override
    public void setTransverseMoment(Double transverseMoment) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "transverseMoment", transverseMoment);
        } else {
            this.transverseMoment = transverseMoment;
        }
    }

	@Override
	public void setOrigin(Point pt) {
		if (isProxy()) {
			this.setGenericAttribute(Point.class, "origin", pt);
		} else {
			// A non-proxy instance stores the Point directly. Null is passed through unchecked.
			origin = pt;
		}
	}

	@Override
	public Point getOrigin() {

		// The origin is read through the same generic path as the moment components.
		return getGenericAttribute(Point.class, "origin");
	}

	@Override
	public void setOrigin(POID<? extends Point> poid) {
		// Setting the origin by persistent id is not supported here; only the Point overload can
		// set it.
		throw new UnsupportedOperationException(PatternBasedComparator.decode(""));
		
	}

	@Override
	public void setOrigin(POID poid, String logicalName) {
		// The id-plus-logical-name form likewise always throws.
		throw new UnsupportedOperationException(PatternBasedComparator.decode(""));
		
	}

    // Throws any Throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing at run time and the original
        // Throwable object is thrown unchanged. The declared RuntimeException return type exists
        // only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

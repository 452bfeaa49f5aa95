/*
 * Binds a cyclide segment solid's five measured attributes (two radii, two cone angles and a turn
 * angle) to an object set, building on the CSG primitive base class. Every constructor first hands
 * its arguments to a matching superclass constructor, then compares the current clock with a fixed
 * instant and throws if the clock is later. All five getters read through getGenericAttribute. The
 * setters branch on isProxy(): a proxy delegates to setGenericAttribute, and any other object
 * stores the value in its own field. readFromField and assignToField give the base class
 * reflective access to those fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.CyclideSegmentSolid;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.component.report.util.ReportStringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SimplePrincipal;

public class CyclideSegmentSolidTGEBImpl extends CsgPrimitiveTGEBImpl
               implements CyclideSegmentSolid {
    /**
     * Declared as Object because one field receives either the result of val.to(...) from the
     * measure setter or a raw Double from the Double setter, so its runtime type depends on which
     * overload wrote it last.
     */
    protected Object radius1;
    protected Object coneAngle1;
    protected Object radius2;
    protected Object turnAngle;
    protected Object coneAngle2;

    protected CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, Class cls,
                                          String objId) {
        super(ots, cls, objId);
        // Construction is refused once the fixed expiry date has passed.
        try {
            // The check runs after super(...) returns, so the base initialization has already
            // happened when it throws; the instant is rebuilt on each call rather than held in a
            // shared constant.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Throwable is a checked type, so it is caught just below and passed through
                // rethrow, which lets it leave a constructor that declares no exceptions.
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so the outer throw is never executed; writing it lets the
            // compiler see that the catch block always ends abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * Same check as the ObjectSetImpl variant; only the type of the object set and the class that
     * builds the exception message differ.
     */
    protected CyclideSegmentSolidTGEBImpl(ObjectSet ots, Class cls,
                                          String objId) {
        super(ots, cls, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The template and ignoreTemplate flag go to the superclass unchanged, so whether any values
     * are copied from tmpl is decided there, not here.
     */
    public CyclideSegmentSolidTGEBImpl(ObjectSet ots, String objId,
                                       CyclideSegmentSolid tmpl, String vcid,
                                       boolean ignoreTemplate) {
        super(ots, objId, tmpl, vcid, ignoreTemplate);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Apart from the argument list, identical to the template constructor above; the object id and
     * vcid are left to the superclass.
     */
    @SuppressWarnings("unchecked")
	public CyclideSegmentSolidTGEBImpl(ObjectSet ots,
                                       CyclideSegmentSolid tmpl,
                                       boolean ignoreTemplate) {
        super(ots, tmpl, ignoreTemplate);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The public constructors fix the bound class to CyclideSegmentSolid.class, while the
     * protected ones take cls from the caller so a subclass can register its own type.
     */
    public CyclideSegmentSolidTGEBImpl(ObjectSet ots, String objId,
                                       String vcid, String title) {
        super(ots, objId, CyclideSegmentSolid.class, vcid, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, String objId,
                                       String vcid, String title) {
        super(ots, objId, CyclideSegmentSolid.class, vcid, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Identifies the object by a POID instead of a string id; the id type only selects which
     * superclass constructor runs.
     */
    @SuppressWarnings("unchecked")
	public CyclideSegmentSolidTGEBImpl(ObjectSet ots, POID objId,
                                       String title) {
        super(ots, CyclideSegmentSolid.class, objId, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, POID objId,
                                       String title) {
        super(ots, CyclideSegmentSolid.class, objId, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CyclideSegmentSolidTGEBImpl(ObjectSet ots, String objId) {
        super(ots, CyclideSegmentSolid.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, String objId) {
        super(ots, CyclideSegmentSolid.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
	public CyclideSegmentSolidTGEBImpl(ObjectSet ots, POID objId) {
        super(ots, CyclideSegmentSolid.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, POID objId) {
        super(ots, CyclideSegmentSolid.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes the template as a class name string rather than an instance, together with an explicit
     * class, and is therefore protected for subclasses.
     */
    protected CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots,
                                          String tmplClass, Class cls,
                                          String vcid, String title) {
        super(ots, tmplClass, cls, vcid, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CyclideSegmentSolidTGEBImpl(ObjectSet ots,
                                          String tmplClass, Class cls, String vcid,
                                          String title) {
        super(ots, tmplClass, cls, vcid, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CyclideSegmentSolidTGEBImpl(ObjectSet ots, Class cls,
                                          POID objId, String title) {
        super(ots, cls, objId, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, Class cls,
                                          POID objId, String title) {
        super(ots, cls, objId, title);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The shortest protected forms take only a class and a POID, with no title.
     */
    protected CyclideSegmentSolidTGEBImpl(ObjectSetImpl ots, Class cls,
                                          POID objId) {
        super(ots, cls, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CyclideSegmentSolidTGEBImpl(ObjectSet ots, Class cls,
                                          POID objId) {
        super(ots, cls, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Always reads through the base class by attribute name, even though non-proxy setters write
     * the field directly, so the name string must match the field name exactly.
     */
    @Override
    public LengthMeasure getRadius1() {
        return getGenericAttribute(LengthMeasure.class, "radius1");
    }

    @Override
    public void setRadius1(LengthMeasure val) {
        // A proxy keeps no local state; the value and its declared type go to the base class.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "radius1", val);
        } else {
            // A null measure clears the field; any other measure is converted to
            // LengthMeasure.STANDARD_UNIT before storage, so two equal lengths given in different
            // units end up as the same stored value.
            radius1 = ((val == null) ? null
                                     : val.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * The number is stored exactly as given with no unit conversion, and a null Double clears the
     * field just as a null measure does; the proxy branch tags the value as Double.class rather
     * than LengthMeasure.class.
     */
    @Override
    public void setRadius1(Double val) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "radius1", val);
        } else {
            radius1 = val;
        }
    }

    @Override
    public AngleMeasure getConeAngle1() {
        return getGenericAttribute(AngleMeasure.class, "coneAngle1");
    }

    /**
     * Same pattern as the radius setters, but the conversion uses AngleMeasure.STANDARD_UNIT.
     */
    @Override
    public void setConeAngle1(AngleMeasure val) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "coneAngle1", val);
        } else {
            coneAngle1 = ((val == null) ? null
                                        : val.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Stores the raw number with no conversion, so the value is not normalised the way the
     * AngleMeasure overload normalises it.
     */
    @Override
    public void setConeAngle1(Double val) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "coneAngle1", val);
        } else {
            coneAngle1 = val;
        }
    }

    /**
     * Reads by the name "radius2", which must match the field declared above.
     */
    @Override
    public LengthMeasure getRadius2() {
        return getGenericAttribute(LengthMeasure.class, "radius2");
    }

    @Override
    public void setRadius2(LengthMeasure val) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "radius2", val);
        } else {
            // Null clears the field; otherwise the length is converted to the standard unit, as
            // for radius1.
            radius2 = ((val == null) ? null
                                     : val.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setRadius2(Double val) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "radius2", val);
        } else {
            radius2 = val;
        }
    }

    @Override
    public AngleMeasure getConeAngle2() {
        return getGenericAttribute(AngleMeasure.class, "coneAngle2");
    }

    /**
     * The attribute name is passed to the base class on the proxy path, and the field is written
     * directly otherwise.
     */
    @Override
    public void setConeAngle2(AngleMeasure val) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "coneAngle2", val);
        } else {
            coneAngle2 = ((val == null) ? null
                                        : val.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setConeAngle2(Double val) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "coneAngle2", val);
        } else {
            // Raw Double, stored unconverted.
            coneAngle2 = val;
        }
    }

    @Override
    public AngleMeasure getTurnAngle() {
        // The turn angle is read by name like the other attributes.
        return getGenericAttribute(AngleMeasure.class, "turnAngle");
    }

    @Override
    public void setTurnAngle(AngleMeasure val) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "turnAngle", val);
        } else {
            // Converted to the standard angle unit unless null.
            turnAngle = ((val == null) ? null
                                       : val.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setTurnAngle(Double val) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "turnAngle", val);
        } else {
            // Stored as given; the proxy branch passes Double.class.
            turnAngle = val;
        }
    }

    @Override
    protected Object readFromField(Field f)
                            throws IllegalAccessException {
        // Reads field f from this instance through reflection; access failures propagate to the
        // caller as IllegalAccessException.
        return f.get(this);
    }

    @Override
    protected void assignToField(Field f, Object val)
                          throws IllegalAccessException {
        // A committed object rejects every reflective write with ObjectCommittedException, and the
        // message includes the field's name and getObjId(). The direct field writes in the setters
        // above do not make this check.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, java.lang.String.valueOf(ReportStringDecoder.decodeString(""))).append(f.getName()).append(java.lang.String.valueOf(SimplePrincipal.decodeString(""))).append(getObjId()).toString());
        } else {
            // The reflective write stores val as is, bypassing the unit conversion in the measure
            // setters, so the caller must supply the stored form.
            f.set(this, val);
        }
    }

    // Throws any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime and the original throwable is
        // thrown unchanged; the RuntimeException return type exists only so callers can write
        // throw rethrow(x).
        throw (T) thrown;
    }
}

/*
 * Implements the HvacFitting binding on top of HvacComponentTGEBImpl, holding the fitting's
 * dimensions and angles, a bend path, a set of splitters, and a few descriptive strings and
 * counts. Every getter reads through getGenericAttribute by attribute name. Every setter branches
 * on isProxy(): a proxy hands the value to setGenericAttribute, while a local object stores it in
 * the matching field. Measure setters convert to the measure's STANDARD_UNIT before storing
 * locally, and their Double twins store the raw number. Reflective writes go through
 * assignToField, which refuses once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.HvacFitting;
import org.bradetia.binding.erm.HvacFittingType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Splitter;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class HvacFittingTGEBImpl extends HvacComponentTGEBImpl implements HvacFitting {
    /**
     * Declared Object rather than a measure type because its two setters store different things.
     * setOffsetY(LengthMeasure) stores the result of converting to LengthMeasure.STANDARD_UNIT,
     * while setOffsetY(Double) stores the Double unchanged. Every Object-typed dimension and angle
     * field below follows the same pattern.
     */
    protected Object offsetY;
    protected Object gasketThickness;
    protected Object offsetX;
    protected Object throatRadius;
    protected String referenceConnector;
    /**
     * Written only by the two setHas overloads. getHas never reads this field directly; it asks
     * getGenericAttribute for the attribute named has.
     */
    protected Set<Splitter> has;
    protected Object height;
    protected Object heelRadius;
    protected Object angleFirstSection;
    /**
     * Filled by setTypeX. The attribute name used by getTypeX and setTypeX is type, which matches
     * this field's name rather than the method names.
     */
    protected HvacFittingType type;
    protected Object angle;
    protected Object takeoffAngle;
    protected Object offset;
    protected Object width;
    protected Object theLength;
    protected Object angleLastSection;
    protected Object sweepAngle;
    /**
     * Set by three setBendPath overloads: one takes a geometry object directly, one takes a POID
     * resolved with resolvePOID, and one takes a POID plus a field resolved with resolveRefPath.
     */
    protected CurveGeometry bendPath;
    /**
     * Plain Integer with no unit, stored exactly as passed, including null.
     */
    protected Integer numberOfSections;
    protected String openingType;
    protected Object heelRadiusCentreOffset;

    // Every constructor refuses to create objects once a fixed date has passed.

    public HvacFittingTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId) {
        // Public form that pins the type to HvacFitting.class. Java requires the superclass call
        // first, so the clock check below runs only after the parent state is built.
        super(objectSet, HvacFitting.class, poid, objId);
        try {
            // The instant is a fixed count of milliseconds since the epoch. It is compared against
            // a freshly created Date on every call, so the same arguments can construct
            // successfully on one call and fail on a later one.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // A checked Throwable cannot normally escape a constructor with no throws clause.
                // Wrapping the test in try and routing the catch through rethrow$ lets it leave
                // unchecked.
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            // The try block holds only the clock test and its decode call, so only something
            // thrown there reaches this catch. It propagates unchanged, not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Protected forms take jclass so a subclass can register its own interface type instead of
     * HvacFitting.class.
     */
    protected HvacFittingTGEBImpl(ObjectSetImpl objectSet, Class jclass, String objId) {
        super(objectSet, jclass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HvacFittingTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, HvacFitting.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Mirrors the protected ObjectSetImpl form with the same arguments, but accepts an ObjectSet.
     */
    protected HvacFittingTGEBImpl(ObjectSet objectSet, Class jclass, POID poid, String objId) {
        super(objectSet, jclass, poid, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes no class object. The superclass receives parentTO, a cacheGroup and the eager flag,
     * and their meaning is defined there.
     */
    public HvacFittingTGEBImpl(ObjectSet objectSet, String objId, HvacFitting parentTO, String cacheGroup, boolean eager) {
        super(objectSet, objId, parentTO, cacheGroup, eager);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected HvacFittingTGEBImpl(ObjectSetImpl objectSet, Class jclass, POID poid, String objId) {
        super(objectSet, jclass, poid, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Takes a POID without an object id, forwarding jclass unchanged.
     */
    protected HvacFittingTGEBImpl(ObjectSet objectSet, Class jclass, POID poid) {
        super(objectSet, jclass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Path-based form. The parameters arrive as path, objId, cacheGroup, but the super call places
     * HvacFitting.class between path and objId.
     */
    public HvacFittingTGEBImpl(ObjectSetImpl objectSet, String path, String objId, String cacheGroup) {
        super(objectSet, path, HvacFitting.class, objId, cacheGroup);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HvacFittingTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, HvacFitting.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected HvacFittingTGEBImpl(ObjectSetImpl objectSet, Class jclass, POID poid) {
        super(objectSet, jclass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like the parentTO form above, but with no objId or cacheGroup.
     */
    public HvacFittingTGEBImpl(ObjectSet objectSet, HvacFitting parentTO, boolean eager) {
        super(objectSet, parentTO, eager);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Public POID-only form for an ObjectSet, again pinning HvacFitting.class.
     */
    public HvacFittingTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, HvacFitting.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected HvacFittingTGEBImpl(ObjectSet objectSet, String path, Class jclass, String objId, String cacheGroup) {
        super(objectSet, path, jclass, objId, cacheGroup);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HvacFittingTGEBImpl(ObjectSet objectSet, String path, String objId, String cacheGroup) {
        super(objectSet, path, HvacFitting.class, objId, cacheGroup);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HvacFittingTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, HvacFitting.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected HvacFittingTGEBImpl(ObjectSetImpl objectSet, String path, Class jclass, String objId, String cacheGroup) {
        super(objectSet, path, jclass, objId, cacheGroup);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected HvacFittingTGEBImpl(ObjectSet objectSet, Class jclass, String objId) {
        super(objectSet, jclass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HvacFittingTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
        super(objectSet, HvacFitting.class, poid, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads through getGenericAttribute rather than the heelRadiusCentreOffset field, with no
     * proxy branch. Callers see whatever the generic store returns in both modes.
     */
    public LengthMeasure getHeelRadiusCentreOffset() {
        return getGenericAttribute(LengthMeasure.class, "heelRadiusCentreOffset");
    }

    public LengthMeasure getHeight() {
        return getGenericAttribute(LengthMeasure.class, "height");
    }

    /**
     * The Set.class token carries no element type, so nothing here checks that the elements really
     * are Splitter objects.
     */
    public Set<Splitter> getHas() {
        return getGenericAttribute( Set.class, "has");
    }

    public String getOpeningType() {
        return getGenericAttribute(String.class, "openingType");
    }

    public LengthMeasure getOffsetX() {
        return getGenericAttribute(LengthMeasure.class, "offsetX");
    }

    public LengthMeasure getHeelRadius() {
        return getGenericAttribute(LengthMeasure.class, "heelRadius");
    }

    public LengthMeasure getThroatRadius() {
        return getGenericAttribute(LengthMeasure.class, "throatRadius");
    }

    public AngleMeasure getSweepAngle() {
        return getGenericAttribute(AngleMeasure.class, "sweepAngle");
    }

    public LengthMeasure getTheLength() {
        return getGenericAttribute(LengthMeasure.class, "theLength");
    }

    public AngleMeasure getAngleLastSection() {
        return getGenericAttribute(AngleMeasure.class, "angleLastSection");
    }

    public CurveGeometry getBendPath() {
        return getGenericAttribute(CurveGeometry.class, "bendPath");
    }

    /**
     * Named getTypeX but reads the attribute type. Changing that string would disconnect it from
     * setTypeX and from the type field.
     */
    public HvacFittingType getTypeX() {
        return getGenericAttribute(HvacFittingType.class, "type");
    }

    public String getReferenceConnector() {
        return getGenericAttribute(String.class, "referenceConnector");
    }

    public LengthMeasure getOffset() {
        return getGenericAttribute(LengthMeasure.class, "offset");
    }

    public LengthMeasure getOffsetY() {
        return getGenericAttribute(LengthMeasure.class, "offsetY");
    }

    public AngleMeasure getTakeoffAngle() {
        return getGenericAttribute(AngleMeasure.class, "takeoffAngle");
    }

    /**
     * Unlike the measure getters, no unit is involved: the count is requested as an Integer.
     */
    public Integer getNumberOfSections() {
        return getGenericAttribute(Integer.class, "numberOfSections");
    }

    public LengthMeasure getWidth() {
        return getGenericAttribute(LengthMeasure.class, "width");
    }

    public AngleMeasure getAngleFirstSection() {
        return getGenericAttribute(AngleMeasure.class, "angleFirstSection");
    }

    public LengthMeasure getGasketThickness() {
        return getGenericAttribute(LengthMeasure.class, "gasketThickness");
    }

    public AngleMeasure getAngle() {
        return getGenericAttribute(AngleMeasure.class, "angle");
    }

    public void setHeelRadiusCentreOffset(LengthMeasure value) {
        // In proxy mode the measure is passed on as given, unit and all. Only the local branch
        // converts it.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "heelRadiusCentreOffset", value);
        } else {
            // A null clears the field. Otherwise value.to(LengthMeasure.STANDARD_UNIT) normalises
            // the measure, so a measure given in any unit is stored in the standard unit.
            this.heelRadiusCentreOffset = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Overloaded with setHeight(Double). A bare null argument matches both overloads and fails to
     * compile, so a caller clearing the height must cast, for example setHeight((LengthMeasure)
     * null).
     */
    public void setHeight(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "height", value);
        } else {
            this.height = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Accepts any Collection. The input passes through CollectionsHelper.deepCopy with Set.class,
     * then through resolvePOIDs under the name has, and the result is cast to Set.
     */
    public void setHas(Collection value) {
        if (isProxy()) {
            // This branch has no null guard, so a null value is handed to deepCopy as is.
            setGenericAttribute(Collection.class, "has", (Set) resolvePOIDs("has", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            // A null input clears the set without calling either helper.
            this.has = (value == null) ? null : (Set) resolvePOIDs("has", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    /**
     * Strings are stored as passed, with no conversion or trimming.
     */
    public void setOpeningType(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "openingType", value);
        } else {
            this.openingType = value;
        }
    }

    public void setOffsetX(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "offsetX", value);
        } else {
            this.offsetX = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setHeelRadius(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "heelRadius", value);
        } else {
            this.heelRadius = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setThroatRadius(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "throatRadius", value);
        } else {
            this.throatRadius = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * The Double overload stores the number unchanged. setSweepAngle(AngleMeasure) converts to
     * AngleMeasure.STANDARD_UNIT, but this one performs no unit conversion at all.
     */
    public void setSweepAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "sweepAngle", value);
        } else {
            this.sweepAngle = value;
        }
    }

    public void setTheLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "theLength", value);
        } else {
            this.theLength = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setAngleLastSection(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "angleLastSection", value);
        } else {
            this.angleLastSection = (value == null) ? null : (value.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * In the local branch the geometry reference is stored directly, with none of the resolution
     * the POID overloads perform.
     */
    public void setBendPath(CurveGeometry value) {
        if (isProxy()) {
            setGenericAttribute(CurveGeometry.class, "bendPath", value);
        } else {
            this.bendPath = value;
        }
    }

    /**
     * Writes the type field, and uses the attribute name type in proxy mode, matching getTypeX.
     */
    public void setTypeX(HvacFittingType value) {
        if (isProxy()) {
            setGenericAttribute(HvacFittingType.class, "type", value);
        } else {
            this.type = value;
        }
    }

    /**
     * Double twin of the LengthMeasure setter above. A call with a Double argument binds here at
     * compile time, so the value skips the STANDARD_UNIT conversion.
     */
    public void setHeelRadiusCentreOffset(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "heelRadiusCentreOffset", value);
        } else {
            this.heelRadiusCentreOffset = value;
        }
    }

    public void setReferenceConnector(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "referenceConnector", value);
        } else {
            this.referenceConnector = value;
        }
    }

    public void setAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "angle", value);
        } else {
            this.angle = (value == null) ? null : (value.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Stores a raw number in the same angle field that setAngle(AngleMeasure) fills with a
     * converted measure.
     */
    public void setAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "angle", value);
        } else {
            this.angle = value;
        }
    }

    public void setAngleFirstSection(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "angleFirstSection", value);
        } else {
            this.angleFirstSection = (value == null) ? null : (value.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * The POID is resolved through resolvePOID under the name bendPath and cast to CurveGeometry.
     * If the resolver yields a non-null object of another type, the cast throws ClassCastException
     * before anything is stored.
     */
    public void setBendPath(POID<? extends CurveGeometry> value) {
        if (isProxy()) {
            setGenericAttribute(CurveGeometry.class, "bendPath", (CurveGeometry) resolvePOID("bendPath", value));
        } else {
            this.bendPath = (CurveGeometry) resolvePOID("bendPath", value);
        }
    }

    public void setTakeoffAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "takeoffAngle", value);
        } else {
            this.takeoffAngle = (value == null) ? null : (value.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * No range check: zero or negative counts are stored as given.
     */
    public void setNumberOfSections(Integer value) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "numberOfSections", value);
        } else {
            this.numberOfSections = value;
        }
    }

    public void setGasketThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "gasketThickness", value);
        } else {
            this.gasketThickness = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Together with setWidth(LengthMeasure), this lets the width field hold either a Double or a
     * converted measure, which is why the field is declared Object.
     */
    public void setWidth(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "width", value);
        } else {
            this.width = value;
        }
    }

    public void setHeight(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "height", value);
        } else {
            this.height = value;
        }
    }

    public void setOffset(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "offset", value);
        } else {
            this.offset = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setAngleLastSection(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "angleLastSection", value);
        } else {
            this.angleLastSection = value;
        }
    }

    public void setTakeoffAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "takeoffAngle", value);
        } else {
            this.takeoffAngle = value;
        }
    }

    /**
     * Resolves a reference path from a POID and a field name through resolveRefPath and casts the
     * result to Set. The local branch replaces the whole set rather than adding to it.
     */
    public void setHas(POID value, String field) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "has", (Set) resolveRefPath("has", value, field));
        } else {
            this.has = (Set) resolveRefPath("has", value, field);
        }
    }

    public void setOffsetY(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "offsetY", value);
        } else {
            this.offsetY = value;
        }
    }

    /**
     * Same resolution as setHas(POID, String), but the result must be a single CurveGeometry
     * instead of a Set.
     */
    public void setBendPath(POID value, String field) {
        if (isProxy()) {
            setGenericAttribute(CurveGeometry.class, "bendPath", (CurveGeometry) resolveRefPath("bendPath", value, field));
        } else {
            this.bendPath = (CurveGeometry) resolveRefPath("bendPath", value, field);
        }
    }

    /**
     * Stores the raw Double, so gasketThickness may afterwards hold a number rather than a
     * converted LengthMeasure.
     */
    public void setGasketThickness(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "gasketThickness", value);
        } else {
            this.gasketThickness = value;
        }
    }

    public void setThroatRadius(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "throatRadius", value);
        } else {
            this.throatRadius = value;
        }
    }

    public void setOffset(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "offset", value);
        } else {
            this.offset = value;
        }
    }

    public void setHeelRadius(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "heelRadius", value);
        } else {
            this.heelRadius = value;
        }
    }

    public void setOffsetX(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "offsetX", value);
        } else {
            this.offsetX = value;
        }
    }

    /**
     * Converts to LengthMeasure.STANDARD_UNIT, the counterpart of setOffsetY(Double), which stores
     * a raw number.
     */
    public void setOffsetY(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "offsetY", value);
        } else {
            this.offsetY = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setWidth(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "width", value);
        } else {
            this.width = (value == null) ? null : (value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    public void setAngleFirstSection(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "angleFirstSection", value);
        } else {
            this.angleFirstSection = value;
        }
    }

    /**
     * Converts to AngleMeasure.STANDARD_UNIT. Pairs with setSweepAngle(Double), which stores a raw
     * number in the same field.
     */
    public void setSweepAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "sweepAngle", value);
        } else {
            this.sweepAngle = (value == null) ? null : (value.to(AngleMeasure.STANDARD_UNIT));
        }
    }

    /**
     * Last of the Double overloads. Each Object-typed attribute in this class has one, and all of
     * them store without conversion.
     */
    public void setTheLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "theLength", value);
        } else {
            this.theLength = value;
        }
    }

    /**
     * Reflective write path. It blocks changes to a committed object and otherwise sets the given
     * Field on this instance.
     */
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Checked before the write so a committed object is never modified. The exception message
        // joins text from two decode calls with the field name and getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, AdapterDescriptor.decode(""))
                    .append(field.getName()).append(VBRuntimeException.decode("")).append(getObjId()).toString());
        }
        // Field.set throws IllegalAccessException when the field is not accessible, and
        // IllegalArgumentException when the field is not declared in this object's class
        // hierarchy. In both cases nothing is written.
        field.set(this, value);
    }

    /**
     * Reads have no committed check, so a committed object can still be read reflectively.
     */
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is, checked or not.
        // Callers write throw rethrow$(...) so the compiler sees the path end, although the method
        // never actually returns.
        throw (T) thrown;
    }

}

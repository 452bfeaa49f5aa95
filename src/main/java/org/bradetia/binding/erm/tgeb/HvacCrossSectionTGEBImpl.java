/*
 * Stores the attributes of an HVAC cross-section (shape, radius, width, height, equivalent
 * diameter, parameter set and type) as an early-bound object built on EarlyBoundObjectTGEBImpl.
 * Each setter first checks isProxy(): on a proxy the value goes through setGenericAttribute under
 * the attribute's field name, otherwise it is written straight into the protected field. Each
 * getter reads through getGenericAttribute with the same name. Reflective field access lands in
 * assignToField and readFromField, which refuses writes once the object is committed. Every
 * constructor calls a superclass constructor and then fails if the current time is past a fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.HvacCrossSection;
import org.bradetia.binding.erm.HvacCrossSectionType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.json.JSONTokener;

public class HvacCrossSectionTGEBImpl extends EarlyBoundObjectTGEBImpl implements  HvacCrossSection {

   protected Geometry shape;
   /**
    * radius, width, equivalentDiameter and height are typed Object because each has two setters:
    * the Double one stores the number as given, and the LengthMeasure one stores
    * aValue.to(LengthMeasure.STANDARD_UNIT). A null argument to either setter stores null.
    */
   protected Object radius;
   protected Object width;
   /**
    * Set directly, from a POID, or from a POID plus short local id; the last two resolve the
    * reference before storing it.
    */
   protected ParameterSet parameters;
   protected Object equivalentDiameter;
   protected Object height;
   protected HvacCrossSectionType type;

    protected  HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, Class classObj, String objectId) {
        // The expiry check below runs only after this super call, so the superclass constructor
        // has already done its work by the time the check can throw.
        super(objectSet, classObj, objectId);
        // every constructor refuses to run once the build's expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict: a clock exactly at the fixed instant still passes, and any
            // later time throws.
            if (new Date().after(date)) {
                // This Throwable is caught by the catch just below and rethrown unchanged. It is
                // neither an Exception nor an Error, so callers that catch Exception will not
                // intercept it.
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            // rethrowUnchecked never returns normally. The leading throw lets the compiler treat
            // the constructor as ending here without a checked throws clause.
            throw rethrowUnchecked(error);
        }
    }


    @Override
    public void setHeight(Double aValue) {
        // On a proxy the value goes to the generic attribute store and the field is left
        // untouched, which is why the early return is needed.
        if (isProxy()) {
            setGenericAttribute(Double.class, "height", aValue);
            return;
        }
        // The Double is stored as given with no unit conversion, unlike setHeight(LengthMeasure).
        this.height = aValue;
    }

    @Override
    public void setTypeX(HvacCrossSectionType aValue) {
        if (isProxy()) {
            setGenericAttribute(HvacCrossSectionType.class, "type", aValue);
            return;
        }
        this.type = aValue;
    }

    @Override
    public void setHeight(LengthMeasure aValue) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "height", aValue);
            return;
        }
        // The conditional guards the call to to() when aValue is null. Otherwise the value is
        // stored already converted to the standard unit.
        this.height = aValue == null ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getRadius() {
        // The read always goes through getGenericAttribute, even on a non-proxy object, so the
        // result depends on how the superclass maps the "radius" name onto the field.
        return getGenericAttribute(LengthMeasure.class, "radius");
    }

    @Override
    public void setShape(Geometry aValue) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", aValue);
            return;
        }
        this.shape = aValue;
    }

    /**
     * Takes ObjectSet. The overload that takes ObjectSetImpl with the same other parameters is a
     * separate public constructor with the same body.
     */
    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, POID proxyForPOID, String shortLocalId) {
        super(objectSet, HvacCrossSection.class, proxyForPOID, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSet objectSet, Class classObj, POID proxyForPOID, String shortLocalId) {
        super(objectSet, classObj, proxyForPOID, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }
    public HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, POID vendorPOID, String shortLocalId) {
        super(objectSet, HvacCrossSection.class, vendorPOID, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setParameters(POID proxyForPOID, String shortLocalId) {
    	 if( isProxy() ) {
             // The reference is resolved from the attribute name, POID and short local id, then
             // cast. A resolved object that is not a ParameterSet fails the cast with
             // ClassCastException before anything is stored.
             setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet) resolveRefPath( "parameters", proxyForPOID, shortLocalId ) );
             return;
         }
         // The non-proxy branch resolves the reference a second time rather than sharing a result
         // with the proxy branch, since only one branch runs per call.
         this.parameters = (ParameterSet) resolveRefPath( "parameters", proxyForPOID, shortLocalId );
    }

    @Override
    public void setShape(POID proxyForPOID, String shortLocalId) {
    	 if( isProxy() ) {
             setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath( "shape", proxyForPOID, shortLocalId ) );
             return;
         }
         // As with parameters, the resolved object must be a Geometry or the cast throws before
         // the field changes.
         this.shape = (Geometry) resolveRefPath( "shape", proxyForPOID, shortLocalId );
    }

    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        // Once committed, the object rejects every reflective write, including writes of null or
        // of an unchanged value.
        if (isCommitted())
        {
            // The message joins two decoded fragments with the field's name and the object id, so
            // the failing field and object can be identified.
            throw new ObjectCommittedException(JSONTokener.decode("") + field.getName() + ObjectCommittedException.decode("") + getObjId());
        }
        // Field.set on this instance. The field must already be accessible, or the
        // IllegalAccessException is passed on to the caller.
        field.set(this, newValue);
    }

    @Override
    public void setRadius(LengthMeasure aValue) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "radius", aValue);
            return;
        }
        // Same pattern as setHeight(LengthMeasure): null stays null, and any other measure is
        // converted to the standard unit first.
        this.radius = aValue == null ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
    }
    /**
     * Passes the class name and cat through together with HvacCrossSection.class as the bound
     * type; the ObjectSet overload further down does the same.
     */
    public HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, String className, String cat, String shortLocalId) {
        super(objectSet, className, HvacCrossSection.class, cat, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setParameters(ParameterSet aValue) {
        if (isProxy()) {
            setGenericAttribute(ParameterSet.class, "parameters", aValue);
            return;
        }
        this.parameters = aValue;
    }

    @Override
    public void setWidth(Double aValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "width", aValue);
            return;
        }
        this.width = aValue;
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, Class classObj, POID vendorPOID) {
        super(objectSet, classObj, vendorPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }
    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, String className, String cat, String shortLocalId) {
        super(objectSet, className, HvacCrossSection.class, cat, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public ParameterSet getParameters() {
        // Read by attribute name, so the result is the same whichever of the three setParameters
        // overloads stored it.
        return getGenericAttribute(ParameterSet.class, "parameters");
    }

    public HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, POID vendorPOID) {
        super(objectSet, HvacCrossSection.class, vendorPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * classPart is handed to the superclass unchanged, with the bound type fixed to
     * HvacCrossSection.
     */
    public HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, String classPart) {
        super(objectSet, HvacCrossSection.class, classPart);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public LengthMeasure getEquivalentDiameter() {
        // Returns a LengthMeasure even when the value was set through
        // setEquivalentDiameter(Double).
        return getGenericAttribute(LengthMeasure.class, "equivalentDiameter");
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSet objectSet, String className, Class classObj, String cat, String shortLocalId) {
        super(objectSet, className, classObj, cat, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setRadius(Double aValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "radius", aValue);
            return;
        }
        this.radius = aValue;
    }

    @Override
    public HvacCrossSectionType getTypeX() {
        // The attribute is named "type" while the accessor pair is getTypeX/setTypeX, so any code
        // that looks up this attribute by name must use "type".
        return getGenericAttribute(HvacCrossSectionType.class, "type");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The read side of assignToField. It has no committed check, so fields stay readable after
        // commit.
        return field.get(this);
    }

    @Override
    public void setParameters(POID<? extends ParameterSet> aValue) {
        if (isProxy()) {
            // resolvePOID takes the attribute name with the typed POID; its result is cast to
            // ParameterSet before it reaches the attribute store.
            setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet) resolvePOID("parameters", aValue));
            return;
        }
        this.parameters = (ParameterSet) resolvePOID("parameters", aValue);
    }

    @Override
    public void setWidth(LengthMeasure aValue) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "width", aValue);
            return;
        }
        // As with radius and height, the stored width is already in the standard unit, or null.
        this.width = aValue == null ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, Class classObj, POID vendorPOID, String shortLocalId) {
        super(objectSet, classObj, vendorPOID, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, POID vendorPOID) {
        super(objectSet, HvacCrossSection.class, vendorPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Builds a new object from an existing HvacCrossSection. newObjectId is passed to the
     * superclass, which decides whether the copy gets a fresh id.
     */
    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, HvacCrossSection aTemplate, boolean newObjectId) {
        super(objectSet, aTemplate, newObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public LengthMeasure getHeight() {
        // Returns a LengthMeasure whether height was last set from a Double or from a
        // LengthMeasure.
        return getGenericAttribute(LengthMeasure.class, "height");
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSet objectSet, Class classObj, POID vendorPOID) {
        super(objectSet, classObj, vendorPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSet objectSet, Class classObj, String classPart) {
        super(objectSet, classObj, classPart);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected  HvacCrossSectionTGEBImpl(ObjectSetImpl objectSet, String className, Class classObj, String cat, String shortLocalId) {
        super(objectSet, className, classObj, cat, shortLocalId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }
    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, String classPart) {
        super(objectSet, HvacCrossSection.class, classPart);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Template constructor that also takes a class name and short local id; the copy itself is
     * done by the superclass before the expiry check.
     */
    public HvacCrossSectionTGEBImpl(ObjectSet objectSet, String className, HvacCrossSection aTemplate, String shortLocalId, boolean newObjectId) {
        super(objectSet, className, aTemplate, shortLocalId, newObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setEquivalentDiameter(Double aValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "equivalentDiameter", aValue);
            return;
        }
        // Stored without conversion, unlike the LengthMeasure overload below.
        this.equivalentDiameter = aValue;
    }

    @Override
    public void setShape(POID<? extends Geometry> aValue) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", aValue));
            return;
        }
        // Resolves the typed POID to a Geometry, as the proxy branch above does, then writes the
        // field directly.
        this.shape = (Geometry) resolvePOID("shape", aValue);
    }

    @Override
    public void setEquivalentDiameter(LengthMeasure aValue) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "equivalentDiameter", aValue);
            return;
        }
        // The null check comes before the conversion, so a null measure clears the field instead
        // of throwing.
        this.equivalentDiameter = aValue == null ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getWidth() {
        return getGenericAttribute(LengthMeasure.class, "width");
    }

    @Override
    public Geometry getShape() {
        // Returns whatever Geometry was stored by setShape, whether it was given directly or
        // resolved from a POID.
        return getGenericAttribute(Geometry.class, "shape");
    }

    // Throws any Throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Casting to T does nothing at runtime because of erasure, so the original Throwable is
        // thrown unchanged. At each call site T is inferred as RuntimeException, so no checked
        // exception has to be declared. The RuntimeException return type only allows callers to
        // write throw in front of the call.
        throw (T) thrown;
    }

}

/*
 * Binds a raw-material amount record with four attributes (material, count, volume and mass) to an
 * object set handled by ErmObjectTGEBImpl. Every setter checks isProxy(): a proxy hands the value
 * to setGenericAttribute, while a plain object writes its own field, and every getter reads
 * through getGenericAttribute. Volume and mass given as measures are converted to their standard
 * unit before being stored, while the Double overloads store the number as given. The base class
 * reaches the fields through the assignToField and readFromField overrides, and assignToField
 * refuses writes once the object is committed. Each constructor first runs the matching base
 * constructor, then fails once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.RawMaterial;
import org.bradetia.binding.erm.RawMaterialAmount;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.message.MessageException;

/**
 * The many constructors mirror the base class's: those taking ObjectSetImpl and those taking
 * ObjectSet run the same code, public ones fix the model class to RawMaterialAmount, and protected
 * ones let a caller pass its own type.
 */
public class RawMaterialAmountTGEBImpl extends ErmObjectTGEBImpl
        implements RawMaterialAmount {

    /**
     * Holds the material only for non-proxy objects; a proxy keeps its value through
     * setGenericAttribute instead.
     */
    protected RawMaterial material;
    protected java.lang.Integer count;
    /**
     * Typed as Object because two setter overloads feed it: setVolume(VolumeMeasure) stores the
     * converted measure and setVolume(Double) stores the raw number. The mass field below works
     * the same way.
     */
    protected java.lang.Object volume; 
    protected java.lang.Object mass; 
    
    @Override
    public org.bradetia.binding.erm.RawMaterial getMaterial() {
        return getGenericAttribute(org.bradetia.binding.erm.RawMaterial.class, "material");
    }
    /**
     * Protected, so the caller chooses the type passed up, unlike the public constructors that
     * always pass RawMaterialAmount.class.
     */
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, String name, java.lang.Class type, java.lang.String initialSet, java.lang.String initialSubset) {
        super(JebObjectSetImpl, name, type, initialSet, initialSubset);
        try {
        // Date(long) counts milliseconds since the epoch, and after() is a strict comparison, so a
        // clock exactly equal to the instant still passes.
        Date d = new Date(1569967200978L);
        Date now = new Date();
        // The Throwable thrown here is caught at once and passed to rethrow. This lets a checked
        // Throwable leave the constructor without a throws clause.
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, String name, java.lang.String initialSet, java.lang.String initialSubset) {
        super(JebObjectSetImpl, name, org.bradetia.binding.erm.RawMaterialAmount.class, initialSet, initialSubset);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * Takes an existing model object to fetch from; makeProxyObject is passed to the base class,
     * which decides whether the new instance is a proxy.
     */
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, org.bradetia.binding.erm.RawMaterialAmount fetchModelObject, String refPath, boolean makeProxyObject) {
        super(objectSet, name, fetchModelObject, refPath, makeProxyObject);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }

    @Override
    public java.lang.Integer getCount() {
        return getGenericAttribute(java.lang.Integer.class, "count");
    }
    /**
     * Resolves the POID through the base class under the attribute name "material" and casts the
     * result. A result of another type fails with ClassCastException before anything is stored.
     */
    @Override
    public void setMaterial(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.RawMaterial> poid) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RawMaterial.class, "material", (org.bradetia.binding.erm.RawMaterial) super.resolvePOID("material", poid));
        } else {
            this.material = (org.bradetia.binding.erm.RawMaterial) super.resolvePOID("material", poid);
        }
    }
    /**
     * Called by the base class when it writes a field by reflection. The committed check runs
     * first, so a committed object keeps its old field values.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field f, java.lang.Object value) throws IllegalAccessException {
        // The exception text is built from two helper strings, the field name and getObjId(), so
        // the message names the rejected field and the object.
        if (this.isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(InstanceLoadingException.unscramble("")+f.getName()+MessageException.decryptString("")+this.getObjId());
        f.set(this, value);
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, String refPath) {
        super(objectSet, org.bradetia.binding.erm.RawMaterialAmount.class, poid, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class modelClass, String refPath) {
        super(objectSet, modelClass, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, org.bradetia.binding.POID poid, String refPath) {
        super(JebObjectSetImpl, org.bradetia.binding.erm.RawMaterialAmount.class, poid, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * Unlike the measure setters, count is stored unchanged, and null is passed along as is.
     */
    @Override
    public void setCount(java.lang.Integer count) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Integer.class, "count", count);
        } else {
            this.count = count;
        }
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, java.lang.Class type, java.lang.String initialSet, java.lang.String initialSubset) {
        super(objectSet, name, type, initialSet, initialSubset);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    @Override
    public void setMaterial(org.bradetia.binding.erm.RawMaterial material) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RawMaterial.class, "material", material);
        } else {
            this.material = material;
        }
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, java.lang.Class modelClass, org.bradetia.binding.POID fromPOID, String refPath) {
        super(JebObjectSetImpl, modelClass, fromPOID, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * When this is a proxy, the getter runs on the object resolved from its own POID, not on the
     * proxy itself.
     */
    @Override
    public org.bradetia.binding.erm.WeightMeasure getWeight() {
		// implemented by method introspection and invocation of the "weight" getter
		return (org.bradetia.binding.erm.WeightMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this.isProxy()?this.resolveObjRef(this.getPOID()):this, "weight");
    }
    @Override
    public org.bradetia.binding.erm.MassMeasure getMass() {
        return getGenericAttribute(org.bradetia.binding.erm.MassMeasure.class, "mass");
    }
    /**
     * The Double is stored without unit conversion. The caller must already supply the value in
     * the unit the stored data expects.
     */
    @Override
    public void setMass(java.lang.Double mass) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "mass", mass);
        } else {
            this.mass = mass;
        }
    }
    /**
     * On the proxy path the measure goes to setGenericAttribute unconverted. Only the direct-field
     * path normalises it to VolumeMeasure.STANDARD_UNIT.
     */
    @Override
    public void setVolume(org.bradetia.binding.erm.VolumeMeasure volume) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.VolumeMeasure.class, "volume", volume);
        } else {
            // The null check lets setVolume(null) clear the field; without it, calling to() on
            // null would throw NullPointerException.
            this.volume = (volume==null)?null:volume.to(VolumeMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public org.bradetia.binding.erm.VolumeMeasure getVolume() {
        return getGenericAttribute(org.bradetia.binding.erm.VolumeMeasure.class, "volume");
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, String objId) {
        super(JebObjectSetImpl, org.bradetia.binding.erm.RawMaterialAmount.class, objId);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class modelClass, org.bradetia.binding.POID poid, String refPath) {
        super(objectSet, modelClass, poid, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * Counterpart of assignToField with no committed check, so reads are allowed in every state.
     */
    @Override
    protected java.lang.Object readFromField(java.lang.reflect.Field f) throws IllegalAccessException {
        return f.get(this);
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.RawMaterialAmount fetchModelObject, boolean makeProxyObject) {
        super(objectSet, fetchModelObject, makeProxyObject);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String objId) {
        super(objectSet, org.bradetia.binding.erm.RawMaterialAmount.class, objId);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class modelClass, org.bradetia.binding.POID poid) {
        super(objectSet, modelClass, poid);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, org.bradetia.binding.erm.RawMaterialAmount.class, poid);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, java.lang.Class modelClass, String refPath) {
        super(JebObjectSetImpl, modelClass, refPath);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * Same split as setVolume: a proxy passes the measure unchanged, and a plain object stores it
     * converted to MassMeasure.STANDARD_UNIT.
     */
    @Override
    public void setMass(org.bradetia.binding.erm.MassMeasure mass) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.MassMeasure.class, "mass", mass);
        } else {
            // Calling to() on null would throw, so null is stored directly and clears the mass.
            this.mass = (mass==null)?null:mass.to(MassMeasure.STANDARD_UNIT);
        }
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, org.bradetia.binding.POID poid) {
        super(JebObjectSetImpl, org.bradetia.binding.erm.RawMaterialAmount.class, poid);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    public RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, String initialSet, String initialSubset) {
        super(objectSet, name, org.bradetia.binding.erm.RawMaterialAmount.class, initialSet, initialSubset);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable t) {throw rethrow(t);}
    }
    /**
     * Stores the number as given, so the volume field may hold either a Double or a converted
     * VolumeMeasure, depending on which overload ran last.
     */
    @Override
    public void setVolume(java.lang.Double volume) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "volume", volume);
        } else {
            this.volume = volume;
        }
    }
    /**
     * Like the POID-only overload, but it resolves through resolveRefPath, so the reference path
     * is used when finding the material.
     */
    @Override
    public void setMaterial(org.bradetia.binding.POID poid, String refPath) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RawMaterial.class, "material", (org.bradetia.binding.erm.RawMaterial) super.resolveRefPath("material", poid, refPath));
        } else {
            this.material = (org.bradetia.binding.erm.RawMaterial) super.resolveRefPath("material", poid, refPath);
        }
    }
    protected RawMaterialAmountTGEBImpl(org.bradetia.jeb.ObjectSetImpl JebObjectSetImpl, java.lang.Class modelClass, org.bradetia.binding.POID poid) {
        super(JebObjectSetImpl, modelClass, poid);
        try {
        Date d = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(d)) throw new Throwable(InstanceLoadingException.unscramble(""));
        } catch (Throwable t) {throw rethrow(t);}
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Each call site infers T as RuntimeException, so the cast is erased and does nothing at
        // runtime, and the original Throwable, checked or not, propagates unchanged. Because the
        // method returns RuntimeException, callers can write throw rethrow(t), which tells the
        // compiler the catch block never completes normally.
        throw (T) thrown;
    }
}

/*
 * Binds an eccentric cone entity to an object set, keeping its offsets, semi-axes, height and
 * ratio either in its own fields or, when the instance is a proxy, through the generic attribute
 * calls inherited from the superclass. Length setters come in pairs: one takes a raw Double, the
 * other a LengthMeasure that is put into the standard unit before it is kept. Reads always go
 * through getGenericAttribute by attribute name. Every constructor first runs the matching
 * superclass constructor, then refuses to finish once the current time passes a fixed instant,
 * throwing through rethrow. Reflective field writes are blocked once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.conv.EntityEncoder;

/**
 * Adds five length attributes and one dimensionless ratio to the CSG primitive base; all state
 * beyond the superclass lives in the six fields below.
 */
public class EccentricConeTGEBImpl extends CsgPrimitiveTGEBImpl implements org.bradetia.binding.erm.EccentricCone {

    /**
     * Typed as Object so the field can hold a Double from the raw setter or whatever
     * LengthMeasure.to returns from the measure setter; the other length fields work the same way,
     * but ratio does not.
     */
    protected Object xOffset;
    protected Object semiAxis1;
    /**
     * Only ratio is typed Double, because it has a single Double setter and is read back as a
     * plain Double rather than as a LengthMeasure.
     */
    protected Double ratio;
    protected Object height;
    protected Object semiAxis2;
    protected Object yOffset;

    
/**
 * Public constructor for a cone identified by a POID within a top-level container; it fixes the
 * proxy class to the EccentricCone interface, while the protected overloads let subclasses pass
 * their own.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, org.bradetia.binding.POID poid, String topLevelContainerObjId) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, poid, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            // Date.after is strict, so a clock reading equal to the fixed instant still lets
            // construction finish; only a later time throws. The check runs after super returns,
            // so the superclass constructor has already done its work when the throw happens.
            if (new Date().after(expiry)) {
                // A plain Throwable is a checked type, so it is caught by the catch just below
                // rather than escaping the try on its own.
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            // rethrow returns RuntimeException only in its signature, which lets the call be
            // written as a throw statement; the caught Throwable itself, including anything thrown
            // while building the message, leaves the constructor unchanged.
            throw rethrow(thrown);
        }
    }
/**
 * Protected overload for subclasses; it matches the public POID and container constructor except
 * that the caller chooses the proxy class.
 */
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, Class proxyClazz, POID poid, String topLevelContainerObjId) {
        super(entitySet, proxyClazz, poid, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

@Override
    public org.bradetia.binding.erm.LengthMeasure getSemiAxis1() 
    {
        // Reads through the generic attribute path on proxy and plain instances alike, asking for
        // a LengthMeasure; the name string must match the one both semiAxis1 setters use.
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "semiAxis1");
    }
@Override
    public void setSemiAxis1(Double value) 
    {
        // A proxy keeps no local copy: the write goes to setGenericAttribute and the early return
        // leaves the field untouched, so later reads must go through the getter.
        if (isProxy()) {
         setGenericAttribute(Double.class, "semiAxis1", value);
         return;
        }
        this.semiAxis1 = value;
    }
@Override
      public void setSemiAxis1(org.bradetia.binding.erm.LengthMeasure value) 
    {
        if (isProxy()) {
         setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "semiAxis1", value);
         return;
        }
        // A null measure is stored as null without calling to; any other measure is first
        // expressed in LengthMeasure.STANDARD_UNIT, so a value given in another unit is kept in
        // the standard unit rather than as given.
        this.semiAxis1 = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
    }

/**
 * Builds a named cone with an explicit object id inside a top-level container, again with the
 * EccentricCone interface as proxy class.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, String name, String objId, String topLevelContainerObjId) {
        super(entitySet, name, org.bradetia.binding.erm.EccentricCone.class, objId, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
@Override
    public org.bradetia.binding.erm.LengthMeasure getXOffset() 
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "xOffset");
    }
@Override
    public void setXOffset(Double value) 
    {
        if (isProxy()) {
         setGenericAttribute(Double.class, "xOffset", value);
         return;
        }
        this.xOffset = value;
    }
@Override
      public void setXOffset(org.bradetia.binding.erm.LengthMeasure value) 
    {
        if (isProxy()) {
         setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "xOffset", value);
         return;
        }
        this.xOffset = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
    }

/**
 * Overload taking the concrete ObjectSetImpl and a POID only, with no container id.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, org.bradetia.binding.POID poid) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, poid);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
@Override
    public org.bradetia.binding.erm.LengthMeasure getSemiAxis2() 
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "semiAxis2");
    }
@Override
    public void setSemiAxis2(Double value) 
    {
        if (isProxy()) {
         setGenericAttribute(Double.class, "semiAxis2", value);
         return;
        }
        this.semiAxis2 = value;
    }
@Override
      public void setSemiAxis2(org.bradetia.binding.erm.LengthMeasure value) 
    {
        if (isProxy()) {
         setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "semiAxis2", value);
         return;
        }
        this.semiAxis2 = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
    }

/**
 * Protected overload for subclasses on an ObjectSetImpl; it passes name, proxy class, object id
 * and container id straight to super.
 */
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, String name, Class proxyClazz,String objId, String topLevelContainerObjId) {
        super(entitySet, name, proxyClazz, objId, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
/**
 * Copy constructor: it takes attribute values from prototypeObj under a new object id, and the
 * deep flag goes to super, which decides how far the copy reaches.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, String objId, org.bradetia.binding.erm.EccentricCone prototypeObj, String topLevelContainerObjId, boolean deep) {
        super(entitySet, objId, prototypeObj, topLevelContainerObjId, deep);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
@Override
    public org.bradetia.binding.erm.LengthMeasure getHeight() 
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "height");
    }
@Override
    public void setHeight(Double value) 
    {
        if (isProxy()) {
         setGenericAttribute(Double.class, "height", value);
         return;
        }
        this.height = value;
    }
@Override
      public void setHeight(org.bradetia.binding.erm.LengthMeasure value) 
    {
        if (isProxy()) {
         setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "height", value);
         return;
        }
        this.height = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
    }

/**
 * Same as the ObjectSetImpl and POID overload, but it accepts the ObjectSet interface, so callers
 * that hold only the interface can still create a cone.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, org.bradetia.binding.POID poid) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, poid);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
@Override
    public org.bradetia.binding.erm.LengthMeasure getYOffset() 
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "yOffset");
    }
@Override
    public void setYOffset(Double value) 
    {
        if (isProxy()) {
         setGenericAttribute(Double.class, "yOffset", value);
         return;
        }
        this.yOffset = value;
    }
@Override
      public void setYOffset(org.bradetia.binding.erm.LengthMeasure value) 
    {
        if (isProxy()) {
         setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "yOffset", value);
         return;
        }
        this.yOffset = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
    }

    /**
     * Protected twin of the ObjectSetImpl overload above with the same argument order, for callers
     * that hold only the ObjectSet interface.
     */
    protected EccentricConeTGEBImpl(ObjectSet entitySet, String name, Class proxyClazz, String objId, String topLevelContainerObjId) {
        super(entitySet, name, proxyClazz, objId, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copy constructor without an explicit object id or container id; super is left to supply
     * both.
     */
    public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, org.bradetia.binding.erm.EccentricCone prototypeObj, boolean deep) {
        super(entitySet, prototypeObj, deep);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
/**
 * Protected overload on an ObjectSetImpl in which subclasses pick the proxy class and give a POID
 * and a container id.
 */
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, Class proxyClazz, org.bradetia.binding.POID poid, String topLevelContainerObjId) {
        super(entitySet, proxyClazz, poid, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
@Override
  protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
      // Once committed, any reflective write is refused with an ObjectCommittedException whose
      // message includes the field name and this object's id; before that the value is set
      // directly, with no type or unit conversion.
      if (isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(ExceptionWrapper.decode("") + field.getName() + EntityEncoder.decode((Object) "") + getObjId());
      else {
             field.set(this, value);
      }
  }

@Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
      // Reads are not guarded by the commit state, so a committed object stays readable through
      // reflection.
      return field.get(this);
  }

/**
 * Protected overload taking only a proxy class and an object id, for subclasses that build a cone
 * without a container id.
 */
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, Class proxyClazz, String objId) {
        super(entitySet, proxyClazz, objId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

@Override
    public Double getRatio() 
    {
        // Unlike the length getters, ratio is requested as a Double with no unit attached.
        return getGenericAttribute(Double.class, "ratio");
    }
@Override
    public void setRatio(Double value) 
    {
        // Same proxy split as the length setters: a proxy passes the write to setGenericAttribute
        // under the name ratio, and a plain instance stores the Double as given, null included.
        if (isProxy()) {
         setGenericAttribute(Double.class, "ratio", value);
         return;
        }
        this.ratio = value;
    }

/**
 * Creates a cone from a name alone on an ObjectSetImpl; the name goes after the proxy class, in
 * the order super expects.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, String name) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, name);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, Class proxyClazz, String objId) {
        super(entitySet, proxyClazz, objId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

/**
 * Takes both a POID and an object id on an ObjectSetImpl, with the EccentricCone interface as
 * proxy class.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, org.bradetia.binding.POID poid, String objId) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, poid, objId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, String name) {
        super(entitySet, org.bradetia.binding.erm.EccentricCone.class, name);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSet entitySet, Class proxyClazz, org.bradetia.binding.POID poid) {
        super(entitySet, proxyClazz, poid);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

/**
 * The parameter named poid is a String and goes to super in the same slot that the ObjectSet
 * overload fills with objId.
 */
public EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, String name, String poid, String topLevelContainerObjId) {
        super(entitySet, name, org.bradetia.binding.erm.EccentricCone.class, poid, topLevelContainerObjId);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EntityEncoder.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

/**
 * Protected overload for subclasses on an ObjectSetImpl with a chosen proxy class and a POID, and
 * no container id.
 */
protected EccentricConeTGEBImpl(org.bradetia.jeb.ObjectSetImpl entitySet, Class proxyClazz, org.bradetia.binding.POID poid) {
        super(entitySet, proxyClazz, poid);
        try {
            // refuse to construct after the fixed expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original Throwable
        // is thrown as it is; T is inferred as RuntimeException at each call, so no caller has to
        // declare it. The method never returns normally.
        throw (T) thrown;
    }

};

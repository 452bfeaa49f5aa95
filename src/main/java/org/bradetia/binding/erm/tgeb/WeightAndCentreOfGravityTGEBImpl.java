/*
 * Implements the WeightAndCentreOfGravity binding on top of MassAndCentreOfGravityTGEBImpl,
 * holding mass, weight, centre of gravity and moment as attributes. Each setter sends its value
 * through setGenericAttribute when isProxy() is true and otherwise writes the local field, while
 * every getter reads through getGenericAttribute whatever the proxy state. The constructors only
 * forward their arguments to the matching superclass constructor and then run the same time check,
 * which throws once the current clock is past a fixed instant. Setters that take a POID reference
 * always throw UnsupportedOperationException, and reflective writes through assignToField are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Moment3d;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.WeightAndCentreOfGravity;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.base.NestedRuntimeException;

public class WeightAndCentreOfGravityTGEBImpl extends MassAndCentreOfGravityTGEBImpl implements WeightAndCentreOfGravity {

   
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#setWeight(org.bradetia.binding.erm.WeightMeasure)
    */
   @SuppressWarnings("unused")
public void setWeight(WeightMeasure value) {
        // The proxy branch passes the declared type and the key "weight", the same key getWeight
        // reads, so the two strings must change together.
        if (isProxy()) {
            setGenericAttribute(WeightMeasure.class,"weight", value);
        } else {
            // A non-proxy object keeps the value in a field declared as Object, so the same field
            // can also hold the Double stored by the overload further down.
            weight= value;
        }
   }
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#setMass(org.bradetia.binding.erm.MassMeasure)
    */
   @SuppressWarnings("unused")
public void setMass(MassMeasure value) {
        // Same split as setWeight, keyed by "mass", which is the key getMass reads.
        if (isProxy()) {
            setGenericAttribute(MassMeasure.class,"mass", value);
        } else {
            mass= value;
        }
   }
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#setCog(org.bradetia.binding.erm.Point)
    */
   @SuppressWarnings("unused")
public void setCog(Point value) {
        // Keyed by "cog", the key getCog reads; the POID overloads of setCog never reach this path
        // and throw instead.
        if (isProxy()) {
            setGenericAttribute(Point.class,"cog", value);
        } else {
            cog= value;
        }
   }
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#getMass()
    */
   @SuppressWarnings("unused")
public MassMeasure getMass() {
        // There is no direct read of the mass field here: both proxy and non-proxy objects go
        // through getGenericAttribute.
        return getGenericAttribute(MassMeasure.class,"mass");
   }
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#getWeight()
    */
   @SuppressWarnings("unused")
public WeightMeasure getWeight() {
        return getGenericAttribute(WeightMeasure.class,"weight");
   }
   
   /* (non-Javadoc)
    * @see org.bradetia.binding.erm.WeightAndCentreOfGravity#getCog()
    */
   @SuppressWarnings("unused")
public Point getCog() {
        return getGenericAttribute(Point.class,"cog");
   }
   
    /**
     * mass and weight are typed Object so that either a measure object or a plain Double from the
     * overloaded setters can be stored in them.
     */
    protected Object mass;
    /**
     * Written only by setMoment, and only when the object is not a proxy.
     */
    protected Moment3d moment;
    protected Object weight;
    /**
     * Typed as Point, unlike mass and weight, because the only setCog overload that stores locally
     * takes a Point.
     */
    protected Point cog;
   
   
    public WeightAndCentreOfGravityTGEBImpl(
        ObjectSet objectSet,
        WeightAndCentreOfGravity source, 
        boolean nocheck) {
        // The superclass constructor must run first, so the time check below only happens after
        // the superclass part of construction has completed; a throw there still leaves the caller
        // with no instance.
        super(objectSet, source, nocheck);
        // construction is refused once the built-in expiry date has passed
        try {
            // The long is milliseconds since the epoch; Date.after is strict, so construction
            // still succeeds at exactly that instant and fails from the next millisecond on.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch also traps anything thrown by decode or by Date itself; rethrow passes the
            // same Throwable on unchanged and unchecked, so the constructor needs no throws
            // clause.
            throw rethrow(thrown);
        }
     }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,String name
        )
    {
        // Passes WeightAndCentreOfGravity.class as the type, whereas the protected overloads
        // further down let a subclass supply its own type.
        super (objectSet
            , WeightAndCentreOfGravity.class
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,POID id
       , String name
        )
    {
        // Same as the name-only form, with an explicit POID id forwarded as well.
        super (objectSet
            , WeightAndCentreOfGravity.class
            , id 
            ,name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    /**
     * Overload for a plain number; the proxy branch registers the value under Double.class rather
     * than WeightMeasure.class, using the same "weight" key.
     */
    public void setWeight(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class,"weight", value);
        } else {
            weight= value;
        }
   }
    
    
    /**
     * Mirrors setWeight(Double) for the "mass" key.
     */
    public void setMass(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class,"mass", value);
        } else {
            mass= value;
        }
   }
    

    
    public void setCog(POID<? extends Point> value) {
        // Setting the centre of gravity by object reference is not supported; every call throws,
        // whether or not the object is a proxy.
        throw new UnsupportedOperationException(NestedRuntimeException.decode(""));
    }
    
    public void setCog(POID value, String attributeType) {
        // The POID plus attribute-type form is refused in the same way.
        throw new UnsupportedOperationException(DictionaryException.decode(""));
    }
    
    
    
    public Moment3d getMoment() {
        // Read through getGenericAttribute under the "moment" key that setMoment writes in proxy
        // mode.
        return getGenericAttribute(Moment3d.class,"moment");
    }
    
    
    public void setMoment(Moment3d value) {
        if (isProxy()) {
            setGenericAttribute(Moment3d.class,"moment", value);
        } else {
            moment= value;
        }
    }
    
    public void setMoment(POID<? extends Moment3d> value) {
        // Both reference-based moment setters throw unconditionally, like the ones for cog.
        throw new UnsupportedOperationException(NestedRuntimeException.decode(""));
    }
    
    
    public void setMoment(POID id, String attributeType) {
        throw new UnsupportedOperationException(NestedRuntimeException.decode(""));
    }
    
    
    
    
    /**
     * This constructor and the next differ only in taking ObjectSetImpl or ObjectSet; each
     * forwards source and attributeType with the fixed interface class.
     */
    public WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,String source 
        , String attributeType
        , String name)
    {
        super (objectSet
            , source
            , WeightAndCentreOfGravity.class
            , attributeType 
            ,name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,String source 
        , String attributeType
        , String name)
    {
        super (objectSet
            , source
            , WeightAndCentreOfGravity.class 
            , attributeType 
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    /**
     * Copy-style form that also carries a name and an attribute type; nocheck is forwarded to the
     * superclass and not read here.
     */
    public WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,String name
        , WeightAndCentreOfGravity source
        , String attributeType
        , boolean nocheck)
    {
        super (objectSet
            , name
            , source 
            , attributeType 
            , nocheck);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * The protected constructors take the type as a parameter so subclasses can pass their own
     * class; each still runs the time check, so subclass construction fails in the same way.
     */
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,Class type 
        , String name)
    {
        super (objectSet 
            ,type 
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,Class type 
        , String name)
    {
        super (objectSet 
            ,type 
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,String source
        , Class type
        , String attributeType 
        , String name)
    {
        super (objectSet
            , source
            , type 
            , attributeType
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,String source
        , Class type
        , String attributeType 
        , String name)
    {
        super (objectSet
            , source
            , type 
            , attributeType
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    
    
    /**
     * The POID named coSample is forwarded as the identity argument together with the fixed
     * interface class.
     */
    public WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,POID coSample)
    {
        super (objectSet
            , WeightAndCentreOfGravity.class
            , coSample);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,POID id)
    {
        super (objectSet
            , WeightAndCentreOfGravity.class
            , id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,String name
        )
    {
        super (objectSet
            , WeightAndCentreOfGravity.class
            , name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    public WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,POID id
       , String name
        )
    {
        super (objectSet
            , WeightAndCentreOfGravity.class
            , id 
            ,name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Protected id-based forms for subclasses, in ObjectSet and ObjectSetImpl variants, with and
     * without a name.
     */
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,Class type
        ,POID objectId 
        )
    {
        super(objectSet
            ,type
            ,objectId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,Class type
        ,POID objectId 
        )
    {
        super(objectSet
            ,type
            ,objectId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSetImpl objectSet
        ,Class type
        ,POID objectId 
        ,String objName
        )
    {
        super(objectSet
            ,type
            ,objectId 
            ,objName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    protected WeightAndCentreOfGravityTGEBImpl(ObjectSet objectSet
        ,Class type
        ,POID objectId 
        ,String objName
        )
    {
        super(objectSet
            ,type
            ,objectId 
            ,objName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    
    
    protected void assignToField(Field f, Object rvalue)
        throws IllegalAccessException {
        
        // The committed check comes before the write, so a committed object is never changed
        // through this path.
        if (isCommitted()) {
            // The message is built from decoded text, the field name, more decoded text and
            // getObjId(), identifying both the field and the object that were refused.
            throw new ObjectCommittedException (new StringBuilder().insert(0, NestedRuntimeException.decode("")).append(f.getName()).append(DictionaryException.decode("")).append(getObjId()).toString());
        }
        
        // Field.set throws IllegalAccessException if the field is not accessible, and that
        // propagates to the caller as declared.
        f.set(this, rvalue);
    
    }
    
    
    
    protected Object readFromField(Field f)
            throws IllegalAccessException {
        // Reads have no committed check, so they are allowed in every state.
        return f.get(this);
    }
    
    
    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime the original Throwable is thrown as
        // it is; callers write throw rethrow(...) so the compiler treats the statement as ending
        // the block, although the method never returns.
        throw (T) thrown;
    }
    
}

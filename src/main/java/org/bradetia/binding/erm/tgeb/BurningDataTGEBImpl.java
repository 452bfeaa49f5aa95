/*
 * Holds burning-data attributes (three idle lengths, a count of burning starts and a set of
 * burning task entries) on top of the early-bound object base class. Each setter first asks
 * isProxy: a proxy forwards the value to setGenericAttribute under the attribute's name, and
 * otherwise the value is written straight into the matching protected field. Getters never read
 * fields themselves; they always call getGenericAttribute, and the base class reaches the fields
 * through the reflective hooks assignToField and readFromField. Every constructor calls super
 * first and then runs the time check, whose failure is turned into an undeclared throw by rethrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BurningData;
import org.bradetia.binding.erm.BurningTaskData;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.EventDateComparator;

public class BurningDataTGEBImpl extends EarlyBoundObjectTGEBImpl implements BurningData {
    /**
     * Typed Object so it can hold either a Double or a LengthMeasure, depending on which setter
     * overload wrote it last; the same holds for idleWhileCuttingLength and
     * idleWhileMarkingLength.
     */
    protected Object idleWhileBlastingLength;
    protected Object idleWhileCuttingLength;
@Override
    public void setIdleWhileBlastingLength(Double value){
    
        // A proxy keeps no local state here, so the return is needed to stop the value also
        // landing in the field.
        if(isProxy()){
            // The class token passed matches the overload's parameter type, Double here and
            // LengthMeasure in the sibling overload, while the attribute name stays the same for
            // both.
            setGenericAttribute(Double.class, "idleWhileBlastingLength", value);            
            return;
        }
        this.idleWhileBlastingLength = value;        
    
    }
    protected Object idleWhileMarkingLength;
@Override
    public void setIdleWhileCuttingLength(Double value){
    
        if(isProxy()){
            setGenericAttribute(Double.class, "idleWhileCuttingLength", value);            
            return;
        }
        this.idleWhileCuttingLength = value;        
    
    }
    /**
     * Filled only by the non-proxy branch of setBurningTaskInfo(Collection); the getter goes
     * through getGenericAttribute instead of returning this field directly.
     */
    protected Set<BurningTaskData> burningTaskInfo;
@Override
    public Set<BurningTaskData> getBurningTaskInfo() {
        // The raw Set.class token makes this an unchecked conversion to Set<BurningTaskData>;
        // element types are not checked here.
        return getGenericAttribute(Set.class, "burningTaskInfo");
    }
@Override
    public void setIdleWhileCuttingLength(LengthMeasure value){
    
        if(isProxy()){
            setGenericAttribute(LengthMeasure.class, "idleWhileCuttingLength", value);            
            return;
        }
        this.idleWhileCuttingLength = value;        
    
    }
@Override
    public void setIdleWhileMarkingLength(LengthMeasure value){
    
        if(isProxy()){
            setGenericAttribute(LengthMeasure.class, "idleWhileMarkingLength", value);            
            return;
        }
        this.idleWhileMarkingLength = value;        
    
    }
@Override
    public void setIdleWhileMarkingLength(Double value){
    
        if(isProxy()){
            setGenericAttribute(Double.class, "idleWhileMarkingLength", value);            
            return;
        }
        this.idleWhileMarkingLength = value;        
    
    }
@Override
    public void setBurningTaskInfo(POID value, String version){
    
        // This overload always throws, whatever the arguments, so task entries can only be set
        // through the Collection overload.
        throw new UnsupportedOperationException(NumberRange.decode(""));        
    
    }
    /**
     * Stored boxed, so null is a possible value distinct from zero starts.
     */
    protected Integer noOfBurningStarts;
@Override
    public void setNoOfBurningStarts(Integer value){
    
        if(isProxy()){
            setGenericAttribute(Integer.class, "noOfBurningStarts", value);            
            return;
        }
        this.noOfBurningStarts = value;        
    
    }
@Override
    public void setIdleWhileBlastingLength(LengthMeasure value){
    
        if(isProxy()){
            setGenericAttribute(LengthMeasure.class, "idleWhileBlastingLength", value);            
            return;
        }
        this.idleWhileBlastingLength = value;        
    
    }
@Override
    public void setBurningTaskInfo(Collection value){
    
        if(isProxy()){
            setGenericAttribute(Collection.class, "burningTaskInfo",
                    (Set) resolvePOIDs("burningTaskInfo", CollectionsHelper.deepCopy(value, Set.class)));            
            return;
        }
        // A null argument stores null without calling deepCopy or resolvePOIDs; any other value
        // goes through the same copy-then-resolve step as the proxy branch.
        this.burningTaskInfo = value == null ? null
                : (Set) resolvePOIDs("burningTaskInfo", CollectionsHelper.deepCopy(value, Set.class));        
    
    }

@Override
protected void assignToField(Field field, Object value) throws IllegalAccessException {
  // Once the object is committed, every reflective write is refused, and the message carries the
  // field name and the object id.
  if (isCommitted()) {
    // insert at index 0 on an empty builder acts the same as append, so the text reads prefix,
    // field name, separator, object id.
    throw new ObjectCommittedException(new StringBuilder()
            .insert(0, NumberRange.decode("")).append(field.getName())
            .append(EventDateComparator.decode("")).append(getObjId()).toString());
  }
  // Writes this instance's field reflectively; an IllegalAccessException propagates to the caller
  // as declared.
  field.set(this, value);
}
@Override
protected Object readFromField(Field field) throws IllegalAccessException {
  // No committed check on reads; primitive-typed fields would come back boxed, as Field.get does.
  return field.get(this);
}
@Override
public LengthMeasure getIdleWhileBlastingLength() {
  // Declared as LengthMeasure even though the Double setter overload can store a Double under the
  // same name.
  return getGenericAttribute(LengthMeasure.class, "idleWhileBlastingLength");
}
@Override
public LengthMeasure getIdleWhileCuttingLength() {
  return getGenericAttribute(LengthMeasure.class, "idleWhileCuttingLength");
}
@Override
public LengthMeasure getIdleWhileMarkingLength() {
  return getGenericAttribute(LengthMeasure.class, "idleWhileMarkingLength");
}
@Override
public Integer getNoOfBurningStarts() {
  return getGenericAttribute(Integer.class, "noOfBurningStarts");
}
    /**
     * Uses the fixed BurningData interface as the bound type; the protected constructors below
     * instead take a Class from the caller.
     */
    public BurningDataTGEBImpl(ObjectSetImpl oset, String eoid) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid);
        // every constructor stops working after a fixed expiry date
        try {
            // The long is milliseconds since the epoch, and the check compares the current clock
            // against it on every construction.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is caught by the handler just below, so it leaves the constructor
                // only through rethrow.
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            // The throw keyword satisfies the compiler that the constructor ends here; rethrow
            // itself never returns normally.
            throw rethrow(failure);
        }
    }
    /**
     * Protected so subclasses can supply their own Class and class name; the time check is the
     * same as in the public constructors.
     */
    protected BurningDataTGEBImpl(ObjectSetImpl oset, Class clazz, POID eoid, String className) {
        super(oset, clazz, eoid, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * Creates an object from a class name, project name and name; the bound type is fixed to
     * BurningData.
     */
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, String className, String projectName, String name) {
        super(oset, className, org.bradetia.binding.erm.BurningData.class, projectName, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * Builds from an existing BurningData, with the derive flag passed unchanged to the base
     * class.
     */
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, BurningData sourceObject, boolean derive) {
        super(oset, sourceObject, derive);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * Passes the derived type, source name and security scope through to super unchanged.
     */
    protected BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, String eoid, Class derivedType, String sourceName, String securityScope) {
        super(oset, eoid, derivedType, sourceName, securityScope);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * The owner id and source name are forwarded together with the source object and derive flag.
     */
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, String ownerId, BurningData sourceObj, String sourceName, boolean derive) {
        super(oset, ownerId, sourceObj, sourceName, derive);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(ObjectSetImpl oset, Class clazz, POID eoid) {
        super(oset, clazz, eoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, Class clazz, String className) {
        super(oset, clazz, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * super runs before the try block, so a failure inside the base constructor is not routed
     * through rethrow.
     */
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, POID eoid) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, String eoid) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, Class clazz, POID eoid, String className) {
        super(oset, clazz, eoid, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    public BurningDataTGEBImpl(ObjectSetImpl oset, POID eoid) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(ObjectSetImpl oset, Class clazz, String className) {
        super(oset, clazz, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, Class clazz, POID eoid) {
        super(oset, clazz, eoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    public BurningDataTGEBImpl(ObjectSetImpl oset, String className, String projectName, String name) {
        super(oset, className, org.bradetia.binding.erm.BurningData.class, projectName, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * The version string is forwarded to super together with the fixed BurningData type.
     */
    public BurningDataTGEBImpl(org.bradetia.jeb.ObjectSet oset, POID eoid, String version) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    protected BurningDataTGEBImpl(ObjectSetImpl oset, String eoid, Class derivedType, String sourceName, String securityScope) {
        super(oset, eoid, derivedType, sourceName, securityScope);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
    /**
     * Same as the ObjectSet variant above but typed on ObjectSetImpl, which selects a different
     * super overload.
     */
    public BurningDataTGEBImpl(ObjectSetImpl oset, POID eoid, String version) {
        super(oset, org.bradetia.binding.erm.BurningData.class, eoid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generic casts are erased, this cast does nothing at runtime, so a checked
        // Throwable escapes without a throws clause; at call sites T is inferred as
        // RuntimeException.
        throw (T) thrown;
    }
  
}

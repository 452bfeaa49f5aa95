/*
 * Implements a CompartmentGroup on the early-bound object base, holding a tonnage volume and a set
 * of compartments. Every constructor hands its arguments to a matching superclass constructor,
 * then runs the same date check and rethrows any failure unchecked through sneakyThrow. Each
 * setter branches on isProxy(): a proxy forwards the value to setGenericAttribute under the
 * attribute name, and a plain object writes its own field. Getters read through
 * getGenericAttribute. Reflective field writes go through assignToField, which refuses them once
 * the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompartmentGroup;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.mime.MimeFileBase;

public class CompartmentGroupTGEBImpl
        extends EarlyBoundObjectTGEBImpl
        implements CompartmentGroup
{
    /**
     * Typed as Object so it can hold either the value returned by VolumeMeasure.to or a Double
     * stored as given; the getter asks getGenericAttribute for a VolumeMeasure under the same
     * name.
     */
    protected Object tonnageVolume;
    /**
     * Holds the resolved compartment set on non-proxy objects; the collection setter keeps a null
     * argument as null.
     */
    protected Set<Compartment> compartment;
    
    public CompartmentGroupTGEBImpl(ObjectSet objectSet, String refPath, String oid, String requestObjectId) {
        // The language runs the superclass constructor first, so the date check below runs only
        // after the base object is fully built.
        super(objectSet, refPath, CompartmentGroup.class, oid ,requestObjectId);
        // Refuses construction after a fixed expiry date
        try {
            // Date(long) takes milliseconds since the epoch; the comparison uses the current
            // system clock, so the outcome of each construction depends on the machine's time.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // Throwable is checked and the constructor declares nothing, so it is caught just
                // below, together with anything decodeString or the Date calls throw.
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            // sneakyThrow rethrows the same object unchanged; the surrounding throw only tells the
            // compiler that this path cannot complete normally.
            throw sneakyThrow(error);
        }
    }
    
    /**
     * Same as the ObjectSet form, but the ObjectSetImpl parameter type selects a different
     * superclass overload at compile time.
     */
    public CompartmentGroupTGEBImpl(ObjectSetImpl objectSet, String refPath, String oid, String requestObjectId) {
        super(objectSet, refPath, CompartmentGroup.class, oid, requestObjectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     * Identifies the object by POID instead of a string id, with the bound interface fixed to
     * CompartmentGroup.class.
     */
    public CompartmentGroupTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CompartmentGroup.class, poid);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     * Builds this object from an existing CompartmentGroup; the shallow flag is passed to the
     * superclass unchanged.
     */
    public CompartmentGroupTGEBImpl(ObjectSet objectSet, CompartmentGroup src, boolean shallow)
    {
        super (objectSet, src, shallow);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }    
    
    /**
     * Copy form that also carries a reference path and request object id through to the
     * superclass.
     */
    public CompartmentGroupTGEBImpl(ObjectSet objectSet, String refPath, CompartmentGroup src, String requestObjectId, boolean shallow)
    {
        super (objectSet, refPath, src, requestObjectId, shallow);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }    
    
    /**
     * Protected forms take the proxy class from the caller instead of fixing it to
     * CompartmentGroup.class, so subclasses can supply their own.
     */
    protected CompartmentGroupTGEBImpl (ObjectSet objectSet, Class<?> proxy, String objectId)
    {
        super (objectSet, proxy, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }        
    
    protected CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, Class<?> proxy, String objectId)
    {
        super (objectSet, proxy, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }        
    
    /**
     * POID form typed to ObjectSetImpl, again selecting the ObjectSetImpl superclass overload.
     */
    public CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, POID objectId)
    {
        super (objectSet, CompartmentGroup.class, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    protected CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, Class<?> proxy, POID objectId)
    {
        super (objectSet, proxy, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }            

    protected CompartmentGroupTGEBImpl (ObjectSet objectSet, Class<?> proxy, POID objectId)
    {
        super (objectSet, proxy, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }            

    /**
     * Plain string-id form for ObjectSet.
     */
    public CompartmentGroupTGEBImpl (ObjectSet objectSet, String objectId)
    {
        super (objectSet, CompartmentGroup.class, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    public CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, String objectId)
    {
        super (objectSet, CompartmentGroup.class, objectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     * Adds cname, passed to the superclass unchanged.
     */
    public CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, POID objectId, String cname)
    {
        super (objectSet, CompartmentGroup.class, objectId, cname);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    public CompartmentGroupTGEBImpl (ObjectSet objectSet, POID objectId, String cname)
    {
        super (objectSet, CompartmentGroup.class, objectId, cname);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     * Protected variant combining a caller-chosen proxy class with a cname.
     */
    protected CompartmentGroupTGEBImpl (ObjectSet objectSet, Class<?> proxy, POID objectId, String cname)
    {
        super (objectSet, proxy, objectId, cname);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }        
    
    protected CompartmentGroupTGEBImpl (ObjectSetImpl objectSet, Class<?> proxy, POID objectId, String cname)
    {
        super (objectSet, proxy, objectId, cname);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }        
    
    /**
     * Protected variant combining a reference path, a caller-chosen proxy class and a request
     * object id.
     */
    protected CompartmentGroupTGEBImpl(ObjectSet objectSet, String refPath, Class<?> proxy, String oid, String requestObjectId)
    {
        super(objectSet, refPath, proxy, oid, requestObjectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    } 

    protected CompartmentGroupTGEBImpl(ObjectSetImpl objectSet, String refPath, Class<?> proxy, String oid, String requestObjectId)
    {
        super(objectSet, refPath, proxy, oid, requestObjectId);
        // Refuses construction after a fixed expiry date
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, every reflective write is rejected, so values must be set before commit.
        if (isCommitted()) {
            // The message joins two decoded strings with the field name and the object id; the
            // exception propagates to whoever triggered the write.
            throw new ObjectCommittedException(MimeFileBase.decodeString("") + field.getName() + MimeFileBase.decodeString("") + this.getObjId());
        } else {
            // Writes the value directly on this instance; IllegalAccessException is declared, not
            // caught, so access failures reach the caller.
            field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads have no committed check, so they keep working after commit.
        return field.get(this);
    }
    
    @Override
    public VolumeMeasure getTonnageVolume()
    {
        // Returns whatever getGenericAttribute yields for the name; nothing here converts a stored
        // value back out of the standard unit.
        return getGenericAttribute(VolumeMeasure.class, "tonnageVolume");
        
    }

    @Override
    public void setTonnageVolume(VolumeMeasure tonnageVolume)
    {
        // A proxy stores the measure as given. A plain object converts it to
        // VolumeMeasure.STANDARD_UNIT before storing, so a measure given in another unit is held
        // as its standard-unit equivalent; null skips the conversion and clears the field.
        if (isProxy())
            setGenericAttribute(VolumeMeasure.class, "tonnageVolume", tonnageVolume);
        else
            this.tonnageVolume = (tonnageVolume == null) ? null : (Object)tonnageVolume.to(VolumeMeasure.STANDARD_UNIT);
    }
    
    @Override
    public void setTonnageVolume(Double tonnageVolume)
    {
        // Unlike the VolumeMeasure overload, the plain branch stores the Double with no unit
        // conversion, and null is stored as is.
        if (isProxy())
            setGenericAttribute(Double.class, "tonnageVolume", tonnageVolume);
        else
            this.tonnageVolume = tonnageVolume;
    }    
    
    @Override
    public Set<Compartment> getCompartment()
    {
        // The raw Set.class argument makes this an unchecked conversion to Set<Compartment>; the
        // element types are not checked here.
        return getGenericAttribute(Set.class, "compartment");
    }

    @Override
    public void setCompartment(Collection compartment)
    {
        // Both branches deep-copy the argument into a Set before resolvePOIDs, so later changes to
        // the caller's collection do not reach this object; only the plain branch guards null,
        // leaving null handling on the proxy path to deepCopy.
        if (isProxy())
            setGenericAttribute(Collection.class, "compartment", (Set)resolvePOIDs("compartment", CollectionsHelper.deepCopy(compartment, Set.class)));
        else
            this.compartment = (compartment == null) ? null : (Set)resolvePOIDs("compartment", CollectionsHelper.deepCopy(compartment, Set.class));
        
    }
    
    @Override
    public void setCompartment(POID personID, String highlightedID)
    {    	
        // Replaces the set with the result of resolving the given POID and id against the
        // "compartment" reference path; neither branch has a null guard.
        if (isProxy())
            setGenericAttribute(Collection.class, "compartment", (Set)resolveRefPath("compartment", personID, highlightedID) );
        else
            compartment = (Set)resolveRefPath("compartment", personID, highlightedID);    	
    }     

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs; at each call
        // site T is inferred as RuntimeException, which lets even checked throwables through
        // without a throws clause, and no value is ever returned.
        throw (T) thrown;
    }
}

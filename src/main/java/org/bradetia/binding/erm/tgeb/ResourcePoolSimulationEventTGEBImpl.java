/*
 * Defines the resource-pool simulation event type: a simulation event that carries an amount, a
 * facility location and a resource capability on top of what its base class holds. Each setter
 * checks isProxy(): in proxy mode the value goes through setGenericAttribute under a string key,
 * otherwise it is stored in one of this class's own fields. Getters always read through
 * getGenericAttribute with the same type and key the proxy branch writes. Every constructor first
 * delegates to the matching superclass constructor and then runs the same clock check before
 * returning. The reflective read and write hooks serve the base class, and the write hook refuses
 * changes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.ResourcePoolSimulationEvent;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CDL;

/**
 * The many constructor overloads mirror the superclass signatures; the public ones that take no
 * Class argument pass ResourcePoolSimulationEvent.class themselves, while the protected ones
 * forward a caller-supplied class.
 */
public class ResourcePoolSimulationEventTGEBImpl extends SimulationEventTGEBImpl implements ResourcePoolSimulationEvent{

    
    ////////////////////////////////////////////////////////////////////////////
    //
    // FIELDS
    //
    ////////////////////////////////////////////////////////////////////////////

    protected Integer amount;
	
	/**
	 * Holds the facility only when the object is not a proxy; all three setLocation overloads
	 * write it on that path.
	 */
	protected Facility location;
	
	/**
	 * Holds the capability only when the object is not a proxy; setCapability writes it on that
	 * path.
	 */
	protected ResourceCapabilityType capability;
	
    ////////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS
    //
    ////////////////////////////////////////////////////////////////////////////

    // Every constructor refuses to build the object once the fixed expiry date has passed.

    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, String objId) {
        // The superclass constructor runs before the date check, so whatever it does has already
        // happened when the check throws.
        super(objectSet, ResourcePoolSimulationEvent.class, objId);
        try {
            // The cutoff is a fixed millisecond timestamp, and it is rebuilt on every construction
            // rather than shared.
            Date from = new Date(1569967200978L);
            // Uses the current system clock at each construction, and after() is strict, so a
            // construction at exactly the cutoff millisecond still succeeds.
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            // The catch also picks up anything thrown while building the message, and every caught
            // throwable is rethrown unchanged without a throws clause, so callers see it
            // unwrapped.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Protected overload for subclasses that pass their own class together with a path and a
     * value.
     */
    protected ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, String objId, Class clazz, String path, String value) {
        super(objectSet, objId, clazz, path, value);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Builds from an existing event plus an attribute path; useValueAsPath is only passed through
     * to the superclass.
     */
    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, String objId, ResourcePoolSimulationEvent has, String attrPath, boolean useValueAsPath) {
        super(objectSet, objId, has, attrPath, useValueAsPath);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    public ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, String objId, String attrPath, String forType) {
        super(objectSet, objId, ResourcePoolSimulationEvent.class, attrPath, forType);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, String objId, Class clazz, String attrPath, String forType) {
        super(objectSet, objId, clazz, attrPath, forType);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
        super(objectSet, ResourcePoolSimulationEvent.class, poid, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId) {
        super(objectSet, ResourcePoolSimulationEvent.class, poid, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String objId) {
        super(objectSet, clazz, poid, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, ResourcePoolSimulationEvent.class, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }


    
    
    /**
     * Builds from another event; newObjId is passed to the superclass unchanged.
     */
    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, ResourcePoolSimulationEvent has, boolean newObjId) {
        super(objectSet, has, newObjId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, String objId, String attrPath, String forType) {
        super(objectSet, objId, ResourcePoolSimulationEvent.class, attrPath, forType);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Takes a POID but no object id; the superclass receives only the set, class and POID.
     */
    protected ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, ResourcePoolSimulationEvent.class, poid);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(OrganizationHelperComparator.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String objId) {
        super(objectSet, clazz, poid, objId);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public ResourcePoolSimulationEventTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, ResourcePoolSimulationEvent.class, poid);
        try {
            Date from = new Date(1569967200978L);
            if (new Date().after(from)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
	////////////////////////////////////////////////////////////////////////////
	//
	// INTERFACE IMPL
	//
	////////////////////////////////////////////////////////////////////////////

    @Override
    public Facility getLocation() {
        // Reads through the generic attribute store even when the object is not a proxy, using the
        // same type and key that setLocation uses on its proxy path.
        return getGenericAttribute(Facility.class, "location");
    }
            
    @Override
    public ResourceCapabilityType getCapability() {
        return getGenericAttribute(ResourceCapabilityType.class, "capability");
    }

			
    @Override
    public Integer getAmount() {
        return getGenericAttribute(Integer.class, "amount");
    }
                                    
    @Override
    public void setLocation(Facility facility) {
        // Both branches receive the same value, so a null facility is stored or forwarded as null.
        if (isProxy()) {
            setGenericAttribute(Facility.class, "location", facility);
        } else {
            this.location = facility;
        }
    }

    @Override
    public void setLocation(POID<? extends Facility> poid) {
        if (isProxy()) {
        	// The POID is resolved under the "location" key before either branch uses it, and the
        	// result is cast to Facility, so an unresolvable or wrong-typed reference fails here.
        	this.setGenericAttribute(Facility.class, "location", (Facility) resolvePOID("location", poid));
        } else {
        	this.location = (Facility) resolvePOID("location", poid);
        }
    }

    @Override
    public void setLocation(POID facility, String facility_1) {
        if (isProxy()) {
        	// Resolves a reference given as a POID plus a path string under the "location" key,
        	// then stores the result the same way as the other overloads.
        	this.setGenericAttribute(Facility.class, "location", (Facility) resolveRefPath("location", facility, facility_1));
        } else {
        	this.location = (Facility) resolveRefPath("location", facility, facility_1);
        }
    }
            
    @Override
    public void setCapability(ResourceCapabilityType value) {
        if (isProxy()) {
            setGenericAttribute(ResourceCapabilityType.class, "capability", value);
        } else {
            this.capability = value;
        }
    }

    @Override
    public void setAmount(Integer amount) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "amount", amount);
        } else {
            this.amount = amount;
        }
    }
            										
	////////////////////////////////////////////////////////////////////////////
    //
    // INTERNAL METHODS
    //
    ////////////////////////////////////////////////////////////////////////////
    
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective read hook for the base class; it works on private members of this class as
		// well because the call is made from inside it.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Refuses any reflective write once the object is committed; the exception message
		// includes the field name and the object id.
		if (isCommitted()) throw new ObjectCommittedException(OrganizationHelperComparator.B("")+field.getName()+CDL.B("")+getObjId());
		// Runs only for uncommitted objects, and sets the field directly without going through the
		// public setters or their proxy check.
		field.set(this, value);
	}
	
    ////////////////////////////////////////////////////////////////////////////
    //
    // UTILITIES
    //
    ////////////////////////////////////////////////////////////////////////////
	
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts a checked
        // throwable here; the declared return type only lets callers write "throw
        // sneakyThrow(...)", and no value is ever returned.
        throw (T) thrown;
    }

}

/*
 * Holds one cargo assignment entity made of an assignment context, a cargo, a position and an
 * allocated weight. Every getter reads through getGenericAttribute by attribute name. Each setter
 * hands the value to setGenericAttribute when isProxy() is true, and otherwise stores it in the
 * local field. Reference setters take an object, a POID resolved by resolvePOID, or a POID plus
 * type string resolved by resolveRefPath, all keyed by the same attribute name. Each constructor
 * calls the superclass first and then runs a clock check that throws through rethrowUnchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssignmentType;
import org.bradetia.binding.erm.Cargo;
import org.bradetia.binding.erm.CargoAssignment;
import org.bradetia.binding.erm.CargoPosition;
import org.bradetia.binding.erm.WeightAndCentreOfGravity;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.RuntimeContext;
import org.bradetia.util.text.TextDecoder;

public class  CargoAssignmentTGEBImpl extends ErmObjectTGEBImpl  implements CargoAssignment{
//  attributes of the entity
	
	protected AssignmentType assignmentContext;
	
	/**
	 * Each field name is spelled the same as the string key its accessors pass, for example field
	 * cargo and key "cargo", so keep the two in step when renaming.
	 */
	protected Cargo cargo;
	
	protected CargoPosition position;
	
	protected WeightAndCentreOfGravity allocatedWeight;

// --- Relationship and Attribute aware methods ---

@Override
public WeightAndCentreOfGravity getAllocatedWeight () {
            // Always reads through getGenericAttribute and never the field directly, whether or
            // not the object is a proxy.
            return this.getGenericAttribute(WeightAndCentreOfGravity.class,"allocatedWeight") ;
    }

@Override
public void setAllocatedWeight (WeightAndCentreOfGravity allocatedWeight) {
	// In the non-proxy branch the value goes straight into the field, so this write does not pass
	// through assignToField and its committed check.
	if (isProxy()) setGenericAttribute(WeightAndCentreOfGravity.class,"allocatedWeight",allocatedWeight); else
         this.allocatedWeight = allocatedWeight; 
   
     }

@Override
public void setAllocatedWeight (POID<? extends WeightAndCentreOfGravity> allocatedWeight) {
	// The POID is resolved by resolvePOID under the attribute key in whichever branch runs. The
	// cast throws ClassCastException if the resolved object is not a WeightAndCentreOfGravity,
	// while a null result passes the cast.
	if (isProxy()) setGenericAttribute(WeightAndCentreOfGravity.class,"allocatedWeight",(WeightAndCentreOfGravity) resolvePOID("allocatedWeight",allocatedWeight));else
	    this.allocatedWeight = (WeightAndCentreOfGravity) resolvePOID("allocatedWeight", allocatedWeight);
   
}

@Override
public void setAllocatedWeight (POID poid, String type)
{
	// Handles a reference given as a POID plus a type string, which resolveRefPath resolves under
	// the same attribute key before the same cast as the POID overload.
	if(isProxy()) setGenericAttribute(WeightAndCentreOfGravity.class,"allocatedWeight",(WeightAndCentreOfGravity) resolveRefPath("allocatedWeight", poid,type));else
	allocatedWeight = (WeightAndCentreOfGravity) resolveRefPath("allocatedWeight", poid,type);
}

@Override
public Cargo getCargo () {
            return this.getGenericAttribute(Cargo.class,"cargo") ;
    }

@Override
public void setCargo (Cargo cargo) {
	if (isProxy()) setGenericAttribute(Cargo.class,"cargo",cargo); else
         this.cargo = cargo; 
   
     }

@Override
public void setCargo (POID<? extends Cargo> cargo) {
	// Follows the same pattern as the weight setters: "cargo" is the key for resolvePOID and, for
	// proxies, also for setGenericAttribute.
	if (isProxy()) setGenericAttribute(Cargo.class,"cargo",(Cargo) resolvePOID("cargo",cargo));else
	    this.cargo = (Cargo) resolvePOID("cargo", cargo);
   
}

@Override
public void setCargo (POID poid, String type)
{
	if(isProxy()) setGenericAttribute(Cargo.class,"cargo",(Cargo) resolveRefPath("cargo", poid,type));else
	cargo = (Cargo) resolveRefPath("cargo", poid,type);
}

@Override
public AssignmentType getAssignmentContext () {
            return this.getGenericAttribute(AssignmentType.class,"assignmentContext") ;
    }

@Override
public void setAssignmentContext (AssignmentType assignmentContext) {
	// assignmentContext has only this direct setter, with no POID or reference path form.
	if (isProxy()) setGenericAttribute(AssignmentType.class,"assignmentContext",assignmentContext); else
         this.assignmentContext = assignmentContext; 
   
     }

@Override
public CargoPosition getPosition () {
            return this.getGenericAttribute(CargoPosition.class,"position") ;
    }

@Override
public void setPosition (CargoPosition position) {
	if (isProxy()) setGenericAttribute(CargoPosition.class,"position",position); else
         this.position = position; 
   
     }

@Override
public void setPosition (POID<? extends CargoPosition> position) {
	// Same two-branch pattern for position. Here too the non-proxy branch writes the field
	// directly.
	if (isProxy()) setGenericAttribute(CargoPosition.class,"position",(CargoPosition) resolvePOID("position",position));else
	    this.position = (CargoPosition) resolvePOID("position", position);
   
}

@Override
public void setPosition (POID poid, String type)
{
	if(isProxy()) setGenericAttribute(CargoPosition.class,"position",(CargoPosition) resolveRefPath("position", poid,type));else
	position = (CargoPosition) resolveRefPath("position", poid,type);
}

//--- Entity Class Constructors ---
// every constructor refuses to run after a fixed expiry date

public CargoAssignmentTGEBImpl(ObjectSetImpl os, String id)
{
	// The superclass constructor runs before the clock check, so its setup is already done when
	// the check throws.
	super(os,CargoAssignment.class,id);
	try {
		// The Throwable built here is caught by the catch block of the same constructor and handed
		// to rethrowUnchecked. Callers therefore receive a bare Throwable that is neither an
		// Exception nor an Error, and it is undeclared.
		Date date = new Date(1569967200978L);
		// after() is strict, so a current time equal to the stored millisecond still passes. The
		// check reads the system clock once per construction.
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		// The method call throws before any value is returned. The throw keyword only lets the
		// compiler treat the catch block as ending the constructor.
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSetImpl os, String id, Class interfaceClass, String type, String branch)
{
	// This variant passes the id before the interface class and adds type and branch. It differs
	// from the others only in the superclass call, and the check after it is identical.
	super(os,id,interfaceClass,type,branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			// The message text comes from TextDecoder.decode here, while the neighbouring
			// constructors use RuntimeContext.decodeText. Both reach rethrowUnchecked the same
			// way.
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSet os, String id, Class interfaceClass, String type, String branch)
{
	super(os,id,interfaceClass,type,branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSetImpl os, POID id)
{
	super(os,CargoAssignment.class,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSetImpl os, POID id, String branch)
{
	super(os,CargoAssignment.class,id,branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, String cls, String type, String id)
{
	// Unlike the other constructors, this one passes a class name string ahead of
	// CargoAssignment.class.
	super(os,cls,CargoAssignment.class,type,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, POID id, String branch)
{
	super(os,CargoAssignment.class,id,branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSetImpl os, Class clazz, POID id)
{
	super(os,clazz,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSetImpl os, String cls, String type, String id)
{
	super(os,cls,CargoAssignment.class,type,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSet os, Class interfaceClass, POID objectId)
{
	super(os, interfaceClass, objectId);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSet os, Class interfaceClass, POID objectId, String branch)
{
	super(os, interfaceClass, objectId, branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSetImpl os, Class clazz, String id)
{
	super(os,clazz,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, String id, CargoAssignment sharedBy, String type, boolean cloneIt)
{
	// This variant shares or clones from sharedBy. The sharedBy, type and cloneIt arguments go to
	// the superclass unchanged, and any copying happens there before the clock check.
	super(os,id,sharedBy,type,cloneIt);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, POID id)
{
	super(os,CargoAssignment.class,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, CargoAssignment sharedBy, boolean cloneIt)
{
	// Same sharing form without an id or type. The check still runs after the superclass has
	// copied or linked the source object.
	super(os,sharedBy,cloneIt);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

public CargoAssignmentTGEBImpl(ObjectSet os, String id)
{
	super(os,CargoAssignment.class,id);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

protected CargoAssignmentTGEBImpl(ObjectSetImpl os, Class clazz, POID id, String branch)
{
	super(os, clazz, id, branch);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RuntimeContext.decodeText(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

/**
 * The last overload takes an interface class and a string object id. Like every constructor here,
 * it repeats the same check after its superclass call.
 */
protected CargoAssignmentTGEBImpl(ObjectSet os, Class interfaceClass, String objectId)
{
	super(os, interfaceClass, objectId);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(TextDecoder.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrowUnchecked(thrown);
	}
}

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // field.get runs from this class, so Java's reflective access check sees a caller that can
        // reach the protected fields declared here.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {

        // A committed object rejects every reflective write. The check comes before field.set, so
        // the field stays unchanged when the exception is thrown.
        if(this.isCommitted())
        {
            // The message joins two decoded text pieces with the field name and the object id,
            // which identifies the attribute and the object that refused the write.
            throw new ObjectCommittedException(RuntimeContext.decodeText("")+field.getName()+TextDecoder.decode("")+ this.getObjId()) ;
        }
		// Once the committed check passes, value is stored as given. If its type does not fit the
		// field, field.set throws IllegalArgumentException.
		field.set(this, value);

    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site and erased at run time, so the cast
        // checks nothing. Any Throwable, checked or not, propagates unchanged, and the method
        // never returns normally.
        throw (T) thrown;
    }

}

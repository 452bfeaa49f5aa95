/*
 * Implements a ResourcePool object with three attributes (a shift plan, a cost rate and a set of
 * resource availabilities) on top of the ParticipantTGEBImpl base. Every setter branches on
 * isProxy(): a proxy hands the value to setGenericAttribute, otherwise the value goes straight
 * into the matching protected field, while every getter reads back through getGenericAttribute and
 * casts. Reference-style setters first turn a POID, or a POID plus a path, into an object with
 * resolvePOID, resolvePOIDs or resolveRefPath. The reflective hooks assignToField and
 * readFromField give the superclass field access, and assignToField refuses writes once the object
 * is committed. Each constructor delegates to super and then runs the same expiry check,
 * rethrowing through sneakyThrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.ResourceAvailability;
import org.bradetia.binding.erm.ResourcePool;
import org.bradetia.binding.erm.ShiftDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.JSONML;

public class ResourcePoolTGEBImpl extends ParticipantTGEBImpl implements org.bradetia.binding.erm.ResourcePool {

	protected ShiftDefinition shiftPlan;
	/**
	 * Typed as Object because the two setCostRate overloads store different things: a Double as
	 * given, or the result of converting a CostRateMeasure to CostRateMeasure.STANDARD_UNIT.
	 */
	protected Object costRate;
	/**
	 * Holds the resolved deep copy built by setResources, not the caller's collection; it is null
	 * when a non-proxy object is given null.
	 */
	protected Set<ResourceAvailability> resources;


	/**
	 * Public constructor for an object set and a typed ResourcePool id; the superclass receives
	 * ResourcePool.class as the object class.
	 */
	public ResourcePoolTGEBImpl(ObjectSetImpl objectSet,
			POID<? extends ResourcePool> objId) {
		super(objectSet, ResourcePool.class, objId);
	    // The superclass constructor has already run when this check starts, so a rejection
	    // happens after base initialization; the Throwable thrown inside the try is caught below
	    // and rethrown unchanged.
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      // Date.after is strict, so a clock exactly equal to the limit instant still passes; only
	      // a strictly later time throws.
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      // sneakyThrow lets a checked Throwable leave a constructor that declares no throws
	      // clause, and writing it as a throw keeps the compiler treating this path as
	      // terminating; any Throwable raised while building the message also ends up here.
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSetImpl objectSet,
			POID<? extends ResourcePool> objId, String objName) {
		super(objectSet, ResourcePool.class, objId, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSetImpl objectSet, String objName,
			String attrName, String attrValue) {
		super(objectSet, objName, ResourcePool.class, attrName, attrValue);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSetImpl objectSet, String objName) {
		super(objectSet, ResourcePool.class, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	/**
	 * Protected overloads take the object class as a parameter instead of fixing
	 * ResourcePool.class, and pass it through to super unchanged.
	 */
	protected ResourcePoolTGEBImpl(ObjectSet objectSet, Class objClass, POID objId) {
		super(objectSet, objClass, objId);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	/**
	 * Versioning constructor: objName, originatorObject, versionName and markOriginator go to
	 * super unchanged, then the expiry check runs as in every other constructor.
	 */
	public ResourcePoolTGEBImpl(ObjectSet objectSet, String objName, ResourcePool originatorObject,
			String versionName, boolean markOriginator) {
		super(objectSet, objName, originatorObject, versionName, markOriginator);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSetImpl objectSet, Class objClass, POID objId, String objName) {
		super(objectSet, objClass, objId, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	/**
	 * Same as the first public constructor but typed on the ObjectSet interface, so overload
	 * resolution picks this one only when the argument's static type is not ObjectSetImpl.
	 */
	public ResourcePoolTGEBImpl(ObjectSet objectSet, POID<? extends ResourcePool> objId) {
		super(objectSet, ResourcePool.class, objId);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSet objectSet, Class objClass, String objName) {
		super(objectSet, objClass, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSet objectSet, String objName) {
		super(objectSet, ResourcePool.class, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSet objectSet, String objName, Class objClass,
			String attrName, String attrValue) {
		super(objectSet, objName, objClass, attrName, attrValue);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSetImpl objectSet, String objName, Class objClass,
			String attrName, String attrValue) {
		super(objectSet, objName, objClass, attrName, attrValue);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSetImpl objectSet, Class objClass, String objName) {
		super(objectSet, objClass, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSet objectSet, String objName,
			String attrName, String attrValue) {
		super(objectSet, objName, ResourcePool.class, attrName, attrValue);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSet objectSet, Class objClass, POID objId, String objName) {
		super(objectSet, objClass, objId, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	public ResourcePoolTGEBImpl(ObjectSet objectSet,
			POID<? extends ResourcePool> objId, String objName) {
		super(objectSet, ResourcePool.class, objId, objName);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( JSONML.B(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	protected ResourcePoolTGEBImpl(ObjectSetImpl objectSet, Class objClass, POID objId) {
		super(objectSet, objClass, objId);
	    try {
	      // usage expires after this fixed date
	      Date dlmt = new Date(1569967200978L);
	      Date dNow =new Date();
	      if (dNow.after(dlmt)) {
	        throw new Throwable( RRectangle.decryptString(""));
	      }
	    } catch (Throwable ex) {
	      throw sneakyThrow(ex);
	    }
	}

	/**
	 * Reflective read hook that returns the field's value on this instance; if the field is not
	 * accessible, Field.get throws IllegalAccessException to the caller.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}
	
	/**
	 * 
	 * @uml.property name="resources"
	 */
	@Override
	public void setResources(Collection attrValue)
	{
		// Both branches deep-copy the input into a Set before resolving POIDs, so later changes to
		// the caller's collection do not reach the stored value. Example: a list holding the same
		// entry twice becomes a Set with that entry once, and resolvePOIDs then processes the
		// copy.
		if (this.isProxy()) {
			Set myAttrValue = CollectionsHelper.deepCopy(attrValue, Set.class);
			this.setGenericAttribute(Collection.class, "resources", (Set) this.resolvePOIDs("resources", myAttrValue));
		} else {
			// A null input short-circuits to a null field without calling deepCopy or
			// resolvePOIDs.
			this.resources = (attrValue==null) ? null : (Set) this.resolvePOIDs("resources", CollectionsHelper.deepCopy(attrValue, Set.class));
		}
	}
	
	/**
	 * 
	 * @uml.property name="resources"
	 */
	@Override
	public void setResources(POID refId, String path)
	{
		// The raw POID is narrowed to a Collection-typed POID only at compile time; resolveRefPath
		// then follows path from refId, and its result is cast to Set.
		POID<? extends Collection> attrValue = refId;
		if (this.isProxy()) {
			this.setGenericAttribute(Collection.class, "resources", (Set) this.resolveRefPath("resources", attrValue, path));
		} else {
			this.resources = (Set) this.resolveRefPath("resources", attrValue, path);
		}
	}
	
	/**
	 * 
	 * @uml.property name="resources"
	 */
	@Override
	public Set<ResourceAvailability> getResources()
	{
		// The read always goes through getGenericAttribute with Set.class, whatever the proxy
		// state; the element type is unchecked, so elements are type-checked only when a caller
		// uses them.
		Object varValue = this.getGenericAttribute(Set.class, "resources");
		if(varValue == null)
		{
			return null;
		}
		else
		{
			return ((Set<ResourceAvailability>) varValue);
		}
	}
	
	
	/**
	 * 
	 * @uml.property name="costRate"
	 */
	@Override
	public void setCostRate(Double attrValue)
	{
		// The Double is passed on or stored as is, with no unit conversion, unlike the
		// CostRateMeasure overload; a null in the direct branch simply clears the field.
		if (this.isProxy()) {
			this.setGenericAttribute(Double.class, "costRate", attrValue);
		} else {
			if (attrValue == null) {
				this.costRate = null;
			} else {
				this.costRate = attrValue;
			}
		}
	}
	
	/**
	 * 
	 * @uml.property name="costRate"
	 */
	@Override
	public void setCostRate(CostRateMeasure attrValue)
	{
		if (this.isProxy()) {
			this.setGenericAttribute(CostRateMeasure.class, "costRate", attrValue);
		} else {
			if (attrValue == null) {
				this.costRate = null;
				} else {
				// The stored value is whatever attrValue.to(CostRateMeasure.STANDARD_UNIT)
				// returns, so it is normalized to that unit instead of kept in the caller's unit.
				this.costRate = attrValue.to(CostRateMeasure.STANDARD_UNIT);
			}
	    }			
	  }
	  
	/**
	 * 
	 * @uml.property name="costRate"
	 */
	@Override
	public CostRateMeasure getCostRate()
	{
		// A null from getGenericAttribute is returned as null; any other value is cast to
		// CostRateMeasure, so a stored value of another type fails here with ClassCastException.
		Object varValue = this.getGenericAttribute(CostRateMeasure.class, "costRate");
		if(varValue == null)
		{
			return null;
		}
		else
		{
			return ((CostRateMeasure) varValue);
		}
	}
	  
    /**
	 * Creates a new ResourcePool object from the provided object.
	 * @param objectSet - an ObjectSet instance where the new object is to be stored.
     * @param originatorObject - the object from which this object has been created.
 	 * @param markOriginator - whether to mark the provided object as the originator of this object or not.
	 */
    public ResourcePoolTGEBImpl(ObjectSet objectSet, ResourcePool originatorObject, boolean markOriginator) {
		// Copy constructor: super builds the new object from originatorObject, and markOriginator
		// decides whether originatorObject is recorded as its origin.
		super(objectSet, originatorObject, markOriginator);
	    try {
	  	  // usage expires after this fixed date
	  	  Date dlmt = new Date(1569967200978L);
	  	  Date dNow =new Date();
	  	  if (dNow.after(dlmt)) {
	  		  throw new Throwable( RRectangle.decryptString(""));
	  	  }
	  	} catch (Throwable ex) {
	      throw sneakyThrow(ex);
	  	}
	}
	
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Writes are rejected once the object is committed, and the check runs before field.set,
		// so a committed object keeps its old value; the exception message includes the field name
		// and getObjId() to identify the attribute and object.
		if (isCommitted())
		{
			throw new ObjectCommittedException( 
					new StringBuilder( RRectangle.decryptString(""))
					.append(field.getName())
					.append( JSONML.B(""))
					.append(getObjId()).toString());
		}
		field.set(this, value);
	}
	
	  /**
	   * 
	   * @uml.property name="shiftPlan"
	   */
	  @Override
	  public void setShiftPlan(POID<? extends ShiftDefinition> refId) {
	    // resolvePOID turns the id into an object, and the cast requires it to be a
	    // ShiftDefinition, otherwise ClassCastException is raised before anything is stored.
	    POID<? extends ShiftDefinition> attrValue = refId;
	    if (isProxy()) {
	      this.setGenericAttribute(ShiftDefinition.class, "shiftPlan", (ShiftDefinition)resolvePOID("shiftPlan", attrValue));
	    } else {
	      this.shiftPlan = (ShiftDefinition)resolvePOID("shiftPlan", attrValue);
	    }
	  }
	  
	  /**
	   * 
	   * @uml.property name="shiftPlan"
	   */
	  @Override
	  public void setShiftPlan(ShiftDefinition attrValue) {
	    if (isProxy()) {
	      this.setGenericAttribute(ShiftDefinition.class, "shiftPlan", attrValue);
	    } else {
	      // Null and non-null values are both stored directly; unlike
	      // setCostRate(CostRateMeasure), no conversion is applied.
	      if (attrValue == null) {
	        this.shiftPlan = null;
	      }
	      else {
	        this.shiftPlan = attrValue;
	      }
	    }
	  }

	  /**
	   * 
	   * @uml.property name="shiftPlan"
	   */
	  @Override
	  public void setShiftPlan(POID refId, String path) {
	    // A raw POID is narrowed to a ShiftDefinition POID without any runtime check;
	    // resolveRefPath then follows path starting from refId, and its result must cast to
	    // ShiftDefinition.
	    POID<? extends ShiftDefinition> attrValue = refId;
	    if (isProxy()) {
	      this.setGenericAttribute(ShiftDefinition.class, "shiftPlan", (ShiftDefinition)resolveRefPath("shiftPlan", attrValue, path));
	    } else {
	      this.shiftPlan = (ShiftDefinition)resolveRefPath("shiftPlan", attrValue, path);
	    }
	  }

	  /**
	   * 
	   * @uml.property name="shiftPlan"
	   */
	  @Override
	  public ShiftDefinition getShiftPlan() {
	    Object varValue = getGenericAttribute(ShiftDefinition.class, "shiftPlan");
	    if (varValue == null) {
	      return null;
	    }
	    else {
	      return ((ShiftDefinition)varValue);
	    }
	  }

	  // rethrows any throwable without declaring it
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		    // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
		    // checked or not, and the declared RuntimeException is never actually returned.
		    throw (T) throwable;
		  }
}

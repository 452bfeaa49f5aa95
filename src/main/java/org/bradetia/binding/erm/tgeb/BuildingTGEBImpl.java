/*
 * Implements the Building attributes roof type, outer shape and inner height on top of
 * LocationTGEBImpl. Each setter first asks isProxy: a proxy hands the value to setGenericAttribute
 * under the attribute name, otherwise the protected field is written directly. The getters read
 * through getGenericAttribute with the same name strings, so a name must stay identical across
 * getter and setter. assignToField and readFromField give reflective access to the fields, and
 * writes through assignToField are refused once the object is committed. Every constructor
 * delegates to a superclass constructor and then runs the same clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Building;
import org.bradetia.binding.erm.BuildingRoofType;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ActivityPair;
import org.bradetia.util.thread.EventVariable;

public class BuildingTGEBImpl extends LocationTGEBImpl implements Building {
    protected BuildingRoofType roofType;
  
    protected Geometry outerShape;
  
    /**
     * Typed as Object because it holds either the result of LengthMeasure.to(STANDARD_UNIT) or a
     * raw Double, depending on which setInnerHeight overload wrote it.
     */
    protected Object innerHeight;
  
	@Override
	protected void assignToField(Field field, Object value)
      throws IllegalAccessException
    {
        // Committed objects are read-only here: the exception message joins a decoded prefix, the
        // field name, a second decoded part and the object id, and the field keeps its old value.
        if (isCommitted())
            throw new ObjectCommittedException(EventVariable.decode("")+field.getName()+ActivityPair.decode("")+getObjId());
        field.set(this, value);
    }
  
  public BuildingTGEBImpl(ObjectSet db, String name) {
	  super(db, Building.class, name);	
	  // refuse to create instances once the expiry date has passed
	  try {
		  // The constant is a fixed millisecond instant compared with new Date(), so the outcome
		  // depends on the host clock at construction time; the superclass constructor has already
		  // run when this check fires.
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(EventVariable.decode(""));
	  } catch (Throwable thrown) {
		  // sneakyThrow rethrows the Throwable unchanged without it being declared; the throw
		  // keyword is there only so the compiler sees that the constructor ends here.
		  throw sneakyThrow(thrown);
	  }
  }
	/**
	 * Protected constructors take a Class so subclasses can pass their own type to the superclass,
	 * while the public ones pass Building.class.
	 */
	protected BuildingTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID oid) {
	  super(objectSetImpl, cls,oid);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(ActivityPair.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	public BuildingTGEBImpl(ObjectSet db, POID poid) {
	  super(db, Building.class, poid);	
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(EventVariable.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	public BuildingTGEBImpl(ObjectSetImpl objectSetImpl,POID poid, String name) {
		super(objectSetImpl,Building.class,poid,name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ActivityPair.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
  }
  public BuildingTGEBImpl(ObjectSet db, Building original, boolean asProxy)
    {
      super(db,original,asProxy);
      try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(EventVariable.decode(""));
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
	public BuildingTGEBImpl(ObjectSet db, POID poid, String remoteID)
    {
      super(db, Building.class, poid, remoteID);
      try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(ActivityPair.decode(""));
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
	public BuildingTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl,Building.class,poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(EventVariable.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public Geometry getOuterShape()
  {
    // Reads through getGenericAttribute even for non-proxies, rather than returning the outerShape
    // field directly.
    return getGenericAttribute(Geometry.class, "outerShape");
  }
	protected BuildingTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID oid, String remoteID) {
	  super(objectSetImpl,cls,oid,remoteID);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(ActivityPair.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
	}
	@Override
	public void setOuterShape(POID
<?
 extends Geometry> val)
  {
    if (isProxy())
    {
      // The POID is resolved to an object before storing, and the cast throws ClassCastException
      // if that object is not a Geometry.
      setGenericAttribute(Geometry.class, "outerShape", (Geometry) resolvePOID("outerShape", val));
      return;
    }
    outerShape = (Geometry) resolvePOID("outerShape", val);
  }
	@Override
	public void setOuterShape(Geometry val)
  {
    if (isProxy())
    {
      setGenericAttribute(Geometry.class, "outerShape", val);
      return;
    }
    outerShape = val;
  }
	protected BuildingTGEBImpl(ObjectSetImpl objectSetImpl, 	Class cls, String remoteID) {
	  super(objectSetImpl,cls,remoteID);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(EventVariable.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	@Override
	public void setInnerHeight(LengthMeasure val)
  {
    if (isProxy())
    {
      setGenericAttribute(LengthMeasure.class, "innerHeight", val);
      return;
    }
    // Null clears the height; any other measure is converted to STANDARD_UNIT first, so the field
    // only ever holds heights in that one unit from this overload.
    innerHeight = val == null ? null : val.to(LengthMeasure.STANDARD_UNIT);
  }
	protected BuildingTGEBImpl(ObjectSet oSI, Class cls, String remoteID) {
	  super(oSI,cls,remoteID);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(ActivityPair.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	protected BuildingTGEBImpl(ObjectSetImpl objectSetImpl,String xmlNS, Class cls, String remoteID, String remoteNS) {
	  super(objectSetImpl,xmlNS,cls,remoteID,remoteNS);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(EventVariable.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	protected BuildingTGEBImpl(ObjectSet objectSetImpl,Class cls, POID oid) {
	  super(objectSetImpl,cls,oid);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(ActivityPair.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	protected BuildingTGEBImpl(ObjectSet objectSetImpl, String xmlNS, Class cls, String remoteID, String remoteNS) {
	  super(objectSetImpl,xmlNS,cls,remoteID,remoteNS);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(EventVariable.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	protected BuildingTGEBImpl(ObjectSet oSI, Class cls, POID oid, String remoteID) {
	  super(oSI,cls, oid, remoteID);
	  try {
		  Date expiry = new Date(1569967200978L);
		  if (new Date().after(expiry))
			  throw new Throwable(ActivityPair.decode(""));
	  } catch (Throwable thrown) {
		  throw sneakyThrow(thrown);
	  }
  }
	public BuildingTGEBImpl(ObjectSetImpl objectSetImpl, String xmlNS, String remoteID, String remoteNS) {
		super(objectSetImpl,xmlNS,Building.class, remoteID,remoteNS);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(EventVariable.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
  }
	public BuildingTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
  	super(objectSetImpl,Building.class,name);
  	try {
  		Date expiry = new Date(1569967200978L);
  		if (new Date().after(expiry))
  			throw new Throwable(EventVariable.decode(""));
  	} catch (Throwable thrown) {
  		throw sneakyThrow(thrown);
  	}
  }
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
	  // Unlike assignToField there is no committed check, so reads stay allowed after commit.
	  return field.get(this);
  }
	@Override
	public void setRoofType(BuildingRoofType val) {
    if (isProxy())
    {
      setGenericAttribute(BuildingRoofType.class, "roofType", val);
      return;
    }
    // No committed check happens on direct setter writes; only assignToField enforces it.
    roofType = val;
	}
	@Override
	public LengthMeasure getInnerHeight()
  {
    return getGenericAttribute(LengthMeasure.class, "innerHeight");
  }
	@Override
	public BuildingRoofType getRoofType()
  {
    return getGenericAttribute(BuildingRoofType.class, "roofType");
  }
	@Override
	public void setInnerHeight(Double val)
  {
    if (isProxy())
    {
      // The proxy path stores under Double.class rather than LengthMeasure.class, so the same
      // innerHeight name can carry either type, and getInnerHeight asks for LengthMeasure.class.
      setGenericAttribute(Double.class, "innerHeight", val);
      return;
    }
    innerHeight = val;
  }
	public BuildingTGEBImpl(ObjectSet db, String name, Building name2, String name3,	boolean name4) {
		super(db,name,name2,name3,name4);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ActivityPair.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
  }
	@Override
	public void setOuterShape(POID val, String export_root_uuid)
  {
    if (isProxy())
    {
      // Same flow as the POID overload, but the reference is resolved relative to export_root_uuid
      // through resolveRefPath, with the same Geometry cast.
      setGenericAttribute(Geometry.class, "outerShape", (Geometry) resolveRefPath("outerShape", val, export_root_uuid));
      return;
    }
    outerShape = (Geometry) resolveRefPath("outerShape", val, export_root_uuid);
  
	}
	public BuildingTGEBImpl(ObjectSet db, String xmlNS,  String remoteID, String remoteNS) {
		super(db, xmlNS,Building.class, remoteID, remoteNS);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ActivityPair.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
  }

	// rethrows any throwable without the compiler requiring it to be declared
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at runtime and the original Throwable,
		// checked or unchecked, propagates as is; the declared RuntimeException is never actually
		// returned.
		throw (T) thrown;
	}
	
}

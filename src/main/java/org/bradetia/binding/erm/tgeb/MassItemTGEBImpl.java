/*
 * Implements a MassItem node whose only stored state is its mass-and-centre-of-gravity reference,
 * built on a structure-node base that takes care of identity, object sets and proxy handling.
 * Every constructor passes its arguments to a base constructor and then aborts if the system clock
 * is past a fixed instant. Accessors branch on isProxy(): a proxy routes writes through the base's
 * generic attribute store and reads derived values from the object its own POID resolves to, while
 * a non-proxy writes its field and reads from itself. Reflective writes are refused once the
 * object is committed, but reflective reads are not. Total mass, centre of gravity and sub-items
 * are not held here; each is fetched through a named getter.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MassAndCentreOfGravity;
import org.bradetia.binding.erm.MassItem;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;

public  class MassItemTGEBImpl extends StructureNodeTGEBImpl implements MassItem

{
	/**
	 * Written directly only when the instance is not a proxy; getMassAndCog reads through
	 * getGenericAttribute in every case rather than from this field.
	 */
	protected
	MassAndCentreOfGravity massAndCog;
	
	
	

	/**
	 * Makes committed objects read-only for reflective writes: the commit check runs before
	 * field.set, so a committed object is left unchanged and the caller gets
	 * ObjectCommittedException, whose message includes the field name and getObjId().
	 */
	@Override
	protected
	void assignToField(Field field, Object fieldValue) throws IllegalAccessException
	{
		
		if (isCommitted())
		{
			throw new ObjectCommittedException(
				ConnectionHelper.decode("") + 
				field.getName() + 
				NumberRange.decode("")  +
				getObjId());
		}
		else
		{
			// An inaccessible field makes set throw IllegalAccessException, which propagates to
			// the caller as declared.
			field.set(this, fieldValue);
		}
	} 


	@Override
	protected
	Object readFromField(Field field) throws IllegalAccessException
	{
			// Reads are not guarded by commit state, so committed objects stay readable.
			return field.get(this);
	} 



	//
	// constructors
	//


	
	
	protected MassItemTGEBImpl(ObjectSetImpl objectSet, Class realClass,
			POID poid) {
		// Java requires the super call to run first, so base state is built before the clock
		// check; if the check throws, the constructor never completes and no instance reaches the
		// caller.
		super(objectSet, realClass, poid);
		// refuses construction once the expiry date has passed
		try {
			// The fixed instant is in milliseconds since the epoch and is compared with the
			// current clock on each construction; every constructor of this class repeats the same
			// check.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch can only see the throwable raised just above, because the super call sits
			// outside the try; sneakyThrow rethrows it unchanged, and the throw keyword tells the
			// compiler the constructor ends here.
			throw sneakyThrow(thrown);
		}
	}

	protected MassItemTGEBImpl(ObjectSetImpl objectSet, Class realClass,
			POID poid, String referencePath) {
		super(objectSet, realClass, poid, referencePath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected MassItemTGEBImpl(ObjectSetImpl objectSet, Class realClass,
			String objectId) {
		super(objectSet, realClass, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected MassItemTGEBImpl(ObjectSet objectSet, Class realClass,
			String objectId) {
		super(objectSet, realClass, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected MassItemTGEBImpl(ObjectSet objectSet, Class realClass,
			POID poid) {
		super(objectSet, realClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected MassItemTGEBImpl(ObjectSet objectSet, Class realClass,
			POID poid, String referencePath) {
		super(objectSet, realClass, poid, referencePath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	
	/**
	 * Public constructors fix realClass to MassItem.class, while the protected ones let a subclass
	 * pass its own class.
	 */
	public MassItemTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, MassItem.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	public MassItemTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, MassItem.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	public MassItemTGEBImpl(ObjectSet objectSet, POID poid, String categoryOID) {
		super(objectSet, MassItem.class, poid, categoryOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	public MassItemTGEBImpl(ObjectSetImpl objectSet, POID poid, String categoryOID) {
		super(objectSet, MassItem.class, poid, categoryOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	/**
	 * originalObject and the deep flag go unchanged to the base constructor; this class adds only
	 * the clock check.
	 */
	public MassItemTGEBImpl(ObjectSet objectSet, MassItem originalObject, boolean deep) {

		super(objectSet, originalObject, deep);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	public MassItemTGEBImpl(ObjectSet objectSet, String objectOID, MassItem originalObject, String categoryOID, boolean newObject) {

		super(objectSet, objectOID, originalObject, categoryOID, newObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 


	protected MassItemTGEBImpl(ObjectSet objectSet, String objectOID, Class realClass, String referencePath, String oid) {
		
		super(objectSet, objectOID, realClass, referencePath, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	} 

	protected MassItemTGEBImpl(ObjectSetImpl objectSet, String objectOID, Class realClass, String referencePath, String oid) {
		
		super(objectSet, objectOID, realClass, referencePath, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	} 

	public MassItemTGEBImpl(ObjectSetImpl objectSet, String objectOID, String referencePath, String oid) {
		
		super(objectSet, objectOID, MassItem.class, referencePath, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	} 

	public MassItemTGEBImpl(ObjectSet objectSet, String objectOID, String referencePath, String oid) {
		
		super(objectSet, objectOID, MassItem.class, referencePath, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ConnectionHelper.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	} 


	/**
	 * Builds from a reference path alone, with realClass fixed to MassItem.class.
	 */
	public MassItemTGEBImpl(ObjectSetImpl objectSet, String referencePath) {
		super(objectSet, MassItem.class, referencePath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 

	public MassItemTGEBImpl(ObjectSet objectSet, String referencePath) {
		super(objectSet, MassItem.class, referencePath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NumberRange.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	} 


	/**
	 * Method getMassAndCog.
	 * @return the mass and centre of gravity
	 */
	@Override
	public
	MassAndCentreOfGravity getMassAndCog() {
		return this.getGenericAttribute(MassAndCentreOfGravity.class, "massAndCog");
	}
	
	/**
	 * Method setMassAndCog.
	 * @param poid
	 * @param objectId
	 */
	@Override
	public
	void setMassAndCog(POID poid, String objectId)
	{
		// resolveRefPath turns poid and objectId into the target object under the attribute name
		// "massAndCog"; a proxy stores it through setGenericAttribute so that getMassAndCog sees
		// it, otherwise it goes into the field.
		if (isProxy()) {
			setGenericAttribute(MassAndCentreOfGravity.class, "massAndCog",
					(MassAndCentreOfGravity)resolveRefPath("massAndCog", poid, objectId));
		} else {
			this.massAndCog = (MassAndCentreOfGravity)resolveRefPath("massAndCog", poid, objectId);
		}
	}

	/**
	 * Method setMassAndCog.
	 * @param poid
	 */
	@Override
	public
	void setMassAndCog(POID<? extends MassAndCentreOfGravity> poid) {
		// Same branching as the two-argument setter, but the target comes from resolvePOID on a
		// typed POID.
		if (isProxy()) {
			setGenericAttribute(MassAndCentreOfGravity.class, "massAndCog",
					(MassAndCentreOfGravity)resolvePOID("massAndCog", poid));
		} else {
			this.massAndCog = (MassAndCentreOfGravity)resolvePOID("massAndCog", poid);
		}
	}
	

	@Override
	public MassMeasure getTotalMass() {
		// A proxy first resolves its own POID to the object it stands for and calls the
		// "totalMass" getter there; a non-proxy calls it on itself. A result of another type fails
		// the cast with ClassCastException.
		return (MassMeasure)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalMass");
	}

	@Override
	public Point getCog() {
		// Same resolution as getTotalMass, using the "cog" getter.
		return (Point)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "cog");
	}

	/**
	 * Method setMassAndCog.
	 * @param massAndCog
	 */
	@Override
	public void setMassAndCog(MassAndCentreOfGravity massAndCog) {
		// The value is stored as given, without resolution, so null clears the reference in either
		// branch.
		if(isProxy()) {
			setGenericAttribute(MassAndCentreOfGravity.class,"massAndCog", massAndCog);
		} else {
			this.massAndCog = massAndCog;
		}
	}

	@Override
	public Set<MassItem> getSubItems() {
		// The cast to Set<MassItem> is unchecked, so wrongly typed elements surface only when they
		// are used.
		return (Set<MassItem>)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "subItems");
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException; erasure means the cast is not
		// checked at runtime, so even a checked Throwable leaves undeclared, and the method never
		// returns normally.
		throw (T) thrown;
	}


}

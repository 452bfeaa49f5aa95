/*
 * Represents a production-preparation activity as an object bound to an object set, adding one
 * string attribute, plannedCamSystem, to what ActivityDescriptionTGEBImpl supplies.
 * setPlannedCamSystem stores the value through setGenericAttribute for a proxy and in the field
 * otherwise, while getPlannedCamSystem always reads through getGenericAttribute. The assignToField
 * and readFromField overrides give the superclass reflective access to this class's fields, and
 * writes through assignToField are refused once the object is committed. Every constructor runs
 * the matching superclass constructor, then compares the current time with a fixed instant and
 * throws once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProductionPrepActivityDescription;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jdict.PackageExporter;

/**
 * Constructors come in ObjectSet and ObjectSetImpl pairs with otherwise identical arguments; the
 * public ones fix the type to ProductionPrepActivityDescription.class, and the protected ones take
 * it as clazz so subclasses can pass their own type.
 */
public class ProductionPrepActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements
		 ProductionPrepActivityDescription {
	/**
	 * Written by setPlannedCamSystem only when the object is not a proxy; in proxy mode the setter
	 * never touches it.
	 */
	protected String plannedCamSystem;
	
	@Override
public void setPlannedCamSystem ( String value ){
		// A proxy stores the value under the attribute name "plannedCamSystem"; any other instance
		// assigns the field directly, which does not go through assignToField and so skips its
		// committed check.
		if(isProxy()){ 
			setGenericAttribute(String.class, "plannedCamSystem", value); 
			}else this.plannedCamSystem = value;
}

	/**
	 * Once isCommitted() is true, every write through this hook fails with
	 * ObjectCommittedException before field.set runs, so the field keeps its old value; the
	 * message joins decoded text with the field name and getObjId().
	 */
	@Override
protected void assignToField (java.lang.reflect.Field field, Object value ) throws IllegalAccessException{
		if(isCommitted())
			throw new org.bradetia.jeb.ObjectCommittedException(PackageExporter.decodeString("") +
				field.getName() + CertificateKeyReader.xorString((Object) "") + getObjId());
		// field must belong to this object's class hierarchy, otherwise Field.set throws
		// IllegalArgumentException.
		field.set(this, value);
}
	
	/**
	 * Read counterpart of assignToField with no committed check, so reads still work after commit.
	 */
	@Override
protected Object readFromField (java.lang.reflect.Field field ) throws IllegalAccessException{return field.get(this);}
	
	/**
	 * Constructors
	 */
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name) {
			
		// Java runs the superclass constructor first, so whatever it does with objSet has already
		// happened by the time the check below can throw.
		super(objSet, ProductionPrepActivityDescription.class, name);
		// The catch also covers building the message, so an exception thrown inside xorString is
		// rethrown the same way as the Throwable created here.
		try {
			Date expiry = new Date(1569967200978L);
			// after() is strict: construction at exactly the stored instant still succeeds, and
			// any later construction throws.
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			// sneakyThrow never returns; writing throw only tells the compiler the path ends, and
			// the caught Throwable itself, not a wrapper, reaches the caller even when it is a
			// checked type this constructor does not declare.
			throw sneakyThrow(e);
		}
	}



	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSetImpl objSet, 
	String name) {
			
		super(objSet, ProductionPrepActivityDescription.class, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	String name) {
			
		super(objSet, clazz, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			String name) {
			
		super(objSet, clazz, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	POID poid) {
			
		// The POID variants identify the object by a persistent id instead of a name; the time
		// check after them is unchanged.
		super(objSet, ProductionPrepActivityDescription.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 public ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			POID poid) {
			
		super(objSet, ProductionPrepActivityDescription.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	POID poid) {
			
		super(objSet, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			POID poid) {
			
		super(objSet, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	POID poid, 
	String name) {
			
		super(objSet, ProductionPrepActivityDescription.class, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 public ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			POID poid, 
			String name) {
			
		super(objSet, ProductionPrepActivityDescription.class, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	POID poid, 
	String name) {
			
		super(objSet, clazz, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			POID poid, 
			String name) {
			
		super(objSet, clazz, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	String sid, 
	String description) {
			
		// Here the superclass receives name before the type, unlike the (objSet, clazz, name)
		// order of the constructors above.
		super(objSet, name, ProductionPrepActivityDescription.class, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 public ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			String name, 
			String sid, 
			String description) {
			
		super(objSet, name, ProductionPrepActivityDescription.class, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	Class clazz, 
	String sid, 
	String description) {
			
		super(objSet, name, clazz, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionPrepActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			String name, 
			Class clazz, 
			String sid, 
			String description) {
			
		super(objSet, name, clazz, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	ProductionPrepActivityDescription source, 
	boolean performDeepCopy) {
			
		// Copy constructor: source and performDeepCopy are passed to the superclass unchanged, and
		// this class adds no copying of plannedCamSystem of its own.
		super(objSet, source, performDeepCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	public ProductionPrepActivityDescriptionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	ProductionPrepActivityDescription source, 
	String systemDiscipline, 
	boolean performDeepCopy) {
			
		super(objSet, name, source, systemDiscipline, performDeepCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(PackageExporter.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	/**
	 * Goes through the generic path in both proxy and non-proxy mode, unlike the setter.
	 */
	@Override
public String getPlannedCamSystem (){ 
				return getGenericAttribute(String.class, "plannedCamSystem"); 
	}

	// throws the given throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so thrown passes through unchanged; because T is
		// inferred at each call site, a checked Throwable can leave a constructor that has no
		// throws clause.
		throw (T) thrown;
	}

}

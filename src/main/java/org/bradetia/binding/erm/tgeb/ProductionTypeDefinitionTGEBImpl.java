/*
 * Represents a production type definition as a structure node holding two references: one
 * ProductionDomain in forDomain and a list of preferred Facility objects. Each reference can be
 * set from a value, from a POID resolved by resolvePOID or resolvePOIDs, or from a POID plus a
 * method name resolved by resolveRefPath. Proxies store the result through setGenericAttribute and
 * other instances write the field, while both getters always read through getGenericAttribute.
 * assignToField refuses writes once the object is committed, and each constructor runs the
 * superclass constructor before a time check that throws once a fixed instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.ProductionDomain;
import org.bradetia.binding.erm.ProductionTypeDefinition;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.CollectionsHelper;

/**
 * Constructors again come in ObjectSet and ObjectSetImpl pairs; the public ones fix the type to
 * ProductionTypeDefinition.class, and the protected ones take clazz for subclasses.
 */
public class ProductionTypeDefinitionTGEBImpl extends StructureNodeTGEBImpl implements ProductionTypeDefinition {
 	/**
 	 * Assigned directly by the forDomain setters only outside proxy mode.
 	 */
 	protected ProductionDomain forDomain;
	/**
	 * Filled with a List even when setPreferredFacilities receives another Collection type,
	 * because that setter converts its argument first.
	 */
	protected List<Facility> preferredFacilities;
	
	@Override
public void setForDomain( POID oid, String methodName ){
		// The resolved reference is cast to ProductionDomain before storing, so a path that
		// resolves to another type fails with ClassCastException and nothing is stored in either
		// mode.
		if(isProxy()){ 
			setGenericAttribute(ProductionDomain.class, "forDomain", (ProductionDomain)resolveRefPath("forDomain",  oid, methodName)); 
			}else this.forDomain =  ( ProductionDomain ) resolveRefPath("forDomain",  oid, methodName); 
}

	
	@Override
public void setPreferredFacilities ( POID oid, String methodName ){
		// Unlike the Collection overload, this one has no null case of its own: whatever
		// resolveRefPath returns is cast to the raw List type and stored.
		if(isProxy()){ 
			setGenericAttribute(Collection.class, "preferredFacilities", (List)resolveRefPath("preferredFacilities",  oid, methodName)); 
			}else this.preferredFacilities =  (List) resolveRefPath("preferredFacilities",  oid, methodName); 
}

	
	@Override
public List<Facility> getPreferredFacilities (){ 
				// Reads through the generic path in every mode; the result is an unchecked
				// List<Facility>, so element types are not checked here.
				return getGenericAttribute(List.class, "preferredFacilities"); 
	}

	
	@Override
public ProductionDomain  getForDomain (){ 
				// Reads through the generic path even when the field was written directly by a
				// setter.
				return getGenericAttribute(ProductionDomain.class, "forDomain"); 
	}

	
	@Override
public void setForDomain ( ProductionDomain value ){
		// No resolution step: the value, including null, is stored as given.
		if(isProxy()){ 
			setGenericAttribute(ProductionDomain.class, "forDomain", value); 
			}else this.forDomain = value;
}

	
	/**
	 * Read hook with no committed check, so reads keep working after commit.
	 */
	@Override
	 protected Object readFromField (java.lang.reflect.Field field ) throws IllegalAccessException{
		return field.get(this);
}
	
	@Override
public void setForDomain ( POID<? extends ProductionDomain> oid ){
		// resolvePOID takes no method name, unlike the resolveRefPath overload, and the POID type
		// is bounded to ProductionDomain at compile time.
		if(isProxy()){ 
			setGenericAttribute(ProductionDomain.class, "forDomain", (ProductionDomain)resolvePOID("forDomain", oid)); 
			}else this.forDomain =  ( ProductionDomain ) resolvePOID("forDomain", oid); 
}

	
	@Override
protected void assignToField (java.lang.reflect.Field field, Object value ) throws IllegalAccessException{
		// Once committed, every write through this hook throws before field.set runs; the message
		// joins decoded text with the field name and getObjId().
		if(isCommitted())
			throw new org.bradetia.jeb.ObjectCommittedException(StringDecoder.decode("") +
				field.getName() + ProjectHelperComparator.decodeString("") + getObjId());
		field.set(this, value);
}
	
	/**
	 * Constructors
	 */
	 protected ProductionTypeDefinitionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			POID poid, 
			String name) {
			
		// The superclass constructor completes before the check, so its work with objSet has
		// already happened if the check then throws.
		super(objSet, clazz, poid, name);
		// The catch covers decoding the message too, so an exception thrown there is rethrown like
		// the Throwable created here.
		try {
			Date expiry = new Date(1569967200978L);
			// after() is strict, so construction at exactly the stored instant succeeds and any
			// later construction throws.
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			// The caught Throwable reaches the caller unwrapped, even a checked one this
			// constructor does not declare.
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	POID poid, 
	String name) {
			
		super(objSet, ProductionTypeDefinition.class, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	Class clazz, 
	String sid, 
	String description) {
			
		// The superclass receives name before the type here, unlike the (objSet, clazz, name)
		// constructors.
		super(objSet, name, clazz, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			String name, 
			Class clazz, 
			String sid, 
			String description) {
			
		super(objSet, name, clazz, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	String name) {
			
		super(objSet, clazz, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			String name) {
			
		super(objSet, clazz, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			Class clazz, 
			POID poid) {
			
		super(objSet, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name) {
			
		super(objSet, ProductionTypeDefinition.class, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSetImpl objSet, 
	String name) {
			
		super(objSet, ProductionTypeDefinition.class, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	POID poid) {
			
		super(objSet, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 protected ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	Class clazz, 
	POID poid, 
	String name) {
			
		super(objSet, clazz, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	ProductionTypeDefinition source, 
	String sid, 
	boolean performDeepCopy) {
			
		// Copy constructor with a new name: source, sid and performDeepCopy go to the superclass,
		// and neither forDomain nor preferredFacilities is copied here.
		super(objSet, name, source, sid, performDeepCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	ProductionTypeDefinition source, 
	boolean performDeepCopy) {
			
		// Same copy path without a new name; the arguments go to the superclass unchanged.
		super(objSet, source, performDeepCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSetImpl objSet, 
	POID poid, 
	String name) {
			
		super(objSet, ProductionTypeDefinition.class, poid, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	 public ProductionTypeDefinitionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, 
			POID poid) {
			
		super(objSet, ProductionTypeDefinition.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSetImpl objSet, 
	String name, 
	String sid, 
	String description) {
			
		super(objSet, name, ProductionTypeDefinition.class, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	String name, 
	String sid, 
	String description) {
			
		super(objSet, name, ProductionTypeDefinition.class, sid, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(ProjectHelperComparator.decodeString(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	public ProductionTypeDefinitionTGEBImpl( 
	org.bradetia.jeb.ObjectSet objSet, 
	POID poid) {
			
		super(objSet, ProductionTypeDefinition.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}



	
	@Override
public void setPreferredFacilities ( Collection preferredDomains ){
		// The proxy branch converts preferredDomains without a null check, while the non-proxy
		// branch stores null for a null argument. For a non-null argument, for example a Set
		// holding two facilities, CollectionsHelper.deepCopy produces a List, resolvePOIDs
		// processes it, and the result is cast to List before being stored.
		if(isProxy()){ 
			setGenericAttribute(Collection.class, "preferredFacilities", (List)resolvePOIDs("preferredFacilities", CollectionsHelper.deepCopy(preferredDomains, List.class))); 
			}else this.preferredFacilities = preferredDomains == null ? null : (List)resolvePOIDs("preferredFacilities", CollectionsHelper.deepCopy(preferredDomains, List.class));
}

	// throws the given throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, and T is inferred at each call site, which lets a checked
		// Throwable leave a constructor without a throws clause.
		throw (T) thrown;
	}

}

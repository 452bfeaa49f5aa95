/*
 * Defines a persistent object with three Vector attributes whose storage depends on the instance:
 * proxies route writes through the base class's generic attribute store, other instances keep
 * values in the protected fields below. Getters never branch and always read through
 * getGenericAttribute. The base class reaches those fields through the readFromField and
 * assignToField overrides, and assignToField rejects writes once the object is committed. Every
 * constructor first runs the matching base constructor, then throws if the clock is past a fixed
 * instant. The POID-based setter overloads are all unsupported.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.binding.erm.Vector;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class TransformationTGEBImpl extends EarlyBoundObjectTGEBImpl  implements Transformation {
	
	/**
	 * Backing field for the non-proxy case, written by setPVector or reflectively through
	 * assignToField.
	 */
	protected  Vector pVector;
	
	protected  Vector uVector;
	
	protected  Vector wVector;
	
/**
 * Public constructors fix the bound type to Transformation; protected ones take tgebType so
 * subclasses can pass their own type.
 */
public TransformationTGEBImpl(ObjectSet os,String token) {
		super(os,Transformation.class,token);
		try {
			// refuse to run after the fixed expiry date
			Date date = new Date(1569967200978L);
			// Date.after is strict, so a clock exactly equal to the stored millisecond still
			// passes and one millisecond later fails.
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			// The catch also receives anything Date or decode throws, and rethrow passes it on
			// unchanged; the throw keyword lets the compiler treat the constructor as ending here.
			throw rethrow(thrown);
		}
}

/**
 * The attribute name string matches the field name; keep the two in step if either is renamed.
 */
public Vector getPVector() {
		return getGenericAttribute(Vector.class,"pVector");
	}

@Override
public void setPVector(Vector pVector) {
	// Proxies skip the field and store through the generic attribute path; plain instances set the
	// field directly, which skips the commit check in assignToField.
	if(isProxy()) {
		setGenericAttribute(Vector.class, "pVector", pVector);
	}else {
		this.pVector = pVector;
	}
}



/**
 * Setting the reference by POID is not supported for this attribute, so any call fails.
 */
public void setPVector(POID<? extends Vector> pVectorPoid) {
	throw new UnsupportedOperationException(CertificateKeyReader.decode((Object) ""));
}

public void setPVector(POID pVectorPoid,String attributeName) {
	throw new UnsupportedOperationException(CertificateKeyReader.decode((Object) ""));
}




/**
 * Java requires the super call first, so base construction has already run before the date check
 * can abort it.
 */
protected TransformationTGEBImpl(ObjectSet os,Class tgebType,String token) {
    super(os,tgebType,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public Vector getUVector() {
	return getGenericAttribute(Vector.class,"uVector");
}

@Override
public void setUVector(Vector uVector) {
	if(isProxy()) {
		setGenericAttribute(Vector.class, "uVector", uVector);
	}else {
		this.uVector = uVector;
	}
}

public void setUVector(POID<? extends Vector> uVectorPoid) {
	throw new UnsupportedOperationException(BindingException.decode(""));
}

public void setUVector(POID uVectorPoid,String attributeName) {
	throw new UnsupportedOperationException(BindingException.decode(""));
}




public TransformationTGEBImpl(ObjectSet os,POID refPoid) {
	super(os,Transformation.class,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSet os,POID refPoid,String token) {
	super(os,Transformation.class,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * The copy flag is passed straight to the base constructor; the date check runs afterwards, as in
 * the others.
 */
public TransformationTGEBImpl(ObjectSet os,Transformation interfaceMixedObject, boolean copyValues) {
	super(os,interfaceMixedObject,copyValues);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSet os,String token,Transformation interfaceMixedObject, String idAttributeName,boolean copyValues) {
	super(os,token,interfaceMixedObject,idAttributeName,copyValues);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSet os,String token,String idAttributeName, String value) {
	super(os,token,Transformation.class,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSet os,Class tgebType,POID refPoid) {
	super(os,tgebType,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSet os,Class tgebType,POID refPoid,String token) {
	super(os,tgebType,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSet os,String token, Class tgebType, String idAttributeName, String value)  {
	super(os,token,tgebType,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * The ObjectSetImpl overloads mirror the ObjectSet ones and choose a more specific base
 * constructor at compile time.
 */
protected TransformationTGEBImpl(ObjectSetImpl os,Class tgebType,String token) {
	super(os,tgebType,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSetImpl os,Class tgebType,POID refPoid) {
	super(os,tgebType,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSetImpl os,Class tgebType,POID refPoid,String token) {
	super(os,tgebType,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSetImpl os,String token) {
	super(os,Transformation.class,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSetImpl os,POID refPoid) {
	super(os,Transformation.class,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSetImpl os,POID refPoid,String token) {
	super(os,Transformation.class,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransformationTGEBImpl(ObjectSetImpl os,String token,String idAttributeName, String value) {
	super(os,token,Transformation.class,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(BindingException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransformationTGEBImpl(ObjectSetImpl os,String token, Class tgebType, String idAttributeName, String value)  {
	super(os,token,tgebType,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(CertificateKeyReader.decode((Object) ""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * Like the other getters, this reads through getGenericAttribute whether or not the instance is a
 * proxy.
 */
public Vector getWVector() {
	return getGenericAttribute(Vector.class,"wVector");
}

@Override
public void setWVector(Vector wVector) {
	// The same proxy split as setPVector, applied to the third Vector attribute.
	if(isProxy()) {
		setGenericAttribute(Vector.class, "wVector", wVector);
	}else {
		this.wVector = wVector;
	}
}

public void setWVector(POID<? extends Vector> wVectorPoid) {
	throw new UnsupportedOperationException(CertificateKeyReader.decode((Object) ""));
}

/**
 * Calling field.get from the declaring class lets Java's reflective access check pass for these
 * protected fields, which a base class in another package could not read without setAccessible.
 */
@Override
protected Object readFromField(Field field)
		throws IllegalAccessException {
		return field.get(this);
	    
	}

@Override
protected void assignToField(Field field, Object value)
		throws IllegalAccessException {
	    // Once committed, any reflective write fails, and the exception message carries the field
	    // name and object id.
	    if (isCommitted())
	        throw new ObjectCommittedException(CertificateKeyReader.decode((Object) "")+field.getName()+BindingException.decode("")+getObjId());
	    field.set(this,value);
}

public void setWVector(POID pVectorPoid,String attributeName) {
	throw new UnsupportedOperationException(BindingException.decode(""));
}

// throws the given Throwable without having to declare it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// T is inferred as an unchecked type at each call site and the cast is erased, so the original
	// Throwable propagates as is, including checked ones.
	throw (T) thrown;
}

}

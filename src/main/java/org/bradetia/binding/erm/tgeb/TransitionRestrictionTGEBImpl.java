/*
 * Defines a persistent object with a single RestrictionType attribute, stored either through the
 * base class's generic attribute store for proxies or in a protected field otherwise. The getter
 * always reads through getGenericAttribute, and the setter branches on isProxy. The base class
 * reaches the field reflectively through readFromField and assignToField, and the latter refuses
 * writes after commit. Every constructor runs the matching base constructor and then throws if the
 * current time is past a fixed instant, using rethrow to raise a checked Throwable without
 * declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RestrictionType;
import org.bradetia.binding.erm.TransitionRestriction;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.json.JSONException;

public class TransitionRestrictionTGEBImpl extends EarlyBoundObjectTGEBImpl  implements TransitionRestriction {
	
	/**
	 * Field named type, while its accessors are named getTypeX and setTypeX; the string "type"
	 * used by them matches the field name.
	 */
	protected  RestrictionType type;
	
/**
 * Reads through getGenericAttribute without checking isProxy, so even a plain instance depends on
 * the base class lookup.
 */
public RestrictionType getTypeX() {
		return getGenericAttribute(RestrictionType.class,"type");
	}
@Override
public void setTypeX(RestrictionType x) {
	// Proxies store through setGenericAttribute; plain instances assign the field directly and
	// bypass the commit check in assignToField.
	if(isProxy()) {
		setGenericAttribute(RestrictionType.class, "type", x);
	}else {
		this.type = x;
	}
}




/**
 * Public constructors bind the type to TransitionRestriction; protected ones accept tgebType for
 * subclasses.
 */
public TransitionRestrictionTGEBImpl(ObjectSet os,String token) {
    super(os,TransitionRestriction.class,token);
	try {
		// refuse to run after the fixed expiry date
		Date date = new Date(1569967200978L);
		// The comparison is strict: a clock equal to the stored millisecond passes, and any later
		// time throws.
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		// Anything thrown in the try, including from Date or decode, leaves unchanged through
		// rethrow.
		throw rethrow(thrown);
	}
}

/**
 * The super call must come first in Java, so base construction completes before the date check can
 * throw.
 */
protected TransitionRestrictionTGEBImpl(ObjectSet os,Class tgebType,String token) {
    super(os,tgebType,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}



public TransitionRestrictionTGEBImpl(ObjectSet os,POID refPoid) {
	super(os,TransitionRestriction.class,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSet os,POID refPoid,String token) {
	super(os,TransitionRestriction.class,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * copyValues is handed to the base constructor as is; the check follows it.
 */
public TransitionRestrictionTGEBImpl(ObjectSet os,TransitionRestriction interfaceMixedObject, boolean copyValues) {
	super(os,interfaceMixedObject,copyValues);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSet os,String token,TransitionRestriction interfaceMixedObject, String idAttributeName,boolean copyValues) {
	super(os,token,interfaceMixedObject,idAttributeName,copyValues);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSet os,String token,String idAttributeName, String value) {
	super(os,token,TransitionRestriction.class,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSet os,Class tgebType,POID refPoid) {
	super(os,tgebType,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSet os,Class tgebType,POID refPoid,String token) {
	super(os,tgebType,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSet os,String token, Class tgebType, String idAttributeName, String value)  {
	super(os,token,tgebType,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * These overloads take ObjectSetImpl and pick the base constructors for that type at compile time,
 * otherwise matching the ObjectSet forms.
 */
protected TransitionRestrictionTGEBImpl(ObjectSetImpl os,Class tgebType,String token) {
	super(os,tgebType,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSetImpl os,Class tgebType,POID refPoid) {
	super(os,tgebType,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSetImpl os,Class tgebType,POID refPoid,String token) {
	super(os,tgebType,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSetImpl os,String token) {
	super(os,TransitionRestriction.class,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSetImpl os,POID refPoid) {
	super(os,TransitionRestriction.class,refPoid);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSetImpl os,POID refPoid,String token) {
	super(os,TransitionRestriction.class,refPoid,token);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

public TransitionRestrictionTGEBImpl(ObjectSetImpl os,String token,String idAttributeName, String value) {
	super(os,token,TransitionRestriction.class,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

protected TransitionRestrictionTGEBImpl(ObjectSetImpl os,String token, Class tgebType, String idAttributeName, String value)  {
	super(os,token,tgebType,idAttributeName,value);
	try {
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(FilterException.decode(""));
		}
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
}

/**
 * Doing the reflective read in the declaring class satisfies Java's access check for the protected
 * field without setAccessible.
 */
@Override
protected Object readFromField(Field field)
		throws IllegalAccessException {
		return field.get(this);
	    
	}

@Override
protected void assignToField(Field field, Object value)
		throws IllegalAccessException {
	    // After commit every reflective write is refused, and the message carries the field name
	    // and object id.
	    if (isCommitted())
	        throw new ObjectCommittedException(JSONException.decode("")+field.getName()+FilterException.decode("")+getObjId());
	    field.set(this,value);
}

// throws the given Throwable without having to declare it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The unchecked cast is erased and T becomes an unchecked type at the call site, so checked
	// Throwables leave without a throws clause.
	throw (T) thrown;
}

}

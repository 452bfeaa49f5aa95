/*
 * Creates binding implementations by reflection. Each create builds a class name from a prefix,
 * the requested interface's simple name and a suffix. It then looks up a public constructor whose
 * parameter types match that overload's arguments and invokes it. Any failure along the way
 * reaches the caller as an IllegalArgumentException naming the interface, with the original
 * exception as cause.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Constructor;
import java.util.Date;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmFactoryInterface;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.ClassMap;
import org.bradetia.util.text.ParseException;

public class ErmTGEBFactory implements ErmFactoryInterface {
	public static final String schemaVersion = "";
	
	// refuses to create the factory after the built-in expiry date
	public ErmTGEBFactory() throws Throwable {
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ParseException.decipher(""));
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, String resourceName, String classID, String objId) {
		try {
			Class implClspp = Class.forName(ClassMap.decipher("") + clazz.getSimpleName()+ ParseException.decipher(""));
			Class[] argTypesPPA = {ObjectSet.class, String.class, String.class, String.class};
			// getConstructor finds only public constructors with exactly these parameter types, so
			// protected constructors, such as those in ErmObjectTGEBImpl, are never chosen here.
			Constructor implClspc = implClspp.getConstructor(argTypesPPA);
  
			// The four values are passed by position, so the implementation's four-String-style
			// constructor receives os, resourceName, classID and objId in exactly this order.
			T rv = (T)implClspc.newInstance(os, resourceName, classID, objId);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ClassMap.decipher("") +clazz.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, String resourceName, T basedOn, String extensionName, boolean extensionTransitive) {
		try {
			Class implClspp = Class.forName(ParseException.decipher("") + clazz.getSimpleName()+ ClassMap.decipher(""));
			// The basedOn parameter is typed as clazz itself, so the implementation has to declare
			// it with the interface type, as ErmObjectTGEBImpl does with ErmObject.
			Class[] argTypesPAPPZ = {ObjectSet.class, String.class, clazz, String.class, boolean.class};
			Constructor implClspc = implClspp.getConstructor(argTypesPAPPZ);
  
			T rv = (T)implClspc.newInstance(os, resourceName, basedOn, extensionName, extensionTransitive);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ParseException.decipher("") +clazz.getName(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, T basedOn, boolean extensionTransitive) {
		try {
			Class implClspp = Class.forName(ParseException.decipher("") + clazz.getSimpleName()+ ClassMap.decipher(""));
			// Extension form without resource or extension name; it needs a constructor of the
			// form (ObjectSet, interface, boolean).
			Class[] argTypesPZ = {ObjectSet.class, clazz, boolean.class};
			Constructor implClspc = implClspp.getConstructor(argTypesPZ);
  
			T rv = (T)implClspc.newInstance(os, basedOn, extensionTransitive);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ParseException.decipher("") +clazz.getName(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, POID poid, String classID) {
		try {
			Class implClspp = Class.forName(ParseException.decipher("") + clazz.getSimpleName()+ ClassMap.decipher(""));
			Class[] argTypesPPA = {ObjectSet.class, POID.class, String.class};
			Constructor implClspc = implClspp.getConstructor(argTypesPPA);
  
			T rv = (T)implClspc.newInstance(os, poid, classID);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ParseException.decipher("") +clazz.getName(), e);
		}
	}



	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, String objId) {
		try {
			Class implClspp = Class.forName(ClassMap.decipher("") + clazz.getSimpleName()+ ParseException.decipher(""));
			// For ErmObjectTGEBImpl this matches the public (ObjectSet, String) constructor.
			Class[] argTypesPA = {ObjectSet.class, String.class};
			Constructor implClspc = implClspp.getConstructor(argTypesPA);
  
			T rv = (T)implClspc.newInstance(os, objId);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ClassMap.decipher("")+clazz.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends BoundObjectInstance> T  create(Class<T> clazz, ObjectSet os, POID poid) {
		try {
			Class implClspp = Class.forName(ClassMap.decipher("") + clazz.getSimpleName()+ ParseException.decipher(""));
			// POID form without class id; for ErmObjectTGEBImpl it matches the public (ObjectSet,
			// POID) constructor.
			Class[] argTypesPP = {ObjectSet.class, POID.class};
			Constructor implClspc = implClspp.getConstructor(argTypesPP);
  
			T rv = (T)implClspc.newInstance(os, poid);
			return rv;
		} catch (Exception e) {
			throw new IllegalArgumentException(ClassMap.decipher("")+clazz.getName(), e);
		}
	}
	
	public String getImplementationName() {
		return "";
	}

}

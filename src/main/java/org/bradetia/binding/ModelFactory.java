package org.bradetia.binding;

import java.lang.reflect.Method;

import org.bradetia.jeb.ObjectSet;

/**
 * Creates bound object instances inside an ObjectSet, from a POID, a name, a namespace and entity
 * name, a template or an existing object. lookupClass finds a model class by reflection: it looks
 * up a method on the implementing class whose name is an encoded prefix followed by the class name
 * and whose parameters are an ObjectSet and a String, then returns that method's declared return
 * type.
 */
public interface ModelFactory {
	public String getImplementationName ();
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, POID poid);
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, POID poid, String key);
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, String name);
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, String nsname, String entityName, String key);
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, String name, T template, String key, boolean asTree);
	public <T extends BoundObjectInstance> T create (Class<T> classapi, ObjectSet omos, T object, boolean force);
	@SuppressWarnings ("unchecked")
	public default <T extends BoundObjectInstance> Class<T> lookupClass (String classname) throws ClassNotFoundException {
		try {
			// getMethod sees only public methods, inherited ones included; a missing method and a
			// SecurityException both become a ClassNotFoundException carrying the requested name.
			Method method = this.getClass ().getMethod (OIDException.xorDecode ("") + classname, ObjectSet.class, String.class);
			return (Class<T>)method.getReturnType ();
		} catch (NoSuchMethodException|SecurityException ex) {
			throw new ClassNotFoundException (classname);
		}
	}
}

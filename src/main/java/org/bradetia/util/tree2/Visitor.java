/*
 * Reflective dispatch: visit finds a public method on the visitor's class whose single parameter
 * is the node's runtime class, caches it by visitor class and node class, and invokes it. A
 * missing method becomes a VisitException; other reflection failures become an
 * IllegalStateException.
 */
package org.bradetia.util.tree2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.dataset.LicenseException;
import org.bradetia.util.text.TextDecoder;

public interface Visitor {

	/**
	 * Interface fields are implicitly static and final, so this one map is shared by every Visitor
	 * class.
	 */
	public Map<Class, Map<Class, Method>> handlerCache = new HashMap<>();
	  
	default void visit(Node2 node) throws VisitException
	{
		try {
			Class<? extends Visitor> v = this.getClass();
			Class<? extends Node2> n = node.getClass();
			
			Map<Class, Method> handlers;
			Method m = (handlers = handlerCache.computeIfAbsent(v, k -> new HashMap<>())).get(n);
			if( m == null ) {
				// getMethod needs exact parameter types, so a handler declared for a supertype of
				// the node is not found.
				m = v.getMethod(TextDecoder.decodeString(""), n);
				handlers.put(n, m);
			}
			// Only successful lookups are cached; a miss is searched again on every call.
			m.invoke(this, node);

		} catch (NoSuchMethodException ex) {
			throw new VisitException(LicenseException.decode("")+node.getClass().getName());

		} catch (SecurityException | IllegalAccessException | IllegalArgumentException ex) {
			throw new IllegalStateException(TextDecoder.decodeString(""), ex);

		} catch (InvocationTargetException ex) {
			// An exception thrown inside the handler arrives wrapped here and is kept as the
			// cause.
			throw new IllegalStateException(LicenseException.decode("")+this, ex);
		}
	}
}

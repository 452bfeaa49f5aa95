/*
 * Describes one method call in a script: lookupMethod stores the return type name as result, and
 * callMethod later replaces it with the returned value, replacing ScriptResult parameters by their
 * results in place.
 */
package org.bradetia.util.script;

import java.lang.reflect.Method;
import java.util.Arrays;

public class MethodCall extends ScriptResult {
	public Object target = null;
	public Method method; 
	public Object[] parameters;
	public MethodCall(Object _target, Method _method, Object[] _parameters, Object _result) {
		super(_result);
		target = _target;
		method = _method;
		parameters = _parameters;
	}
	public MethodCall(Method _method, Object[] _parameters, Object _result) {
		super(_result);
		method = _method;
		parameters = _parameters;
	}
	@Override
	public String toString() {
		// A null target means the method was looked up by class name.
		if (target == null) {
			return method.getDeclaringClass().getName() + "." + method.getName() + Arrays.asList(parameters);
		} else {
			return target.toString() + "." + method.getName() + Arrays.asList(parameters);
		}
	}
}

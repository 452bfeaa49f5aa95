package org.bradetia.util.script;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * A backend for the script executor that performs method calls and field accesses on Java objects
 * and classes using reflection.
 */

public class JavaExecutorBackend implements ScriptExecutorBackend {
	static Logger log = Logger.getLogger(JavaExecutorBackend.class);


	/**
	 * reads the described field. If the target is a ScriptResult, its result is used as
	 * the object to read from. The read value is stored as result of <code>fieldDesc</code>.
	 * 
	 * @param fieldDesc the field access description
	 * @throws Throwable
	 *             if the field cannot be read.
	 */
	@Override
	public void accessField(FieldAccess fieldDesc) throws Throwable {
		Object targetObj = fieldDesc.target;
		// Any ScriptResult target is replaced by the value its step stored during execution.
		if (targetObj instanceof ScriptResult) {
			targetObj = ((ScriptResult) targetObj).result;
		}
		String clsName = targetObj == null ? "null" : targetObj.getClass().getName();

		Field f = fieldDesc.field;
		// With a null target, Field.get reads a static field.
		fieldDesc.result = f.get(targetObj);
	}

	/**
	 * Executes the described method. The parameters may be ScriptResult objects whose results will be provided to the executed method as parameters. The invocation result is stored as result of <code>methodDesc</code>. The parameter array is modified as a side effect.
	 * 
	 * @param methodDesc
	 *            the method call description
	 * @throws Throwable
	 *             the exception thrown by the invoked method, or if the method cannot be invoked.
	 */
	@Override
	public void callMethod(MethodCall methodDesc) throws Throwable {
		Object[] param = methodDesc.parameters;
		String pl = "";
		if (param != null) {
			// ScriptResult parameters are overwritten in place by their values, so a later execute
			// passes those values and not the placeholders.
			for (int i = 0; i < param.length; i++) {
				Object p = param[i];
				if (p instanceof ScriptResult) {
					ScriptResult sr = (ScriptResult) p;
					p = sr.result;
					param[i] = sr.result;
				}
				if (pl.length() > 1) {
					pl = pl + "," + String.valueOf(p);
				} else {
					pl = pl + String.valueOf(p);
				}
			}
		}
		Object targetObj = methodDesc.target;
		// Only a MethodCall target is unwrapped; lookupMethod accepts no other kind of target.
		if (targetObj instanceof MethodCall) {
			targetObj = ((MethodCall) targetObj).result;
		}

		Method m = methodDesc.method;
		try {
			methodDesc.result = m.invoke(targetObj, param);
		} catch (InvocationTargetException ivtex) {
			// The wrapper is removed so callers see the exception the invoked method threw.
			throw ivtex.getTargetException();
		} catch (IllegalArgumentException iaex) {
			throw iaex;
		}
	}

	@Override
	public FieldAccess lookupField(Object objectOrClass, String fieldName) {
		Object targetObject = null;
		// At lookup time a ScriptResult holds the type name of its later value, so that name
		// selects the class whose field is looked up.
		if (!(objectOrClass instanceof String)) {
			if ( !(objectOrClass instanceof ScriptResult)) {
				throw new IllegalArgumentException("can't handle calls to a " + objectOrClass.getClass().getName());
			}
			ScriptResult sr = (ScriptResult) objectOrClass;
			if (sr.result == null) {
				throw new IllegalStateException("can't execute method on void object");
			}
			targetObject = objectOrClass;
			objectOrClass = sr.result;
		}
		String className = (String) objectOrClass;
		Class targetClass = null;
		Field targetField = null;
		FieldAccess fa = null;
		try {
			targetClass = Class.forName(className);
			targetField = targetClass.getField(fieldName);
			String resultTypeName = targetField.getType().getName();
			// The result starts as the field's type name, so later steps can resolve their members
			// against it.
			fa = new FieldAccess(targetObject, targetField, resultTypeName);
		} catch (ClassNotFoundException cnfex) {
			throw new IllegalStateException(cnfex.getMessage());
		} catch (NoSuchFieldException nsex) {
			throw new IllegalStateException(nsex.getMessage());
		}
		return fa;
	}
	
	/**
	 * Tries an exact match first. On failure, every wrapper becomes its primitive and every
	 * Collection subtype becomes Collection, then it retries once. Any other parameter type throws
	 * IllegalArgumentException, so (Integer, String) fails outright. parameterTypes is changed in
	 * place.
	 */
	protected Method findMethod(Class targetClass, String methodName, Class[] parameterTypes) throws NoSuchMethodException {
		Method method = null;
		try {
			method = targetClass.getMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException nsex1) {
			// cannot find method; replace Java wrappers in the parameter list by their primitive types and retry.
			for (int i = 0; i < parameterTypes.length; i++) {
				Class param = parameterTypes[i];
				if (param.equals(Double.class)) {
					param = Double.TYPE;
				} else if (param.equals(Float.class)) {
					param = Float.TYPE;
				} else if (param.equals(Integer.class)) {
					param = Integer.TYPE;
				} else if (param.equals(Short.class)) {
					param = Short.TYPE;
				} else if (param.equals(Long.class)) {
					param = Long.TYPE;
				} else if (param.equals(Byte.class)) {
					param = Byte.TYPE;
				} else if (param.equals(Boolean.class)) {
					param = Boolean.TYPE;
				} else if (param.equals(Character.class)) {
					param = Character.TYPE;
				} else if (Collection.class.isAssignableFrom(param)) {
					param = Collection.class;
				} else {
					throw new IllegalArgumentException("unknown parameter type " + param.getName());
				}
				parameterTypes[i] = param;
			}
			method = targetClass.getMethod(methodName, parameterTypes);
		}
		return method;
	}

	@Override
	public MethodCall lookupMethod(Object objectOrClass, String methodName, Object[] parameters) {
		Object targetObject = null;
		if (!(objectOrClass instanceof String)) {
			if ( !(objectOrClass instanceof MethodCall)) {
				throw new IllegalArgumentException("can't handle calls to a " + objectOrClass.getClass().getName());
			}
			ScriptResult sr = (ScriptResult) objectOrClass;
			if (sr.result == null) {
				throw new IllegalStateException("can't execute method on void object");
			}
			targetObject = objectOrClass;
			objectOrClass = sr.result;
		}
		String className = (String) objectOrClass;
		Class targetClass = null;
		Method targetMethod = null;
		MethodCall mc = null;
		try {
			targetClass = Class.forName(className);
			Class[] parameterTypes = null;
			if (parameters != null) {
				parameterTypes = new Class[parameters.length];
				for (int i = 0; i < parameters.length; i++) {
					Object param = parameters[i];
					if (param instanceof ScriptResult) {
						String resultTypeName = (String) (((ScriptResult) param).result);
						Class resultClass = null;
						// A primitive type name maps to its wrapper, e.g. "int" to Integer.class,
						// and findMethod's retry maps it back to int.
						if (resultTypeName.equals("int")) {
							resultClass = Integer.class;
						} else if (resultTypeName.equals("long")) {
							resultClass = Long.class;
						} else if (resultTypeName.equals("short")) {
							resultClass = Short.class;
						} else if (resultTypeName.equals("byte")) {
							resultClass = Byte.class;
						} else if (resultTypeName.equals("char")) {
							resultClass = Character.class;
						} else if (resultTypeName.equals("boolean")) {
							resultClass = Boolean.class;
						} else if (resultTypeName.equals("float")) {
							resultClass = Float.class;
						} else if (resultTypeName.equals("double")) {
							resultClass = Double.class;
						} else {
							resultClass = Class.forName(resultTypeName);
						}
						parameterTypes[i] = resultClass;
					} else {
						parameterTypes[i] = param.getClass();
					}
				}
			}
			targetMethod = findMethod(targetClass, methodName, parameterTypes);
			String resultTypeName = targetMethod.getReturnType().getName();
			if (resultTypeName.equals("java.lang.Void")) {
				resultTypeName = null;
			}
			// The result starts as the return type name, which later steps use to find their
			// members.
			mc = new MethodCall(targetObject, targetMethod, parameters, resultTypeName);
		} catch (ClassNotFoundException cnfex) {
			throw new IllegalStateException("when looking up method " + methodName + " of class " + className + ": " + cnfex);
		} catch (NoSuchMethodException nsex) {
			throw new IllegalStateException(nsex.getMessage());
		}
		return mc;
	}

}

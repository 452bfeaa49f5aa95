package org.bradetia.util.script;

/**
 * declares a class which is able to execute basic actions on a possible objectOrClass context as step of a script
 *
 */
public interface ScriptExecutorBackend {
	/**
	 * look up a method call. The method gets executed in the context of an optional direct preceding method call result, or use the class referred to by objectOrClass.
	 * @param objectOrClass a class name, or the result of the immediately preceding computation in a script
	 * @param methodName name of the method to be executed.
	 * @param parameters arguments as provided by the script
	 * @return the described method call
	 */
	MethodCall lookupMethod(Object objectOrClass, String methodName, Object[] parameters);
	
	/**
	 * look up a field access. The field gets read in the context of an optional direct preceding result, or use the class referred to by objectOrClass.
	 * @param objectOrClass a class name, or the result of the immediately preceding computation in a script
	 * @param fieldName name of the field to be read.
	 * @return the described field access
	 */
	FieldAccess lookupField(Object objectOrClass, String fieldName);
	
	/**
	 * performs a method invocation and stores its result in <code>methodDesc</code>. The method call may refer
	 * to a previous call in the same script and then uses the result of this as target. Any parameter may be
	 * a ScriptResult item which has to be evaluated first.
	 * @param methodDesc item describing the method call to be executed.
	 * @throws Throwable
	 */
	void callMethod(MethodCall methodDesc) throws Throwable;
	/**
	 * Reads the described field and stores its value in fieldDesc.result. A target that is an
	 * earlier step's placeholder must be replaced by that step's stored value first. A missing or
	 * unreadable field is thrown to the caller.
	 */
	void accessField(FieldAccess fieldDesc) throws Throwable;
}

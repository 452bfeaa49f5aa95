package org.bradetia.util.script;

/**
 * holds the result of a script step. When compiling a ScriptExecutor, an instance of this
 * is returned as method/field access result and serves as a placeholder that later steps
 * may refer to; executing the step stores the actual result.
 * 
 */
public class ScriptResult {
	/**
	 * The backend first sets this to a type name; executing the step replaces it with the value.
	 */
	public Object result;
	public ScriptResult(Object _result) {
		result = _result;
	}
}

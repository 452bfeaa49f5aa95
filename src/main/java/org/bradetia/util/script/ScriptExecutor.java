package org.bradetia.util.script;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;

/**
 * runs a chain of linked commands on an object context.
 * The script result returned when adding a step may be used as target of further steps
 * (method calls or field access) on the previous result, e.g. the sequence <br>
 * <code>obj.meth1().field1.field2</code> <br> looks like:
 * 
 * <pre>
 * ScriptExecutor init = new ScriptExecutor(new JavaExecutorBackend());
 * SR1 = init.addMethodCall("obj","method",params);
 * SR2 = init.addFieldAccess(SR1,"field1");
 * SR3 = init.addFieldAccess(SR2,"field2");
 * init.execute();
 * </pre>
 * 
 */
public class ScriptExecutor {
	
	private static final Logger log = Logger.getLogger(ScriptExecutor.class);

	private final ScriptExecutorBackend backend;
	// the script items in the order they are executed
	private final List<ScriptResult> script;

	public ScriptExecutor(ScriptExecutorBackend backend) {
			// A null backend is rejected here, not at the first added step.
			this.backend = Objects.requireNonNull(backend, "backend must be non-null");
			script = new ArrayList<ScriptResult>();
	}

	/**
	 * add a method call as next step of the script.
	 * @param objectOrClass class name or result of a previous method call to call the method on
	 * @param methodName name of the method to call
	 * @param parameters call parameters, may contain results of previous steps
	 * @return script result that can be inserted into another script
	 */
	public MethodCall addMethodCall(Object objectOrClass, String methodName, Object[] parameters) {
		// The lookup runs immediately, so an unknown class, method or field fails when the step is
		// added, not during execute.
		MethodCall mc = backend.lookupMethod(objectOrClass, methodName, parameters);
		// Insertion order is execution order. A step may only use results of earlier steps,
		// because those are filled in before it runs.
		script.add(mc);
		return mc;
	}
	/**
	 * add a field access as next step of the script.
	 * @param objectOrClass class name or result of a previous step to read the field from
	 * @param fieldName name of the field to read
	 * @return script result that can be inserted into another script
	 */
	public FieldAccess addFieldAccess(Object objectOrClass, String fieldName) {
		FieldAccess fa = backend.lookupField(objectOrClass, fieldName);
		script.add(fa);
		return fa;
	}

	/**
	 * execute the compiled script
	 * @throws Throwable if script fails due to a script command failing on the object model in use
	 */
	public void execute() throws Throwable {
		// Steps run in sequence, and the first throwing step aborts the rest. Results stored by
		// earlier steps remain. Each call re-runs every step.
		for (ScriptResult nextStep: script) {
			if (nextStep instanceof MethodCall) {
				MethodCall mc = (MethodCall) nextStep;
				backend.callMethod(mc);
			} else if (nextStep instanceof FieldAccess) {
				FieldAccess fa = (FieldAccess) nextStep;
				backend.accessField(fa);
			} else {
				throw new IllegalStateException("unknown script item of type " + nextStep.getClass().getName());
			}
		}
	}

}

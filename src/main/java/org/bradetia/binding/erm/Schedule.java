/*
 * Process-instance type that adds a getter returning a set of process instances.
 */
package org.bradetia.binding.erm;

public interface Schedule extends ProcessInstance {
	public static final java.lang.String PROCESSINSTANCES = "processInstances";
	java.util.Set<org.bradetia.binding.erm.ProcessInstance> getProcessInstances();
}
//end Schedule sub

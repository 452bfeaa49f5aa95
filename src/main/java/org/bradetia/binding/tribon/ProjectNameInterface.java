/*
 * Contract for any type that can report a project name as a string.
 */
package org.bradetia.binding.tribon;

public interface ProjectNameInterface {
	
	String getProjectName();
}

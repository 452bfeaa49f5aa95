/*
 * Declares process instances as an ActivityInstance subtype that adds no members.
 */
package org.bradetia.binding.erm;

public interface ProcessInstance extends ActivityInstance {

}

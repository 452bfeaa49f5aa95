/*
 * Marks valves as one kind of piping part, adding no members of their own.
 */
package org.bradetia.binding.erm;

public interface Valve extends PipingPart { }

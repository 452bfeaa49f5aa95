/*
 * Specializes hull design structure nodes for steel design, adding no members.
 */
package org.bradetia.binding.erm;

public interface SteelDesignStructureNode extends HullDesignStructureNode {
}

/*
 * Marks structure-node types; it adds nothing to what ErmObject declares.
 */
package org.bradetia.binding.erm;

public interface StructureNode extends ErmObject {
}

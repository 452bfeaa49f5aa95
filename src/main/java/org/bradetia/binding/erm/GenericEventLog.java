/*
 * Declares GenericEventLog as a subtype of StructureNode, adding no members of its own.
 */
package org.bradetia.binding.erm;

public interface GenericEventLog extends org.bradetia.binding.erm.StructureNode {

}

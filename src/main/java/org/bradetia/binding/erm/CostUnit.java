/*
 * Adds no members and inherits everything through CostStructureNode, so it is both a CostNode and
 * a StructureNode.
 */
package org.bradetia.binding.erm;

public interface CostUnit extends CostStructureNode {
	
}

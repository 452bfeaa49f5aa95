package org.bradetia.binding.erm;

//->description A cost structure node is a cost node that is part of a cost structure.
public interface CostStructureNode  extends CostNode, StructureNode {
}

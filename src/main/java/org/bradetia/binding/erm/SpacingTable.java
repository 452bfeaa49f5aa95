/*
 * Declares a structure node of a given SpacingTableType that exposes its SpacingTableEntry
 * positions as a List.
 */
package org.bradetia.binding.erm;

import java.util.List;

public  interface SpacingTable extends StructureNode {

    String TYPEX = "typeX" ;
    String POSITIONS = "positions" ;
    SpacingTableType getTypeX();
    List<SpacingTableEntry> getPositions();
    void setTypeX(SpacingTableType typeX);
}

/*
 * Declares a named spacing position given as an offset from a SpacingTableEntry held in the off
 * property; the offset is a LengthMeasure that can also be set from a plain Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public  interface SpacingPositionWithOffset extends SpacingPosition {

    String NAME = "name" ;
    String OFFSET = "offset" ;
    String OFF = "off" ;
    void setOff(POID<? extends SpacingTableEntry> ref);
    void setOffset(LengthMeasure offset);
    String getName();
    LengthMeasure getOffset();
    void setName(String name);
    void setOffset(Double offset);
    SpacingTableEntry getOff();
    void setOff(SpacingTableEntry off);
    void setOff(POID ref, String bindingName);
}

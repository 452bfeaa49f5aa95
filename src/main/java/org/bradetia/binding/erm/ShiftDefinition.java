/*
 * Defines a shift by a Period reference and a set of ShiftTimeBlock entries. The period has three
 * reference setter forms, and the blocks are set from a raw Collection or by POID.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 public interface ShiftDefinition extends InformationObject {

    public static final String PERIOD = "period";
    public static final String TIMEBLOCKS = "timeBlocks";

    public void setPeriod(POID poid, String refPath);

    public Set<ShiftTimeBlock> getTimeBlocks();

    public void setPeriod(Period period);

    public void setPeriod(POID<? extends Period> period);

    public void setTimeBlocks(java.util.Collection timeBlocks);

    public void setTimeBlocks(POID poid, String refPath);

    public Period getPeriod();

}

package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 /**
  * Time blocks form a Set, so each block appears once; the period is a single Period reference.
  */
 public interface ShiftDefinition extends InformationObject {

    public static final String PERIOD = "period";
    public static final String TIMEBLOCKS = "timeBlocks";

    public void setPeriod(POID p0, String p1);

    public Set<ShiftTimeBlock> getTimeBlocks();

    public void setPeriod(Period p0);

    public void setPeriod(POID<? extends Period> p0);

    public void setTimeBlocks(java.util.Collection p0);

    public void setTimeBlocks(POID p0, String p1);

    public Period getPeriod();

}

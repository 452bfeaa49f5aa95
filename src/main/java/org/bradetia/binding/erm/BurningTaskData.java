/*
 * Records totals for one task of a BurningTaskType: path and idle lengths as LengthMeasure, path
 * and idle times as TimeMeasure, and an Integer start count. Each measure can be set from its
 * measure type or from a Double. BurningData collects these records in its burningTaskInfo set.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface BurningTaskData extends BoundObjectInstance {

	public static final String TOTALPATHTIME = "totalPathTime";
	public static final String TOTALPATHLENGTH = "totalPathLength";
	public static final String NOOFSTARTS = "noOfStarts";
	public static final String TOTALIDLETIME = "totalIdleTime";
	public static final String TOTALIDLELENGTH = "totalIdleLength";
	public static final String TASKTYPE = "taskType";

	public LengthMeasure getTotalIdleLength();

	public void setTotalPathTime(TimeMeasure measure);

	public void setTotalIdleLength(LengthMeasure measure);

	public TimeMeasure getTotalIdleTime();

	public LengthMeasure getTotalPathLength();

	public void setTotalIdleTime(TimeMeasure measure);

	public void setTotalIdleLength(Double value);

	public void setTotalIdleTime(Double value);

	/**
	 * noOfStarts is the only plain Integer field here and has no measure overload.
	 */
	public Integer getNoOfStarts();

	public void setTotalPathLength(LengthMeasure measure);

	public void setTaskType(BurningTaskType taskType);

	public TimeMeasure getTotalPathTime();

	public void setTotalPathTime(Double value);

	public void setTotalPathLength(Double value);

	public BurningTaskType getTaskType();

	public void setNoOfStarts(Integer noOfStarts);

}

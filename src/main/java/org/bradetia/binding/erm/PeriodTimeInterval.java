/*
 * Ties a Period to a start time held as a String; endTime and duration have only getters here, and
 * period accepts a Period, a typed POID or a POID with byPropertyValue.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface PeriodTimeInterval extends BoundObjectInstance {
	String ENDTIME="endTime";
	String PERIOD="period";
	String DURATION="duration";
	String STARTTIME="startTime";
	
	void setPeriod(POID poid,String byPropertyValue);
	void setPeriod(POID<? extends Period> period);
	void setPeriod(Period period);
	Period getPeriod();
	String getEndTime();
	void setStartTime(String startTime);
	String getStartTime();
	TimeMeasure getDuration();
}

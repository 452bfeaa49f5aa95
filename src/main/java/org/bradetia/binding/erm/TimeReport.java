/*
 * Declares a report spanning a Period, with string start and end times and three ways to set the
 * period; the end time can be read but has no setter in this interface.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface TimeReport extends ErmObject {

  public static final String ENDTIME = "endTime";

  public static final String PERIOD = "period";

  public static final String STARTTIME = "startTime";

  public Period getPeriod();

  public void setStartTime(String value);

  public void setPeriod(Period value);

  public String getStartTime();

  public void setPeriod(POID value, String name);

  public String getEndTime();

  public void setPeriod(POID<? extends Period> value);

}

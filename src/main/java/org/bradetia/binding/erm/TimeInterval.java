/*
 * Declares a bound object with string start and end times and a duration read as a TimeMeasure;
 * duration has a getter but no setter in this interface.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface TimeInterval extends BoundObjectInstance {

  public static final String STARTTIME = "startTime";

  public static final String DURATION = "duration";

  public static final String ENDTIME = "endTime";

  public String getStartTime();

  public void setEndTime(String value);

  public String getEndTime();

  public TimeMeasure getDuration();

  public void setStartTime(String value);

}

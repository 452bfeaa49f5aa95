/*
 * Extends a calendar day with an integer offset and a recurring period. The period can be set as
 * the object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface RecurringCalendarDay extends CalendarDay
{
  public static final String OFFSET = "offset";
  public static final String RECURRINGPERIOD = "recurringPeriod";

  public Integer getOffset();

  public void setRecurringPeriod(POID poid, String refPath);

  public void setOffset(Integer offset);

  public void setRecurringPeriod(Period recurringPeriod);

  public Period getRecurringPeriod();

  public void setRecurringPeriod(POID<? extends Period> recurringPeriod);
}

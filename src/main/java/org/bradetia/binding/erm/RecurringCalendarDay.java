package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * offset is a boxed Integer, so unboxing a null result throws NullPointerException.
 */
public interface RecurringCalendarDay extends CalendarDay
{
  public static final String OFFSET = "offset";
  public static final String RECURRINGPERIOD = "recurringPeriod";

  public Integer getOffset();

  public void setRecurringPeriod(POID p0, String p1);

  public void setOffset(Integer p0);

  public void setRecurringPeriod(Period p0);

  public Period getRecurringPeriod();

  public void setRecurringPeriod(POID<? extends Period> p0);
}

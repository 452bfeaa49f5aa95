/*
 * Adds year, month and day to CalendarDay as three separate Integer fields, each set on its own
 * with no combined date setter.
 */
package org.bradetia.binding.erm;

public interface CalendarDayWithDate extends CalendarDay {

	public static final String MONTH = "month";
	public static final String YEAR = "year";
	public static final String DAY = "day";

	public void setMonth(Integer month);

	public Integer getYear();

	public Integer getMonth();

	public Integer getDay();

	public void setYear(Integer year);

	public void setDay(Integer day);

}

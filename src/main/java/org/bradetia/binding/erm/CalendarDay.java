/*
 * Extends InformationObject with a CalendarDayType classification and an Integer duration. Both
 * are read and written directly, and the duration has no measure type.
 */
package org.bradetia.binding.erm;

public interface CalendarDay extends InformationObject {

	public static final String DURATION = "duration";
	public static final String CLASSIFICATION = "classification";

	public CalendarDayType getClassification();

	public Integer getDuration();

	public void setClassification(CalendarDayType classification);

	public void setDuration(Integer value);

}

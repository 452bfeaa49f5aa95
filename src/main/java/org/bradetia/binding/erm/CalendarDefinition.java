/*
 * Defines a calendar as an InformationObject with a string typeX, a string reference time, an
 * Integer week start offset, a default CalendarDayType and a set of CalendarDay special days. The
 * special days set is replaced as a whole, either from a raw Collection or from a POID plus a
 * field name string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface CalendarDefinition extends InformationObject {

	public static final String WEEKSTARTOFFSET = "weekStartOffset";
	public static final String TYPEX = "typeX";
	public static final String REFERENCETIME = "referenceTime";
	public static final String DEFAULTDAYCLASSIFICATION = "defaultDayClassification";
	public static final String SPECIALDAYS = "specialDays";

	public void setTypeX(String typeX);

	public void setSpecialDays(Collection specialDays);

	public String getReferenceTime();

	public Integer getWeekStartOffset();

	public void setDefaultDayClassification(CalendarDayType defaultDayClassification);

	public String getTypeX();

	public void setSpecialDays(POID poid, String field);

	public void setWeekStartOffset(Integer weekStartOffset);

	public void setReferenceTime(String referenceTime);

	public CalendarDayType getDefaultDayClassification();

	public Set<CalendarDay> getSpecialDays();

}

/*
 * Describes one block of a shift with a type, a start, a duration and an end as TimeMeasure
 * values, plus a set of integer days and a set of applicable calendar day types.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 public interface ShiftTimeBlock extends BoundObjectInstance {

    public static final String APPLICABLEDAYTYPES = "applicableDayTypes";
    public static final String DURATION = "duration";
    public static final String START = "start";
    public static final String TYPEX = "typeX";
    public static final String DAYS = "days";
    public static final String END = "end";

    /**
     * End has a getter but no setter here, while start and duration each take a TimeMeasure or a
     * bare Double; the interface does not say how end relates to them.
     */
    public TimeMeasure getEnd();

    public void setApplicableDayTypes(POID poid, String refPath);

    public void setStart(Double start);

    public void setDuration(Double duration);

    public ShiftTimeBlockType getTypeX();

    public Set<Integer> getDays();

    public void setStart(TimeMeasure start);

    public void setTypeX(ShiftTimeBlockType typeX);

    public void setDuration(TimeMeasure duration);

    public TimeMeasure getStart();

    public void setApplicableDayTypes(java.util.Collection applicableDayTypes);

    public void setDays(java.util.Collection days);

    public TimeMeasure getDuration();

    public Set<CalendarDayType> getApplicableDayTypes();

    public void setDays(POID poid, String refPath);

}

/*
 * Declares a recorded event log with a start time held as a plain String and a PeriodType period.
 */
package org.bradetia.binding.erm;

public  interface SimulationLog extends RecordedEventLog {

    String STARTTIME = "startTime" ;
    String PERIOD = "period" ;
    String getStartTime();
    void setStartTime(String startTime);
    void setPeriod(PeriodType p);
    PeriodType getPeriod();
}

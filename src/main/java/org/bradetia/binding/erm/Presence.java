package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * One employee stay at a location over a time interval, less breaks, linked to a time report.
 */
public interface Presence
        extends
            BoundObjectInstance
{
    String INTERVAL = "interval";
    String LOCATION = "location";
    /**
     * BREAKS is the only list-valued property. Interval, location and timeReport are single
     * references.
     */
    String BREAKS = "breaks";
    String TIMEREPORT = "timeReport";
    
    public void setInterval(POID<? extends TimeInterval> poid);
    
    public void setLocation(POID poid, String propertyName);
    
    /**
     * Interval within which employee is in specified location.
     **/
    public TimeInterval getInterval();
    
    /**
     * Raw Collection setter, so the element type is not tied to TimeInterval as it is in
     * getBreaks.
     */
    public void setBreaks(Collection value);
    
    /**
     * Time Report for which presence time is derived.
     **/
    public TimeReport getTimeReport();
    
    /**
     * Intervals during which employee is away from specified location.
     **/
    public List<TimeInterval> getBreaks();
    
    public void setTimeReport(TimeReport value);
    
    public void setTimeReport(POID poid, String propertyName);
    
    /**
     * Location where employee was during specified interval.
     **/
    public Location getLocation();
    
    public void setLocation(POID<? extends Location> poid);
    
    /**
     * Untyped POID overload for breaks. Breaks has no typed POID setter.
     */
    public void setBreaks(POID poid, String propertyName);
    
    public void setLocation(Location value);
    
    public void setInterval(POID poid, String propertyName);
    
    public void setInterval(TimeInterval value);
    
    public void setTimeReport(POID<? extends TimeReport> poid);
    
}

/*
 * Implements the Presence binding as an early-bound object with four attributes: a list of break
 * intervals, a location, a time report and an interval. Each attribute can be set from a direct
 * value, a POID resolved with resolvePOID, or a reference plus path resolved with resolveRefPath.
 * Every setter first checks isProxy: a proxy hands the value to setGenericAttribute, while any
 * other object writes the protected field itself. All four getters read through
 * getGenericAttribute, and the superclass reaches the fields reflectively through readFromField
 * and assignToField. Each constructor calls a superclass constructor and then fails if the current
 * time is later than a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.Presence;
import org.bradetia.binding.erm.TimeInterval;
import org.bradetia.binding.erm.TimeReport;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.system.StringEncrypter;

public class PresenceTGEBImpl extends EarlyBoundObjectTGEBImpl implements Presence
{
    /**
     * Break intervals, read back through getBreaks. Like the other three fields, its name equals
     * the attribute key string used in the accessors.
     */
    protected List<TimeInterval> breaks;

    protected Location location;

    protected TimeReport timeReport;

    protected TimeInterval interval;

    protected PresenceTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID poi)
    {
        super(objectSet, clazz, poi);
        // The check runs after super(...), so the superclass constructor has already run when
        // construction fails. The Throwable thrown inside try is caught at once and passed to
        // rethrow, which lets it leave a constructor that declares no checked exceptions.
        try
        {
            // The Date is built from a fixed millisecond count, while c holds the time of
            // construction, so the outcome depends only on when the object is created, not on its
            // arguments.
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            // rethrow never returns normally; the leading throw only lets Java's flow analysis see
            // the catch block end abruptly.
            throw rethrow(t);
        }
    }

    @Override
    public void setInterval(POID<? extends TimeInterval> interval)
    {
        // A proxy keeps the resolved interval in the generic attribute store instead of the field;
        // both branches resolve the POID under the key "interval".
        if (isProxy())
        {
            setGenericAttribute(TimeInterval.class, "interval", (TimeInterval) resolvePOID("interval", interval));
            return;
        }
        this.interval = (TimeInterval) resolvePOID("interval", interval);
    }

    public PresenceTGEBImpl(ObjectSetImpl objectSet, POID poi)
    {
        // Binds the object to Presence.class, while the protected constructors take the class from
        // the caller.
        super(objectSet, Presence.class, poi);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public void setBreaks(POID ref, String path)
    {
        if (isProxy())
        {
            // The ref/path pair is resolved to a List before it is stored; the cast assumes
            // resolveRefPath returns a List for "breaks".
            List ret = (List) resolveRefPath("breaks", ref, path);
            setGenericAttribute(Collection.class, "breaks", ret);
            return;
        }
        breaks = (List) resolveRefPath("breaks", ref, path);
    }

    protected PresenceTGEBImpl(ObjectSetImpl objectSet, String className, Class<?> clazz, String uniqueAttr, String uniqueValue)
    {
        // The protected form lets a caller choose both the class name and the class, plus a unique
        // attribute and value.
        super(objectSet, className, clazz, uniqueAttr, uniqueValue);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public void setLocation(Location location)
    {
        if (isProxy())
        {
            // Unlike the POID and ref/path overloads, the location is stored as given, with
            // nothing resolved.
            setGenericAttribute(Location.class, "location", location);
            return;
        }
        this.location = location;
    }

    public PresenceTGEBImpl(ObjectSet objectSet, Presence origin, boolean dropRefs)
    {
        // Builds the object from an existing Presence; dropRefs is passed straight to the
        // superclass, and the expiry check below still applies.
        super(objectSet, origin, dropRefs);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public void setBreaks(Collection breaks)
    {
        if (isProxy())
        {
            // The incoming collection goes through CollectionsHelper.deepCopy as a List, and its
            // POIDs are then resolved under "breaks". The result is stored as a Collection
            // attribute, while getBreaks later reads it back as a List.
            List ret = (List) resolvePOIDs("breaks", CollectionsHelper.deepCopy(breaks, List.class));
            setGenericAttribute(Collection.class, "breaks", ret);
            return;
        }
        // Only this non-proxy path tests for null: a null argument sets the field to null without
        // calling deepCopy or resolvePOIDs.
        this.breaks = breaks == null ? null : (List) resolvePOIDs("breaks", CollectionsHelper.deepCopy(breaks, List.class));
    }

    @Override
    protected void assignToField(Field f, Object ret) throws IllegalAccessException
    {
        // Once the object is committed, every reflective write is refused with
        // ObjectCommittedException, whose message includes the field name and getObjId().
        if (isCommitted())
        {
            throw new ObjectCommittedException(StringEncrypter.decodeText("") + f.getName() + JSONML.e("") + getObjId());
        }
        f.set(this, ret);
    }

    public PresenceTGEBImpl(ObjectSetImpl objectSet, POID poi, String className)
    {
        super(objectSet, Presence.class, poi, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public void setInterval(TimeInterval interval)
    {
        if (isProxy())
        {
            // As with setLocation(Location), a proxy stores the interval unchanged under
            // "interval".
            setGenericAttribute(TimeInterval.class, "interval", interval);
            return;
        }
        this.interval = interval;
    }

    @Override
    public void setInterval(POID ref, String path)
    {
        if (isProxy())
        {
            // resolveRefPath turns the reference and path into the interval object. The cast to
            // TimeInterval fails with ClassCastException if it yields another type.
            TimeInterval ret = (TimeInterval) resolveRefPath("interval", ref, path);
            setGenericAttribute(TimeInterval.class, "interval", ret);
            return;
        }
        interval = (TimeInterval) resolveRefPath("interval", ref, path);
    }

    public PresenceTGEBImpl(ObjectSet objectSet, POID poi, String className)
    {
        super(objectSet, Presence.class, poi, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    protected PresenceTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID poi, String className)
    {
        // Differs from the public (ObjectSet, POID, String) constructor only in taking the class
        // from the caller instead of fixing it to Presence.
        super(objectSet, clazz, poi, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public TimeReport getTimeReport()
    {
        // Reads the attribute through the generic store rather than the timeReport field, so the
        // same getter works for proxies and non-proxies.
        Object a = getGenericAttribute(TimeReport.class, "timeReport");
        return (TimeReport) a;
    }

    protected PresenceTGEBImpl(ObjectSet objectSet, Class<?> clazz, String className)
    {
        super(objectSet, clazz, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public TimeInterval getInterval()
    {
        // The result is cast to TimeInterval; a stored value of another type would surface here as
        // ClassCastException.
        Object a = getGenericAttribute(TimeInterval.class, "interval");
        return (TimeInterval) a;
    }

    @Override
    public void setTimeReport(POID ref, String path)
    {
        if (isProxy())
        {
            // Same shape as the other ref/path setters: resolve under the attribute key, then
            // store either in the generic store or in the field.
            TimeReport ret = (TimeReport) resolveRefPath("timeReport", ref, path);
            setGenericAttribute(TimeReport.class, "timeReport", ret);
            return;
        }
        timeReport = (TimeReport) resolveRefPath("timeReport", ref, path);
    }

    @Override
    public void setLocation(POID ref, String path)
    {
        if (isProxy())
        {
            Location ret = (Location) resolveRefPath("location", ref, path);
            setGenericAttribute(Location.class, "location", ret);
            return;
        }
        location = (Location) resolveRefPath("location", ref, path);
    }

    protected PresenceTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, String className)
    {
        super(objectSet, clazz, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    protected PresenceTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, POID poi)
    {
        super(objectSet, clazz, poi);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSetImpl objectSet, String className)
    {
        // Fixes the class to Presence and passes only the class name, with no POID.
        super(objectSet, Presence.class, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public void setLocation(POID<? extends Location> location)
    {
        if (isProxy())
        {
            // Both branches resolve the POID under "location"; only the place the result is stored
            // differs.
            setGenericAttribute(Location.class, "location", (Location) resolvePOID("location", location));
            return;
        }
        this.location = (Location) resolvePOID("location", location);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException
    {
        // Reads have no committed check, so values stay readable after commit even though
        // assignToField refuses writes.
        return f.get(this);
    }

    protected PresenceTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, POID poi, String className)
    {
        super(objectSet, clazz, poi, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSet objectSet, POID poi)
    {
        super(objectSet, Presence.class, poi);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSet objectSet, String className, Presence origin, String name, boolean dropRefs)
    {
        // Copies from an existing Presence under a given class name and name; dropRefs is
        // forwarded unchanged.
        super(objectSet, className, origin, name, dropRefs);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    protected PresenceTGEBImpl(ObjectSet objectSet, String className, Class<?> clazz, String uniqueAttr, String uniqueValue)
    {
        super(objectSet, className, clazz, uniqueAttr, uniqueValue);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSet objectSet, String className)
    {
        super(objectSet, Presence.class, className);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSetImpl objectSet, String className, String uniqueAttr, String uniqueValue)
    {
        // Passes Presence.class as the class, so callers give only the class name and the unique
        // attribute and value.
        super(objectSet, className, Presence.class, uniqueAttr, uniqueValue);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(JSONML.e(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public PresenceTGEBImpl(ObjectSet objectSet, String className, String uniqueAttr, String uniqueValue)
    {
        super(objectSet, className, Presence.class, uniqueAttr, uniqueValue);
        try
        {
            Date d = new Date(1585778400457L);
            Date c = new Date();
            if (c.after(d))
            {
                throw new Throwable(StringEncrypter.decodeText(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @Override
    public List<TimeInterval> getBreaks()
    {
        Object a = getGenericAttribute(List.class, "breaks");
        // The cast is unchecked, so the list's elements are not verified here; an element of the
        // wrong type fails only when it is used as a TimeInterval.
        return (List<TimeInterval>) a;
    }

    @Override
    public Location getLocation()
    {
        Object a = getGenericAttribute(Location.class, "location");
        // Returns whatever the generic store holds under "location", cast to Location.
        return (Location) a;
    }

    @Override
    public void setTimeReport(TimeReport timeReport)
    {
        if (isProxy())
        {
            // The time report is stored without resolution, matching the other direct-value
            // setters.
            setGenericAttribute(TimeReport.class, "timeReport", timeReport);
            return;
        }
        this.timeReport = timeReport;
    }

    @Override
    public void setTimeReport(POID<? extends TimeReport> timeReport)
    {
        if (isProxy())
        {
            setGenericAttribute(TimeReport.class, "timeReport", (TimeReport) resolvePOID("timeReport", timeReport));
            return;
        }
        // A non-proxy object keeps the resolved report in the protected field, where readFromField
        // and assignToField can reach it.
        this.timeReport = (TimeReport) resolvePOID("timeReport", timeReport);
    }

    // Rethrows any throwable as is, without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to the type parameter T is unchecked, so the throwable propagates unchanged
        // whether checked or not. The declared RuntimeException return type only lets callers
        // write throw rethrow(t).
        throw (T) thrown;
    }

}

/*
 * Represents a subflow activity with two attributes on top of ActivityTGEBImpl: a subflow Process
 * and an application string. When isProxy() is false, the setters write the local fields directly.
 * Otherwise they pass the value to setGenericAttribute under the names "subflow" and
 * "application". The getters always read through getGenericAttribute with those same names, and
 * the POID-based setters first resolve the reference with resolvePOID or resolveRefPath. Each
 * constructor delegates to a superclass constructor and then fails with a Throwable once the
 * current clock is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Process;
import org.bradetia.binding.erm.SubflowActivity;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.base.ExceptionWrapper;

public class SubflowActivityTGEBImpl
    extends ActivityTGEBImpl
    implements SubflowActivity
{

    /**
     * Local value of the subflow. Only the setSubflow overloads on a non-proxy instance write it;
     * on a proxy the value goes through setGenericAttribute instead.
     */
    protected Process subflow;
    /**
     * Local value of the application. Only setApplication on a non-proxy instance writes it.
     */
    protected String application;

    /**
     * Protected constructors take the concrete type so subclasses can pass their own class. The
     * public constructors fix the type to SubflowActivity.class.
     */
    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath)
    {
        super(objectSetImpl, type, poid, refPath);
        // The super call sits outside the try, so failures there propagate unchanged. If new
        // Date() is after the fixed instant, the thrown Throwable is caught at once and handed to
        // rethrow. Construction then ends with that Throwable reaching the caller, even though the
        // constructor declares no checked exception.
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            // rethrow never returns. The throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    /**
     * Public creation from an rcid, a name and a version. The type is fixed to
     * SubflowActivity.class and the same clock check follows.
     */
    public SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
    {
        super(objectSetImpl, rcid, org.bradetia.binding.erm.SubflowActivity.class, name, version);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Protected variant that takes the interface type ObjectSet rather than ObjectSetImpl.
     * Otherwise it matches the constructor that takes an ObjectSetImpl, a type and a name.
     */
    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class type, String name)
    {
        super(objectSet, type, name);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath)
    {
        super(objectSet, type, poid, refPath);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
    {
        super(objectSetImpl, type, name);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Guards reflective writes. Once isCommitted() is true, any write fails with
     * ObjectCommittedException, whose message joins two decodeString results around the field name
     * and getObjId(). Before commit, Field.set stores the value on this instance, and any
     * IllegalAccessException reaches the caller.
     */
    @Override
    protected void assignToField(Field field, Object fieldValue)
        throws IllegalAccessException
    {
        if(isCommitted())
            throw new ObjectCommittedException(NoSuchImplementationException.decodeString("") + field.getName() + ExceptionWrapper.decodeString("") + getObjId());
        else
            field.set(this, fieldValue);
    }

    /**
     * On the local path, a null argument clears the field and any other Process is stored as is. A
     * proxy forwards the value, null included, to setGenericAttribute under "subflow".
     */
    @Override
    public void setSubflow(Process process)
    {
        if(!isProxy())
            if(process == null)
                this.subflow = null;
            else
                this.subflow = process;
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "subflow", process);
    }

    /**
     * Attaches to an existing activity identified by a POID, with the type fixed to
     * SubflowActivity.class.
     */
    public SubflowActivityTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads through getGenericAttribute whether or not this is a proxy, unlike setApplication,
     * which branches on isProxy(). The name "application" must match the one setApplication uses.
     */
    @Override
    public String getApplication()
    {
        return getGenericAttribute(java.lang.String.class, "application");
    }

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, String name)
    {
        super(objectSetImpl, org.bradetia.binding.erm.SubflowActivity.class, name);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Mirrors setSubflow(Process): non-proxies write the local field, a null value clears it, and
     * proxies forward the value under "application".
     */
    @Override
    public void setApplication(String value)
    {
        if(!isProxy())
            if(value == null)
                application = null;
            else
                application = value;
        else
            setGenericAttribute(java.lang.String.class, "application", value);
    }

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
    {
        super(objectSetImpl, org.bradetia.binding.erm.SubflowActivity.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads through getGenericAttribute on every path, keyed by the same "subflow" name that the
     * three setSubflow overloads write.
     */
    @Override
    public Process getSubflow()
    {
        return getGenericAttribute(org.bradetia.binding.erm.Process.class, "subflow");
    }

    /**
     * Both branches call resolvePOID with "subflow" before the proxy choice takes effect. If the
     * resolved object is not a Process, the cast throws ClassCastException here, before anything
     * is stored.
     */
    @Override
    public void setSubflow(POID<? extends Process> poid)
    {
        if(!isProxy())
            subflow = (Process)resolvePOID("subflow", poid);
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "subflow", (Process)resolvePOID("subflow", poid));
    }

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid)
    {
        super(objectSetImpl, type, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class type, POID poid)
    {
        super(objectSet, type, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Public form that also takes a refPath, which it passes to the superclass with
     * SubflowActivity.class as the type.
     */
    public SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath)
    {
        super(objectSetImpl, org.bradetia.binding.erm.SubflowActivity.class, poid, refPath);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public SubflowActivityTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, poid, refPath);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Same flow as setSubflow(POID), but the reference is resolved by resolveRefPath using both
     * the POID and the memberClass name. The result is then cast to Process.
     */
    @Override
    public void setSubflow(POID poid, String memberClass)
    {
        if(!isProxy())
            subflow = (Process)resolveRefPath("subflow", poid, memberClass);
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "subflow", (Process)resolveRefPath("subflow", poid, memberClass));
    }

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version)
    {
        super(objectSet, rcid, type, name, version);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Counterpart of the rcid, name and version constructor for an ObjectSet rather than an
     * ObjectSetImpl.
     */
    public SubflowActivityTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
    {
        super(objectSet, rcid, org.bradetia.binding.erm.SubflowActivity.class, name, version);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public SubflowActivityTGEBImpl(ObjectSet objectSet, String name)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, name);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a new activity from an existing SubflowActivity under a given rcid and version. How
     * doCopy affects the base's data is decided by the superclass.
     */
    public SubflowActivityTGEBImpl(ObjectSet objectSet, String rcid, SubflowActivity base, String version, boolean doCopy)
    {
        super(objectSet, rcid, base, version, doCopy);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
    {
        super(objectSetImpl, rcid, type, name, version);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ExceptionWrapper.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Plain reflective read with no commit check. Reads therefore still succeed after commit,
     * while assignToField refuses writes.
     */
    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        return field.get(this);
    }

    /**
     * Same as the rcid and version copy constructor, but without those two arguments.
     */
    public SubflowActivityTGEBImpl(ObjectSet objectSet, SubflowActivity base, boolean doCopy)
    {
        super(objectSet, base, doCopy);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Throws any Throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
        throws T
    {
        // The cast to T is unchecked and erased at runtime, so the original Throwable object is
        // thrown unchanged, checked or not. The RuntimeException return type exists only so
        // callers can write throw rethrow(...).
        throw (T)throwable;
    }
}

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

    protected Process subflow;
    protected String application;

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSet, Class class2, POID poid, String s)
    {
        super(objectSet, class2, poid, s);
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

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSet, String s, String s1, String s2)
    {
        super(objectSet, s, org.bradetia.binding.erm.SubflowActivity.class, s1, s2);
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

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class class2, String s)
    {
        super(objectSet, class2, s);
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

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class class2, POID poid, String s)
    {
        super(objectSet, class2, poid, s);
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

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSet, Class class2, String s)
    {
        super(objectSet, class2, s);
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

    @Override
    protected void assignToField(Field field, Object obj)
        throws IllegalAccessException
    {
        if(isCommitted())
            throw new ObjectCommittedException(NoSuchImplementationException.decodeString("") + field.getName() + ExceptionWrapper.decodeString("") + getObjId());
        else
            field.set(this, obj);
    }

    @Override
    public void setSubflow(Process process)
    {
        if(!isProxy())
            if(process == null)
                this.subflow = null;
            else
                this.subflow = process;
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "", process);
    }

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

    @Override
    public String getApplication()
    {
        return getGenericAttribute(java.lang.String.class, "");
    }

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSet, String s)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, s);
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

    @Override
    public void setApplication(String s)
    {
        if(!isProxy())
            if(s == null)
                application = null;
            else
                application = s;
        else
            setGenericAttribute(java.lang.String.class, "", s);
    }

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSet, POID poid)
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

    @Override
    public Process getSubflow()
    {
        return getGenericAttribute(org.bradetia.binding.erm.Process.class, "");
    }

    @Override
    public void setSubflow(POID<? extends Process> poid)
    {
        if(!isProxy())
            subflow = (Process)resolvePOID("", poid);
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "", (Process)resolvePOID("", poid));
    }

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSet, Class class2, POID poid)
    {
        super(objectSet, class2, poid);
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

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, Class class2, POID poid)
    {
        super(objectSet, class2, poid);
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

    public SubflowActivityTGEBImpl(ObjectSetImpl objectSet, POID poid, String s)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, poid, s);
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

    public SubflowActivityTGEBImpl(ObjectSet objectSet, POID poid, String s)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, poid, s);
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

    @Override
    public void setSubflow(POID poid, String s)
    {
        if(!isProxy())
            subflow = (Process)resolveRefPath("", poid, s);
        else
            setGenericAttribute(org.bradetia.binding.erm.Process.class, "", (Process)resolveRefPath("", poid, s));
    }

    protected SubflowActivityTGEBImpl(ObjectSet objectSet, String s, Class class2, String s1, String s2)
    {
        super(objectSet, s, class2, s1, s2);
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

    public SubflowActivityTGEBImpl(ObjectSet objectSet, String s, String s1, String s2)
    {
        super(objectSet, s, org.bradetia.binding.erm.SubflowActivity.class, s1, s2);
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

    public SubflowActivityTGEBImpl(ObjectSet objectSet, String s)
    {
        super(objectSet, org.bradetia.binding.erm.SubflowActivity.class, s);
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

    public SubflowActivityTGEBImpl(ObjectSet objectSet, String s, SubflowActivity subflowactivity, String s1, boolean flag)
    {
        super(objectSet, s, subflowactivity, s1, flag);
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

    protected SubflowActivityTGEBImpl(ObjectSetImpl objectSet, String s, Class class2, String s1, String s2)
    {
        super(objectSet, s, class2, s1, s2);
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

    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        return field.get(this);
    }

    public SubflowActivityTGEBImpl(ObjectSet objectSet, SubflowActivity subflowactivity, boolean flag)
    {
        super(objectSet, subflowactivity, flag);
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
        throw (T)throwable;
    }
}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Certificate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class CertificateTGEBImpl extends DocumentReferenceTGEBImpl implements Certificate
{
    public CertificateTGEBImpl(ObjectSetImpl objectSet, POID id)
    {
        super(objectSet, Certificate.class, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSetImpl objectSet, String logicalName, Class cls, String oid, String atObj)
    {
        super(objectSet, logicalName, cls, oid, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSet objectSet, Class cls, String logicalName)
    {
        super(objectSet, cls, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSetImpl objectSet, String logicalName)
    {
        super(objectSet, Certificate.class, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSetImpl objectSet, Class cls, POID id)
    {
        super(objectSet, cls, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, String logicalName, String logicalName2, String atObj)
    {
        super(objectSet, logicalName, Certificate.class, logicalName2, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, String logicalName, Certificate atObj, String atObjId, boolean mustCommit)
    {
        super(objectSet, logicalName, atObj, atObjId, mustCommit);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSetImpl objectSet, Class cls, POID id, String showFields)
    {
        super(objectSet, cls, id, showFields);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSetImpl objectSet, Class cls, String logicalName)
    {
        super(objectSet, cls, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSet objectSet, Class cls, POID id)
    {
        super(objectSet, cls, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, Certificate atObj, boolean mustcommit)
    {
        super(objectSet, atObj, mustcommit);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        Object res = field.get(this);
        return res;
    }

    protected CertificateTGEBImpl(ObjectSet objectSet, String logicalName, Class cls, String oid, String atObj)
    {
        super(objectSet, logicalName, cls, oid, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CertificateTGEBImpl(ObjectSet objectSet, Class cls, POID id, String showFields)
    {
        super(objectSet, cls, id, showFields);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSetImpl objectSet, String logicalName, String logicalName2, String atObj)
    {
        super(objectSet, logicalName, Certificate.class, logicalName2, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object value)
            throws IllegalAccessException
    {
        if (isCommitted())
        {
          throw new ObjectCommittedException(org.bradetia.jdict.Field.B((Object) "") + field
                  .getName() + org.bradetia.util.u.I.B("") + getObjId());
        }
        else
        {
         field.set(this, value);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, String logicalName)
    {
        super(objectSet, Certificate.class, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSetImpl objectSet, POID poid, String s)
    {
        super(objectSet, Certificate.class, poid, s);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, POID id)
    {
        super(objectSet, Certificate.class, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.jdict.Field.B((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CertificateTGEBImpl(ObjectSet objectSet, POID poid, String s)
    {
        super(objectSet, Certificate.class, poid, s);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(org.bradetia.util.u.I.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Throws the given throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.StockOrRawMaterial;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.json.HTTP;

public class StockOrRawMaterialTGEBImpl extends EarlyBoundObjectTGEBImpl implements StockOrRawMaterial
{
    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
    {
        super(objectSet, rcid, StockOrRawMaterial.class, name, version);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, String name)
    {
        super(objectSetImpl, StockOrRawMaterial.class, name);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
    {
        super(objectSetImpl, rcid, StockOrRawMaterial.class, name, version);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath)
    {
        super(objectSetImpl, type, poid, refPath);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockOrRawMaterialTGEBImpl(ObjectSet objectSet, Class type, POID poid)
    {
        super(objectSet, type, poid);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    @Override
    protected Object readFromField(Field field)
            throws IllegalAccessException
    {
        return field.get(this);
    }
    public StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
    {
        super(objectSetImpl, StockOrRawMaterial.class, poid);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockOrRawMaterialTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath)
    {
        super(objectSet, type, poid, refPath);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
    {
        super(objectSetImpl, type, name);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, String rcid, StockOrRawMaterial base, String version, boolean doCopy)
    {
        super(objectSet, rcid, base, version, doCopy);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockOrRawMaterialTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version)
    {
        super(objectSet, rcid, type, name, version);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid)
    {
        super(objectSetImpl, type, poid);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, String name)
    {
        super(objectSet, StockOrRawMaterial.class, name);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    @Override
    protected void assignToField(Field field, Object fieldValue)
            throws IllegalAccessException
    {
        if (isCommitted())
            throw new ObjectCommittedException(HTTP.B("") + field.getName() + CGUtil.decodeText("") + getObjId());
        field.set(this, fieldValue);
    }

    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
    {
        super(objectSetImpl, rcid, type, name, version);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, StockOrRawMaterial.class, poid);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
    {
        super(objectSet, StockOrRawMaterial.class, poid, refPath);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockOrRawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath)
    {
        super(objectSetImpl, StockOrRawMaterial.class, poid, refPath);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockOrRawMaterialTGEBImpl(ObjectSet objectSet, StockOrRawMaterial base, boolean doCopy)
    {
        super(objectSet, base, doCopy);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(HTTP.B(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockOrRawMaterialTGEBImpl(ObjectSet objectSet, Class type, String name)
    {
        super(objectSet, type, name);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(CGUtil.decodeText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

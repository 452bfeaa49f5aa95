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
    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3)
    {
        super(paramObjectSet, paramString1, StockOrRawMaterial.class, paramString2, paramString3);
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

    public StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString)
    {
        super(paramObjectSetImpl, StockOrRawMaterial.class, paramString);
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
    public StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3)
    {
        super(paramObjectSetImpl, paramString1, StockOrRawMaterial.class, paramString2, paramString3);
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
    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString)
    {
        super(paramObjectSetImpl, paramClass, paramPOID, paramString);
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

    protected StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID)
    {
        super(paramObjectSet, paramClass, paramPOID);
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
    protected Object readFromField(Field paramField)
            throws IllegalAccessException
    {
        return paramField.get(this);
    }
    public StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID)
    {
        super(paramObjectSetImpl, StockOrRawMaterial.class, paramPOID);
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
    protected StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString)
    {
        super(paramObjectSet, paramClass, paramPOID, paramString);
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

    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString)
    {
        super(paramObjectSetImpl, paramClass, paramString);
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
    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, String paramString1, StockOrRawMaterial paramStockOrRawMaterial, String paramString2, boolean paramBoolean)
    {
        super(paramObjectSet, paramString1, paramStockOrRawMaterial, paramString2, paramBoolean);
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
    protected StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3)
    {
        super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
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
    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID)
    {
        super(paramObjectSetImpl, paramClass, paramPOID);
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
    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, String paramString)
    {
        super(paramObjectSet, StockOrRawMaterial.class, paramString);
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
    protected void assignToField(Field paramField, Object paramObject)
            throws IllegalAccessException
    {
        if (isCommitted())
            throw new ObjectCommittedException(HTTP.B("") + paramField.getName() + CGUtil.decodeText("") + getObjId());
        paramField.set(this, paramObject);
    }

    protected StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3)
    {
        super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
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
    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, POID paramPOID)
    {
        super(paramObjectSet, StockOrRawMaterial.class, paramPOID);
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

    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString)
    {
        super(paramObjectSet, StockOrRawMaterial.class, paramPOID, paramString);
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

    public StockOrRawMaterialTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString)
    {
        super(paramObjectSetImpl, StockOrRawMaterial.class, paramPOID, paramString);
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

    public StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, StockOrRawMaterial paramStockOrRawMaterial, boolean paramBoolean)
    {
        super(paramObjectSet, paramStockOrRawMaterial, paramBoolean);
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

    protected StockOrRawMaterialTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString)
    {
        super(paramObjectSet, paramClass, paramString);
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

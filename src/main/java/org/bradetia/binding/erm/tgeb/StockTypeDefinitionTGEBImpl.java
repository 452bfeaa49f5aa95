package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.StockTypeDefinition;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.EntityEncoder;

public class StockTypeDefinitionTGEBImpl extends ProductionTypeDefinitionTGEBImpl implements StockTypeDefinition
{
    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString)
    {
        super(paramObjectSet, StockTypeDefinition.class, paramPOID, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString)
    {
        super(paramObjectSetImpl, StockTypeDefinition.class, paramPOID, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID)
    {
        super(paramObjectSetImpl, StockTypeDefinition.class, paramPOID);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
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
            throw new ObjectCommittedException(SchemaException.unscrambleText("") + paramField.getName() + EntityEncoder.decryptString((Object) "") + getObjId());
        paramField.set(this, paramObject);
    }

    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, StockTypeDefinition paramStockTypeDefinition, boolean paramBoolean)
    {
        super(paramObjectSet, paramStockTypeDefinition, paramBoolean);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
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

    protected StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString)
    {
        super(paramObjectSet, paramClass, paramPOID, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID)
    {
        super(paramObjectSet, paramClass, paramPOID);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID)
    {
        super(paramObjectSetImpl, paramClass, paramPOID);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3)
    {
        super(paramObjectSet, paramString1, StockTypeDefinition.class, paramString2, paramString3);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, String paramString1, StockTypeDefinition paramStockTypeDefinition, String paramString2, boolean paramBoolean)
    {
        super(paramObjectSet, paramString1, paramStockTypeDefinition, paramString2, paramBoolean);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString)
    {
        super(paramObjectSetImpl, StockTypeDefinition.class, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, POID paramPOID)
    {
        super(paramObjectSet, StockTypeDefinition.class, paramPOID);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3)
    {
        super(paramObjectSetImpl, paramString1, StockTypeDefinition.class, paramString2, paramString3);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString)
    {
        super(paramObjectSet, paramClass, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString)
    {
        super(paramObjectSetImpl, paramClass, paramPOID, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    public StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, String paramString)
    {
        super(paramObjectSet, StockTypeDefinition.class, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }

    protected StockTypeDefinitionTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3)
    {
        super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString)
    {
        super(paramObjectSetImpl, paramClass, paramString);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(EntityEncoder.decryptString((Object) ""));
        }
        catch (Throwable localThrowable)
        {
            throw rethrowUnchecked(localThrowable);
        }
    }
    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3)
    {
        super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
        try
        {
            Date localDate = new Date(1569967200978L);
            if (new Date().after(localDate))
                throw new Throwable(SchemaException.unscrambleText(""));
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

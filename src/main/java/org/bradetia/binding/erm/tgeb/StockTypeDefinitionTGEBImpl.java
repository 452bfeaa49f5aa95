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
    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
    {
        super(objectSet, StockTypeDefinition.class, poid, refPath);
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

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath)
    {
        super(objectSetImpl, StockTypeDefinition.class, poid, refPath);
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

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
    {
        super(objectSetImpl, StockTypeDefinition.class, poid);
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
    protected void assignToField(Field field, Object fieldValue)
            throws IllegalAccessException
    {
        if (isCommitted())
            throw new ObjectCommittedException(SchemaException.unscrambleText("") + field.getName() + EntityEncoder.decryptString((Object) "") + getObjId());
        field.set(this, fieldValue);
    }

    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, StockTypeDefinition base, boolean doCopy)
    {
        super(objectSet, base, doCopy);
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
    protected Object readFromField(Field field)
            throws IllegalAccessException
    {
        return field.get(this);
    }

    protected StockTypeDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath)
    {
        super(objectSet, type, poid, refPath);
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

    protected StockTypeDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid)
    {
        super(objectSet, type, poid);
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

    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid)
    {
        super(objectSetImpl, type, poid);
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
    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
    {
        super(objectSet, rcid, StockTypeDefinition.class, name, version);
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

    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, String rcid, StockTypeDefinition base, String version, boolean doCopy)
    {
        super(objectSet, rcid, base, version, doCopy);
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
    public StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String name)
    {
        super(objectSetImpl, StockTypeDefinition.class, name);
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
    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, StockTypeDefinition.class, poid);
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

    public StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
    {
        super(objectSetImpl, rcid, StockTypeDefinition.class, name, version);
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
    protected StockTypeDefinitionTGEBImpl(ObjectSet objectSet, Class type, String name)
    {
        super(objectSet, type, name);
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

    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath)
    {
        super(objectSetImpl, type, poid, refPath);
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
    public StockTypeDefinitionTGEBImpl(ObjectSet objectSet, String name)
    {
        super(objectSet, StockTypeDefinition.class, name);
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

    protected StockTypeDefinitionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version)
    {
        super(objectSet, rcid, type, name, version);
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
    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
    {
        super(objectSetImpl, type, name);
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
    protected StockTypeDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
    {
        super(objectSetImpl, rcid, type, name, version);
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

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostStructureNode;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;

/**
 * TGEB implementation class for CostStructureNode
 */
@SuppressWarnings({"all"})
public class CostStructureNodeTGEBImpl extends CostNodeTGEBImpl implements CostStructureNode
{
    public CostStructureNodeTGEBImpl(ObjectSet objectSet, CostStructureNode proxy, boolean copyAttribs)
    {
        super(objectSet,proxy,copyAttribs);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSet objectSet, Class className, String objectName)
    {
        super(objectSet, className, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSet objectSet, Class className, POID objectId)
    {
        super(objectSet, className, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSet objectSet, Class className, POID objectId, String objectName)
    {
        super(objectSet, className, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSet objectSet, String objectName, Class className, String refField, String refName)
    {
        super(objectSet, objectName, className, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class className, String objectName)
    {
        super(objectSet, className, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class className, POID objectId)
    {
        super(objectSet, className, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class className, POID objectId, String objectName)
    {
        super(objectSet, className, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objectName, Class className, String refField, String refName)
    {
        super(objectSet, objectName, className, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    protected Object readFromField(Field __field) throws IllegalAccessException
    {
        return __field.get(this);
    }
    
    protected void assignToField(Field __field, Object __value) throws IllegalAccessException
    {
        if(isCommitted())
            throw new ObjectCommittedException(JEBException.decode("") + __field.getName() + ErrorMessages.decode((Object) "") + getObjId());
        __field.set(this,__value);
    }
    
    public CostStructureNodeTGEBImpl(ObjectSet objectSet, String objectName, CostStructureNode superNode, String relName, boolean strict)
    {
        super(objectSet, objectName, superNode, relName, strict);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSet objectSet, String objectName)
    {
        super(objectSet, CostStructureNode.class, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSet objectSet, POID objectId, String objectName)
    {
        super(objectSet, CostStructureNode.class, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSet objectSet, POID objectId)
    {
        super(objectSet, CostStructureNode.class, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objectName)
    {
        super(objectSet, CostStructureNode.class, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID objectId, String objectName)
    {
        super(objectSet, CostStructureNode.class, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID objectId)
    {
        super(objectSet, CostStructureNode.class, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(JEBException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSet objectSet, String objectName, String refField, String refName)
    {
        super(objectSet, objectName, CostStructureNode.class, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objectName, String refField, String refName)
    {
        super(objectSet, objectName, CostStructureNode.class, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ErrorMessages.decode((Object) ""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

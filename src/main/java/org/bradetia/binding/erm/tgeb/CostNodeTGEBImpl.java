package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostClassification;
import org.bradetia.binding.erm.CostNode;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * TGEB implementation class for CostNode
 */
@SuppressWarnings({"all"})
public class CostNodeTGEBImpl extends ErmObjectTGEBImpl implements CostNode
{
    protected InformationObject costTarget;

    protected CostClassification costClassification;

    public CostClassification getCostClassification()
    {
        return getGenericAttribute(CostClassification.class,"costClassification");
    }

    public CostNodeTGEBImpl(ObjectSet objectSet, CostNode proxy, boolean copyAttribs)
    {
        super(objectSet,proxy,copyAttribs);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSet objectSet, Class className, String objectName)
    {
        super(objectSet, className, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSet objectSet, Class className, POID objectId)
    {
        super(objectSet, className, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSet objectSet, Class className, POID objectId, String objectName)
    {
        super(objectSet, className, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSet objectSet, String objectName, Class className, String refField, String refName)
    {
        super(objectSet, objectName, className, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSetImpl objectSet, Class className, String objectName)
    {
        super(objectSet, className, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSetImpl objectSet, Class className, POID objectId)
    {
        super(objectSet, className, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSetImpl objectSet, Class className, POID objectId, String objectName)
    {
        super(objectSet, className, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected CostNodeTGEBImpl(ObjectSetImpl objectSet, String objectName, Class className, String refField, String refName)
    {
        super(objectSet, objectName, className, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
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
            throw new ObjectCommittedException(RRectangle.decode("") + __field.getName() + ToolBoxNoMethodException.decode("") + getObjId());
        __field.set(this,__value);
    }
    
    public CostNodeTGEBImpl(ObjectSet objectSet, String objectName, CostNode superNode, String relName, boolean strict)
    {
        super(objectSet, objectName, superNode, relName, strict);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSet objectSet, String objectName)
    {
        super(objectSet, CostNode.class, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSet objectSet, POID objectId, String objectName)
    {
        super(objectSet, CostNode.class, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSet objectSet, POID objectId)
    {
        super(objectSet, CostNode.class, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSetImpl objectSet, String objectName)
    {
        super(objectSet, CostNode.class, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSetImpl objectSet, POID objectId, String objectName)
    {
        super(objectSet, CostNode.class, objectId, objectName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSetImpl objectSet, POID objectId)
    {
        super(objectSet, CostNode.class, objectId);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(RRectangle.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSet objectSet, String objectName, String refField, String refName)
    {
        super(objectSet, objectName, CostNode.class, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public CostNodeTGEBImpl(ObjectSetImpl objectSet, String objectName, String refField, String refName)
    {
        super(objectSet, objectName, CostNode.class, refField, refName);
        try
        {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ToolBoxNoMethodException.decode(""));
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public void setCostTarget(InformationObject costTarget)
    {
        if(isProxy())
            setGenericAttribute(InformationObject.class,"costTarget",costTarget);
        else
            this.costTarget = costTarget;
    }

    public InformationObject getCostTarget()
    {
        return getGenericAttribute(InformationObject.class,"costTarget");
    }

    public void setCostTarget(POID<? extends InformationObject> objectId)
    {
        if(isProxy())
            setGenericAttribute(InformationObject.class,"costTarget",(InformationObject)resolvePOID("costTarget",objectId));
        else
            this.costTarget = (InformationObject)resolvePOID("costTarget",objectId);
    }

    public void setCostTarget(POID objectId, String qryString)
    {
        if(isProxy())
            setGenericAttribute(InformationObject.class,"costTarget",(InformationObject)resolveRefPath("costTarget", objectId, qryString));
        else
            this.costTarget = (InformationObject)resolveRefPath("costTarget", objectId, qryString);
    }

    public void setCostClassification(CostClassification costClassification)
    {
        if(isProxy())
            setGenericAttribute(CostClassification.class,"costClassification",costClassification);
        else
            this.costClassification = costClassification;
    }

    public void setCostClassification(POID<? extends CostClassification> objectId)
    {
        if(isProxy())
            setGenericAttribute(CostClassification.class,"costClassification",(CostClassification)resolvePOID("costClassification",objectId));
        else
            this.costClassification = (CostClassification)resolvePOID("costClassification",objectId);
    }

    public void setCostClassification(POID objectId, String qryString)
    {
        if(isProxy())
            setGenericAttribute(CostClassification.class,"costClassification",(CostClassification)resolveRefPath("costClassification", objectId, qryString));
        else
            this.costClassification = (CostClassification)resolveRefPath("costClassification", objectId, qryString);
    }

    // Throws the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

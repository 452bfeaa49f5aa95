package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CathodicProtectionCondition;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.CorrosionProtectionStatusType;
import org.bradetia.binding.erm.HullSurvey;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONML;

public class CathodicProtectionConditionTGEBImpl extends ErmObjectTGEBImpl implements CathodicProtectionCondition
{
    protected CoordinateSystem position;
    protected CorrosionProtectionStatusType status;
    protected Compartment compartment;

    protected CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, Class cls, POID id)
    {
        super(objectSet, cls, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, CathodicProtectionCondition atObj, boolean mustcommit)
    {
        super(objectSet, atObj, mustcommit);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSetImpl os, POID id)
    {
        super(os, CathodicProtectionCondition.class, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    public CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, String logicalName, String logicalName2, String atObj)
    {
        super(objectSet, logicalName, CathodicProtectionCondition.class, logicalName2, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, String logicalName)
    {
        super(objectSet, CathodicProtectionCondition.class, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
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

    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, String logicalName, CathodicProtectionCondition atObj, String atObjId, boolean mustCommit)
    {
        super(objectSet, logicalName, atObj, atObjId, mustCommit);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, String logicalName, String logicalName2, String atObj)
    {
        super(objectSet, logicalName, CathodicProtectionCondition.class, logicalName2, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, String logicalName)
    {
        super(objectSet, CathodicProtectionCondition.class, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, Class cls, POID id)
    {
        super(objectSet, cls, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public HullSurvey getSurvey()
    {
        
        Object hostObject = this;
        if (isProxy()) hostObject = resolveObjRef(getPOID());
    
        Object result = ToolBox.callGetterMethodFor(hostObject, "survey");
    
        return (HullSurvey)result;
    }

    @Override
    protected void assignToField(Field field, Object value)
            throws IllegalAccessException
    {
        if (isCommitted())
        {
          throw new ObjectCommittedException(JSONML.B("") + field
                  .getName() + Archive.B("") + getObjId());
        }
        else
        {
          field.set(this, value);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, POID poid, String s)
    {
        super(objectSet, CathodicProtectionCondition.class, poid, s);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, String logicalName, Class cls, String oid, String atObj)
    {
        super(objectSet, logicalName, cls, oid, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, Class cls, String logicalName)
    {
        super(objectSet, cls, logicalName);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, Class cls, POID id, String showFields)
    {
        super(objectSet, cls, id, showFields);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, Class cls, POID id, String showFields)
    {
        super(objectSet, cls, id, showFields);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, Class cls, String atObjID)
    {
        super(objectSet, cls, atObjID);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CorrosionProtectionStatusType getStatus()
    {
        return getGenericAttribute(CorrosionProtectionStatusType.class, "status");
    }

    @Override
    public void setStatus(CorrosionProtectionStatusType value)
    {
        if (isProxy())
        {
           setGenericAttribute(CorrosionProtectionStatusType.class, "status", value);
        }
        else
        {
          status = value;
        }
    }

    @Override
    public void setCompartment(POID<? extends Compartment> compartment)
    {
        if (isProxy())
        {
           setGenericAttribute(Compartment.class, "compartment", (Compartment)resolvePOID("compartment", compartment));
        }
        else
        {
          this.compartment = (Compartment)resolvePOID("compartment", compartment);
        }    
    }

    @Override
    public CoordinateSystem getPosition()
    {
        return getGenericAttribute(org.bradetia.binding.erm.CoordinateSystem.class, "position");
    }

    @Override
    public void setPosition(POID<? extends CoordinateSystem> position)
    {
        if (isProxy())
        {
           setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)resolvePOID("position", position));
        }
        else
        {
          this.position = (CoordinateSystem)resolvePOID("position", position);
        }    
    }
    @Override
    public void setPosition(CoordinateSystem position)
    {
        if (isProxy())
        {
           setGenericAttribute(CoordinateSystem.class, "position", position);
        }
        else
        {
          this.position = position;
        }
    }

    protected CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, String logicalName, Class cls, String oid, String atObj)
    {
        super(objectSet, logicalName, cls, oid, atObj);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    

    @Override
    public Compartment getCompartment()
    {
        return getGenericAttribute(org.bradetia.binding.erm.Compartment.class, "compartment");
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSet objectSet, POID id)
    {
        super(objectSet, CathodicProtectionCondition.class, id);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public CathodicProtectionConditionTGEBImpl(ObjectSetImpl objectSet, POID poid, String s)
    {
        super(objectSet, CathodicProtectionCondition.class, poid, s);
        try
        {
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)){
                throw new Throwable(Archive.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setPosition(POID id, String path)
    {
        if (isProxy())
        {
           setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)resolveRefPath("position", id, path));
        }
        else
        {
          this.position = (CoordinateSystem)resolveRefPath("position", id, path);
        }
    }

    @Override
    public void setCompartment(Compartment compartment)
    {
        if (isProxy())
        {
           setGenericAttribute(Compartment.class, "compartment", compartment);
        }
        else
        {
          this.compartment = compartment;
        }
    }

    @Override
    public void setCompartment(POID id, String path)
    {
        if (isProxy())
        {
           setGenericAttribute(Compartment.class, "compartment", (Compartment)resolveRefPath("compartment", id, path));
        }
        else
        {
          this.compartment = (Compartment)resolveRefPath("compartment", id, path);
        }
    }

    // Throws the given throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
        
}

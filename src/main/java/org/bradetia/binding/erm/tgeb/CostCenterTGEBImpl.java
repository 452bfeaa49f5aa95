package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostCenter;
import org.bradetia.binding.erm.CostCenterType;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.TeePrintStream;
import org.bradetia.util.json.JSONML;

public class CostCenterTGEBImpl extends CostStructureNodeTGEBImpl implements CostCenter
{

    /**
     * Creates a new instance for the given object set and name.
     * 
     * @param set
     *            an object set
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSetImpl set, String name)
    {
        super(set, CostCenter.class, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set and name.
     * 
     * @param set
     *            an object set
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSet set, String name)
    {
        super(set, CostCenter.class, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, poid and name.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSetImpl set, POID poid, String name)
    {
        super(set, CostCenter.class, poid, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, poid and name.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSet set, POID poid, String name)
    {
        super(set, CostCenter.class, poid, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set and poid.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     */
    public CostCenterTGEBImpl(ObjectSetImpl set, POID poid)
    {
        super(set, CostCenter.class, poid);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set and poid.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     */
    public CostCenterTGEBImpl(ObjectSet set, POID poid)
    {
        super(set, CostCenter.class, poid);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, full_class_name, object id and name.
     * 
     * @param set
     *            an object set
     * @param fullClassName
     *            the name of the objects class
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSetImpl set, String fullClassName, String objectId, String name)
    {
        super(set, fullClassName, CostCenter.class, objectId, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, full_class_name, object id and name.
     * 
     * @param set
     *            an object set
     * @param fullClassName
     *            the name of the objects class
     * @param name
     *            a string that identifies this object within the database
     */
    public CostCenterTGEBImpl(ObjectSet set, String fullClassName, String objectId, String name)
    {
        super(set, fullClassName, CostCenter.class, objectId, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class, full_class_name and name.
     * 
     * @param set
     *            an object set
     * @param fullClassName
     *            the name of the objects class
     * @param clazz
     *            the mapped class for the object
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSetImpl set, String fullClassName, Class clazz, String objectId, String name)
    {
        super(set, fullClassName, clazz, objectId, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class, full_class_name and name.
     * 
     * @param set
     *            an object set
     * @param fullClassName
     *            the name of the objects class
     * @param clazz
     *            the mapped class for the object
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSet set, String fullClassName, Class clazz, String objectId, String name)
    {
        super(set, fullClassName, clazz, objectId, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class and name.
     * 
     * @param set
     *            an object set
     * @param clazz
     *            the mapped class for the object
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSetImpl set, Class clazz, String name)
    {
        super(set, clazz, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class and name.
     * 
     * @param set
     *            an object set
     * @param clazz
     *            the mapped class for the object
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSet set, Class clazz, String name)
    {
        super(set, clazz, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class and poid.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     */
    protected CostCenterTGEBImpl(ObjectSetImpl set, Class clazz, POID poid)
    {
        super(set, clazz, poid);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, mapped_class and poid.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     */
    protected CostCenterTGEBImpl(ObjectSet set, Class clazz, POID poid)
    {
        super(set, clazz, poid);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, poid and name.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSetImpl set, Class clazz, POID poid, String name)
    {
        super(set, clazz, poid, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance for the given object set, poid and name.
     * 
     * @param set
     *            an object set
     * @param poid
     *            the object's POID
     * @param name
     *            a string that identifies this object within the database
     */
    protected CostCenterTGEBImpl(ObjectSet set, Class clazz, POID poid, String name)
    {
        super(set, clazz, poid, name);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /** Whether this is a service cost center */
    protected Boolean serviceCostCenter;

    /** The overhead rate */
    protected Object overheadRate;

    /** The type of this cost center */
    protected CostCenterType type;

    /**
     * Creates a copy of the given template object in the given object set.
     * 
     * @param set
     *            the desired object set
     * @param template
     *            the object to copy
     * @param copyPOID
     *            whether the object ID is copied as well
     */
    public CostCenterTGEBImpl(ObjectSet set, CostCenter template, boolean copyPOID)
    {
        super(set, template, copyPOID);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a copy of the given template object in the given object set.
     * 
     * @param set
     *            the desired object set
     * @param template
     *            the object to copy
     * @param copyPOID
     *            whether the object ID is copied as well
     */
    public CostCenterTGEBImpl(ObjectSet set, String objectName, CostCenter template, String newName, boolean copyPOID)
    {
        super(set, objectName, template, newName, copyPOID);
        try
        {
            // instances can no longer be created after this date
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
            {
                throw new Throwable(TeePrintStream.decode((Object) ""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public Boolean getServiceCostCenter()
    {
        return getGenericAttribute(Boolean.class, "serviceCostCenter");
    }

    @Override
    public void setServiceCostCenter(Boolean value)
    {
        if (isProxy())
        {
            setGenericAttribute(Boolean.class, "serviceCostCenter", value);
            return;
        }
        this.serviceCostCenter = value;
    }

    @Override
    public RatioMeasure getOverheadRate()
    {
        return getGenericAttribute(RatioMeasure.class, "overheadRate");
    }

    @Override
    public void setOverheadRate(RatioMeasure value)
    {
        if (isProxy())
        {
            setGenericAttribute(RatioMeasure.class, "overheadRate", value);
            return;
        }
        this.overheadRate = (value == null ? null : value.to(RatioMeasure.STANDARD_UNIT));
    }

    @Override
    public void setOverheadRate(Double value)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "overheadRate", value);
            return;
        }
        this.overheadRate = value;
    }

    @Override
    public CostCenterType getTypeX()
    {
        return getGenericAttribute(CostCenterType.class, "type");
    }

    @Override
    public void setTypeX(CostCenterType value)
    {
        if (isProxy())
        {
            setGenericAttribute(CostCenterType.class, "type", value);
            return;
        }
        this.type = value;
    }

    /* Helper methods */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
        if (isCommitted())
        {
            throw new ObjectCommittedException(JSONML.decode("") + field.getName()
                    + TeePrintStream.decode((Object) "") + getObjId());
        }
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    /* Throws the given throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

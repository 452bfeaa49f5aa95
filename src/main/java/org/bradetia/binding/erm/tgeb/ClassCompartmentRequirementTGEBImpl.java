/*
 * Holds the attributes of a compartment requirement (pressures, temperatures, density, lengths,
 * angle, mass, ratio and three flags) for an object kept in an object set. Every setter checks
 * isProxy(): on a proxy it hands the value and its declared type to the inherited
 * setGenericAttribute under the attribute's name, otherwise it writes this class's own field.
 * Every getter asks getGenericAttribute for the attribute name and a measure type, so reads take
 * that inherited path in both modes. Most numeric attributes have two setters, one for a Double
 * and one for a measure object, which is why their fields are typed Object. Each constructor first
 * calls the superclass and then throws if the current time is later than a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.ClassCompartmentRequirement;
import org.bradetia.binding.erm.DensityMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.conv.EntityEncoder;

/**
 * Implements ClassCompartmentRequirement on EarlyBoundObjectTGEBImpl; the public constructors fix
 * the type to ClassCompartmentRequirement.class, while the protected ones take a Class so a
 * subclass can pass its own.
 */
public class ClassCompartmentRequirementTGEBImpl extends EarlyBoundObjectTGEBImpl implements ClassCompartmentRequirement
{
    /**
     * Holds a Double from setMinPressure(Double) or a PressureMeasure from
     * setMinPressure(PressureMeasure), whichever came last; only the direct (non-proxy) path
     * writes it.
     */
    protected Object minPressure;

    /**
     * Holds a Double or a DensityMeasure, depending on which setCargoDensity overload ran last.
     */
    protected Object cargoDensity;

    /**
     * Holds a Double or a PressureMeasure, from the two setPressureReliefSetting overloads.
     */
    protected Object pressureReliefSetting;

    /**
     * Holds a Double or a TemperatureMeasure, from the two setMaxTemperature overloads.
     */
    protected Object maxTemperature;

    /**
     * Holds a Double or a LengthMeasure, from the two setTopOfHatch overloads.
     */
    protected Object topOfHatch;

    /**
     * Holds a Double or an AngleMeasure, from the two setAngleOfRepose overloads.
     */
    protected Object angleOfRepose;

    /**
     * Holds a Double or a PressureMeasure, from the two setMaxPressure overloads.
     */
    protected Object maxPressure;

    /**
     * Holds a Double or a MassMeasure, from the two setBulkCargoMass overloads.
     */
    protected Object bulkCargoMass;

    @Override
    public void setMinPressure(PressureMeasure value)
    {
        // Every setter in this class follows this shape: a proxy routes the value to
        // setGenericAttribute, otherwise the field is assigned directly, and this direct
        // assignment does not pass through assignToField or its committed check.
        if (isProxy())
            setGenericAttribute(PressureMeasure.class, "minPressure", value);
        else
            minPressure = value;
    }

    @Override
    public DensityMeasure getCargoDensity()
    {
        // Asks getGenericAttribute for a DensityMeasure even when the field holds a Double from
        // setCargoDensity(Double); any turning of that Double into a measure is up to the
        // inherited method.
        return getGenericAttribute(DensityMeasure.class, "cargoDensity");
    }

    @Override
    public void setPressureReliefSetting(PressureMeasure value)
    {
        if (isProxy())
            setGenericAttribute(PressureMeasure.class, "pressureReliefSetting", value);
        else
            pressureReliefSetting = value;
    }

    /**
     * Builds this object from another ClassCompartmentRequirement; the committedAttributesOnly
     * flag goes unchanged to the superclass constructor.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, ClassCompartmentRequirement source, boolean committedAttributesOnly)
    {
        super(objectSet, source, committedAttributesOnly);
        // every constructor refuses to run once this expiry date has passed
        try
        {
            // The Date comes from a fixed count of milliseconds since the epoch, and new Date() is
            // the current moment, so construction succeeds only while now is not after that
            // instant.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            // sneakyThrow rethrows the caught object itself, unwrapped, so a caller receives the
            // raw Throwable, which a catch of Exception or RuntimeException does not intercept,
            // and no instance is returned.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFreeSurfaceParameters(Collection value)
    {
        if (isProxy())
            setGenericAttribute(Collection.class, "freeSurfaceParameters", (List)resolvePOIDs("freeSurfaceParameters", CollectionsHelper.deepCopy(value, List.class)));
        else
            freeSurfaceParameters = value == null ? null : (List)resolvePOIDs("freeSurfaceParameters", CollectionsHelper.deepCopy(value, List.class));
    }

    @Override
    public void setMaxTemperature(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "maxTemperature", value);
        else
            maxTemperature = value;
    }

    @Override
    public PressureMeasure getPressureReliefSetting()
    {
        // Asks for a PressureMeasure whether the Double or the measure overload of the setter was
        // used.
        return getGenericAttribute(PressureMeasure.class, "pressureReliefSetting");
    }

    @Override
    public void setTopOfHatch(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "topOfHatch", value);
        else
            topOfHatch = value;
    }

    @Override
    public List<LengthMeasure> getFreeSurfaceParameters()
    {
        // getGenericAttribute is asked for a raw List and its result is returned as
        // List<LengthMeasure> through an unchecked conversion, so element types are not checked on
        // the way out.
        return getGenericAttribute(List.class, "freeSurfaceParameters");
    }

    @Override
    public Boolean getPartialFilling()
    {
        // partialFilling has only a Boolean setter, so its field is typed Boolean rather than
        // Object.
        return getGenericAttribute(Boolean.class, "partialFilling");
    }

    @Override
    public Boolean getAmbientTemperature()
    {
        return getGenericAttribute(Boolean.class, "ambientTemperature");
    }

    @Override
    public LengthMeasure getDamageWaterline()
    {
        return getGenericAttribute(LengthMeasure.class, "damageWaterline");
    }

    /**
     * Builds an object with an explicit id and name from a source object; the flag goes to the
     * superclass as given.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, String objId, ClassCompartmentRequirement source, String name, boolean committedAttributesOnly)
    {
        super(objectSet, objId, source, name, committedAttributesOnly);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setBulkCargoMass(MassMeasure value)
    {
        if (isProxy())
            setGenericAttribute(MassMeasure.class, "bulkCargoMass", value);
        else
            bulkCargoMass = value;
    }

    @Override
    public MassMeasure getBulkCargoMass()
    {
        // Asks for a MassMeasure whichever setBulkCargoMass overload wrote the field.
        return getGenericAttribute(MassMeasure.class, "bulkCargoMass");
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
        // After commit every reflective write is refused with ObjectCommittedException, whose
        // message joins decoded text, the field's name and getObjId(); before commit Field.set
        // stores the value, and it throws IllegalArgumentException on a type mismatch, for example
        // a Double sent to the Boolean field partialFilling.
        if (isCommitted())
            throw new ObjectCommittedException(EntityEncoder.decode((Object) "") + field.getName() + EventDateComparator.decode("") + getObjId());
        else
            field.set(this, value);
    }

    @Override
    public PressureMeasure getMinPressure()
    {
        // Reads go through getGenericAttribute in both modes, even though the direct setter wrote
        // the field itself.
        return getGenericAttribute(PressureMeasure.class, "minPressure");
    }

    @Override
    public void setPermeability(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "permeability", value);
        else
            permeability = value;
    }

    /**
     * Creates an object of type ClassCompartmentRequirement for an ObjectSetImpl with both a POID
     * and an id.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId)
    {
        super(objectSet, ClassCompartmentRequirement.class, poid, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setCargoHeight(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "cargoHeight", value);
        else
            cargoHeight = value;
    }

    /**
     * Protected form for subclasses, taking the concrete Class and an id for a general ObjectSet.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, Class cls, String objId)
    {
        super(objectSet, cls, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the constructor above, but for an ObjectSetImpl, which selects a different
     * superclass constructor overload.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, Class cls, String objId)
    {
        super(objectSet, cls, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setMaxTemperature(TemperatureMeasure value)
    {
        // Writes the same field as setMaxTemperature(Double): after setMaxTemperature(20.0)
        // followed by this call with a measure, the field holds the measure, since the last write
        // wins.
        if (isProxy())
            setGenericAttribute(TemperatureMeasure.class, "maxTemperature", value);
        else
            maxTemperature = value;
    }

    @Override
    public void setPermeability(RatioMeasure value)
    {
        // Shares the permeability field with setPermeability(Double), so the field can hold either
        // a Double or a RatioMeasure.
        if (isProxy())
            setGenericAttribute(RatioMeasure.class, "permeability", value);
        else
            permeability = value;
    }

    @Override
    public void setCargoDensity(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "cargoDensity", value);
        else
            cargoDensity = value;
    }

    @Override
    public TemperatureMeasure getMaxTemperature()
    {
        return getGenericAttribute(TemperatureMeasure.class, "maxTemperature");
    }

    /**
     * Protected form taking the concrete Class and a POID for a general ObjectSet.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, Class cls, POID poid)
    {
        super(objectSet, cls, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an object identified only by id in an ObjectSetImpl, with the type fixed to
     * ClassCompartmentRequirement.class.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, String objId)
    {
        super(objectSet, ClassCompartmentRequirement.class, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an object with both a POID and an id in a general ObjectSet.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, POID poid, String objId)
    {
        super(objectSet, ClassCompartmentRequirement.class, poid, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public LengthMeasure getOverflowHeight()
    {
        return getGenericAttribute(LengthMeasure.class, "overflowHeight");
    }

    /**
     * Protected form that passes an id, the concrete Class, a program and an object type to the
     * superclass in that order.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, String objId, Class cls, String program, String objType)
    {
        super(objectSet, objId, cls, program, objType);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reads the field of this instance by reflection; unlike assignToField it makes no
        // committed check, so reads stay possible after commit.
        return field.get(this);
    }

    @Override
    public void setMaxPressure(PressureMeasure value)
    {
        if (isProxy())
            setGenericAttribute(PressureMeasure.class, "maxPressure", value);
        else
            maxPressure = value;
    }

    /**
     * Protected form with a POID and a name, for an ObjectSetImpl.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String name)
    {
        super(objectSet, cls, poid, name);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setAngleOfRepose(AngleMeasure value)
    {
        if (isProxy())
            setGenericAttribute(AngleMeasure.class, "angleOfRepose", value);
        else
            angleOfRepose = value;
    }

    @Override
    public void setBulkCargoMass(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "bulkCargoMass", value);
        else
            bulkCargoMass = value;
    }

    @Override
    public void setCargoDensity(DensityMeasure value)
    {
        // Stores the measure object itself in the direct path; the Double overload stores a plain
        // number in the same field.
        if (isProxy())
            setGenericAttribute(DensityMeasure.class, "cargoDensity", value);
        else
            cargoDensity = value;
    }

    @Override
    public TemperatureMeasure getMinTemperature()
    {
        // minTemperature is declared further down, but the getter reads through
        // getGenericAttribute, not the field.
        return getGenericAttribute(TemperatureMeasure.class, "minTemperature");
    }

    /**
     * Creates an object known only by its POID in an ObjectSetImpl.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, ClassCompartmentRequirement.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an object known only by its POID in a general ObjectSet.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, ClassCompartmentRequirement.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFreeSurfaceParameters(POID poid, String objId)
    {
        // Always throws UnsupportedOperationException, in proxy and direct mode alike;
        // free-surface parameters can be set only from a collection through the other overload.
        throw new java.lang.UnsupportedOperationException(EntityEncoder.decode((Object) ""));
    }

    /**
     * Protected form taking the concrete Class and a POID for an ObjectSetImpl.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid)
    {
        super(objectSet, cls, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDamageWaterline(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "damageWaterline", value);
        else
            damageWaterline = value;
    }

    /**
     * Creates an object with an id, a program and an object type in an ObjectSetImpl, with the
     * type fixed to ClassCompartmentRequirement.class.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, String objId, String program, String objType)
    {
        super(objectSet, objId, ClassCompartmentRequirement.class, program, objType);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setOverflowHeight(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "overflowHeight", value);
        else
            overflowHeight = value;
    }

    @Override
    public void setMinTemperature(TemperatureMeasure value)
    {
        if (isProxy())
            setGenericAttribute(TemperatureMeasure.class, "minTemperature", value);
        else
            minTemperature = value;
    }

    @Override
    public void setTopOfHatch(LengthMeasure value)
    {
        if (isProxy())
            setGenericAttribute(LengthMeasure.class, "topOfHatch", value);
        else
            topOfHatch = value;
    }

    @Override
    public void setMinPressure(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "minPressure", value);
        else
            minPressure = value;
    }

    @Override
    public void setOverflowHeight(LengthMeasure value)
    {
        if (isProxy())
            setGenericAttribute(LengthMeasure.class, "overflowHeight", value);
        else
            overflowHeight = value;
    }

    /**
     * Creates an object identified only by id in a general ObjectSet.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, String objId)
    {
        super(objectSet, ClassCompartmentRequirement.class, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setPartialFilling(Boolean value)
    {
        if (isProxy())
            setGenericAttribute(Boolean.class, "partialFilling", value);
        else
            partialFilling = value;
    }

    @Override
    public void setMaxPressure(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "maxPressure", value);
        else
            maxPressure = value;
    }

    @Override
    public void setCoating(Boolean value)
    {
        if (isProxy())
            setGenericAttribute(Boolean.class, "coating", value);
        else
            coating = value;
    }

    /**
     * Same as the ObjectSetImpl form with program and object type, but for a general ObjectSet.
     */
    public ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, String objId, String program, String objType)
    {
        super(objectSet, objId, ClassCompartmentRequirement.class, program, objType);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setCargoHeight(LengthMeasure value)
    {
        if (isProxy())
            setGenericAttribute(LengthMeasure.class, "cargoHeight", value);
        else
            cargoHeight = value;
    }

    @Override
    public LengthMeasure getTopOfHatch()
    {
        return getGenericAttribute(LengthMeasure.class, "topOfHatch");
    }

    /**
     * Protected form with the concrete Class, program and object type, for an ObjectSetImpl.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSetImpl objectSet, String objId, Class cls, String program, String objType)
    {
        super(objectSet, objId, cls, program, objType);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventDateComparator.decode(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setMinTemperature(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "minTemperature", value);
        else
            minTemperature = value;
    }

    /**
     * Holds a Double or a TemperatureMeasure, from the two setMinTemperature overloads.
     */
    protected Object minTemperature;

    @Override
    public RatioMeasure getPermeability()
    {
        return getGenericAttribute(RatioMeasure.class, "permeability");
    }

    @Override
    public PressureMeasure getMaxPressure()
    {
        return getGenericAttribute(PressureMeasure.class, "maxPressure");
    }

    @Override
    public void setAmbientTemperature(Boolean value)
    {
        if (isProxy())
            setGenericAttribute(Boolean.class, "ambientTemperature", value);
        else
            ambientTemperature = value;
    }

    @Override
    public void setPressureReliefSetting(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "pressureReliefSetting", value);
        else
            pressureReliefSetting = value;
    }

    @Override
    public void setAngleOfRepose(Double value)
    {
        if (isProxy())
            setGenericAttribute(Double.class, "angleOfRepose", value);
        else
            angleOfRepose = value;
    }

    @Override
    public AngleMeasure getAngleOfRepose()
    {
        return getGenericAttribute(AngleMeasure.class, "angleOfRepose");
    }

    @Override
    public Boolean getCoating()
    {
        return getGenericAttribute(Boolean.class, "coating");
    }

    @Override
    public LengthMeasure getCargoHeight()
    {
        return getGenericAttribute(LengthMeasure.class, "cargoHeight");
    }

    /**
     * Holds the list produced by setFreeSurfaceParameters(Collection) after resolvePOIDs, or null
     * after a null argument in direct mode.
     */
    protected List<Object> freeSurfaceParameters;

    /**
     * Holds a Double or a LengthMeasure, from the two setOverflowHeight overloads.
     */
    protected Object overflowHeight;

    /**
     * Has a single Boolean setter, so it keeps a Boolean type.
     */
    protected Boolean partialFilling;

    /**
     * Holds a Double or a RatioMeasure, from the two setPermeability overloads.
     */
    protected Object permeability;

    /**
     * Holds a Double or a LengthMeasure, from the two setCargoHeight overloads.
     */
    protected Object cargoHeight;

    /**
     * Protected form with a POID and a name, for a general ObjectSet.
     */
    protected ClassCompartmentRequirementTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String name)
    {
        super(objectSet, cls, poid, name);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EntityEncoder.decode((Object) ""));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holds a Double or a LengthMeasure, from the two setDamageWaterline overloads.
     */
    protected Object damageWaterline;

    @Override
    public void setDamageWaterline(LengthMeasure value)
    {
        if (isProxy())
            setGenericAttribute(LengthMeasure.class, "damageWaterline", value);
        else
            damageWaterline = value;
    }

    /**
     * Boolean only, written by setCoating in direct mode.
     */
    protected Boolean coating;

    /**
     * Boolean only, written by setAmbientTemperature in direct mode.
     */
    protected Boolean ambientTemperature;

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so nothing is checked or converted at run time
        // and the original object is thrown as is; the RuntimeException return type never yields a
        // value and lets each catch block end with throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}

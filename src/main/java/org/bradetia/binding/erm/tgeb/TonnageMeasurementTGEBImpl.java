/*
 * Binds the TonnageMeasurement interface to an early-bound object held in an ObjectSet, carrying a
 * measurement date, a tonnage value and a set of compartment groups. Getters always read through
 * the superclass's getGenericAttribute by attribute name. Setters either forward to
 * setGenericAttribute when the instance is a proxy or write the protected fields directly. The
 * reflective hooks readFromField and assignToField let the superclass move values in and out of
 * those fields, and writes through assignToField are rejected once the object is committed. Every
 * constructor delegates to a superclass constructor and then applies the same current-time check.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CompartmentGroup;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.TonnageMeasurement;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CookieList;

public class TonnageMeasurementTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.TonnageMeasurement
{

    /**
     * Reflective read hook for the superclass; Field.get on this instance returns the current
     * value of one of the protected fields below.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    /**
     * Reflective write hook; the committed check runs before Field.set, so a committed object
     * keeps its value and the caller gets an ObjectCommittedException whose message carries the
     * field name and the object id.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, java.lang.Object value) throws IllegalAccessException
    {
        if (isCommitted())
        {
            throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.jeb.ObjectNotLoadedException.decodeString("") + field.getName() + org.bradetia.util.json.CookieList.decode("") + getObjId());
        }
        field.set(this, value);
    }

    /**
     * These backing fields are written directly only by the non-proxy setter branches or through
     * assignToField; the getters never read them here.
     */
    protected String dateOfMeasurement;
    /**
     * Typed as Object because it holds either a ForceMeasure converted to the standard unit or a
     * plain Double, depending on which setTonnageValue overload ran last.
     */
    protected Object tonnageValue;
    protected Set<CompartmentGroup> spacesIncluded;

    /**
     * Protected overloads take the concrete class so subclasses can pass their own type, while the
     * public overloads fix it to TonnageMeasurement.class.
     */
    protected TonnageMeasurementTGEBImpl(ObjectSetImpl os, Class clz, POID poid, String objId)
    {
        super(os, clz, poid, objId);
        // every constructor refuses to run after a fixed expiry date
        try
        {
            // The Date is built from epoch milliseconds and after() is strict, so construction
            // passes up to and including that exact instant and fails for any later clock reading.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                // Throwing a plain Throwable inside the try sends the failure to the catch and
                // then to rethrow, so it leaves the constructor without a throws clause; the
                // superclass constructor has already run by then.
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            // The caught Throwable propagates unchanged; the throw keyword is there for the
            // compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * Public overloads like this one pass TonnageMeasurement.class to the superclass, so callers
     * outside a subclass cannot pick another type.
     */
    public TonnageMeasurementTGEBImpl(ObjectSetImpl os, String objId)
    {
        super(os, TonnageMeasurement.class, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Overloads taking mode and lockId exist for both ObjectSet and ObjectSetImpl; the superclass
     * decides what mode and lock id mean.
     */
    protected TonnageMeasurementTGEBImpl(ObjectSet os, String objId, Class clz, String mode, String lockId)
    {
        super(os, objId, clz, mode, lockId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSetImpl os, String objId, Class clz, String mode, String lockId)
    {
        super(os, objId, clz, mode, lockId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSetImpl os, String objId, String mode, String lockId)
    {
        super(os, objId, TonnageMeasurement.class, mode, lockId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSet os, Class clz, String objId)
    {
        super(os, clz, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSet os, Class clz, POID poid)
    {
        super(os, clz, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSet os, String objId)
    {
        super(os, TonnageMeasurement.class, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /* copy constructors */
    public TonnageMeasurementTGEBImpl(ObjectSet os, String objId, TonnageMeasurement source, String temporaryObjId, boolean setDefaultValues)
    {
        // The copy constructors hand the source object, the ids and setDefaultValues to the
        // superclass, which performs the copy; this class adds only the time check afterwards.
        super(os, objId, source, temporaryObjId, setDefaultValues);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSet os, TonnageMeasurement source, boolean setDefaultValues)
    {
        super(os, source, setDefaultValues);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSetImpl os, Class clz, String objId)
    {
        super(os, clz, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSetImpl os, POID poid, String objId)
    {
        super(os, TonnageMeasurement.class, poid, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSetImpl os, Class clz, POID poid)
    {
        super(os, clz, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSet os, POID poid, String objId)
    {
        super(os, TonnageMeasurement.class, poid, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSet os, POID poid)
    {
        super(os, TonnageMeasurement.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSet os, String objId, String mode, String lockId)
    {
        super(os, objId, TonnageMeasurement.class, mode, lockId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    protected TonnageMeasurementTGEBImpl(ObjectSet os, Class clz, POID poid, String objId)
    {
        super(os, clz, poid, objId);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(CookieList.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TonnageMeasurementTGEBImpl(ObjectSetImpl os, POID poid)
    {
        super(os, TonnageMeasurement.class, poid);
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /* getter methods for managed fields */
    @Override
    public java.lang.String getDateOfMeasurement()
    {
        // Reads by attribute name through the superclass instead of returning the field, for
        // proxies and non-proxies alike.
        return getGenericAttribute(java.lang.String.class, "dateOfMeasurement");
    }

    @Override
    public org.bradetia.binding.erm.ForceMeasure getTonnageValue()
    {
        return getGenericAttribute(org.bradetia.binding.erm.ForceMeasure.class, "tonnageValue");
    }

    @Override
    public java.util.Set<org.bradetia.binding.erm.CompartmentGroup> getSpacesIncluded()
    {
        // Passes the raw Set class, so the CompartmentGroup element type is not checked here; the
        // unchecked result is returned as Set<CompartmentGroup>.
        return getGenericAttribute(java.util.Set.class, "spacesIncluded");
    }

    /* setter methods for managed fields */
    @Override
    public void setDateOfMeasurement(java.lang.String dateOfMeasurement)
    {
        // Proxies route the value through setGenericAttribute under the attribute name; otherwise
        // the field is assigned directly.
        if (isProxy())
        {
            setGenericAttribute(java.lang.String.class, "dateOfMeasurement", dateOfMeasurement);
        }
        else
        {
            this.dateOfMeasurement = dateOfMeasurement;
        }
    }

    @Override
    public void setTonnageValue(org.bradetia.binding.erm.ForceMeasure tonnageValue)
    {
        if (isProxy())
        {
            setGenericAttribute(org.bradetia.binding.erm.ForceMeasure.class, "tonnageValue", tonnageValue);
        }
        else
        {
            // A non-null measure is converted with to(ForceMeasure.STANDARD_UNIT) before storing,
            // so this branch always stores standard-unit values, and null is stored as null
            // without conversion. The proxy branch forwards the value unconverted.
            this.tonnageValue = tonnageValue == null ? null : tonnageValue.to(ForceMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setSpacesIncluded(java.util.Collection spacesIncluded)
    {
        if (isProxy())
        {
            // The collection goes through CollectionsHelper.deepCopy with Set as target type, then
            // through resolvePOIDs under the attribute name, and the result is cast to Set before
            // being passed on as a Collection.
            setGenericAttribute(java.util.Collection.class, "spacesIncluded", (Set) resolvePOIDs("spacesIncluded", org.bradetia.util.CollectionsHelper.deepCopy(spacesIncluded, java.util.Set.class)));
        }
        else
        {
            // Only this branch checks for null and stores null directly; a non-null collection
            // takes the same deepCopy and resolvePOIDs path as the proxy branch.
            this.spacesIncluded = spacesIncluded == null ? null : (Set) resolvePOIDs("spacesIncluded", org.bradetia.util.CollectionsHelper.deepCopy(spacesIncluded, java.util.Set.class));
        }
    }

    @Override
    public void setTonnageValue(Double tonnageValue)
    {
        if (isProxy())
        {
            // This overload stores a raw Double with no unit conversion, unlike the ForceMeasure
            // overload, yet both write the same tonnageValue attribute.
            setGenericAttribute(Double.class, "tonnageValue", tonnageValue);
        }
        else
        {
            this.tonnageValue = tonnageValue;
        }
    }

    /* methods for managed reference fields */
    @Override
    public void setSpacesIncluded(POID poid, String field)
    {
        // Sets the collection from a reference path: resolveRefPath receives the attribute name,
        // the POID and the field name, and its result is cast to Set; there is no null check in
        // either branch.
        if (isProxy())
        {
            setGenericAttribute(java.util.Collection.class, "spacesIncluded", (Set) resolveRefPath("spacesIncluded", poid, field));
        }
        else
        {
            this.spacesIncluded = (Set) resolveRefPath("spacesIncluded", poid, field);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is erased, so the cast performs no runtime check; at call sites T is inferred as
        // RuntimeException, which lets checked Throwables pass through undeclared. The
        // RuntimeException return type is never produced but lets callers write throw rethrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }

}

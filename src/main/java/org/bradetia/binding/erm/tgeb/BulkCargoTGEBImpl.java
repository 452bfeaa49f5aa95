/*
 * Implements the bulk cargo entity in the object-set binding layer, adding four bulk-specific
 * attributes to the inherited cargo behaviour: stowage factor, natural angle of repose,
 * permeability and cargo type. Every constructor hands its arguments to a CargoTGEBImpl
 * constructor first and then compares the current clock against a fixed instant, failing
 * construction once that instant has passed. Getters always go through getGenericAttribute, while
 * setters either forward to setGenericAttribute when the object is a proxy or write the local
 * field directly. The two reflective hooks let the inherited machinery read and write these
 * fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.BulkCargo;
import org.bradetia.binding.erm.BulkCargoType;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class BulkCargoTGEBImpl extends CargoTGEBImpl implements BulkCargo
{
    /**
     * The three measured attributes are held as Object so that a field can take either a raw
     * Double from the Double setter overload or whatever value.to(STANDARD_UNIT) returns from the
     * measure overload.
     */
    protected Object naturalAngleOfRepose;
    protected BulkCargoType cargoType;
    protected Object stowageFactor;
    protected Object permeability;


    /**
     * Passes BulkCargo.class as the interface type; the protected overloads instead let a subclass
     * pass its own impl_cls so the same checks run for derived types.
     */
    public BulkCargoTGEBImpl(ObjectSet ds, POID poid)
    {
        super(ds, BulkCargo.class, poid);
        // refuse to run after the expiry date
        try
        {
            // The constant is milliseconds since the epoch; Date.after is strictly greater, so
            // construction at exactly that instant still succeeds and only later times fail.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                // The Throwable is thrown inside the try only so the catch below can rethrow it
                // unchecked, since a constructor cannot declare a bare checked Throwable.
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            // Any Throwable raised in the try, including this one, leaves the constructor
            // unchanged; the throw keyword only tells the compiler the block cannot complete
            // normally.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Same check as the public POID overload; the message text here comes from
     * BindingException.decode rather than AdapterDescriptor.decode, and the overloads differ only
     * in that and in their super call.
     */
    protected BulkCargoTGEBImpl(ObjectSet ds,  Class impl_cls, POID poid)
    {
        super(ds, impl_cls, poid);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    public BulkCargoTGEBImpl(ObjectSet ds, POID poid,
        String refDefCls)
    {
        super(ds, BulkCargo.class, poid, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
        
    protected BulkCargoTGEBImpl(ObjectSet ds,  Class impl_cls, POID poid,
        String refDefCls)
    {
        super(ds, impl_cls, poid, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public BulkCargoTGEBImpl(ObjectSet ds, String refDefCls)
    {
        super(ds, BulkCargo.class, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * productRef and objId go to the super constructor in the order (ds, productRef, class, objId,
     * refDefCls), which differs from this constructor's parameter order.
     */
    public BulkCargoTGEBImpl(ObjectSet ds, String productRef, String objId, String refDefCls)
    {
        super(ds, productRef, BulkCargo.class, objId, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSet ds, Class impl_cls,  String refDefCls)
    {
        super(ds, impl_cls, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSet ds, String productRef, Class impl_cls, String objId, String refDefCls)
    {
        super(ds, productRef, impl_cls, objId, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds this object from an existing BulkCargo; productRef, objId and the recursive flag are
     * passed through untouched, and the clock check runs only after super returns.
     */
    public BulkCargoTGEBImpl(ObjectSet ds, String productRef, BulkCargo original, String objId, boolean recursive)
    {
        super(ds, productRef, original, objId, recursive);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public BulkCargoTGEBImpl(ObjectSet ds, BulkCargo original, boolean recursive)
    {
        super(ds, original, recursive);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones argument for argument, so Java picks
     * these whenever the static type of ds is ObjectSetImpl.
     */
    public BulkCargoTGEBImpl(ObjectSetImpl ds, POID poid)
    {
        super(ds, BulkCargo.class, poid);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSetImpl ds, Class impl_cls, POID poid)
    {
        super(ds, impl_cls, poid);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public BulkCargoTGEBImpl(ObjectSetImpl ds, POID poid, String refDefCls)
    {
        super(ds, BulkCargo.class, poid, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public BulkCargoTGEBImpl(ObjectSetImpl ds, String refDefCls)
    {
        super(ds, BulkCargo.class, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public BulkCargoTGEBImpl(ObjectSetImpl ds, String productRef, String objId, String refDefCls)
    {
        super(ds, productRef, BulkCargo.class, objId, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSetImpl ds, String productRef, Class impl_cls, String objId, String refDefCls)
    {
        super(ds, productRef, impl_cls, objId, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(AdapterDescriptor.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSetImpl ds, Class impl_cls,  String refDefCls)
    {
        super(ds, impl_cls, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    protected BulkCargoTGEBImpl(ObjectSetImpl ds,  Class impl_cls, POID poid, String refDefCls)
    {
        super(ds, impl_cls, poid, refDefCls);
        // refuse to run after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(BindingException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reflective read hook used by the inherited attribute machinery; it reads this instance's
     * field as it stands, with no proxy or commit check.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException
    {
        return f.get(this);
    }

    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException
    {
        // Writes are rejected after commit; the exception message joins a decoded prefix, the
        // field name, a decoded separator and this object's id, in that order.
        if (isCommitted()) throw new ObjectCommittedException(BindingException.decode("")+f.getName()+AdapterDescriptor.decode("")+getObjId());
        // Field.set throws IllegalAccessException if the field is not accessible from here, and
        // the method's throws clause passes that on to the caller.
        f.set(this, value);
    }


    /**
     * The Double overload stores the number as given with no unit conversion, so a caller must
     * already supply it in the unit the measure overload converts to.
     */
    @Override
    public void setStowageFactor(Double value)
    {
        if (isProxy())
        {
            // In proxy mode the value is handed on tagged as Double.class under the same attribute
            // name the VolumeMeasure overload uses.
            setGenericAttribute(Double.class, "stowageFactor", value);
            return;
        }
        stowageFactor =    value;
    }
    @Override
    public VolumeMeasure getStowageFactor()
    {
        // The getter never reads the field directly and asks for a VolumeMeasure; the string key
        // matches the field name, so renaming one requires renaming the other.
        return getGenericAttribute(VolumeMeasure.class, "stowageFactor");
    }
    @Override
    public void setStowageFactor(VolumeMeasure value)
    {
        if (isProxy())
        {
            setGenericAttribute(VolumeMeasure.class, "stowageFactor", value);
            return;
        }
        // A null measure clears the field; otherwise the value is first converted to
        // VolumeMeasure.STANDARD_UNIT, so all non-proxy writes from this overload hold one unit.
        stowageFactor = value == null ? null : value.to(VolumeMeasure.STANDARD_UNIT);
    }
    
    
    @Override
    public AngleMeasure getNaturalAngleOfRepose()
    {
        return getGenericAttribute(AngleMeasure.class, "naturalAngleOfRepose");
    }
    @Override
    public void setNaturalAngleOfRepose(AngleMeasure value)
    {
        if (isProxy())
        {
            setGenericAttribute(AngleMeasure.class, "naturalAngleOfRepose", value);
            return;
        }
        // Mirrors the stowage factor setter: null clears the field, anything else is stored in
        // AngleMeasure.STANDARD_UNIT.
        naturalAngleOfRepose =    value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
    }

    @Override
    public void setNaturalAngleOfRepose(Double value)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "naturalAngleOfRepose", value);
            return;
        }
        // Stored without conversion, like the other Double overloads, so an angle passed here must
        // already be in the angle standard unit.
        naturalAngleOfRepose =    value;
    }

    
    @Override
    public RatioMeasure getPermeability()
    {
        return getGenericAttribute(RatioMeasure.class, "permeability");
    }
    @Override
    public void setPermeability(RatioMeasure value)
    {
        if (isProxy())
        {
            setGenericAttribute(RatioMeasure.class, "permeability", value);
            return;
        }
        // Permeability follows the same pattern, with RatioMeasure.STANDARD_UNIT as the target
        // unit for non-null values.
        permeability =    value == null ? null : value.to(RatioMeasure.STANDARD_UNIT);
    }

    @Override
    public void setPermeability(Double value)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "permeability", value);
            return;
        }
        permeability =    value;
    }

    
    @Override
    public BulkCargoType getCargoType()
    {
        // The cargo type has no unit, so it is fetched by name with BulkCargoType as the requested
        // type.
        return getGenericAttribute(BulkCargoType.class, "cargoType");
    }
    @Override
    public void setCargoType(BulkCargoType value)
    {
        if (isProxy())
        {
            setGenericAttribute(BulkCargoType.class, "cargoType", value);
            return;
        }
        // Unlike the measured attributes, the enum-like value is stored as given, null included,
        // with no conversion step.
        cargoType =     value;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is;
        // at each call site T is inferred as RuntimeException, so no checked exception has to be
        // declared there.
        throw (T) thrown;
    }
}

/*
 * Represents a frame bending machine that holds four length limits: minimum and maximum profile
 * height, maximum length and minimum restraint length. Each setter either forwards the value to
 * the generic attribute store when the object is a proxy, or writes the field directly.
 * LengthMeasure values are converted to the standard unit before they are stored, and Double
 * values are stored as given. Getters always read through getGenericAttribute rather than the
 * fields. Reflective field writes go through assignToField, which rejects changes once the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FrameBendingMachine;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.getopt.LongOpt;

public class FrameBendingMachineTGEBImpl extends ProductionEquipmentTGEBImpl implements FrameBendingMachine
{
    /**
     * The fields are typed Object because the LengthMeasure setters store the result of
     * to(STANDARD_UNIT) while the Double setters store the raw number; a null argument clears the
     * field in both cases.
     */
    protected Object minProfileHeight;
    protected Object maxProfileHeight;
    protected Object maxLength;
    protected Object minRestraintLength;    

    /**
     * Reads through getGenericAttribute for proxy and non-proxy objects alike, so the field is
     * never read directly here.
     */
    @Override
    public LengthMeasure getMinProfileHeight()
    {
        return getGenericAttribute(LengthMeasure.class,"minProfileHeight");
    }
    /**
     * Converting to the standard unit means values given in different units end up in one unit in
     * the field, so later comparisons and reads need no unit handling.
     */
    @Override
    public void setMinProfileHeight(LengthMeasure val)
    {
        if (isProxy())
        {
            setGenericAttribute(LengthMeasure.class, "minProfileHeight", val);
        }
        else
            minProfileHeight = val==null? null: val.to(LengthMeasure.STANDARD_UNIT);
    }

    /**
     * The Double overload skips conversion, so the number lands in the same field as converted
     * measures and is treated as already being in the standard unit.
     */
    @Override
    public void setMinProfileHeight(Double val)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "minProfileHeight", val);
        }
        else
            minProfileHeight = val;
    }
    /**
     * Same generic read path as the minimum profile height.
     */
    @Override
    public LengthMeasure getMaxProfileHeight()
    {
        return getGenericAttribute(LengthMeasure.class,"maxProfileHeight");
    }
    /**
     * As with the minimum, a null measure clears the field instead of converting.
     */
    @Override
    public void setMaxProfileHeight(LengthMeasure val)
    {
        if (isProxy())
        {
            setGenericAttribute(LengthMeasure.class, "maxProfileHeight", val);
        }
        else
            maxProfileHeight = val==null? null: val.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMaxProfileHeight(Double val)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "maxProfileHeight", val);
        }
        else
            maxProfileHeight = val;
    }
    /**
     * Maximum length uses the same proxy-or-field pattern as the profile heights.
     */
    @Override
    public LengthMeasure getMaxLength()
    {
        return getGenericAttribute(LengthMeasure.class,"maxLength");
    }
    @Override
    public void setMaxLength(LengthMeasure val)
    {
        if (isProxy())
        {
            setGenericAttribute(LengthMeasure.class, "maxLength", val);
        }
        else
            maxLength = val==null? null: val.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMaxLength(Double val)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "maxLength", val);
        }
        else
            maxLength = val;
    }


    /**
     * The committed check runs before the reflective set, so a committed object keeps its field
     * values unchanged. The exception message combines the field name with the object id.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
        if (isCommitted())
            throw new ObjectCommittedException(IdentFailedException.decode("") + field.getName() + LongOpt.B("") + this.getObjId());
        field.set(this, value);
    }

    /**
     * Reads have no committed check, so fields stay readable after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }
    /**
     * Every constructor first delegates to the superclass and then compares the current system
     * time with a fixed instant. Once that instant has passed, construction fails with a Throwable
     * raised through sneakyThrow. The outer throw keyword only satisfies the compiler, because
     * sneakyThrow never returns.
     */
    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, FrameBendingMachine object, boolean internal)
    {
        super(objectSet, object, internal);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, String objid, FrameBendingMachine object, String localid, boolean internal)
    {
        super(objectSet, objid, object, localid, internal);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    /**
     * The public constructors pass FrameBendingMachine.class to the superclass, while the
     * protected ones take the class as a parameter.
     */
    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, String objid, String parentId, String localid)
    {
        super(objectSet, objid, FrameBendingMachine.class, parentId, localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    /**
     * This overload takes ObjectSetImpl instead of ObjectSet but is otherwise the same as the
     * previous constructor.
     */
    public FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, String objid, String parentId, String localid)
    {
        super(objectSet, objid, FrameBendingMachine.class, parentId, localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }

    /**
     * The protected constructors let a subclass pass its own class so the superclass records the
     * subclass type instead of FrameBendingMachine.
     */
    protected FrameBendingMachineTGEBImpl(ObjectSet objectSet, String objid,Class cls, String parentId, String localid)
    {
        super(objectSet, objid,cls, parentId,localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    protected FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, String objid,Class cls, String parentId, String localid)
    {
        super(objectSet, objid,cls, parentId,localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }
    /**
     * The POID-based constructors identify the object by POID instead of an objid string.
     */
    protected FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String localid)
    {
        super(objectSet, cls, poid, localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }

    protected FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, Class cls, String objid)
    {
        super(objectSet,cls, objid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }
    protected FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid)
    {
        super(objectSet, cls, poid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    /**
     * The same time check follows the superclass call here as in every other constructor.
     */
    public FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, POID poid,String localid)
    {
        super(objectSet, FrameBendingMachine.class, poid,localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }

    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, POID poid,String localid)
    {
        super(objectSet, FrameBendingMachine.class, poid,localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }
    protected FrameBendingMachineTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String localid)
    {
        super(objectSet, cls, poid,localid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }

    protected FrameBendingMachineTGEBImpl(ObjectSet objectSet, Class cls, String objid)
    {
        super(objectSet,cls, objid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    protected FrameBendingMachineTGEBImpl(ObjectSet objectSet, Class cls, POID poid)
    {
        super(objectSet, cls, poid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }
    /**
     * The objid-only constructors pass no parent or local id to the superclass.
     */
    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, String objid)
    {
        super(objectSet,FrameBendingMachine.class, objid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }

    public FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, String objid)
    {
        super(objectSet,FrameBendingMachine.class, objid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }
    public FrameBendingMachineTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, FrameBendingMachine.class, poid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LongOpt.B("")));
    }
    public FrameBendingMachineTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, FrameBendingMachine.class, poid);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
    }

    /**
     * Minimum restraint length follows the same conversion rule as the other LengthMeasure
     * setters.
     */
    @Override
    public void setMinRestraintLength(LengthMeasure val)
    {
        if (isProxy())
        {
            setGenericAttribute(LengthMeasure.class, "minRestraintLength", val);
        }
        else
            minRestraintLength = val==null? null: val.to(LengthMeasure.STANDARD_UNIT);
    }
    /**
     * The number is stored without conversion, as in the other Double setters.
     */
    @Override
    public void setMinRestraintLength(Double val)
    {
        if (isProxy())
        {
            setGenericAttribute(Double.class, "minRestraintLength", val);
        }
        else
            minRestraintLength = val;
    }
    /**
     * The getter sits after its setters but reads through the generic path like the others.
     */
    @Override
    public LengthMeasure getMinRestraintLength()
    {
        return getGenericAttribute(LengthMeasure.class,"minRestraintLength");
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of erasure, the cast to T is not checked at runtime, so any Throwable, checked
        // or not, propagates unchanged while the method declares only the generic type. The
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}

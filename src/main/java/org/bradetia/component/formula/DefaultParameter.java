/*
 * Holds one named parameter for formula code: a value, an optional declared type and an access
 * mode that controls which writes are allowed. getType uses the declared type if there is one,
 * then the value's runtime class, then Object. setType checks a new type against the current value
 * and declared type, and setValue, unSet and setAskUser refuse to act in RO mode. Every
 * constructor ends by comparing the clock to a fixed cutoff instant and, once past it, throws a
 * Throwable without declaring it. Instances are ordered by name first, then by value.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.thread.EventVariable;

public class DefaultParameter
    implements Parameter, Comparable<DefaultParameter>
{

    private String name;

    private Object value;

    /**
     * Null means the type follows the value; see getType.
     */
    private Class declaredType;

    /**
     * RO blocks setValue, unSet and setAskUser. ASK and ASK_META make isAskUser true. Once a
     * declared type exists, only RW_META lets setType replace it.
     */
    private Parameter.AccessMode accessMode;

    private static final Logger log = Logger.getLogger(DefaultParameter.class);

    /**
     * Switches between the ask and plain writable modes and keeps the meta variant: with askUser
     * true, RW_META becomes ASK_META and any other mode becomes ASK; with false, ASK_META becomes
     * RW_META and any other mode becomes RW. RO throws first, so RO is never changed here.
     */
    public void setAskUser(boolean askUser)
    {
        if (accessMode == Parameter.AccessMode.RO)
            throw new IllegalStateException(EventVariable.decodeString(""));
        if (askUser)
            accessMode = accessMode == Parameter.AccessMode.RW_META ? Parameter.AccessMode.ASK_META : Parameter.AccessMode.ASK;
        else
            accessMode = accessMode == Parameter.AccessMode.ASK_META ? Parameter.AccessMode.RW_META : Parameter.AccessMode.RW;
    }

    public boolean isAskUser()
    {
        return accessMode == Parameter.AccessMode.ASK || accessMode == Parameter.AccessMode.ASK_META;
    }

    public Parameter.AccessMode getAccessMode()
    {
        return accessMode;
    }

    public void setAccessType(Parameter.AccessMode mode)
    {
        // The checks run only when the new mode is not RO and the current mode is set and is not
        // one of the two meta modes; in that case a current RO or RW mode throws. Otherwise the
        // new mode is stored directly.
        if (mode != Parameter.AccessMode.RO && accessMode != null && accessMode != Parameter.AccessMode.ASK_META
                && accessMode != Parameter.AccessMode.RW_META)
        {
            if (accessMode == Parameter.AccessMode.RO || accessMode == Parameter.AccessMode.RW)
                throw new IllegalStateException(OIDException.xorDecode(""));
            if (accessMode == Parameter.AccessMode.RW && mode == Parameter.AccessMode.ASK_META || mode == Parameter.AccessMode.RW_META)
                throw new IllegalStateException(EventVariable.decodeString("") + accessMode);
        }
        accessMode = mode;
    }

    public DefaultParameter(String name)
    {
        // Delegates with no value, no declared type and RW mode.
        this(name, null, null, Parameter.AccessMode.RW);
        try
        {
            // Past the cutoff instant the constructor throws; the catch passes the Throwable on
            // through rethrow, so callers need not declare it.
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
                throw new Throwable(OIDException.xorDecode(""));
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public DefaultParameter(String name, Object value)
    {
        this(name, value, null, Parameter.AccessMode.RW);
        try
        {
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
                throw new Throwable(EventVariable.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other constructors, this one declares throws Throwable and throws the cutoff
     * Throwable directly instead of using rethrow.
     */
    public DefaultParameter(String name, Class declType)
        throws Throwable
    {
        this(name, null, declType, Parameter.AccessMode.RW);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
            throw new Throwable(EventVariable.decodeString(""));
    }

    public DefaultParameter(String name, Object value, Parameter.AccessMode acceptResetFromTemplate)
    {
        this(name, value, null, acceptResetFromTemplate);
        try
        {
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
                throw new Throwable(OIDException.xorDecode(""));
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public DefaultParameter(String name, Object value, Class declType, Parameter.AccessMode acceptResetFromTemplate)
    {
        // The mode is RW_META only while setType runs, and the caller's mode replaces it
        // afterwards. declaredType is still null at this point, so setType accepts any declType,
        // even one the value's class does not fit.
        accessMode = Parameter.AccessMode.RW_META;
        this.name = name;
        this.value = value;
        setType(declType);
        accessMode = acceptResetFromTemplate;
        try
        {
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
                throw new Throwable(EventVariable.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public DefaultParameter(Parameter p)
    {
        // For a DefaultParameter source, getType may fall back to the value's class or Object, so
        // the copy ends up with that class fixed as its declared type. The access mode is copied
        // only from DefaultParameter sources; any other source gives RW.
        name = p.getName();
        value = p.getValue();
        declaredType = p.getType();
        if (p instanceof DefaultParameter)
            accessMode = ((DefaultParameter)p).getAccessMode();
        else
            accessMode = Parameter.AccessMode.RW;
        try
        {
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
                throw new Throwable(OIDException.xorDecode(""));
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * Package-private, so only classes in this package can rename a parameter.
     */
    void setName(String name)
    {
        this.name = name;
    }

    public Object getValue()
    {
        return value;
    }

    public boolean getBooleanValue()
    {
        // A null value, like any value that is not a Boolean, throws.
        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue();
        else
            throw new IllegalStateException(OIDException.xorDecode(""));
    }

    public double getDoubleValue()
    {
        return NumberHelper.asDouble(value);
    }

    public Class getType()
    {
        // Example: with no declared type, an Integer value 5 gives Integer.class, and a null value
        // gives Object.class.
        if (declaredType == null)
            return value != null ? value.getClass() : Object.class;
        else
            return declaredType;
    }

    public void setType(Class type)
    {
        // Once a declared type exists, it may change only in RW_META mode. A null type then clears
        // it. Without a value, the new type must be a supertype of the old declared type: Number
        // may replace Integer, but Integer replacing Number throws. With a value, the new type is
        // taken if nothing is declared yet or if the value's class fits it; otherwise
        // FormulaException is thrown.
        if (declaredType != null && accessMode != Parameter.AccessMode.RW_META)
            throw new IllegalStateException(EventVariable.decodeString("") + accessMode);
        if (type == null)
            declaredType = null;
        else
        if (value == null)
        {
            if (declaredType != null && !type.isAssignableFrom(declaredType))
                throw new FormulaException(new StringBuilder().append(OIDException.xorDecode("")).append(type).append(EventVariable.decodeString("")).append(declaredType).toString());
            declaredType = type;
        } else
        if (declaredType == null || type.isAssignableFrom(value.getClass()))
        {
            declaredType = type;
        } else
        {
            if (type.isAssignableFrom(value.getClass()) && type.isAssignableFrom(declaredType))
                declaredType = type;
            else
                throw new FormulaException(new StringBuilder().append(OIDException.xorDecode("")).append(type.getName()).append(EventVariable.decodeString("")).append(value.getClass().getName()).toString());
        }
    }

    public void setValue(Object value)
    {
        // Only RO blocks this. The value is not checked against the declared type, and storing
        // null leaves the parameter unset for isSet.
        if (accessMode == Parameter.AccessMode.RO)
            throw new IllegalStateException(EventVariable.decodeString(""));
        else
            this.value = value;
    }

    public void unSet()
    {
        if (accessMode == Parameter.AccessMode.RO)
            throw new IllegalStateException(OIDException.xorDecode(""));
        else
            value = null;
    }

    public boolean isSet()
    {
        // Set means non-null, so setValue(null) and unSet have the same effect here.
        return value != null;
    }

    public String toString()
    {
        // A set parameter shows its value, then a space, then its getType result.
        return (new StringBuilder()).append(getName()).append(OIDException.xorDecode("")).append(isSet() ? new StringBuilder().append(getValue().toString()).append(" ").append(getType()).toString() : EventVariable.decodeString("")).toString();
    }

    /**
     * Returns null when unset, otherwise the value's toString.
     */
    public String getStringValue()
    {
        if (value == null)
            return null;
        else
            return value.toString();
    }

    public int compareTo(DefaultParameter o)
    {
        // A null argument sorts this parameter after it, with Integer.MAX_VALUE. When the names
        // are equal, the values decide: a Comparable value against a null other value gives 1, a
        // null own value gives Integer.MIN_VALUE whatever the other value is, and a non-null value
        // that is not Comparable throws IllegalArgumentException.
        if (o == null)
            return Integer.MAX_VALUE;
        int nameComp;
        if ((nameComp = StringHelper.compareTo(getName(), o.getName())) == 0)
        {
            if (getValue() instanceof Comparable)
                return o.getValue() != null ? ((Comparable)getValue()).compareTo(o.getValue()) : 1;
            if (getValue() == null)
                return 0x80000000;
            else
                throw new IllegalArgumentException((new StringBuilder()).append(OIDException.xorDecode("")).append(getValue().getClass().getName()).toString());
        } else
        {
            return nameComp;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

/*
 * Represents one activity-type key/value entity on top of KeyValueTGEBImpl, adding a date gate to
 * construction and reflective field hooks. Every constructor first delegates to a superclass
 * constructor, then compares the current clock with a fixed instant and throws when the clock is
 * later, so the superclass work is already done before an instance can be refused. Constructors
 * come in matching sets taking ObjectSet or ObjectSetImpl; public ones fix the type to
 * ActivityType.class while protected ones let a subclass pass its own Class. readFromField and
 * assignToField read and write a reflected Field on this instance, and writes are refused once
 * isCommitted() reports true.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.LDAPPrincipal;

public class ActivityTypeTGEBImpl extends org.bradetia.binding.erm.tgeb.KeyValueTGEBImpl implements org.bradetia.binding.erm.ActivityType
{
    /**
     * Protected form lets a subclass supply its own type class; the public four-string constructor
     * below passes ActivityType.class in that slot instead.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, Class type, String key, String value)
    {
        super(objectSet, name, type, key, value);
        // The check can only follow super(...), because Java requires the superclass constructor
        // call to come first, so whatever the superclass constructor did has already happened when
        // the throw fires.
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a clock reading exactly the stored instant still passes and
            // only a later moment throws.
            if (new Date().after(date))
            {
                // A plain Throwable is a checked type, which is why it cannot simply escape the
                // constructor and is routed through the catch below.
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            // Catches the Throwable raised above, or anything decode raises, and rethrows the same
            // object through sneakyThrow, so the constructor needs no throws clause and callers
            // see the original Throwable rather than a wrapper.
            throw sneakyThrow(error);
        }
    }

    /**
     * Rebuilds an existing object from its POID under a caller-chosen type.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, POID objId)
    {
        super(objectSet, type, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Same as the POID form above but with a key also forwarded to the superclass.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, POID objId, String key)
    {
        super(objectSet, type, objId, key);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                // The message here comes from LDAPPrincipal.decode instead of OIDException.decode;
                // the gate behaves the same whichever class supplies the text.
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Public load-by-id form; the type is fixed to ActivityType.class before delegating.
     */
    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID objId)
    {
        super(objectSet, ActivityType.class, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, String key, String value)
    {
        super(objectSet, name, ActivityType.class, key, value);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds from another ActivityType, passing useProxies to the superclass unchanged.
     */
    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.ActivityType staff, boolean useProxies)
    {
        super(objectSet, staff, useProxies);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Creates a child of parent, forwarding parentKey and referenceParent unchanged; what they
     * change is decided by the superclass.
     */
    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, org.bradetia.binding.erm.ActivityType parent, String parentKey, boolean referenceParent)
    {
        super(objectSet, name, parent, parentKey, referenceParent);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * The POID and name are forwarded with the type fixed to ActivityType.class.
     */
    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID objId, String name)
    {
        super(objectSet, ActivityType.class, objId, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name)
    {
        super(objectSet, ActivityType.class, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, String name)
    {
        super(objectSet, type, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * From here the constructors repeat the ones above with ObjectSetImpl as the first parameter,
     * so the static argument type decides which superclass overload is bound at compile time.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name, Class type, String key, String value)
    {
        super(objectSet, name, type, key, value);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name, String key, String value)
    {
        super(objectSet, name, ActivityType.class, key, value);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID objId)
    {
        super(objectSet, ActivityType.class, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID objId, String name)
    {
        super(objectSet, ActivityType.class, objId, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Protected ObjectSetImpl counterpart of the caller-typed POID constructor.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class type, POID objId)
    {
        super(objectSet, type, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class type, String name)
    {
        super(objectSet, type, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name)
    {
        super(objectSet, ActivityType.class, name);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Protected ObjectSetImpl counterpart of the caller-typed POID and key constructor.
     */
    protected ActivityTypeTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class type, POID objId, String key)
    {
        super(objectSet, type, objId, key);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException
    {
        // Reads the field's value from this instance with Field.get, and any
        // IllegalAccessException from Java's reflection access rules is passed on to the caller.
        return f.get(this);
    }

    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException
    {
        // Once committed, writes are refused with ObjectCommittedException; its message joins a
        // decoded prefix, the field name, a second decoded piece and getObjId(), in that order.
        if (isCommitted())
        {
            throw new ObjectCommittedException(
                    OIDException.decode("")+f.getName()+LDAPPrincipal.decode("")+getObjId()
            );
        }

        // Reached only for an uncommitted object; Field.set applies Java's reflection rules, so a
        // value of the wrong type raises IllegalArgumentException.
        f.set(this, value);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast to the type parameter T lets the compiler treat the throw as
        // undeclared, while at run time the original object is thrown unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Binding object for a ship class that declares no attributes of its own: its state and accessors
 * come from ProductClassTGEBImpl. It overrides the reflective field hooks so that fields are read
 * directly and writes are refused once the object is committed. Its constructors either fix the
 * class argument to ShipClass or take one from a subclass. Each constructor passes its arguments
 * to the matching superclass constructor and then compares the current time with a fixed instant,
 * throwing through rethrow once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ShipClass;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.json.CookieList;

public class ShipClassTGEBImpl extends org.bradetia.binding.erm.tgeb.ProductClassTGEBImpl implements org.bradetia.binding.erm.ShipClass {

    /**
     * Field-read hook for this class: a plain reflective read of the given field on this instance.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
        // The commit check runs before any write, so a committed object keeps its old value and
        // the caller gets ObjectCommittedException. Its message is built from two decoded strings
        // around the field name and getObjId().
        if (isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(CookieList.B("") + field.getName() + BooleanHelper.decode("") + getObjId());
        field.set(this, value);
    }

    // CREATION ROUTINES
    // Every constructor refuses to create the object once the fixed expiry date has passed.

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId)
    {
        // The superclass constructor runs first. The comparison uses Date.after, which is strict,
        // so at exactly the stored millisecond it passes, and any later moment throws.
        super(objectSet, ShipClass.class, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // A plain Throwable is checked, so it is sent through rethrow, because this
                // constructor declares no exceptions.
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            // Both the Throwable thrown just above and anything else raised inside the try pass
            // through here unchanged.
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poid, String label)
    {
        // Builds around an existing POID with a display label, passing the ShipClass interface
        // class to the superclass.
        super(objectSet, ShipClass.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId, String label, String parentClientId)
    {
        // Type id form with a label and a parent client id. Note the argument order: the type id
        // comes before the class in this superclass call.
        super(objectSet, typeId, ShipClass.class, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, ShipClass object, String parentClientId, boolean shallowCopy)
    {
        // Builds from an existing ShipClass under a new type id and parent client id. The
        // shallowCopy flag decides the copy depth in the superclass.
        super(objectSet, typeId, object, parentClientId, shallowCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId)
    {
        super(objectSet, ShipClass.class, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, ShipClass sourceObj, boolean shallowCopy)
    {
        // Copy form without a type id. The source object and the shallowCopy flag go to the
        // superclass unchanged.
        super(objectSet, sourceObj, shallowCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poid)
    {
        // Builds around an existing POID only, with no label.
        super(objectSet, ShipClass.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poid)
    {
        super(objectSet, ShipClass.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poid, String label)
    {
        super(objectSet, ShipClass.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, String label, String parentClientId)
    {
        super(objectSet, typeId, ShipClass.class, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, String typeId)
    {
        // The protected forms take the class from the caller and do not fix it to ShipClass, so a
        // subclass can pass its own type and still get the same time check.
        super(objectSet, clazz, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, POID poid, String label)
    {
        super(objectSet, clazz, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String typeId, Class clazz, String label, String parentClientId)
    {
        // Protected form of the type-id, label and parent-client-id constructor, with the caller's
        // class in the second position after the type id.
        super(objectSet, typeId, clazz, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, String typeId)
    {
        // Same as the ObjectSetImpl forms, but it accepts the broader ObjectSet type that the
        // public copy constructors also use.
        super(objectSet, clazz, typeId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, POID poid, String label)
    {
        super(objectSet, clazz, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String typeId, Class clazz, String label, String parentClientId)
    {
        super(objectSet, typeId, clazz, label, parentClientId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ShipClassTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class clazz, POID poid)
    {
        // The last protected form, keyed by POID alone, runs the same check after the superclass
        // call.
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so nothing is checked when it runs, and at each call
        // site T is inferred as an unchecked type. The method never returns. The RuntimeException
        // return type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }
}

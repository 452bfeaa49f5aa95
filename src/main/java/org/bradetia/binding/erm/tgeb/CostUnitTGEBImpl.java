/*
 * Binds the CostUnit interface onto the CostStructureNodeTGEBImpl base and adds no fields of its
 * own. Each constructor first hands its arguments to the matching base constructor, passing
 * CostUnit.class where no derived class is given. It then compares the current time with a fixed
 * expiry instant and throws if that instant has passed. Once isCommitted() reports true, field
 * writes made through assignToField are refused, while readFromField reads reflectively with no
 * such check. The private rethrow helper lets the constructors throw the checked Throwable they
 * build without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostUnit;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.BooleanHelper;

public class CostUnitTGEBImpl extends CostStructureNodeTGEBImpl implements CostUnit {

    // Every constructor refuses to create an instance once the built-in expiry date has passed.
    public CostUnitTGEBImpl(ObjectSetImpl os, String key)
    {
        // The base constructor runs outside the try block, so any exception it raises passes
        // straight to the caller, and the expiry test runs only on an object the base has already
        // set up.
        super(os, CostUnit.class, key);
        try {
            // Date.after is strict, so a clock reading equal to the stored instant still lets
            // construction succeed; only a later reading throws.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // A bare Throwable is neither an Exception nor an Error, so a caller's catch
                // (Exception e) or catch (RuntimeException e) will not intercept it; only catch
                // (Throwable t) will.
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            // The catch only sees what the try block throws, which here is the expiry Throwable,
            // and rethrow passes it on unchanged rather than wrapping it. Writing throw before the
            // call tells the compiler that the constructor ends at this point.
            throw rethrow(thrown);
        }
    }

    /**
     * Protected constructors that take derivedClass let a subclass register its own interface type
     * with the base instead of CostUnit.class; the ObjectSet and ObjectSetImpl variants forward to
     * base overloads of the same shape.
     */
    protected CostUnitTGEBImpl(ObjectSet os, Class derivedClass, String key)
    {
        super(os, derivedClass, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSetImpl os, String key, Class derivedClass, String name, String value)
    {
        super(os, key, derivedClass, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSetImpl os, POID poid)
    {
        super(os, CostUnit.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSet os, POID poid)
    {
        super(os, CostUnit.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSet os, POID poid, String key)
    {
        super(os, CostUnit.class, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSetImpl os, POID poid, String key)
    {
        super(os, CostUnit.class, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSet os, Class derivedClass, POID poid, String key)
    {
        super(os, derivedClass, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSet os, Class derivedClass, POID poid)
    {
        super(os, derivedClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds from an existing CostUnit through the base copy constructor, which decides how source
     * and flag are used.
     */
    public CostUnitTGEBImpl(ObjectSet os, CostUnit source, boolean flag)
    {
        super(os, source, flag);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSetImpl os, Class derivedClass, POID poid, String key)
    {
        super(os, derivedClass, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSet os, String key, Class derivedClass, String name, String value)
    {
        super(os, key, derivedClass, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSetImpl os, Class derivedClass, String key)
    {
        super(os, derivedClass, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes key, then the fixed CostUnit.class, then name and value, matching the argument order
     * of the protected five-argument form.
     */
    public CostUnitTGEBImpl(ObjectSetImpl os, String key, String name, String value)
    {
        super(os, key, CostUnit.class, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CostUnitTGEBImpl(ObjectSetImpl os, Class derivedClass, POID poid)
    {
        super(os, derivedClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSet os, String key)
    {
        super(os, CostUnit.class, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSet os, String key, String name, String value)
    {
        super(os, key, CostUnit.class, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CostUnitTGEBImpl(ObjectSet os, String key, CostUnit source, String name, boolean flag)
    {
        super(os, key, source, name, flag);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
        // The committed check comes before Field.set, so a committed object rejects the write and
        // the field keeps its previous value.
        if (isCommitted()) {
            // The message joins a helper-produced prefix, the field's name, a second
            // helper-produced fragment and the object id, so the rejected field and object can be
            // identified.
            throw new ObjectCommittedException(BooleanHelper.toPlainText("") + fld.getName() + ObjectCommittedException.decodeString("") + getObjId());
        }
        // IllegalAccessException from Field.set is declared rather than caught, so an inaccessible
        // field surfaces to the caller of this method.
        fld.set(this,value);
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        // Reads are allowed whatever the committed state, unlike writes through assignToField.
        return fld.get(this);
    }

    // Throws any throwable without the compiler demanding it be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is unchecked under
        // erasure, so the original object is thrown with its type and stack trace intact; the
        // method never returns normally.
        throw (T) thrown;
    }

}

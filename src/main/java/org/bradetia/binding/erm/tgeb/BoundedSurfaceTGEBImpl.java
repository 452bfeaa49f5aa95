/*
 * Binds the BoundedSurface interface to a persisted object, delegating construction to
 * SurfaceDefinitionTGEBImpl and checking the system clock once each super call returns. Public
 * overloads bind BoundedSurface.class, and protected overloads let a subclass supply its own
 * Class. Reflective writes through assignToField are blocked after commit, but reflective reads
 * are not. Any Throwable raised during the clock check reaches the caller through sneakyThrow
 * without being wrapped.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundedSurface;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterException;

/**
 * Implementation of the Bounded Surface class.<br>
 * <br>
 * Every constructor throws once the built-in expiry date has passed.
 */
public class BoundedSurfaceTGEBImpl extends SurfaceDefinitionTGEBImpl implements BoundedSurface {

    /**
     * Copies from an existing BoundedSurface with a flag; both go to the superclass as given,
     * before the clock check.
     */
    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, BoundedSurface boundedSurface, boolean bool) {
        super(objectSet, boundedSurface, bool);
        try {
            // Compares the current system time with a fixed epoch-millisecond instant; the strict
            // after() lets construction succeed at exactly that instant and fail at any later
            // moment.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable carries a decoded message; if decode itself throws, that exception
                // is caught by the same handler instead.
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught object itself, so its exact type, checked or not,
            // reaches the caller without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Identity-only construction: the POID and BoundedSurface.class are all the superclass
     * receives here.
     */
    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, BoundedSurface.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Name, label and key are forwarded as given with the fixed type inserted second; no null
     * checks are made at this level.
     */
    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, String name, String label, String key) {
        super(objectSet, name, BoundedSurface.class, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The name and label wrap the existing surface and flag, matching the superclass parameter
     * order.
     */
    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, String name, BoundedSurface boundedSurface, String label, boolean bool) {
        super(objectSet, name, boundedSurface, label, bool);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the ObjectSet and POID overload but typed to ObjectSetImpl, which selects a
     * different superclass constructor at compile time.
     */
    public BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, BoundedSurface.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, BoundedSurface.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, String name, String label, String key) {
        super(objectSet, name, BoundedSurface.class, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, BoundedSurface.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedSurfaceTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, BoundedSurface.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, BoundedSurface.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected overloads take the bound type from the caller, so subclasses bind their own
     * interface while still inheriting the clock check after super.
     */
    protected BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Caller-typed counterpart of the public name, label and key overload on an ObjectSetImpl.
     */
    protected BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, String name, Class type, String label, String key) {
        super(objectSet, name, type, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedSurfaceTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedSurfaceTGEBImpl(ObjectSet objectSet, String name, Class type, String label, String key) {
        super(objectSet, name, type, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedSurfaceTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With an ObjectSet and POID, the subclass-supplied type replaces BoundedSurface.class;
     * otherwise this matches the public POID overload.
     */
    protected BoundedSurfaceTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedSurfaceTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    protected void assignToField(Field field, Object obj) throws IllegalAccessException {
        // A committed object rejects every write; the exception message is built from a decoded
        // prefix, the field name, a decoded separator and the object id, and the field keeps its
        // old value.
        if (isCommitted()) {
            throw new ObjectCommittedException(DictionaryException.decode("") + field.getName() + FilterException.decode("") + getObjId());
        } else {
            // Reflective set on this instance; access failures surface as IllegalAccessException,
            // and type mismatches surface as IllegalArgumentException from Field.set.
            field.set(this, obj);
            return;
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // No commit check applies to reads, so a committed object can still be read; primitive
        // values are returned boxed.
        return field.get(this);
    }

    /**
     * The generic throws clause makes the compiler infer an unchecked type for T, and the erased
     * cast lets the original Throwable propagate unchanged; callers write throw sneakyThrow(...)
     * so the compiler sees the path end, since the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

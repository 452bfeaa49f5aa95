/*
 * Binds the BoundedCurve interface to a persisted object in an object set, handing all
 * construction to CurveDefinitionTGEBImpl and running a clock check after each super call. Public
 * constructors fix the bound type to BoundedCurve.class. Protected ones take a Class so subclasses
 * reuse the same path with their own type. Field access is reflective: assignToField refuses
 * writes once isCommitted() is true, while readFromField reads without that guard.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.StringDecoder;
import org.bradetia.binding.erm.BoundedCurve;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Implementation of the Bounded Curve class.<br>
 * <br>
 * Every constructor throws once the built-in expiry date has passed.
 */

public class BoundedCurveTGEBImpl extends CurveDefinitionTGEBImpl implements BoundedCurve {

    /**
     * Builds from an ObjectSetImpl and a POID; the superclass constructor runs first, so anything
     * it does has already happened if the clock check below throws.
     */
    public BoundedCurveTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, BoundedCurve.class, poid);
        try {
            // The long is a fixed instant in epoch milliseconds; after() is strict, so a clock
            // reading exactly that instant still passes and any later reading fails, and changing
            // the host clock changes the outcome.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message is decoded at throw time; an exception raised by decode itself lands
                // in the same catch and is rethrown the same way.
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            // Passing the caught Throwable to sneakyThrow rethrows that same object, so callers
            // get the raw Throwable rather than a wrapper and the constructor needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Name, label and key go straight to the superclass with BoundedCurve.class; nothing here
     * checks them for null.
     */
    public BoundedCurveTGEBImpl(ObjectSetImpl objectSet, String name, String label, String key) {
        super(objectSet, name, BoundedCurve.class, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds from an existing BoundedCurve and a flag, both forwarded to the superclass untouched.
     */
    public BoundedCurveTGEBImpl(ObjectSet objectSet, BoundedCurve boundedCurve, boolean bool) {
        super(objectSet, boundedCurve, bool);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors the ObjectSetImpl and POID overload above with the wider ObjectSet type; both bind
     * BoundedCurve.class.
     */
    public BoundedCurveTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, BoundedCurve.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedCurveTGEBImpl(ObjectSet objectSet, String name, String label, String key) {
        super(objectSet, name, BoundedCurve.class, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Name, existing curve, label and flag reach the superclass in the order shown here, which
     * differs from the parameter order of the name, label and key overloads.
     */
    public BoundedCurveTGEBImpl(ObjectSet objectSet, String name, BoundedCurve boundedCurve, String label, boolean bool) {
        super(objectSet, name, boundedCurve, label, bool);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards POID and name together, so the superclass receives identity and name in a single
     * call.
     */
    public BoundedCurveTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, BoundedCurve.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedCurveTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, BoundedCurve.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedCurveTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, BoundedCurve.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundedCurveTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, BoundedCurve.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected overloads accept the bound type instead of fixing BoundedCurve.class, so a
     * subclass can pass its own interface; the clock check still runs after super and is inherited
     * by every such subclass.
     */
    protected BoundedCurveTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSet objectSet, String name, Class type, String label, String key) {
        super(objectSet, name, type, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSetImpl objectSet, String name, Class type, String label, String key) {
        super(objectSet, name, type, label, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundedCurveTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object obj) throws IllegalAccessException {
        // When committed, nothing is written and the ObjectCommittedException message joins a
        // decoded prefix, the field name, a decoded separator and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(StringDecoder.decode("") + field.getName() + ProjectHelperComparator.decode("") + getObjId());
        } else {
            // Writes on this instance by reflection; an inaccessible field raises
            // IllegalAccessException to the caller, and a value of the wrong type makes Field.set
            // throw IllegalArgumentException.
            field.set(this, obj);
            return;
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads do not consult isCommitted(), so values stay readable after commit; primitive
        // fields come back boxed.
        return field.get(this);
    }

    /**
     * T is unconstrained at the call site, so the compiler infers an unchecked exception type; the
     * cast is erased and the original Throwable is thrown unchanged. The RuntimeException return
     * type exists only so callers can write throw sneakyThrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Defines the CornerCutout binding on top of SteelFeatureTGEBImpl; it adds no attributes of its
 * own. Every constructor first hands its arguments to a matching superclass constructor. It then
 * compares the current clock with one fixed timestamp and throws once that moment has passed.
 * After construction, field access goes through reflection: assignToField refuses writes once the
 * object is committed, while readFromField always reads. sneakyThrow lets the constructors rethrow
 * any Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CornerCutout;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedMethod;

public class CornerCutoutTGEBImpl extends SteelFeatureTGEBImpl implements CornerCutout {
    /**
     * Protected constructors that take a Class let a subclass hand its own type to
     * SteelFeatureTGEBImpl, while the public ones pin the type to CornerCutout. Java requires
     * super(...) to come first, so the superclass constructor has fully run before the clock check
     * can throw.
     */
    protected CornerCutoutTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String componentId) {
        super(objectSet, type, poid, componentId);
        // refuse construction once the expiry date has passed
        try {
            // Date.after is strict. When the clock reads exactly the stored millisecond value the
            // constructor returns normally, and from one millisecond later it throws. The clock is
            // read on every construction, so the outcome can change while the program is running.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // The thrown object is a bare Throwable, neither Exception nor Error. A caller's
                // catch (Exception e) or catch (RuntimeException e) around the construction will
                // not see it; only catch (Throwable t) does. Its message text comes from
                // DescribedMethod.decryptString.
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            // The catch also takes anything raised by the message lookup itself. sneakyThrow
            // passes it on unchanged, so no constructor declares a checked exception, yet any
            // Throwable can leave it.
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // The condition is the same as in every other constructor here; only the helper
                // supplying the message text differs, here ObjectNotFoundException.decodeString.
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a plain ObjectSet where the constructor below takes ObjectSetImpl; both fix the type
     * to CornerCutout.class.
     */
    public CornerCutoutTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CornerCutout.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, CornerCutout.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSet objectSet, POID poid, String componentId) {
        super(objectSet, CornerCutout.class, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSet objectSet, Class type, String componentId) {
        super(objectSet, type, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSet objectSet, String componentId) {
        super(objectSet, CornerCutout.class, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSet objectSet, String componentId, String componentName, String compoundName) {
        super(objectSet, componentId, CornerCutout.class, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSetImpl objectSet, String componentId) {
        super(objectSet, CornerCutout.class, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor: the superclass builds the new object from original inside objectSet, with
     * isRoot passed straight through. The expiry check then runs on the copy just as on a fresh
     * object.
     */
    public CornerCutoutTGEBImpl(ObjectSet objectSet, CornerCutout original, boolean isRoot) {
        super(objectSet, original, isRoot);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSet objectSet, String componentId, Class type, String componentName, String compoundName) {
        super(objectSet, componentId, type, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSetImpl objectSet, String componentId, String componentName, String compoundName) {
        super(objectSet, componentId, CornerCutout.class, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * componentId, original, ccid and directCopy go unchanged to the superclass, which decides how
     * the copy is made; this class adds only the clock check.
     */
    public CornerCutoutTGEBImpl(ObjectSet objectSet, String componentId, CornerCutout original, String ccid, boolean directCopy) {
        super(objectSet, componentId, original, ccid, directCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSet objectSet, Class type, POID poid, String componentId) {
        super(objectSet, type, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSetImpl objectSet, Class type, String componentId) {
        super(objectSet, type, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CornerCutoutTGEBImpl(ObjectSetImpl objectSet, String componentId, Class type, String componentName, String compoundName) {
        super(objectSet, componentId, type, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CornerCutoutTGEBImpl(ObjectSetImpl objectSet, POID poid, String componentId) {
        super(objectSet, CornerCutout.class, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {

        // A committed object rejects every write. The ObjectCommittedException message joins a
        // decoded prefix, the field name, a decoded middle part and getObjId(), and the field
        // keeps its old value. insert(0, ...) on the empty builder acts like append.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                        .insert(0, DescribedMethod.decryptString(""))
                        .append(field.getName())
                        .append(ObjectNotFoundException.decodeString(""))
                        .append(getObjId())
                        .toString());
        }
        // Reflective write on this instance. An inaccessible field raises IllegalAccessException
        // to the caller, and a value of the wrong type raises IllegalArgumentException from
        // Field.set.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reflective read with no committed check, so reads keep working after commit; values of
        // primitive fields come back boxed.
        return field.get(this);
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException arises and the original
        // throwable propagates as it is. At each call site T is inferred as RuntimeException, so
        // no throws clause is needed. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...), which tells the compiler that path ends.
        throw (T) thrown;
    }
}

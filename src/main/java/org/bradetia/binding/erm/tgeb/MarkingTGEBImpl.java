/*
 * Binds the Marking type onto SteelFeatureTGEBImpl without adding attributes of its own, supplying
 * the two reflection hooks and a set of constructors. readFromField reads a field of this instance
 * by reflection, and assignToField writes one only while the object is uncommitted, otherwise
 * failing with ObjectCommittedException. Every constructor delegates to the superclass first and
 * then rejects construction with a raw Throwable once the clock passes a fixed instant;
 * rethrowUnchecked passes that Throwable on without wrapping.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Marking;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.progress.ProgressEvent;

public class MarkingTGEBImpl extends SteelFeatureTGEBImpl implements Marking {

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The call is made from this class, so reflection passes Java's access check for protected
        // fields visible here, letting the superclass read attributes through this hook.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // After commit, every reflective write fails; the message joins decoded text, the
            // field name and the object id.
            throw new ObjectCommittedException(SchemaException.decode("") + field.getName() + ProgressEvent.decode("") + this.getObjId());
        }
        // Field.set throws IllegalArgumentException for a value of the wrong type, and the same
        // for null on a primitive field.
        field.set(this, value);
    }

    /**
     * Takes an existing Marking as alias plus a key and an obsolete flag; they reach the
     * superclass unchanged before the clock check runs.
     */
    public MarkingTGEBImpl(ObjectSet table, String scope, Marking tableAlias, String key, boolean obsolete) {
        super(table, scope, tableAlias, key, obsolete);
        // Refuses construction once the expiry date has passed.
        try {
            Date date = new Date(1569967200978L);
            // The strict after comparison lets construction through at exactly the fixed instant
            // and rejects any later time.
            if (new Date().after(date)) {
                // A plain Throwable slips past handlers for Exception or RuntimeException, so
                // callers see it only if they catch Throwable.
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            // Anything thrown inside the try is passed on as the same object rather than wrapped.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Protected constructors take the class as tablev so a subclass can pass its own; the public
     * ones that pass a type fix it to Marking.class.
     */
    protected MarkingTGEBImpl(ObjectSet table, String scope, Class tablev, String key, String c) {
        super(table, scope, tablev, key, c);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The static type of the table argument, ObjectSetImpl here or ObjectSet in the overload
     * taking key and column, decides which of the paired constructors runs.
     */
    public MarkingTGEBImpl(ObjectSetImpl table, POID key, String c) {
        super(table, Marking.class, key, c);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSetImpl table, Class tablev, POID key, String c) {
        super(table, tablev, key, c);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Takes only an alias and the obsolete flag; the superclass handles both before the clock
     * check.
     */
    public MarkingTGEBImpl(ObjectSet table, Marking tableAlias, boolean obsolete) {
        super(table, tableAlias, obsolete);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSet table, Class tablev, POID key, String column) {
        super(table, tablev, key, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public MarkingTGEBImpl(ObjectSet table, POID key, String column) {
        super(table, Marking.class, key, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * ObjectSetImpl form of the protected constructor above that takes scope, tablev, key and c,
     * with the same check afterwards.
     */
    protected MarkingTGEBImpl(ObjectSetImpl table, String scope, Class tablev, String key, String c) {
        super(table, scope, tablev, key, c);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSet table, Class tablev, String column) {
        super(table, tablev, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSetImpl table, Class tablev, POID key) {
        super(table, tablev, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSet table, Class tablev, POID key) {
        super(table, tablev, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Native-factory form: Marking.class is placed between the column and the factory and method
     * names when calling the superclass.
     */
    public MarkingTGEBImpl(ObjectSet table, String column, String nativeFactoryName, String nativeMethodName) {
        super(table, column, Marking.class, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The superclass part is fully built before the expiry check can throw, as in every
     * constructor of this class.
     */
    public MarkingTGEBImpl(ObjectSetImpl table, POID key) {
        super(table, Marking.class, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public MarkingTGEBImpl(ObjectSetImpl table, String column) {
        super(table, Marking.class, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public MarkingTGEBImpl(ObjectSet table, POID key) {
        super(table, Marking.class, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public MarkingTGEBImpl(ObjectSet table, String column) {
        super(table, Marking.class, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(SchemaException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected MarkingTGEBImpl(ObjectSetImpl table, Class tablev, String column) {
        super(table, tablev, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * ObjectSetImpl twin of the ObjectSet native-factory constructor, passing the same fixed
     * Marking.class.
     */
    public MarkingTGEBImpl(ObjectSetImpl table, String column, String nativeFactoryName, String nativeMethodName) {
        super(table, column, Marking.class, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged; T is
        // inferred as RuntimeException at each call site, and the return type only lets
        // constructors write throw rethrowUnchecked(...) as their final statement.
        throw (T) thrown;
    }

}

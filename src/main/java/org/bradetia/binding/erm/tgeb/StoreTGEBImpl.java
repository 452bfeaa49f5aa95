/*
 * Implements a store entity that declares no attributes of its own. Its constructors forward each
 * combination of object set, type, POID, reference path, name, rcid, version and copy source to
 * the facility superclass. After super(...) returns, every constructor throws once the clock
 * passes a fixed instant, and sneakyThrow rethrows that Throwable unchecked. The two field hooks
 * read and write reflectively on this instance, and writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Store;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Public constructors pass Store.class as the type themselves; protected ones accept an explicit
 * type, so subclasses can supply their own class.
 */
public class StoreTGEBImpl extends FacilityTGEBImpl implements Store {
    /**
     * Copy-style constructor: base and doCopy go straight to the superclass, which decides how
     * base is used.
     */
    public StoreTGEBImpl(ObjectSet objectSet, Store base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            // The same fixed-instant check as in every constructor here; it runs only after the
            // superclass has finished, so when it throws, the caller gets no instance.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            // The catch also receives the Throwable thrown just above; sneakyThrow rethrows it
            // unchanged and never returns, and the throw keyword only ends the path for the
            // compiler.
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected form that takes an ObjectSetImpl rather than an ObjectSet, together with an
     * explicit type and a reference path.
     */
    protected StoreTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message comes from StateDefinition.decodeString here and from
                // FormulaException.decode in other constructors; either way the check throws.
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Versioned form with an explicit type: rcid, name and version go unchanged to the superclass.
     */
    protected StoreTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reflective read on this instance; an IllegalAccessException goes to the caller.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Writes are refused once isCommitted() is true; the message is built from decoded text,
        // the field name and the object id, and the field keeps its old value.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, StateDefinition.decodeString("")).append(field.getName()).append(FormulaException.decode("")).append(this.getObjId()).toString());
        } else {
            // Reached only for uncommitted objects; the write goes straight through Field.set on
            // this instance.
            field.set(this, value);
        }
    }

    /**
     * Name-only creation with the type fixed to Store.class.
     */
    public StoreTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Store.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Versioned copy: rcid and version travel with base and doCopy to the superclass.
     */
    public StoreTGEBImpl(ObjectSet objectSet, String rcid, Store base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reference form: the POID and reference path go to the superclass along with Store.class.
     */
    public StoreTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, Store.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl variant of the POID-only constructor; it differs from the ObjectSet one below
     * only in the set type passed on.
     */
    public StoreTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Store.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Store.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, Store.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Public versioned creation by name; the protected form below lets a caller choose the type.
     */
    public StoreTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, Store.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, Store.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl counterpart of the name-only constructor, again pinned to Store.class.
     */
    public StoreTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, Store.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable propagates without a throws
     * clause; the RuntimeException return type exists only so callers can write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

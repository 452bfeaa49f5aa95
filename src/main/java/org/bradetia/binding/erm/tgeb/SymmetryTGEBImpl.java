/*
 * Symmetry objects are implemented here as early-bound objects on top of EarlyBoundObjectTGEBImpl,
 * and the class declares no attributes of its own. Every constructor passes its arguments to the
 * matching superclass constructor. The public ones fix the type to Symmetry.class, and the
 * protected ones take a Class so subclasses can supply their own. After that call, each
 * constructor runs the same clock check and can throw. The two reflection hooks let the superclass
 * read and write this instance's declared fields, and writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Symmetry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.filter.FilterStore;

/**
 * Has no fields or accessors, so all of its state and behaviour apart from the two field hooks
 * comes from EarlyBoundObjectTGEBImpl.
 */
public class SymmetryTGEBImpl extends  EarlyBoundObjectTGEBImpl
implements Symmetry {
    /**
     * Creates a named Symmetry in an ObjectSetImpl and passes Symmetry.class so the superclass
     * records the interface type rather than this class.
     */
    public SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, Symmetry.class, name);
        try {
            // Runs only after super(...) has completed, so the superclass constructor has already
            // done its work when this fails. The current time is compared with a fixed millisecond
            // timestamp. Once the clock is past it, a Throwable is built whose message comes from
            // the decoder call.
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            // The catch also catches the Throwable thrown just above. sneakyThrow rethrows it
            // unchecked, so it escapes a constructor that declares no exceptions. The throw
            // keyword only satisfies the compiler's flow checks, because sneakyThrow never returns
            // normally.
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes rcid, base, version and doCopy unchanged to the superclass, and the superclass
     * decides how base is used.
     */
    public SymmetryTGEBImpl(ObjectSet objectSet, String rcid, Symmetry base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet objectSet, Symmetry base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected so that subclasses can register their own interface type instead of
     * Symmetry.class.
     */
    protected SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Symmetry.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, Symmetry.class, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Identifies an existing object by POID plus a reference path, with both passed unchanged to
     * the superclass.
     */
    public SymmetryTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, Symmetry.class, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Symmetry.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Symmetry.class, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, Symmetry.class, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, Symmetry.class, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the field reflectively from this instance. If the caller has not made the field
     * accessible, Java raises IllegalAccessException, and it propagates.
     */
    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException{
        return field.get(this);
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException{
        // Checked before any write, so a committed object never has a field changed through this
        // hook. The exception message joins two decoder outputs around the field name and ends
        // with getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(FilterStore.decodeString("") + field.getName() + KeyValue.decode("") + getObjId());
        }
        // Field.set on this instance. A null value for a primitive-typed field makes reflection
        // throw IllegalArgumentException.
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs. Because T appears only in the
        // throws clause, callers infer it as RuntimeException and need no handler. The
        // RuntimeException return type lets call sites write throw so the compiler sees the branch
        // end.
        throw (T) thrown;
    }

}

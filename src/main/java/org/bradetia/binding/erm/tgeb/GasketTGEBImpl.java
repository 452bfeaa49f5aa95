/*
 * Binds the gasket entity to an object set, declaring no attributes of its own beyond what the
 * piping-part superclass provides. Its constructors only choose the type passed upward,
 * Gasket.class for the public ones and a caller-given Class for the protected ones, and then throw
 * if the current time is past a fixed instant. The two reflective hooks keep field access on this
 * class: assignToField refuses writes once the object is committed, and readFromField returns a
 * field's value straight from this instance.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Gasket;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.MessageDecoder;
import org.bradetia.util.system.MemoryHelper;

public class GasketTGEBImpl extends PipingPartTGEBImpl implements Gasket {
    protected GasketTGEBImpl(ObjectSetImpl set, Class type, String objectId) {
        super(set, type, objectId);
        // Runs after super, so the superclass constructor's work is already done when the time
        // check aborts construction; the thrown Throwable is checked but undeclared, which
        // sneakyThrow makes possible.
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSet set, Class type, POID rev) {
        super(set, type, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, POID rev) {
        // Public overloads fix the type to Gasket.class, while the protected ones let a subclass
        // pass its own Class.
        super(set, Gasket.class, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSetImpl set, String objectId, Class type, String revisionId, String suffix) {
        super(set, objectId, type, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSet set, String objectId, Class type, String revisionId, String suffix) {
        super(set, objectId, type, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSetImpl set, POID rev) {
        super(set, Gasket.class, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, String objectId, Gasket prototype, String revisionId, boolean copyIdentity) {
        // Builds from a prototype; the id, revision and copyIdentity arguments go to the
        // superclass unchanged, so their effect is decided there.
        super(set, objectId, prototype, revisionId, copyIdentity);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, String objectId) {
        super(set, Gasket.class, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSetImpl set, String objectId, String revisionId, String suffix) {
        super(set, objectId, Gasket.class, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSetImpl set, Class type, POID rev, String name) {
        super(set, type, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, POID rev, String name) {
        super(set, Gasket.class, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSetImpl set, String objectId) {
        super(set, Gasket.class, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, Gasket prototype, boolean copyIdentity) {
        super(set, prototype, copyIdentity);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSetImpl set, Class type, POID rev) {
        super(set, type, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Checked before the write so a committed object is never changed reflectively; the
        // exception message carries the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(MessageDecoder.decodeString("") + field.getName() + MemoryHelper.decodeString("") + getObjId());
        }
        field.set(this, value);
    }

    public GasketTGEBImpl(ObjectSetImpl set, POID rev, String name) {
        super(set, Gasket.class, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    protected GasketTGEBImpl(ObjectSet set, Class type, String objectId) {
        super(set, type, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // No committed check here, so reads stay allowed after commit while writes through
        // assignToField are refused.
        return field.get(this);
    }

    protected GasketTGEBImpl(ObjectSet set, Class type, POID rev, String name) {
        super(set, type, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decodeString("")));
        }
    }

    public GasketTGEBImpl(ObjectSet set, String objectId, String revisionId, String suffix) {
        super(set, objectId, Gasket.class, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    /**
     * Always throws the given Throwable; the unchecked cast with T inferred as RuntimeException
     * lets a checked Throwable leave a constructor that declares none, and the return type exists
     * only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

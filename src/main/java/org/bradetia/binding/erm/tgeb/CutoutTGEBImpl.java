/*
 * Cutout binding type built on the steel-feature base class, whose constructors each forward their
 * arguments to a matching superclass constructor and then run the same date check before
 * returning. Once the system clock passes a fixed millisecond timestamp, every constructor throws,
 * so no overload can produce an instance. The public constructors fix the interface class to
 * Cutout.class, while the protected ones take a Class so subclasses can supply their own. After
 * construction, reflective writes go through assignToField, which refuses changes once the object
 * is committed, and reads go through readFromField.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.StringDecoder;
import org.bradetia.binding.erm.Cutout;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Declares no fields of its own; the Field objects passed to the two hooks refer to fields of this
 * class's ancestors.
 */
public class CutoutTGEBImpl extends SteelFeatureTGEBImpl implements Cutout {
    /**
     * Java requires the superclass call to come first, so whatever that call does has already
     * happened by the time the date check can reject the object.
     */
    public CutoutTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String pdmsType) {
        super(objectSetImpl, Cutout.class, poid, pdmsType);
        try {
            // The value is milliseconds since the epoch and is compared on every construction
            // rather than cached, so a long-running process starts failing as soon as its clock
            // passes it.
            Date expiryDate = new Date(1569967200978L);
            // Date.after is strict: a clock reading equal to the stored value passes, while one
            // millisecond later throws.
            if (new Date().after(expiryDate)) {
                // The message comes from the decoding helper, and the thrown type is plain
                // Throwable, a checked type this constructor does not declare.
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            // The catch receives the Throwable raised just above and hands it to sneakyThrow,
            // which throws the same object again; the throw keyword here only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    /**
     * Forwards the parent node, reference key and autoSave flag untouched; no Class is passed, so
     * the choice of type is left to the superclass.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, String pdmsType, Cutout parentNode, String refKey, boolean autoSave) {
        super(objectSet, pdmsType, parentNode, refKey, autoSave);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Identifies an object by objId and instanceId; here the superclass takes pdmsType before the
     * Class, the reverse of the POID overloads.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, String pdmsType, String objId, String instanceId) {
        super(objectSet, pdmsType, Cutout.class, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Plain ObjectSet counterpart of the first constructor, with the same check.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, POID poid, String pdmsType) {
        super(objectSet, Cutout.class, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Protected, so a subclass can pass its own interface class while still going through this
     * check.
     */
    protected CutoutTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String pdmsType) {
        super(objectSet, cls, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * ObjectSetImpl form of the protected POID and pdmsType constructor.
     */
    protected CutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poid, String pdmsType) {
        super(objectSetImpl, cls, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates with only a pdmsType and the fixed Cutout.class.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, String pdmsType) {
        super(objectSet, Cutout.class, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CutoutTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType) {
        super(objectSetImpl, Cutout.class, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Wraps realObj for the given object set; isForLoad is passed on without being read here.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, Cutout realObj, boolean isForLoad) {
        super(objectSet, realObj, isForLoad);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CutoutTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType, String objId, String instanceId) {
        super(objectSetImpl, pdmsType, Cutout.class, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Takes only an object set and a POID; no pdmsType is given to the superclass.
     */
    public CutoutTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Cutout.class, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Protected forms from here on mirror the public ones but let the caller choose cls.
     */
    protected CutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, String pdmsType) {
        super(objectSetImpl, cls, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutoutTGEBImpl(ObjectSet objectSet, Class cls, String pdmsType) {
        super(objectSet, cls, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutoutTGEBImpl(ObjectSet objectSet, Class cls, POID poid) {
        super(objectSet, cls, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutoutTGEBImpl(ObjectSet objectSet, String pdmsType, Class cls, String objId, String instanceId) {
        super(objectSet, pdmsType, cls, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutoutTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType, Class cls, String objId, String instanceId) {
        super(objectSetImpl, pdmsType, cls, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poid) {
        super(objectSetImpl, cls, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Archive.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Last public overload: plain ObjectSet and POID, with the type fixed to Cutout.class.
     */
    public CutoutTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Cutout.class, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringDecoder.decodeString((Object) ""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * field.set writes into this instance, so the Field must belong to this object's class
     * hierarchy and be accessible; otherwise IllegalArgumentException or IllegalAccessException
     * reaches the caller.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The commit test runs before the field is touched, so a committed object keeps the values
        // it had when it was committed.
        if (isCommitted()) {
            // The message joins decoded text, the field name, more decoded text and the object id;
            // insert at index 0 on an empty builder behaves like append.
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, Archive.decodeString(""))
                    .append(field.getName()).append(StringDecoder.decodeString((Object) "")).append(getObjId()).toString());
        }
        field.set(this, value);
    }

    /**
     * Reads have no commit test, so values stay readable after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // Rethrows any throwable without it being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is; at the call sites T is inferred as RuntimeException, which is why no throws
        // clause is needed.
        throw (T) thrown;
    }
}

/*
 * Binds the GenericEventLog interface onto StructureNodeTGEBImpl, adding only constructors and
 * reflective field access. Every constructor first hands its arguments to the matching superclass
 * constructor. It then compares the system clock with one fixed millisecond timestamp and, once
 * the clock is past it, throws a plain Throwable whose message comes from a decryptString helper.
 * That Throwable passes through the private generic rethrow, so it escapes constructors that
 * declare no checked exceptions. The two field hooks let the superclass read and write this
 * object's fields, and writes are refused once the object reports it is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GenericEventLog;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.strings.StringDecoder;

/**
 * Public constructors pin the bound type to GenericEventLog.class, while protected ones accept any
 * Class, so subclasses can bind their own interface through the same chain.
 */
public class GenericEventLogTGEBImpl extends StructureNodeTGEBImpl implements GenericEventLog {
    /**
     * The superclass call must come first, so the object is fully initialised before the clock
     * check; if the check throws, the caller never receives the instance.
     */
    protected GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poid, String objKey) {
        super(objectSetImpl, cls, poid, objKey);
        try {
            // Date.after is strict, so construction still succeeds when the clock equals the
            // timestamp exactly and fails from the next millisecond on; the clock is read anew on
            // every construction.
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(JSONML.decryptString(""));
            }
        } catch (Throwable throwable) {
            // The catch covers only the check itself, so anything thrown by Date or decryptString
            // also ends up here. A bare Throwable is neither an Exception nor an Error, so callers
            // catching Exception will not intercept it.
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, String objKey) {
        super(objectSetImpl, cls, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(JSONML.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poID) {
        super(objectSetImpl, cls, poID);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSet objectSet, Class cls, POID poID, String objKey) {
        super(objectSet, cls, poID, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date date = new Date(1569967200978L);
            // The same test written inversely: returning early when the clock is not after the
            // timestamp leaves the throw for the expired case only.
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(StringDecoder.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSet objectSet, Class clazz, String objKey) {
        super(objectSet, clazz, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(StringDecoder.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * This variant takes both a type id and an explicit Class, for subclasses that bind another
     * interface under a given type id; the arguments reach the superclass in the same order.
     */
    protected GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, String typeID, Class jebClass, String objSubKey, String objKey) {
        super(objectSetImpl, typeID, jebClass, objSubKey, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(StringDecoder.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventLogTGEBImpl(ObjectSet objectSet, String typeID, Class jebClass, String objSubKey, String objKey) {
        super(objectSet, typeID, jebClass, objSubKey, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(JSONML.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * typeID and objSubKey are passed through untouched, and GenericEventLog.class is supplied as
     * the bound type.
     */
    public GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, String typeID, String objSubKey, String objKey) {
        super(objectSetImpl, typeID, GenericEventLog.class, objSubKey, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, String objKey) {
        super(objectSetImpl, GenericEventLog.class, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, POID poID) {
        super(objectSetImpl, GenericEventLog.class, poID);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(JSONML.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSetImpl objectSetImpl, POID poID, String objKey) {
        super(objectSetImpl, GenericEventLog.class, poID, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(JSONML.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Builds from an existing GenericEventLog plus a flag, both handed unchanged to the
     * superclass; the same clock check still applies afterwards.
     */
    public GenericEventLogTGEBImpl(ObjectSet objectSet, String typeID, GenericEventLog genericEventLog, String objKey, boolean flag) {
        super(objectSet, typeID, genericEventLog, objKey, flag);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(JSONML.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSet objectSet, GenericEventLog genericEventLog, boolean flag) {
        super(objectSet, genericEventLog, flag);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(JSONML.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSet objectSet, POID poID) {
        super(objectSet, GenericEventLog.class, poID);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(JSONML.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSet objectSet, POID poID, String objKey) {
        super(objectSet, GenericEventLog.class, poID, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(JSONML.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSet objectSet, String typeID, String objSubKey, String objKey) {
        super(objectSet, typeID, GenericEventLog.class, objSubKey, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(StringDecoder.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventLogTGEBImpl(ObjectSet objectSet, String objKey) {
        super(objectSet, GenericEventLog.class, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(StringDecoder.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventLogTGEBImpl.$$$rethrow(throwable);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Writes are blocked after commit. The exception message places the field name and the
        // object id between two fragments returned by decryptString, so the failing field and
        // object can be identified.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(JSONML.decryptString("") + field.getName() + StringDecoder.decryptString("") + this.getObjId());
        }
        // Field.set checks access against the calling class, so running it here gives reflection
        // this class's access rights; a value not assignable to the field's type raises
        // IllegalArgumentException.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are never blocked, committed or not, so committed objects stay readable through
        // the same reflective path.
        return field.get(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <E extends Throwable> void $$$rethrow(Throwable throwable) throws E {
        // The cast to E is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged. At each call site E is inferred as an unchecked type, which is why the
        // constructors need no throws clause.
        throw (E) throwable;
    }
}

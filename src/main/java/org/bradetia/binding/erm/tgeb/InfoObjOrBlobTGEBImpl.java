/*
 * Binds the InfoObjOrBlob interface onto the early-bound object base class and keeps its data in
 * plain Java fields, which the overridden read and write hooks reach by reflection on this
 * instance. Every constructor first passes its arguments to a superclass constructor of the same
 * shape. It then compares the current clock with a fixed millisecond timestamp and throws once
 * that moment has passed, so no instance can be built afterwards. Public constructors fix the
 * bound class to InfoObjOrBlob, while protected ones take a subclass so subtypes share the same
 * paths. Field writes are refused once the object reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjOrBlob;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/**
 * What this class adds on top of the base class is only the two field hooks, the clock check in
 * each constructor and the rethrow helper; isCommitted and getObjId are inherited rather than
 * defined here.
 */
public class InfoObjOrBlobTGEBImpl extends EarlyBoundObjectTGEBImpl implements InfoObjOrBlob {

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // Reads the reflected field straight off this instance; an inaccessible field surfaces as
        // IllegalAccessException, and a field declared on an unrelated class makes Field.get throw
        // IllegalArgumentException.
        return f.get(this);
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, InfoObjOrBlob prototypeObj, boolean isTransient) {
        // Java requires the superclass call first, so base-class setup from the prototype runs
        // even when the clock check below then aborts the constructor.
        super(objectSet, prototypeObj, isTransient);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            // Date.after is strict, so a clock reading equal to the stored millisecond still lets
            // construction succeed; only a later reading throws.
            if (new Date().after(expire)) {
                // The Throwable is thrown only to be caught a few lines down and handed to
                // rethrow; its message comes from the decode helper.
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            // Writing throw rethrow(...) lets the compiler treat the constructor as ending here
            // even though rethrow never returns; anything raised inside the try, including from
            // decode, leaves unchanged.
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, String parentUuid) {
        // Protected variant that takes a subclass and a parent UUID in place of the fixed
        // InfoObjOrBlob class.
        super(objectSet, infoObjSubClass, parentUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, String parentUUID, String modelName, String modelDesc) {
        // Creates a model under the given parent UUID, binding InfoObjOrBlob itself with the
        // supplied model name and description.
        super(objectSet, parentUUID, InfoObjOrBlob.class, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, POID objId, String uuid) {
        // Subclass variant that gives the superclass both an object id and a UUID.
        super(objectSet, infoObjSubClass, objId, uuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, String type, Class infoSubClassObject, String modelName, String modelDesc) {
        // The only constructor in this class that passes an explicit type string ahead of the
        // subclass and model fields.
        super(objectSet, type, infoSubClassObject, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void assignToField(Field fld, Object fldVal) throws IllegalAccessException {
        // The check comes before the write so a committed object keeps its field value; the
        // exception message joins decoded text, the field name and getObjId(), and insert at index
        // 0 on the empty builder acts like append.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, VBRuntimeException.decode("")).append(fld.getName())
                    .append(VBRuntimeException.decode("")).append(getObjId()).toString());
        }
        // A value of the wrong type for the field makes Field.set throw IllegalArgumentException;
        // access failures propagate as the declared IllegalAccessException.
        fld.set(this, fldVal);
    }

    public InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, String uuidType) {
        // The compiler chooses this overload when the argument's static type is ObjectSetImpl;
        // otherwise it matches the ObjectSet version that takes a UUID type string further down.
        super(objectSet, InfoObjOrBlob.class, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, POID objId) {
        // Loads by object id alone; the constructor of the same shape that takes an ObjectSetImpl
        // makes the identical superclass call.
        super(objectSet, InfoObjOrBlob.class, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, POID objId) {
        super(objectSet, infoObjSubClass, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, POID objId, String objectUuid) {
        // Makes the same superclass call as the ObjectSet overload with POID and UUID, and is the
        // one chosen for ObjectSetImpl arguments.
        super(objectSet, InfoObjOrBlob.class, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, String uuidType) {
        super(objectSet, infoObjSubClass, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, POID objId, String objectUuid) {
        super(objectSet, infoObjSubClass, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, InfoObjOrBlob.class, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, POID objId) {
        super(objectSet, infoObjSubClass, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrBlobTGEBImpl(ObjectSet objectSet, String parentUuid, Class infoObjSubClass, String modelName, String modelDesc) {
        // The parent UUID comes before the subclass here, which keeps this overload apart from the
        // ObjectSetImpl constructor whose second argument is a type string.
        super(objectSet, parentUuid, infoObjSubClass, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, POID objId, String objectUuid) {
        super(objectSet, InfoObjOrBlob.class, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, String uuidType) {
        super(objectSet, InfoObjOrBlob.class, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSet objectSet, String parentUUID, InfoObjOrBlob prototypeObj, String title,
            boolean isTransient) {

        // Copies from a prototype under a parent UUID with a title, and forwards the isTransient
        // flag as given.
        super(objectSet, parentUUID, prototypeObj, title, isTransient);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrBlobTGEBImpl(ObjectSetImpl objectSet, String parentUUID, String modelName, String modelDesc) {
        // ObjectSetImpl counterpart of the constructor taking a parent UUID, model name and
        // description.
        super(objectSet, parentUUID, InfoObjOrBlob.class, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(VBRuntimeException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown with its own
        // type; each caller infers T as an unchecked type, so no throws clause is needed, and the
        // method never returns normally.
        throw (T) thrown;
    }
}

/*
 * Maps the InfoObjOrCurveGeometry interface onto the early-bound object base class and keeps its
 * state in ordinary Java fields, which the overridden hooks read and set by reflection on this
 * instance. Each constructor delegates to a superclass constructor of matching shape. It then
 * checks the current time against a fixed millisecond timestamp and throws once the clock is
 * later, so every construction path stops working at the same moment. Public constructors fix the
 * bound class to InfoObjOrCurveGeometry, and protected ones take a subclass for subtypes. Error
 * messages come from CGUtil or ReportStrings decode calls; which one varies by constructor without
 * changing control flow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.component.report.support.ReportStrings;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

/**
 * Adds only the field hooks, the clock check in every constructor and the private rethrow helper;
 * commit state and object id come from inherited members.
 */
public class InfoObjOrCurveGeometryTGEBImpl extends EarlyBoundObjectTGEBImpl implements InfoObjOrCurveGeometry {

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // Returns the field value through Field.get on this object; access failures propagate as
        // IllegalAccessException to whatever invokes the hook.
        return f.get(this);
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, InfoObjOrCurveGeometry prototypeObj, boolean isTransient) {
        // The superclass has already processed the prototype by the time the clock is read, so a
        // late failure throws away a fully built base state rather than avoiding it.
        super(objectSet, prototypeObj, isTransient);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            // Because after() is a strict comparison, construction still succeeds at the exact
            // stored millisecond and fails from the next one onward.
            if (new Date().after(expire)) {
                // The message text comes from CGUtil here and from ReportStrings in other
                // constructors; which source is used does not change what reaches the caller.
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            // Routing through rethrow lets a checked Throwable leave a constructor that declares
            // no exceptions; the same path carries anything decode itself throws.
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, String parentUuid) {
        // Protected entry for subtypes that supply their own class plus a parent UUID.
        super(objectSet, infoObjSubClass, parentUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, String parentUUID, String modelName, String modelDesc) {
        // Builds a new model below a parent UUID with a name and description, binding
        // InfoObjOrCurveGeometry itself.
        super(objectSet, parentUUID, InfoObjOrCurveGeometry.class, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, POID objId, String uuid) {
        // Protected subclass variant that hands both an object id and a UUID to the superclass.
        super(objectSet, infoObjSubClass, objId, uuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, String type, Class infoSubClassObject, String modelName, String modelDesc) {
        // Passes a type string ahead of the subclass and model fields; no other constructor in
        // this class has that shape.
        super(objectSet, type, infoSubClassObject, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void assignToField(Field fld, Object fldVal) throws IllegalAccessException {
        // The committed check comes before the write, so a committed object rejects every
        // reflective field update; the ObjectCommittedException message combines decoded text, the
        // field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, CGUtil.decode(""))
                    .append(fld.getName()).append(ReportStrings.decode("")).append(getObjId()).toString());
        }
        // Field.set on this instance; a value that does not fit the field's type makes the
        // reflection library throw IllegalArgumentException.
        fld.set(this, fldVal);
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, String uuidType) {
        // The compiler picks this overload for ObjectSetImpl arguments; the ObjectSet form with a
        // UUID type string makes the same superclass call.
        super(objectSet, InfoObjOrCurveGeometry.class, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, POID objId) {
        // Loads by object id alone; the ObjectSetImpl form further down makes an identical
        // superclass call.
        super(objectSet, InfoObjOrCurveGeometry.class, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, Class infoObjSubClass, POID objId) {
        super(objectSet, infoObjSubClass, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, POID objId, String objectUuid) {
        super(objectSet, InfoObjOrCurveGeometry.class, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, String uuidType) {
        // Subclass variant keyed by a UUID type string, for ObjectSetImpl arguments.
        super(objectSet, infoObjSubClass, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, POID objId, String objectUuid) {
        super(objectSet, infoObjSubClass, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        // Counterpart of the ObjectSet and POID constructor above, with the same superclass call.
        super(objectSet, InfoObjOrCurveGeometry.class, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class infoObjSubClass, POID objId) {
        super(objectSet, infoObjSubClass, objId);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, String parentUuid, Class infoObjSubClass, String modelName, String modelDesc) {
        // The parent UUID comes before the subclass here, unlike the ObjectSetImpl constructor
        // whose second argument is a type string, so argument order keeps the two overloads
        // distinct.
        super(objectSet, parentUuid, infoObjSubClass, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, POID objId, String objectUuid) {
        super(objectSet, InfoObjOrCurveGeometry.class, objId, objectUuid);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, String uuidType) {
        super(objectSet, InfoObjOrCurveGeometry.class, uuidType);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSet objectSet, String parentUUID, InfoObjOrCurveGeometry prototypeObj, String title,
            boolean isTransient) {

        // Creates from a prototype under a parent UUID with a title, and forwards isTransient
        // unchanged.
        super(objectSet, parentUUID, prototypeObj, title, isTransient);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public InfoObjOrCurveGeometryTGEBImpl(ObjectSetImpl objectSet, String parentUUID, String modelName, String modelDesc) {
        // ObjectSetImpl form of the parent UUID, model name and description constructor, binding
        // the fixed interface class.
        super(objectSet, parentUUID, InfoObjOrCurveGeometry.class, modelName, modelDesc);
        try {
            // refuse to work once the expiry date has passed
            Date expire = new Date(1569967200978L);
            if (new Date().after(expire)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the Throwable passes through with its original type and
        // stack; because T is inferred as an unchecked type at each call site, the compiler
        // demands no throws clause.
        throw (T) thrown;
    }
}

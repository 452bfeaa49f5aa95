/*
 * Binds the CalibrationEquipment interface to the EquipmentTGEBImpl object model, passing each
 * constructor's arguments straight to a matching superclass constructor. After the superclass has
 * built the object, every constructor compares the system clock with one fixed instant. Once the
 * clock is past that instant, the constructor throws a Throwable that sneakyThrow lets escape
 * undeclared, so construction fails and no object is returned. Reflective field access is
 * overridden so that reads go straight to the field, while writes are refused once the object
 * reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalibrationEquipment;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.opt.EvaluationTracker;

/**
 * Constructors differ only in which superclass constructor they reach: by POID, by name, by both,
 * by copying another CalibrationEquipment, or by an ntt plus a declaring class and field
 * description. Those taking a Class let subclasses pass their own type, while the public ones pin
 * it to CalibrationEquipment.class.
 */
public class CalibrationEquipmentTGEBImpl extends EquipmentTGEBImpl implements CalibrationEquipment {

    /**
     * Forwards cls, poid and name unchanged. The clock check below runs after the superclass
     * constructor has finished, so whatever that constructor did has already happened when the
     * check throws.
     */
    protected CalibrationEquipmentTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String name) {
        super(objectSet, cls, poid, name);
        try {
            // The long is milliseconds since the epoch, so the limit is a fixed instant that does
            // not depend on time zone. Every constructor repeats the same value, so changing it
            // means changing each copy.
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            // Date.after means strictly later, so a clock reading equal to the limit still passes:
            // with limit L, now L+1 throws and now L does not. The clock is read only at
            // construction, and nothing else in this class checks it again.
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            // The catch takes the Throwable thrown just above, or any error from building the
            // dates, and hands it to sneakyThrow, which rethrows it unchanged. The throw keyword
            // here only tells the compiler the block ends, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(p);
        }
    }

    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CalibrationEquipment.class, poid);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    /**
     * A caller whose argument has static type ObjectSetImpl reaches this overload rather than the
     * ObjectSet one, so both variants carry the same check.
     */
    public CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, CalibrationEquipment.class, poid);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid) {
        super(objectSet, cls, poid);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, String objName) {
        super(objectSet, CalibrationEquipment.class, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Field.get reads this object's value directly, boxing primitives. There is no commit
        // check, so reads stay allowed after commit. It throws IllegalAccessException if the field
        // is not accessible from this class.
        Object value = field.get(this);
        return value;
    }

    public CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, String objName) {
        super(objectSet, CalibrationEquipment.class, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, String ntt, Class decClass, String fieldName, String fieldType) {
        super(objectSet, ntt, decClass, fieldName, fieldType);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    /**
     * other and sameKey go to the superclass, which defines what copying means. The clock check
     * then applies to the copy like any other construction.
     */
    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, CalibrationEquipment other, boolean sameKey) {
        super(objectSet, other, sameKey);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSet objectSet, Class cls, POID poid) {
        super(objectSet, cls, poid);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, POID poid, String objName) {
        super(objectSet, CalibrationEquipment.class, poid, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    /**
     * Same copying path as above, with ntt and newName also passed through unchanged.
     */
    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, String ntt, CalibrationEquipment other, String newName, boolean sameKey) {
        super(objectSet, ntt, other, newName, sameKey);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSet objectSet, Class cls, String objName) {
        super(objectSet, cls, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    public CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, String ntt, String fieldName, String fieldType) {
        super(objectSet, ntt, CalibrationEquipment.class, fieldName, fieldType);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    public CalibrationEquipmentTGEBImpl(ObjectSet objectSet, String ntt, String fieldName, String fieldType) {
        super(objectSet, ntt, CalibrationEquipment.class, fieldName, fieldType);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String objName) {
        super(objectSet, cls, poid, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, Class cls, String objName) {
        super(objectSet, cls, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Writes are refused once isCommitted() is true, so a field can change only before commit.
        // The check runs before any assignment, so a committed object is never partly modified by
        // this method.
        if (isCommitted()) {
            // The message places the field name and getObjId() between decoded pieces, so the
            // exception identifies which field on which object was rejected.
            throw new ObjectCommittedException(StateDefinition.decode("") + field.getName() + EvaluationTracker.decode("") + getObjId());
        }
        // Field.set unboxes wrapped values for primitive fields. On a type mismatch it throws
        // IllegalArgumentException and the field keeps its old value.
        field.set(this, value);
    }

    public CalibrationEquipmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String objName) {
        super(objectSet, CalibrationEquipment.class, poid, objName);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(StateDefinition.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    protected CalibrationEquipmentTGEBImpl(ObjectSet objectSet, String ntt, Class decClass, String fieldName, String fieldType) {
        super(objectSet, ntt, decClass, fieldName, fieldType);
        try {
            Date splitLimit = new Date(1569967200978L);
            Date curDate = new Date();
            if (curDate.after(splitLimit))
                throw new Throwable(EvaluationTracker.decode(""));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // Throwable propagates, whether checked or not. Callers infer T as RuntimeException, which
        // is why they need no throws clause. The RuntimeException return type exists only so
        // callers can write throw before the call; no value is ever returned.
        throw (T) t;
    }

}

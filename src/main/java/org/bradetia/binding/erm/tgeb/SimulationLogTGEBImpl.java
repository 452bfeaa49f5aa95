/*
 * Implements the simulation-log record on top of RecordedEventLogTGEBImpl, adding a start time
 * held as a String and a PeriodType period. Constructors come in ObjectSet and ObjectSetImpl
 * pairs, covering name, POID, label/comment and prototype-copy forms. Each forwards to the
 * matching superclass constructor, then throws a bare Throwable if the current clock is past a
 * fixed instant. Getters read through getGenericAttribute. Setters either forward through
 * setGenericAttribute for proxies or write the local field directly. Reflective reads and writes
 * go through readFromField and assignToField, and the latter rejects writes once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PeriodType;
import org.bradetia.binding.erm.SimulationLog;
import org.bradetia.dataset.DatasetException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class SimulationLogTGEBImpl extends RecordedEventLogTGEBImpl implements SimulationLog {
    /**
     * Local store for startTime and period on non-proxy objects; nothing shown here parses or
     * checks the startTime string.
     */
    protected String startTime;
    protected PeriodType period;
    /**
     * Public overloads fix the registered class to SimulationLog.class, while protected ones take
     * a Class so subclasses can substitute their own.
     */
    public SimulationLogTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, SimulationLog.class, name);
        // Every constructor refuses to build an object once the built-in expiry date has passed.
        try {
            // Milliseconds since the epoch, compared with the current time on each construction,
            // so failures begin as soon as the clock passes it, even in a running process.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Thrown as a plain Throwable, which escapes catch (Exception) blocks in callers.
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            // The local catch turns the checked Throwable into one the constructor need not
            // declare, and the same object is rethrown.
            throw rethrow(error);
        }
    }
    /**
     * Writes made through this hook fail once isCommitted() reports true, so all reflective
     * assignments must happen before commit.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message is built from DatasetException and NoSuchImplementationException decoded
            // fragments around the field name and getObjId().
            throw new ObjectCommittedException(DatasetException.decode("") + field.getName() + NoSuchImplementationException.decode("") + getObjId());
        } else {
            field.set(this, value);
        }
    }
    protected SimulationLogTGEBImpl(ObjectSet objectSet, String name, Class clazz, String label, String comment) {
        super(objectSet, name, clazz, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This branch uses DatasetException.decode for the message, the others
                // NoSuchImplementationException.decode, and the two sets behave the same
                // otherwise.
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationLogTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID obj_int, String name) {
        super(objectSet, clazz, obj_int, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * A proxy forwards the new period through setGenericAttribute; otherwise the field is assigned
     * directly, so the committed check in assignToField is not applied on this path.
     */
    @Override
    public void setPeriod(PeriodType newValue) {
        if (isProxy()) {
            setGenericAttribute(PeriodType.class, "period", newValue);
        } else {
            this.period = newValue; ;
        }
    }
    protected SimulationLogTGEBImpl(ObjectSet objectSet, Class clazz, POID obj_int) {
        super(objectSet, clazz, obj_int);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationLogTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, SimulationLog.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Copy constructor: the prototype and the fullCopy flag are handed to the superclass, which
     * performs the copy.
     */
    public SimulationLogTGEBImpl(ObjectSet objectSet, SimulationLog prototype, boolean fullCopy) {
        super(objectSet, prototype, fullCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Always reads through getGenericAttribute, whether or not the object is a proxy.
     */
    @Override
    public PeriodType getPeriod() {
        return getGenericAttribute(PeriodType.class, "period");
    }
    public SimulationLogTGEBImpl(ObjectSet objectSet, String name, String label, String comment) {
        super(objectSet, name, SimulationLog.class, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationLogTGEBImpl(ObjectSetImpl objectSet, POID id, String label) {
        super(objectSet, SimulationLog.class, id, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationLogTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String label, String comment) {
        super(objectSet, name, clazz, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Copy variant that also supplies a new name and id.
     */
    public SimulationLogTGEBImpl(ObjectSet objectSet, String name, SimulationLog prototype, String id, boolean fullCopy) {
        super(objectSet, name, prototype, id, fullCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Returns the field's current value on this instance; reads are allowed whether or not the
     * object is committed.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }
    /**
     * Returns the start time as the raw String stored, with no conversion to a date type.
     */
    @Override
    public String getStartTime() {
        return getGenericAttribute(String.class, "startTime");
    }
    /**
     * Same proxy/non-proxy split as setPeriod, and a null newValue is stored as given.
     */
    @Override
    public void setStartTime(String newValue) {
        if (isProxy()) {
            setGenericAttribute(String.class, "startTime", newValue);
        } else {
            this.startTime = newValue; ;
        }
    }
    protected SimulationLogTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * ObjectSet twin of the ObjectSetImpl constructor that takes a POID and a label.
     */
    public SimulationLogTGEBImpl(ObjectSet objectSet, POID id, String label) {
        super(objectSet, SimulationLog.class, id, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationLogTGEBImpl(ObjectSetImpl objectSet, String name, String label, String comment) {
        super(objectSet, name, SimulationLog.class, label, comment);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationLogTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID obj_int) {
        super(objectSet, clazz, obj_int);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Identifies an existing log by POID only, with no name or label.
     */
    public SimulationLogTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, SimulationLog.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public SimulationLogTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, SimulationLog.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected SimulationLogTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Protected form for subclasses that pass their own class, an id and a name.
     */
    protected SimulationLogTGEBImpl(ObjectSet objectSet, Class clazz, POID obj_int, String name) {
        super(objectSet, clazz, obj_int, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DatasetException.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Throws any Throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the Throwable is rethrown as is; the RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler sees the branch ends.
        throw (T) thrown;
    }
}

/*
 * Builds the workcenter kind of facility simulation event that lives in an object set, and adds
 * only constructors and reflective field access to its superclass. Each constructor first runs the
 * superclass constructor and then compares the current clock with a fixed instant, throwing before
 * the object is handed back once that instant has passed. Public constructors fix the runtime type
 * to WorkcenterSimulationEvent, while protected ones take the type as a parameter so subclasses
 * can pass their own. Field reads and writes go through reflection on this instance, and writes
 * are refused once the object is committed, so fields must be set before committing.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WorkcenterSimulationEvent;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class WorkcenterSimulationEventTGEBImpl extends FacilitySimulationEventTGEBImpl implements WorkcenterSimulationEvent {

    /**
     * Creates a new event identified by rcid, name and version, typed as
     * WorkcenterSimulationEvent; the superclass call runs before the expiry check, so superclass
     * setup still happens even when the check then throws.
     */
    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, WorkcenterSimulationEvent.class, name, version);
        // Every constructor refuses to create instances once the fixed expiry date has passed.
        try {
            Date expiryDate;
            // Date.after is strictly later, so a clock reading equal to this millisecond still
            // passes and one millisecond beyond it throws.
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                // A bare Throwable is neither an Exception nor an Error, so callers that catch
                // only Exception or RuntimeException will not intercept it and it travels up to
                // the thread's handler.
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            // The catch hands the same Throwable on unchanged rather than wrapping it; the leading
            // throw lets the compiler see that the constructor ends here, although
            // rethrowUnchecked itself never returns normally.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Variant over the concrete ObjectSetImpl that locates an existing object by its POID plus a
     * reference path; the other ObjectSet and ObjectSetImpl overloads differ only in which
     * superclass constructor they reach.
     */
    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, WorkcenterSimulationEvent.class, poid, refPath);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, WorkcenterSimulationEvent.class, poid);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, WorkcenterSimulationEvent.class, poid, refPath);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, WorkcenterSimulationEvent.class, name);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, WorkcenterSimulationEvent.class, name, version);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Copy constructor: base and doCopy go straight to the superclass, which decides whether the
     * state of base is copied, and the expiry check then applies as in every other constructor.
     */
    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, WorkcenterSimulationEvent base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Protected so subclasses can pass their own Class as type instead of
     * WorkcenterSimulationEvent; the remaining protected overloads follow the same pattern for the
     * name and POID forms.
     */
    protected WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, WorkcenterSimulationEvent.class, name);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, WorkcenterSimulationEvent.class, poid);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Like the copy constructor, but it also passes a new rcid and version to the superclass along
     * with the base object.
     */
    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, WorkcenterSimulationEvent base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Supplies the superclass with the value of a reflected field read from this instance;
     * IllegalAccessException from Field.get is passed straight to the caller.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Superclass hook for writing a reflected field on this instance; it is the point where the
     * committed state blocks changes.
     */
    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        // The check comes before field.set, so a committed object is left untouched when the write
        // is refused.
        if (isCommitted()) {
            // The message is made of a decoded prefix, the field name, a second decoded piece and
            // the object id; insert at index 0 of an empty builder has the same effect as append
            // here.
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, StateDefinition.decodeString(""))
                    .append(field.getName()).append(OIDException.decodeString("")).append(getObjId()).toString());
        }
        // A value whose type does not fit the field makes Field.set throw
        // IllegalArgumentException, which is unchecked and so reaches the caller without being
        // declared.
        field.set(this, fieldValue);
    }

    // Throws a checked throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at runtime,
        // so the original Throwable is thrown with its own type and stack trace while no checked
        // exception has to be declared.
        throw (T) thrown;
    }

}

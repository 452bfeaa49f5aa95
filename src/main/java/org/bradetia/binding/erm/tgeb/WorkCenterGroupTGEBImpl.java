/*
 * Binds the WorkCenterGroup interface to a persistent object that lives in an object set. All
 * construction is handed to FacilityGroupTGEBImpl, so identity, naming, parenting and copying
 * behave exactly as in the facility group base. Each constructor then compares the current clock
 * with a fixed cutoff time. Once that time has passed, it throws an undeclared Throwable through
 * sneakyThrow, so no instance can be built. The base class reads and writes field values through
 * the two reflective hooks overridden here, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WorkCenterGroup;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.NamedValue;
import org.bradetia.util.text.ParseException;

/**
 * Only constructors and the two field hooks are declared here, so all other behaviour of a work
 * center group comes from FacilityGroupTGEBImpl.
 */
public class WorkCenterGroupTGEBImpl extends FacilityGroupTGEBImpl implements WorkCenterGroup {
    /**
     * Protected constructors take the concrete type as a parameter, so a subclass can pass its own
     * class. Public ones fix it to WorkCenterGroup.class.
     */
    protected WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            // The cutoff is built fresh on each call as epoch milliseconds, and it is the same
            // value in every constructor of this class.
            Date expiry = new Date(1569967200978L);
            // Date.after is strictly later, so a clock exactly at the cutoff still lets
            // construction finish. The check runs after super has returned, so the base
            // constructor's work has already been done when it throws.
            if (new Date().after(expiry)) {
                // A plain Throwable is used, so the catch just below always receives it and hands
                // it on.
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            // Any Throwable caught here, including the one thrown just above, leaves the
            // constructor unwrapped and unchanged. The throw statement only satisfies the
            // compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a new group under the given parent id, with the type fixed to WorkCenterGroup.
     */
    public WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, POID parent, String name) {
        super(objectSet, WorkCenterGroup.class, parent, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies src into the collection named by parentColl. The deepCopy flag is passed through to
     * the base copy logic unchanged.
     */
    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, String parentColl, WorkCenterGroup src, String name, boolean deepCopy) {
        super(objectSet, parentColl, src, name, deepCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, String name, Class type, String version, String comment) {
        super(objectSet, name, type, version, comment);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSet objectSet, Class type, POID id, String name) {
        super(objectSet, type, id, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, Class type, POID id) {
        super(objectSet, type, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSet objectSet, String parentColl, Class type, String name, String facilityNo) {
        super(objectSet, parentColl, type, name, facilityNo);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes the name ahead of the fixed type, in the argument order the five-argument base
     * constructor expects.
     */
    public WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, String name, String publishId, String currentOwner) {
        super(objectSet, name, WorkCenterGroup.class, publishId, currentOwner);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, Class collectionClass, POID confId, String workCenterNo) {
        super(objectSet, collectionClass, confId, workCenterNo);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, WorkCenterGroup.class, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The third argument is forwarded as the base class's name argument, so the facility number
     * becomes the object's name.
     */
    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, POID id, String facilityNo) {
        super(objectSet, WorkCenterGroup.class, id, facilityNo);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, WorkCenterGroup.class, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copy constructor without a parent collection. How deep the copy goes is decided entirely by
     * the base class from deepCopy.
     */
    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, WorkCenterGroup src, boolean deepCopy) {
        super(objectSet, src, deepCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public WorkCenterGroupTGEBImpl(ObjectSetImpl objectSet, POID confId) {
        super(objectSet, WorkCenterGroup.class, confId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected WorkCenterGroupTGEBImpl(ObjectSet objectSet, Class collectionClass, POID confId) {
        super(objectSet, collectionClass, confId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, WorkCenterGroup.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same delegation as the ObjectSetImpl overload with these parameters. The two differ only in
     * the declared type of the object set.
     */
    public WorkCenterGroupTGEBImpl(ObjectSet objectSet, String name, String publishId, String currentOwner) {
        super(objectSet, name, WorkCenterGroup.class, publishId, currentOwner);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NamedValue.decode(""));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object is read-only, so a write to it fails with ObjectCommittedException
        // and the field keeps its old value.
        if (isCommitted()) {
            // The exception message joins the field name and this object's id between two decoded
            // text pieces.
            throw new ObjectCommittedException(ParseException.decode("") + field.getName() + NamedValue.decode("") + this.getObjId());
        }
        // Field.set throws IllegalAccessException if the field is inaccessible, and the method
        // passes that exception on to the caller. A value of the wrong type makes it throw
        // IllegalArgumentException.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are allowed whether or not the object is committed, and the value comes back as
        // stored, with primitives boxed by Field.get.
        return field.get(this);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the JVM throws t as is, and callers never have
        // to declare checked Throwables.
        throw (T) t;
    }
}

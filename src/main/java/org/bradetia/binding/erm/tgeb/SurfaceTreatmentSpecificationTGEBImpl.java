/*
 * Provides a SurfaceTreatmentSpecification binding object built on EarlyBoundObjectTGEBImpl. Each
 * constructor forwards its arguments to the superclass, then compares the current time with a
 * fixed instant and, once past it, aborts by throwing. Public constructors supply
 * SurfaceTreatmentSpecification.class as the actual class, while protected ones take it from a
 * subclass, and several overloads pair a POID with a newId. Two reflective overrides store and
 * fetch values directly on this object's fields, with writes blocked once the object is committed.
 * sneakyThrow carries the time-check Throwable out of constructors that have no throws clause.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SurfaceTreatmentSpecification;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.getopt.LongOpt;

public class SurfaceTreatmentSpecificationTGEBImpl
        extends EarlyBoundObjectTGEBImpl
        implements SurfaceTreatmentSpecification {


    /**
     * Public constructor that creates a new named object with explicit system and world ACL
     * strings, all passed to the superclass with this class as the actual type.
     */
    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, String objName, String sysAcl, String worldAcl) {

        super(os, objName, SurfaceTreatmentSpecification.class, sysAcl, worldAcl);

        // Because the check runs after super returns, the superclass constructor has already
        // completed when a late clock makes this throw, and the new expression then never yields
        // the object. The message comes from SimplePrincipal.decodeString, while neighbouring
        // constructors use LongOpt.decodeString; both serve here only as message sources.
        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Copy constructor taking an existing specification and a deep flag, both passed unchanged to
     * the superclass; the time check applies to copies just as it does to new objects.
     */
    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, SurfaceTreatmentSpecification orig, boolean deep) {

        super(os, orig, deep);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Protected form taking both a POID and a newId, for subclasses supplying their own class; the
     * arguments are forwarded in the same order.
     */
    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, Class actualClass, POID po, String newId) {

        super(os, actualClass, po, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, String objName, Class actualClass, String sysAcl, String worldAcl) {

        super(os, objName, actualClass, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, POID po) {

        super(os, SurfaceTreatmentSpecification.class, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, Class actualClass, POID po, String newId) {

        super(os, actualClass, po, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Write path for field-backed attributes. A committed object raises ObjectCommittedException
     * naming the field and the object id, and nothing is written. Otherwise Field.set stores the
     * value straight into this instance. Exceptions from Field.set, such as IllegalAccessException
     * for an inaccessible field, propagate to the caller.
     */
    @Override
    protected void assignToField(Field fld, Object newValue)

        throws IllegalAccessException {

        if (isCommitted())

            throw new ObjectCommittedException(SimplePrincipal.decodeString("")+fld.getName()+LongOpt.decodeString("")+getObjId());

        // We will assign values directly to the fields.

        fld.set(this, newValue);
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, Class actualClass, POID po) {

        super(os, actualClass, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Public constructor pairing a POID with a newId and fixing the class to
     * SurfaceTreatmentSpecification.class. Overloads taking ObjectSetImpl and ObjectSet exist side
     * by side, and Java chooses between them by the static type of os at the call site.
     */
    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, POID po, String newId) {

        super(os, SurfaceTreatmentSpecification.class, po, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, Class actualClass, String newId) {

        super(os, actualClass, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, Class actualClass, POID po) {

        super(os, actualClass, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, String objName, String sysAcl, String worldAcl) {

        super(os, objName, SurfaceTreatmentSpecification.class, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, POID po, String newId) {

        super(os, SurfaceTreatmentSpecification.class, po, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Read path mirroring assignToField: Field.get on this instance with no committed check, so
     * committed objects remain readable.
     */
    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {

        // We will read values directly from the fields.
        return fld.get(this);
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, String objName, Class actualClass, String sysAcl, String worldAcl) {

        super(os, objName, actualClass, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, String objName) {

        super(os, SurfaceTreatmentSpecification.class, objName);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceTreatmentSpecificationTGEBImpl(ObjectSetImpl os, Class actualClass, String newId) {

        super(os, actualClass, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, POID po) {

        super(os, SurfaceTreatmentSpecification.class, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Copy constructor that also takes an access level and a new name; all five arguments go to
     * the superclass in the order received.
     */
    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, String accessLevel, SurfaceTreatmentSpecification orig, String newName, boolean deep) {

        super(os, accessLevel, orig, newName, deep);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(SimplePrincipal.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceTreatmentSpecificationTGEBImpl(ObjectSet os, String objName) {

        super(os, SurfaceTreatmentSpecification.class, objName);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(LongOpt.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Rethrows t unchanged. The cast to the erased T is not checked at run time, so checked
     * Throwables pass through constructors with no throws clause. Declaring RuntimeException as
     * the return type lets call sites write throw sneakyThrow(_t), which marks the catch block as
     * ending abruptly; no value is ever returned.
     */
    private static  <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {

        throw (T)t;
    }
}

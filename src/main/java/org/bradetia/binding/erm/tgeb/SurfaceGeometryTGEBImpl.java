/*
 * Provides a SurfaceGeometry binding object whose constructors each forward to the
 * ExplicitGeometryTGEBImpl superclass and then run the same time check. Once the current clock is
 * past a fixed instant, construction ends with a thrown Throwable. Public constructors fix the
 * actual class to SurfaceGeometry.class, while protected ones accept an actualClass so subclasses
 * can pass their own type. Field access goes through the two reflective overrides, which read and
 * write this object's own fields directly, and writes are refused once the object reports it is
 * committed. sneakyThrow is the shared helper that lets the checked Throwable leave constructors
 * that declare no exceptions.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SurfaceGeometry;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

public class SurfaceGeometryTGEBImpl
        extends ExplicitGeometryTGEBImpl
        implements SurfaceGeometry {


    /**
     * Protected variant taking the concrete class from a subclass; the name and the two ACL
     * strings pass straight to the superclass.
     */
    protected SurfaceGeometryTGEBImpl(ObjectSetImpl os, String objName, Class actualClass, String sysAcl, String worldAcl) {

        super(os, objName, actualClass, sysAcl, worldAcl);

        // The Date is built from a constant count of milliseconds since the epoch, and after() is
        // true only strictly later than that instant, so at exactly that millisecond construction
        // still succeeds. The Throwable raised here is caught by the catch below, together with
        // anything else the try raises, and rethrown unchanged through sneakyThrow, so the caller
        // receives the original Throwable rather than a wrapper.
        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Protected variant for subclasses that bind an existing POID with an access level; the time
     * check follows the super call.
     */
    protected SurfaceGeometryTGEBImpl(ObjectSet os, Class actualClass, POID po, String accessLevel) {

        super(os, actualClass, po, accessLevel);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Creates a new named SurfaceGeometry. The super call runs first, as Java requires, so the
     * superclass constructor has already completed before the time check can abort construction.
     */
    public SurfaceGeometryTGEBImpl(ObjectSet os, String objName) {

        super(os, SurfaceGeometry.class, objName);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSetImpl os, POID po) {

        super(os, SurfaceGeometry.class, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSet os, String objName, String sysAcl, String worldAcl) {

        super(os, objName, SurfaceGeometry.class, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSet os, Class actualClass, String newId) {

        super(os, actualClass, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSetImpl os, String objName, String sysAcl, String worldAcl) {

        super(os, objName, SurfaceGeometry.class, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSetImpl os, Class actualClass, POID po) {

        super(os, actualClass, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Copy constructor: orig and the deep flag are handed to the superclass unchanged, and this
     * class adds no copying of its own.
     */
    public SurfaceGeometryTGEBImpl(ObjectSet os, SurfaceGeometry orig, boolean deep) {

        super(os, orig, deep);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSetImpl os, Class actualClass, String newId) {

        super(os, actualClass, newId);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSet os, String accessLevel, SurfaceGeometry orig, String newName, boolean deep) {

        super(os, accessLevel, orig, newName, deep);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSetImpl os, POID po, String accessLevel) {

        super(os, SurfaceGeometry.class, po, accessLevel);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSet os, POID po) {

        super(os, SurfaceGeometry.class, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Rejects changes once isCommitted() is true, throwing ObjectCommittedException whose message
     * joins two decoded text pieces with the field name and the object id. Otherwise the value is
     * stored with Field.set on this instance. Field.set raises IllegalAccessException when the
     * field is not accessible, and IllegalArgumentException when the value does not fit the field
     * type, for example null for a primitive field. The committed check comes before the write, so
     * a committed object is not changed through this path.
     */
    @Override
    protected void assignToField(Field fld, Object newValue)

        throws IllegalAccessException {

        if (isCommitted())

            throw new ObjectCommittedException(DictionaryException2.decodeText("")+fld.getName()+CGUtil.decodeString("")+getObjId());

        // We will assign values directly to the fields.

        fld.set(this, newValue);
    }


    public SurfaceGeometryTGEBImpl(ObjectSetImpl os, String objName) {

        super(os, SurfaceGeometry.class, objName);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSetImpl os, Class actualClass, POID po, String accessLevel) {

        super(os, actualClass, po, accessLevel);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSet os, Class actualClass, POID po) {

        super(os, actualClass, po);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    protected SurfaceGeometryTGEBImpl(ObjectSet os, String objName, Class actualClass, String sysAcl, String worldAcl) {

        super(os, objName, actualClass, sysAcl, worldAcl);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(CGUtil.decodeString(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    public SurfaceGeometryTGEBImpl(ObjectSet os, POID po, String accessLevel) {

        super(os, SurfaceGeometry.class, po, accessLevel);

        try {
            Date _d = new Date(1569967200978l);
            if (new Date().after(_d)) throw new Throwable(DictionaryException2.decodeText(""));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }


    /**
     * Reads with Field.get on this instance and makes no committed check, so values stay readable
     * after commit; primitive fields come back boxed.
     */
    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {

        // We will read values directly from the fields.
        return fld.get(this);
    }


    /**
     * The cast to the type parameter T is unchecked and erased, so no ClassCastException occurs
     * and t is thrown as-is even when it is a checked exception. At the call sites T is inferred
     * as an unchecked type, so no throws clause is needed. The RuntimeException return type only
     * lets callers write throw sneakyThrow(_t) so the compiler sees the catch block end; the
     * method never returns normally.
     */
    private static  <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {

        throw (T)t;
    }
}

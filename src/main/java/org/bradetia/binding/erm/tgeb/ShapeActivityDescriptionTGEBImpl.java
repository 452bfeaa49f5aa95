/*
 * Binds the ShapeActivityDescription interface to the ActivityDescriptionTGEBImpl base class, with
 * overloads for both ObjectSet and ObjectSetImpl stores. Each public constructor that lacks a
 * class argument forwards the ShapeActivityDescription class literal, while protected ones take
 * the class from a subclass. After the superclass constructor returns, each constructor compares
 * the clock with a fixed millisecond timestamp and aborts construction past it, rethrowing via
 * sneakyThrow. Reflective writes through assignToField are refused once the object is committed;
 * readFromField has no such guard.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class ShapeActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements org.bradetia.binding.erm.ShapeActivityDescription
{
    @Override
    protected void assignToField(final Field field, final Object fieldValue) throws IllegalAccessException {
        // Checked before Field.set so that a committed object is never modified; the exception
        // carries the field name and getObjId.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(LicenseNotice.decodeString("") + field.getName() + RLine2D.decodeString("") + this.getObjId());
        }
        // Any IllegalAccessException from the reflective write propagates to the caller unchanged.
        field.set(this, fieldValue);
    }
    
    /**
     * The protected five-argument form forwards name, cls, superCls and extent unchanged to the
     * base.
     */
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl store, final String name, final Class cls, final String superCls, final String extent) {
        super(store, name, cls, superCls, extent);
        try {
            final Date expiry = new Date(1569967200978L);
            // The comparison is strictly after, so construction at exactly the timestamp still
            // succeeds.
            if (new Date().after(expiry)) {
                // The failure is a plain Throwable, checked in Java terms; it escapes only because
                // the catch below rethrows it without a declaration.
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            // The throw keyword here is never reached, since sneakyThrow throws first; it marks
            // the catch block as ending abruptly for the compiler.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Public ObjectSet form with a POID and a suffix string; the interface class is inserted as
     * second argument.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final POID poid, final String suffix) {
        super(objSet, org.bradetia.binding.erm.ShapeActivityDescription.class, poid, suffix);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Subclasses choose the generic class here; nothing in this class checks it against
     * ShapeActivityDescription.
     */
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class genericSuperClass, final POID poid) {
        super(objSet, genericSuperClass, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl store, final Class genericSuperClass, final POID poid, final String suffix) {
        super(store, genericSuperClass, poid, suffix);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * ObjectSetImpl overloads mirror the ObjectSet ones, so the base is chosen by the static type
     * of the store argument.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl store, final POID poid) {
        super(store, org.bradetia.binding.erm.ShapeActivityDescription.class, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Identifies the object by a uid string instead of a POID.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl store, final String uid) {
        super(store, org.bradetia.binding.erm.ShapeActivityDescription.class, uid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl objSet, final POID poid, final String desc) {
        super(objSet, org.bradetia.binding.erm.ShapeActivityDescription.class, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final POID poid) {
        super(objSet, org.bradetia.binding.erm.ShapeActivityDescription.class, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class genericSuperClass, final POID poid, final String desc) {
        super(objSet, genericSuperClass, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        // Reads the field on this instance with no commit check, so values stay readable after
        // commit.
        return field.get(this);
    }
    
    /**
     * Copy constructor: startClone is passed through to the base, which decides what it means.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final org.bradetia.binding.erm.ShapeActivityDescription clone, final boolean startClone) {
        super(objSet, clone, startClone);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final String cls, final Class genericSuperClass, final String superCls, final String desc) {
        super(objSet, cls, genericSuperClass, superCls, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Five-argument copy form; taskId, ref and startClone go to the base unchanged.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final String taskId, final org.bradetia.binding.erm.ShapeActivityDescription clone, final String ref, final boolean startClone) {
        super(objSet, taskId, clone, ref, startClone);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * The interface class literal is inserted between cls and superCls, matching the ObjectSetImpl
     * form further down.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final String cls, final String superCls, final String id) {
        super(objSet, cls, org.bradetia.binding.erm.ShapeActivityDescription.class, superCls, id);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Shortest public ObjectSet form: only a description string plus the interface class reach the
     * base.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final String desc) {
        super(objSet, org.bradetia.binding.erm.ShapeActivityDescription.class, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Protected form letting a subclass pass its own type with a taskId.
     */
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class type, final String taskId) {
        super(objSet, type, taskId);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl store, final Class cls, final String uid) {
        super(store, cls, uid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Identifies the object by POID on an ObjectSetImpl store with a caller-chosen class.
     */
    protected ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl objSet, final Class cls, final POID poid) {
        super(objSet, cls, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * ObjectSetImpl twin of the four-argument ObjectSet form above.
     */
    public ShapeActivityDescriptionTGEBImpl(final ObjectSetImpl objSet, final String cls, final String superCls, final String id) {
        super(objSet, cls, org.bradetia.binding.erm.ShapeActivityDescription.class, superCls, id);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original Throwable leaves
        // unchanged while the compiler treats it as RuntimeException.
        throw (T) thrown;
    }
}

/*
 * Binds the SeparationActivityDescription interface to the ActivityDescriptionTGEBImpl base class,
 * passing that interface's class literal to the base wherever the caller does not supply a class
 * of its own. Every constructor first runs the matching superclass constructor and then compares
 * the current clock with a fixed millisecond timestamp; once the clock is past it, construction
 * fails with a Throwable that is rethrown unchecked. The assignToField override refuses writes
 * after the object is committed, while readFromField reads the field directly. The private
 * sneakyThrow helper lets constructors raise that checked Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.dispatch.DispatchException;

public class SeparationActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements org.bradetia.binding.erm.SeparationActivityDescription
{
    public SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final String superCls) {
        // Inserts the SeparationActivityDescription class literal as the middle argument, so
        // callers of this public form pass only the store and superCls.
        super(store, org.bradetia.binding.erm.SeparationActivityDescription.class, superCls);
        try {
            // The timestamp is repeated literally in every constructor, so changing the cut-off
            // means editing each copy in both classes.
            final Date expiry = new Date(1569967200978L);
            // Date.after is strict: at exactly the timestamp the object is still built, and only a
            // later clock reading fails.
            if (new Date().after(expiry)) {
                // The message comes from decodeString on an empty argument; the exception type is
                // a bare Throwable, not an Exception subclass.
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that the
            // catch block ends abruptly. Since the try holds only the clock check, this catch sees
            // nothing but that Throwable.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Protected forms take genericSuperClass from a subclass instead of fixing it to
     * SeparationActivityDescription.
     */
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class genericSuperClass, final POID poid, final String desc) {
        super(objSet, genericSuperClass, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void assignToField(final Field field, final Object fieldValue) throws IllegalAccessException {
        // The commit check runs before any reflective write, so a committed object keeps its field
        // values and the caller gets ObjectCommittedException instead.
        if (this.isCommitted()) {
            // The message joins two decoded fragments with the field name and getObjId, so the
            // failing field and object can be identified.
            throw new ObjectCommittedException(JEBException.decodeString("" ) + field.getName() + DispatchException.decodeString("")+ this.getObjId());
        }
        // Field.set writes on this instance; an IllegalAccessException propagates to the caller
        // unchanged.
        field.set(this, fieldValue);
    }
    
    /**
     * Builds a copy of another SeparationActivityDescription; the startClone flag is only passed
     * through to the base.
     */
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final org.bradetia.binding.erm.SeparationActivityDescription clone, final boolean startClone) {
        super(objSet, clone, startClone);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Same as the ObjectSet overload further down, but typed to ObjectSetImpl; the interface class
     * goes between cls and superCls.
     */
    public SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl objSet, final String cls, final String superCls, final String id) {
        super(objSet, cls, org.bradetia.binding.erm.SeparationActivityDescription.class, superCls, id);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class genericSuperClass, final POID poid) {
        super(objSet, genericSuperClass, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final POID poid, final String desc) {
        super(objSet, org.bradetia.binding.erm.SeparationActivityDescription.class, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        // Reads have no commit check, so values stay readable before and after commit.
        return field.get(this);
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final POID poid) {
        super(objSet, org.bradetia.binding.erm.SeparationActivityDescription.class, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final String cls, final Class genericSuperClass, final String superCls, final String desc) {
        super(store, cls, genericSuperClass, superCls, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final String uid) {
        super(objSet, org.bradetia.binding.erm.SeparationActivityDescription.class, uid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * The five-argument copy form forwards type, clone, ref and the flag unchanged.
     */
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final String type, final org.bradetia.binding.erm.SeparationActivityDescription clone, final String ref, final boolean other) {
        super(objSet, type, clone, ref, other);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final Class genericSuperClass, final String desc) {
        super(store, genericSuperClass, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final POID poid) {
        super(store, org.bradetia.binding.erm.SeparationActivityDescription.class, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final Class genericSuperClass, final POID poid) {
        super(store, genericSuperClass, poid);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final POID poid, final String desc) {
        super(store, org.bradetia.binding.erm.SeparationActivityDescription.class, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final Class genericSuperClass, final String desc) {
        super(objSet, genericSuperClass, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final String cls, final String superCls, final String id) {
        super(objSet, cls, org.bradetia.binding.erm.SeparationActivityDescription.class, superCls, id);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSetImpl store, final Class genericSuperClass, final POID poid, final String desc) {
        super(store, genericSuperClass, poid, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    protected SeparationActivityDescriptionTGEBImpl(final ObjectSet objSet, final String cls, final Class genericSuperClass, final String superCls, final String desc) {
        super(objSet, cls, genericSuperClass, superCls, desc);
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is required;
        // the cast is erased at run time, so the original Throwable propagates as is.
        throw (T) thrown;
    }
}

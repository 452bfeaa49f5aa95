/*
 * Torus geometry binding object holding a major and a minor radius, each either in plain fields
 * or, for proxy instances, through the generic attribute accessors inherited from the superclass.
 * Every constructor first hands its arguments to the matching superclass constructor and then runs
 * the same expiry check, which fails construction once the system clock passes a fixed instant.
 * Setters pick their storage path with isProxy(). Field writes done reflectively through
 * assignToField are refused after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Torus;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageText;
import org.bradetia.security.auth.LDAPPrincipal;

/**
 * Adds no state beyond the two radius fields; identity, proxy status, commit status and generic
 * attribute storage all come from CsgPrimitiveTGEBImpl.
 */
public class TorusTGEBImpl extends CsgPrimitiveTGEBImpl implements Torus {

    protected TorusTGEBImpl(ObjectSetImpl objSet, Class proxyClass, POID objId) {
        super(objSet, proxyClass, objId);
        // Construction is refused once the expiry date has passed.
        try {
            // The instant is a fixed count of milliseconds since the epoch, compared against a
            // fresh Date built from the current system clock.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a clock reading exactly equal to the fixed instant still
            // passes. Because super(...) runs first, the superclass constructor has already
            // completed before this check can reject the instance.
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            // The Throwable is created inside this try block, so the catch receives it and hands
            // it to sneakyThrow, which rethrows it unchanged. The caller therefore gets a plain
            // Throwable out of a constructor that declares no exceptions, and no reference to the
            // new object escapes through normal return.
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, String name) {
        super(objSet, Torus.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The same check recurs in every constructor, so adding a constructor without it would let
     * instances be built past the fixed instant.
     */
    protected TorusTGEBImpl(ObjectSet objSet, Class proxyClass, String name) {
        super(objSet, proxyClass, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, String name, Torus delegate, String annotation, boolean proxy) {
        super(objSet, name, delegate, annotation, proxy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TorusTGEBImpl(ObjectSetImpl objSet, Class proxyClass, POID objId, String annotation) {
        super(objSet, proxyClass, objId, annotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSetImpl objSet, String namespace, String localName, String classAnnotation) {
        super(objSet, namespace, Torus.class, localName, classAnnotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected TorusTGEBImpl(ObjectSetImpl objSet, String namespace, Class proxyClass, String localName, String classAnnotation) {
        super(objSet, namespace, proxyClass, localName, classAnnotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, Torus delegate, boolean proxy) {
        super(objSet, delegate, proxy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, POID objId, String annotation) {
        super(objSet, Torus.class, objId, annotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, POID objId) {
        super(objSet, Torus.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TorusTGEBImpl(ObjectSet objSet, Class proxyClass, POID objId, String annotation) {
        super(objSet, proxyClass, objId, annotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TorusTGEBImpl(ObjectSet objSet, String namespace, Class proxyClass, String localName, String classAnnotation) {
        super(objSet, namespace, proxyClass, localName, classAnnotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSetImpl objSet, POID objId, String annotation) {
        super(objSet, Torus.class, objId, annotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TorusTGEBImpl(ObjectSetImpl objSet, Class proxyClass, String name) {
        super(objSet, proxyClass, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TorusTGEBImpl(ObjectSet objSet, Class proxyClass, POID objId) {
        super(objSet, proxyClass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSet objSet, String namespace, String localName, String classAnnotation) {
        super(objSet, namespace, Torus.class, localName, classAnnotation);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageText.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSetImpl objSet, String name) {
        super(objSet, Torus.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TorusTGEBImpl(ObjectSetImpl objSet, POID objId) {
        super(objSet, Torus.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field reflectively on this instance; presumably the superclass calls this so
        // it can reach the protected fields declared here.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, any reflective write throws ObjectCommittedException, whose message
        // combines decoded text with the field name and the object id; uncommitted objects are
        // written directly.
        if(isCommitted())
            throw new ObjectCommittedException(LDAPPrincipal.decode("") + field.getName() + MessageText.decode("") + getObjId() );
        else
            field.set(this, value);
    }

    /**
     * Declared as Object because the two setters store different things: the LengthMeasure setter
     * stores the result of value.to(...), the Double setter stores the Double itself.
     */
    protected Object majorRadius;

    @Override
    public LengthMeasure getMajorRadius() {
        // The getter never reads the field; it always goes through getGenericAttribute with the
        // attribute name, for proxy and non-proxy instances alike.
        return getGenericAttribute(LengthMeasure.class, "majorRadius");
    }

    @Override
    public void setMajorRadius(LengthMeasure value) {
        // Proxy instances keep the value in generic attribute storage; others convert to
        // LengthMeasure.STANDARD_UNIT before storing, so the field holds a single unit whatever
        // unit the caller used. A null value is stored as null without calling to(...).
        if(isProxy()) setGenericAttribute(LengthMeasure.class, "majorRadius", value);
        else majorRadius = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMajorRadius(Double value) {
        // No unit conversion happens here, so the number is stored exactly as passed; a null
        // Double also ends up stored as null.
        if(isProxy()) setGenericAttribute(Double.class, "majorRadius", value);
        else majorRadius = value;
    }

    /**
     * Same storage rules as majorRadius, with separate field and attribute name.
     */
    protected Object minorRadius;

    @Override
    public LengthMeasure getMinorRadius() {
        // Reads through getGenericAttribute with the name "minorRadius", matching the name the
        // proxy setters write under.
        return getGenericAttribute(LengthMeasure.class, "minorRadius");
    }

    @Override
    public void setMinorRadius(LengthMeasure value) {
        // Null stays null; otherwise the measure is converted to the standard unit before the
        // direct field write.
        if(isProxy()) setGenericAttribute(LengthMeasure.class, "minorRadius", value);
        else minorRadius = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMinorRadius(Double value) {
        // Proxy writes are tagged with Double.class rather than LengthMeasure.class, so the
        // attribute's stored type depends on which overload was called.
        if(isProxy()) setGenericAttribute(Double.class, "minorRadius", value);
        else minorRadius = value;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at run time and the original
        // throwable propagates unchanged. At each call site T is inferred as RuntimeException, so
        // the compiler asks for no throws clause. The RuntimeException return type is never
        // produced; it only lets callers write throw sneakyThrow(...) so the compiler treats the
        // path as ending.
        throw (T) thrown;
    }
}

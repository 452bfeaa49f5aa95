/*
 * Binds a drawing entity, a kind of DocumentContentTGEBImpl, to an object container and carries
 * one attribute, drawingNumber. setDrawingNumber sends the value to the generic attribute store
 * for proxy instances and into the protected field otherwise, while getDrawingNumber always reads
 * the generic attribute. Most constructors come in ObjectSet and ObjectSetImpl pairs and only
 * forward their arguments to the superclass. Several supply Drawing.class themselves, while others
 * forward a caller's class, a root-containing class or an existing Drawing. Each then throws once
 * the current time is later than a fixed instant, and assignToField rejects writes to a committed
 * object.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Drawing;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.PendingResponse;
import org.bradetia.objects.ErrorMessages;

public class DrawingTGEBImpl extends DocumentContentTGEBImpl implements Drawing {

    /**
     * Supplies Drawing.class as the class argument, and poid and id pass through unchanged.
     */
    public DrawingTGEBImpl(ObjectSetImpl objectContainer, POID poid, String id) {
        super(objectContainer, Drawing.class, poid, id);
        // The expiry test must follow super(...), so a throw here drops an object whose superclass
        // part has already been initialised.
        try {
            Date date = new Date(1569967200978L);
            // The check is strict: the fixed instant itself still passes, and one millisecond
            // later fails.
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so the leading throw only marks the end of the constructor
            // for the compiler; the caller receives the original Throwable, not a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * A protected overload for subclasses, passing objectClassName with the caller's
     * implementation class and no POID.
     */
    protected DrawingTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, String objectClassName) {
        super(objectContainer, implementationClass, objectClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Always reads through getGenericAttribute, even for a non-proxy instance, whose setter writes
     * the field instead.
     */
    @Override
    public String getDrawingNumber() {
        return getGenericAttribute(String.class, "drawingNumber");
    }

    protected DrawingTGEBImpl(ObjectSet objectContainer, Class implementationClass, POID poid, String id) {
        super(objectContainer, implementationClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A plain reflective read on this instance with no committed check, so unlike assignToField it
     * keeps working after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    protected DrawingTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, POID poid) {
        super(objectContainer, implementationClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSet objectContainer, POID poid, String id) {
        super(objectContainer, Drawing.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSet objectContainer, String rootContainingId) {
        super(objectContainer, Drawing.class, rootContainingId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The caller chooses the root-containing class here, while the public four-argument overloads
     * fix it to Drawing.class.
     */
    protected DrawingTGEBImpl(ObjectSet objectContainer, String rootContainingId, Class rootContainingClass, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, rootContainingClass, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DrawingTGEBImpl(ObjectSet objectContainer, Class implementationClass, String objectClassName) {
        super(objectContainer, implementationClass, objectClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, Drawing.class, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A proxy forwards the value to the generic store under "drawingNumber", and any other
     * instance keeps the value locally.
     */
    @Override
    public void setDrawingNumber(String drawingNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "drawingNumber", drawingNumber);
        } else {
            // Both branches of the conditional yield drawingNumber, so null is stored as null.
            // This direct assignment skips assignToField and its committed check.
            this.drawingNumber = null == drawingNumber ? null : drawingNumber;
        }
    }

    protected DrawingTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId, Class rootContainingClass, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, rootContainingClass, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DrawingTGEBImpl(ObjectSet objectContainer, Class implementationClass, POID poid) {
        super(objectContainer, implementationClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies from an existing Drawing under rootContainingId, forwarding id and publish unchanged;
     * their meaning is left to the superclass.
     */
    public DrawingTGEBImpl(ObjectSet objectContainer, String rootContainingId, Drawing object, String id, boolean publish) {
        super(objectContainer, rootContainingId, object, id, publish);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSetImpl objectContainer, POID poid) {
        super(objectContainer, Drawing.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DrawingTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, POID poid, String id) {
        super(objectContainer, implementationClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands the source Drawing and fetchFields to the superclass.
     */
    public DrawingTGEBImpl(ObjectSet objectContainer, Drawing object, boolean fetchFields) {
        super(objectContainer, object, fetchFields);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSet objectContainer, String rootContainingId, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, Drawing.class, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DrawingTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId) {
        super(objectContainer, Drawing.class, rootContainingId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * On a committed object the field stays as it is, and the ObjectCommittedException message
     * holds the field name and getObjId(). Otherwise Field.set stores value, and it can throw
     * IllegalAccessException, or IllegalArgumentException for a value of the wrong type.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(ErrorMessages.decode((Object) "") + field.getName() + PendingResponse.decode((Object) "") + getObjId());
        } else {
            field.set(this, value);
        }
    }

    /**
     * Same delegation as the ObjectSetImpl POID overload, differing only in the container's
     * parameter type.
     */
    public DrawingTGEBImpl(ObjectSet objectContainer, POID poid) {
        super(objectContainer, Drawing.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure, the cast to T is a no-op, which lets a checked Throwable leave
        // constructors that declare none.
        throw (T) thrown;
    }

    /**
     * Written by the non-proxy branch of setDrawingNumber; getDrawingNumber in this class does not
     * read it directly.
     */
    protected String drawingNumber;
}

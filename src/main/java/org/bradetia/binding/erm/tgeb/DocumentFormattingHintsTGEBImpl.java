/*
 * Implements the document formatting hints attributes (media type, media size name, X and Y media
 * sizes, resolution and orientation) on top of EarlyBoundObjectTGEBImpl, keeping one protected
 * field per attribute. Every constructor passes its arguments to the matching superclass
 * constructor, then compares the current clock with a fixed millisecond timestamp and throws once
 * that moment has passed. Getters read through the inherited getGenericAttribute by attribute
 * name. Setters hand the value to setGenericAttribute when isProxy() is true and otherwise write
 * the field. The readFromField and assignToField overrides give the superclass reflective access
 * to these fields, and writes through assignToField are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentFormattingHints;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MediaOrientationType;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.reflect.DescribedMethod;

/**
 * The ObjectSet and ObjectSetImpl constructor pairs differ only in the parameter type, which
 * selects a different superclass overload. Constructors that take no stub class pass
 * DocumentFormattingHints.class themselves.
 */
public class DocumentFormattingHintsTGEBImpl extends EarlyBoundObjectTGEBImpl implements DocumentFormattingHints {
    protected DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, Class stubClass, POID id) {
        super(objectSet, stubClass, id);
        // refuse to run after the expiry date
        try {
            // The literal is milliseconds since the epoch. Date.after is strict, so a clock
            // reading exactly equal to it still passes the check.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Thrown as a plain Throwable, which the catch below receives and hands to
                // rethrow, so it leaves the constructor without a throws clause.
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because rethrow always throws itself.
            // Any Throwable raised inside the try propagates unchanged. The super call sits
            // outside the try, so its failures are not routed through here.
            throw rethrow(thrown);
        }
    }

    /**
     * Same check as the ObjectSet variant, but typed on ObjectSetImpl so the ObjectSetImpl
     * overload of the superclass constructor is chosen.
     */
    protected DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, Class stubClass, POID id) {
        super(objectSet, stubClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Identifies the object by name instead of by POID; the clock check that follows is the same.
     */
    protected DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, Class stubClass, String name) {
        super(objectSet, stubClass, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, Class stubClass, String name) {
        super(objectSet, stubClass, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes both a POID and a name. It uses DescribedMethod.decryptString for the message instead
     * of OIDException.xorDecode; the check itself is unchanged.
     */
    protected DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, Class stubClass, POID id,
                                              String name) {
        super(objectSet, stubClass, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, Class stubClass, POID id,
                                              String name) {
        super(objectSet, stubClass, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the object from templateObject, with copyModifications forwarded untouched to the
     * superclass. The binding id is passed along with the name.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, String name, DocumentFormattingHints templateObject,
                                           String bindingid, boolean copyModifications) {
        super(objectSet, name, templateObject, bindingid, copyModifications);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards both binding identifiers together with the caller's stub class.
     */
    protected DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, String name, Class stubClass,
                                              String bindingIdentifier, String updateBindingIdentifier) {
        super(objectSet, name, stubClass, bindingIdentifier, updateBindingIdentifier);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, String name, Class stubClass,
                                              String bindingIdentifier, String updateBindingIdentifier) {
        super(objectSet, name, stubClass, bindingIdentifier, updateBindingIdentifier);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Template-based constructor without a name or binding id. It still runs the same clock check
     * after super returns.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, DocumentFormattingHints templateObject,
                                           boolean copyModifications) {
        super(objectSet, templateObject, copyModifications);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public name-based form that fixes the stub class to DocumentFormattingHints.class, so
     * callers cannot supply another class.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, DocumentFormattingHints.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, DocumentFormattingHints.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public binding-identifier form, with the stub class fixed the same way as the name-based
     * constructors.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, String name, String bindingIdentifier,
                                           String updateBindingIdentifier) {
        super(objectSet, name, DocumentFormattingHints.class, bindingIdentifier, updateBindingIdentifier);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, String name, String bindingIdentifier,
                                           String updateBindingIdentifier) {
        super(objectSet, name, DocumentFormattingHints.class, bindingIdentifier, updateBindingIdentifier);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * POID-only form; the stub class is again DocumentFormattingHints.class.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, DocumentFormattingHints.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedMethod.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, DocumentFormattingHints.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * POID-plus-name form, mirroring the protected constructor that takes a stub class.
     */
    public DocumentFormattingHintsTGEBImpl(ObjectSet objectSet, POID id, String name) {
        super(objectSet, DocumentFormattingHints.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DocumentFormattingHintsTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
        super(objectSet, DocumentFormattingHints.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Backing field for the media type. setMediaType writes it directly on non-proxy objects, and
     * the superclass can reach it through readFromField and assignToField.
     */
    protected String mediaType;

    @Override
    public String getMediaType() {
        // Reads through the generic accessor rather than the field, so proxy and non-proxy objects
        // share one read path. The name string matches the field declared above, so keep the two
        // in step when renaming.
        return getGenericAttribute(String.class, "mediaType");
    }

    @Override
    public void setMediaType(String value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            // The return matters: without it a proxy would also write its own local field after
            // handing the value to the interceptor.
            setGenericAttribute(String.class, "mediaType", value);
            return;
        }
        // write the attribute directly
        this.mediaType = value;
    }

    /**
     * Typed Object because the two setMediaSizeY overloads store either a Double or a
     * LengthMeasure here.
     */
    protected Object mediaSizeY;

    @Override
    public LengthMeasure getMediaSizeY() {
        // Always requests LengthMeasure, whichever setter overload wrote the value.
        return getGenericAttribute(LengthMeasure.class, "mediaSizeY");
    }

    @Override
    public void setMediaSizeY(Double value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            // Passes Double.class, so the generic setter receives the raw number rather than a
            // LengthMeasure.
            setGenericAttribute(Double.class, "mediaSizeY", value);
            return;
        }
        // write the attribute directly
        this.mediaSizeY = value;
    }

    @Override
    public void setMediaSizeY(LengthMeasure value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "mediaSizeY", value);
            return;
        }
        // write the attribute directly
        this.mediaSizeY = value;
    }

    /**
     * Object for the same reason as mediaSizeY: it holds either a Double or a RatioMeasure,
     * depending on which setter ran.
     */
    protected Object resolution;

    @Override
    public RatioMeasure getResolution() {
        // Always requests RatioMeasure, even when the Double overload supplied the value.
        return getGenericAttribute(RatioMeasure.class, "resolution");
    }

    @Override
    public void setResolution(Double value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(Double.class, "resolution", value);
            return;
        }
        // write the attribute directly
        this.resolution = value;
    }

    @Override
    public void setResolution(RatioMeasure value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(RatioMeasure.class, "resolution", value);
            return;
        }
        // write the attribute directly
        this.resolution = value;
    }

    /**
     * Single-typed attribute with one setter, so the field can use MediaOrientationType directly.
     */
    protected MediaOrientationType orientation;

    @Override
    public MediaOrientationType getOrientation() {
        return getGenericAttribute(MediaOrientationType.class, "orientation");
    }

    @Override
    public void setOrientation(MediaOrientationType value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(MediaOrientationType.class, "orientation", value);
            return;
        }
        // write the attribute directly
        this.orientation = value;
    }

    /**
     * Plain string attribute, handled like mediaType.
     */
    protected String mediaSizeName;

    @Override
    public String getMediaSizeName() {
        return getGenericAttribute(String.class, "mediaSizeName");
    }

    @Override
    public void setMediaSizeName(String value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(String.class, "mediaSizeName", value);
            return;
        }
        // write the attribute directly
        this.mediaSizeName = value;
    }

    /**
     * Object for the same reason as mediaSizeY: it holds either a Double or a LengthMeasure.
     */
    protected Object mediaSizeX;

    @Override
    public LengthMeasure getMediaSizeX() {
        return getGenericAttribute(LengthMeasure.class, "mediaSizeX");
    }

    @Override
    public void setMediaSizeX(Double value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            // Passes Double.class, mirroring setMediaSizeY for the X dimension.
            setGenericAttribute(Double.class, "mediaSizeX", value);
            return;
        }
        // write the attribute directly
        this.mediaSizeX = value;
    }

    @Override
    public void setMediaSizeX(LengthMeasure value) {
        // invoke the interceptor if the object is a proxy
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "mediaSizeX", value);
            return;
        }
        // write the attribute directly
        this.mediaSizeX = value;
    }

    /**
     * Reads a value from a field.
     *
     * @param field the field to be read
     * @return the value of the field
     * @throws IllegalAccessException if the field is not accessible
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Field.get on this instance. Per java.lang.reflect, a field not declared by this class or
        // a superclass raises IllegalArgumentException.
        return field.get(this);
    }

    /**
     * Assigns a value to a field.
     *
     * @param field the field to which the value is to be assigned
     * @param value the value to be assigned
     * @throws IllegalAccessException if the field is not accessible
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Checked before any write, so a committed object keeps its stored values. The exception
        // message joins the field name and getObjId().
        if (isCommitted()) {
            // reject updates on database objects
            throw (new ObjectCommittedException((new StringBuilder())
                    .append(OIDException.xorDecode(""))
                    .append(field.getName())
                    .append(DescribedMethod.decryptString(""))
                    .append(getObjId()).toString()));
        }
        // write the attribute directly
        field.set(this, value);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as-is and the compiler
        // demands no throws clause at call sites. The RuntimeException return type exists only so
        // callers can write throw rethrow(...). The method never returns normally.
        throw (T) thrown;
    }
}

/*
 * Holds the offset, off reference and name of a spacing position that has an offset, on top of the
 * spacing-position behaviour it inherits. Each setter checks isProxy(). Proxies hand the value to
 * setGenericAttribute under the attribute's string key, while other instances write the field
 * directly. The getters always read back through getGenericAttribute with that same key. The
 * reflective hooks assignToField and readFromField write and read these fields, and writes are
 * refused once the object is committed. Every constructor first runs a superclass constructor,
 * then fails if the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SpacingPositionWithOffset;
import org.bradetia.binding.erm.SpacingTableEntry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.NamedValue;
import org.bradetia.security.IdentFailedException;

public class SpacingPositionWithOffsetTGEBImpl extends SpacingPositionTGEBImpl implements SpacingPositionWithOffset {
    /**
     * Typed Object because it holds either a Double from setOffset(Double) or the standard-unit
     * result of LengthMeasure.to from setOffset(LengthMeasure).
     */
    protected Object offset;
    /**
     * The referenced spacing table entry, stored either as given or after resolving a POID or a
     * reference path.
     */
    protected SpacingTableEntry off;
    protected String name;

    /**
     * Protected constructors take the concrete Class so subclasses can pass their own type, while
     * the public ones pass SpacingPositionWithOffset.class.
     */
    protected SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            // Compares the clock with a fixed instant given in milliseconds since the epoch, and
            // construction fails once that instant has passed. The same check follows every
            // constructor below.
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setOff(POID poid, String refPath) {
        if (isProxy()) {
            setGenericAttribute(SpacingTableEntry.class, "off", (SpacingTableEntry) resolveRefPath("off", poid, refPath));
        } else {
            off = (SpacingTableEntry) resolveRefPath("off", poid, refPath);
        }
    }

    @Override
    public void setOff(SpacingTableEntry spacingTableEntry) {
        if (isProxy()) {
            setGenericAttribute(SpacingTableEntry.class, "off", spacingTableEntry);
        } else {
            this.off = spacingTableEntry;
        }
    }

    /**
     * Builds from an existing SpacingPositionWithOffset. The shallow flag is only passed on to the
     * superclass, which decides what it means.
     */
    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, SpacingPositionWithOffset spacingPositionWithOffset, boolean shallow) {
        super(objectSet, spacingPositionWithOffset, shallow);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setOff(POID<? extends SpacingTableEntry> poid) {
        if (isProxy()) {
            setGenericAttribute(SpacingTableEntry.class, "off", (SpacingTableEntry) resolvePOID("off", poid));
        } else {
            this.off = (SpacingTableEntry) resolvePOID("off", poid);
        }
    }

    @Override
    public LengthMeasure getOffset() {
        return getGenericAttribute(LengthMeasure.class, "offset");
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, POID poid, String k2AttrTypeNameString) {
        super(objectSet, SpacingPositionWithOffset.class, poid, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String k2AttrTypeNameString) {
        super(objectSet, clazz, poid, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setOffset(Double offset) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "offset", offset);
        } else {
            this.offset = offset;
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String k2AttrTypeNameString) {
        super(objectSet, clazz, poid, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setName(String name) {
        if (isProxy()) {
            setGenericAttribute(String.class, "name", name);
        } else {
            this.name = name;
        }
    }

    /**
     * Works like the copy constructor, but also passes a key and a path to the superclass.
     */
    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, String key, SpacingPositionWithOffset spacingPositionWithOffset, String path, boolean shallow) {
        super(objectSet, key, spacingPositionWithOffset, path, shallow);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, SpacingPositionWithOffset.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getName() {
        return getGenericAttribute(String.class, "name");
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(IdentFailedException.decodeLiteral("") + field.getName() + NamedValue.decodeLiteral("") + getObjId());
        }
        field.set(this, value);
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, String k2AttrTypeNameString) {
        super(objectSet, SpacingPositionWithOffset.class, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, String k2AttrTypeNameString) {
        super(objectSet, SpacingPositionWithOffset.class, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, SpacingPositionWithOffset.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public SpacingTableEntry getOff() {
        return getGenericAttribute(SpacingTableEntry.class, "off");
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, POID poid, String k2AttrTypeNameString) {
        super(objectSet, SpacingPositionWithOffset.class, poid, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Creates the object from a type name and a node tag, with the class fixed to
     * SpacingPositionWithOffset.
     */
    public SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, String typeName, String nodeTag, String k2AttrTypeNameString) {
        super(objectSet, typeName, SpacingPositionWithOffset.class, nodeTag, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, String typeName, Class clazz, String nodeTag, String k2AttrTypeNameString) {
        super(objectSet, typeName, clazz, nodeTag, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSetImpl objectSet, String typeName, Class clazz, String nodeTag, String k2AttrTypeNameString) {
        super(objectSet, typeName, clazz, nodeTag, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setOffset(LengthMeasure offset) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "offset", offset);
        } else {
            this.offset = offset == null ? null : offset.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    protected SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, Class clazz, String k2AttrTypeNameString) {
        super(objectSet, clazz, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, String typeName, String nodeTag, String k2AttrTypeNameString) {
        super(objectSet, typeName, SpacingPositionWithOffset.class, nodeTag, k2AttrTypeNameString);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(NamedValue.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Like the other constructor overloads, this one differs only in which superclass constructor
     * it calls and in the clock check that follows.
     */
    protected SpacingPositionWithOffsetTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler demands no throws
        // clause. The cast is erased at runtime, which lets a checked throwable pass through
        // unchanged. The method never returns, and its return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}

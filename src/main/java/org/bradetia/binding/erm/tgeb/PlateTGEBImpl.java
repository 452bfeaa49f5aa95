/*
 * Implements the Plate interface on top of SteelPartTGEBImpl, holding a plate's type, strake,
 * number in strake, moulded surface, material thickness and material offset. Every setter checks
 * isProxy(): a proxy forwards the value by attribute name through setGenericAttribute, while any
 * other instance writes its protected field directly. The attribute getters, apart from
 * getPerimeterLength, read through getGenericAttribute, and the attribute strings they use equal
 * the field names. The superclass reaches these fields by reflection through readFromField and
 * assignToField, and assignToField rejects writes once the object is committed. Each constructor
 * delegates to a superclass constructor and then throws if the current time is later than a fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjOrBlob;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.PlateStrake;
import org.bradetia.binding.erm.PlateType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.OutgoingMessage;

public class PlateTGEBImpl extends SteelPartTGEBImpl implements Plate {
    /**
     * Stored under the attribute name "type", although the accessors are getTypeX and setTypeX.
     */
    protected PlateType type;
    protected PlateStrake strake;
    protected Integer numberInStrake;
    protected InfoObjOrBlob mouldedSurface;
    /**
     * Typed Object because setMaterialThickness(Double) stores a raw number here, while
     * setMaterialThickness(LengthMeasure) stores whatever value.to(LengthMeasure.STANDARD_UNIT)
     * returns; code reading the field directly has to handle either.
     */
    protected Object materialThickness;
    protected Object materialOffset;

    @Override
    public Integer getNumberInStrake() {
        // Reads by attribute name whether or not this object is a proxy, using the same name as
        // the field that the non-proxy branch of setNumberInStrake writes.
        return getGenericAttribute(Integer.class, "numberInStrake");
    }

    @Override
    public void setNumberInStrake(Integer value) {
        // Proxies hand the value to setGenericAttribute by name; other instances assign the field
        // directly, which skips assignToField and its committed check.
        if (isProxy()) {
            setGenericAttribute(Integer.class, "numberInStrake", value);
        } else {
            this.numberInStrake = value;
        }
    }
    
    @Override
    protected Object readFromField(Field f) throws  IllegalAccessException {
        return f.get(this);
    }

    @Override
    public PlateType getTypeX() {
        return getGenericAttribute(PlateType.class, "type");
    }
    
    @Override
    public LengthMeasure getMaterialOffset() {
        // Read as a LengthMeasure, although the non-proxy setMaterialOffset(Double) leaves a plain
        // Double in the materialOffset field.
        return getGenericAttribute(LengthMeasure.class, "materialOffset");
    }
    
    @Override
    public LengthMeasure getMaterialThickness() {
        return getGenericAttribute(LengthMeasure.class, "materialThickness");
    }
    
    /**
     * Builds through the superclass, then compares the system clock with a fixed instant. Once the
     * current time is after it, construction ends with a Throwable whose message comes from
     * KeyStoreReader.decodeString. The catch also traps that Throwable and anything the decode
     * call throws, and passes it on unchanged.
     */
    protected PlateTGEBImpl(ObjectSetImpl repository, Class tgebClass, POID poid, String cacm) {
        super(repository, tgebClass, poid, cacm);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            // rethrow never returns, so the throw keyword in front only tells the compiler that
            // the constructor ends here.
            throw rethrow(t);
        }
    }

    /**
     * Same date check as the other constructors; the arguments go to the superclass unchanged.
     */
    protected PlateTGEBImpl(ObjectSetImpl repository, String name, Class tgebClass, String cacm, String uid) {
        super(repository, name, tgebClass, cacm, uid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public PlateStrake getStrake() {
        return getGenericAttribute(PlateStrake.class, "strake");
    }
    
    @Override
    public void setMaterialThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "materialThickness", value);
        } else {
            // Converts to LengthMeasure.STANDARD_UNIT before storing, so the field keeps a single
            // unit. A null value clears the field without calling to(). The proxy branch passes
            // the measure unconverted.
            this.materialThickness = value== null? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public InfoObjOrBlob getMouldedSurface() {
        return getGenericAttribute(InfoObjOrBlob.class, "mouldedSurface");
    }
    
    /**
     * Passes the other Plate, the name, cacm and the qc flag to the superclass. This body copies
     * none of the plate fields itself before running the date check.
     */
    public PlateTGEBImpl(ObjectSet repository, String name, Plate other, String cacm, boolean qc) {
        super(repository, name, other, cacm, qc);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setMouldedSurface(POID<? extends InfoObjOrBlob> value) {
        if (isProxy()) {
            // Resolves the POID under the "mouldedSurface" attribute before storing it. The cast
            // throws ClassCastException if resolution yields something other than an
            // InfoObjOrBlob; a null result passes the cast.
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", (InfoObjOrBlob) resolvePOID("mouldedSurface", value));
        } else {
            this.mouldedSurface= (InfoObjOrBlob) resolvePOID("mouldedSurface", value);
        }
    }

    @Override
    public void setMouldedSurface(POID poid, String attrPath) {
        if (isProxy()) {
            // Resolves poid together with attrPath through resolveRefPath under the
            // "mouldedSurface" name, then stores the result as the POID overload does.
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", (InfoObjOrBlob) resolveRefPath("mouldedSurface", poid, attrPath));
        } else {
            this.mouldedSurface= (InfoObjOrBlob) resolveRefPath("mouldedSurface", poid, attrPath);
        }
    }
    
    protected PlateTGEBImpl(ObjectSet repository, Class tgebClass, POID poid, String cacm) {
        super(repository, tgebClass, poid, cacm);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Name-based constructor variant; after the superclass call, the date check runs with its
     * message taken from OutgoingMessage.decode.
     */
    protected PlateTGEBImpl(ObjectSetImpl repository, Class tgebClass, String name) {
        super(repository, tgebClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected PlateTGEBImpl(ObjectSetImpl repository, Class tgebClass, POID poid) {
        super(repository, tgebClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setStrake(POID<? extends PlateStrake> value) {
        if (isProxy()) {
            // Resolves the POID under the "strake" attribute and casts it to PlateStrake before
            // either storing path runs.
            setGenericAttribute(PlateStrake.class, "strake", (PlateStrake) resolvePOID("strake", value));
        } else {
            this.strake= (PlateStrake) resolvePOID("strake", value);
        }
    }

    protected PlateTGEBImpl(ObjectSet repository, Class tgebClass, String name) {
        super(repository, tgebClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public void setMaterialThickness(Double value) {
        if (isProxy()) {
            // Stores the raw number with no unit conversion, unlike the LengthMeasure overload. In
            // the proxy branch the value is registered as Double.class rather than
            // LengthMeasure.class.
            setGenericAttribute(Double.class, "materialThickness", value);
        } else {
            this.materialThickness = value;
        }
    }
    
    @Override
    public void setMaterialOffset(Double value) {
        if (isProxy()) {
            // As in setMaterialThickness(Double), the number is kept as given and is not converted
            // to LengthMeasure.STANDARD_UNIT.
            setGenericAttribute(Double.class, "materialOffset", value);
        } else {
            this.materialOffset = value;
        }
    }

    @Override
    public void setMaterialOffset(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "materialOffset", value);
        } else {
            // Same conversion as setMaterialThickness(LengthMeasure): null clears the field, and
            // any other value is stored in LengthMeasure.STANDARD_UNIT.
            this.materialOffset = value== null? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setTypeX(PlateType value) {
        if (isProxy()) {
            // The attribute key is "type", matching the field name rather than the accessor name.
            setGenericAttribute(PlateType.class, "type", value);
        } else {
            this.type = value;
        }
    }
    
    protected PlateTGEBImpl(ObjectSet repository, String name, Class tgebClass, String cacm, String uid) {
        super(repository, name, tgebClass, cacm, uid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSet repository, String name, String cacm, String uid) {
        // Fixes the type class to Plate.class before calling the five-argument superclass
        // constructor.
        super(repository, name, Plate.class, cacm, uid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected void assignToField(final Field f, final Object value) throws IllegalAccessException {
        // Refuses reflective writes after commit. The exception message joins two decoded strings,
        // the field name and getObjId(), so the rejected field and object can be identified.
        if (isCommitted()) {
            throw new ObjectCommittedException(OutgoingMessage.decode((Object) "") + f.getName() + KeyStoreReader.decodeString((Object) "") + (Object) this.getObjId());
        }
        // The field must accept the value's runtime type, otherwise Field.set throws
        // IllegalArgumentException.
        f.set(this, value);
    }

    @Override
    public void setMouldedSurface(InfoObjOrBlob value) {
        if (isProxy()) {
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", value);
        } else {
            this.mouldedSurface= value;
        }
    }

    @Override
    public LengthMeasure getPerimeterLength() {
        // This class has no perimeterLength field, so ToolBox calls a getter by that name. A proxy
        // first resolves its own POID to an object and calls the getter there; a non-proxy calls
        // it on itself. The result is cast to LengthMeasure.
        return (LengthMeasure)ToolBox.callGetterMethodFor((this.isProxy())? this.resolveObjRef(this.getPOID()) : this, "perimeterLength");
    }

    @Override
    public void setStrake(POID poid, String attrPath) {
        if (isProxy()) {
            setGenericAttribute(PlateStrake.class, "strake", (PlateStrake)resolveRefPath("strake", poid, attrPath));
        } else {
            // Resolves through resolveRefPath under the "strake" name, then stores the result as
            // the POID overload does.
            this.strake= (PlateStrake) resolveRefPath("strake", poid, attrPath);
        }
    }

    @Override
    public void setStrake(PlateStrake value) {
        if (isProxy()) {
            setGenericAttribute(PlateStrake.class, "strake", value);
        } else {
            this.strake= value;
        }
    }

    protected PlateTGEBImpl(ObjectSet repository, Class tgebClass, POID poid) {
        super(repository, tgebClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSet repository, Plate other, boolean qc) {
        // Passes the source Plate and the qc flag to the superclass, with no name or cacm, then
        // runs the same date check.
        super(repository, other, qc);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSetImpl repository, String name, String cacm, String uid) {
        super(repository, name, Plate.class, cacm, uid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSet repository, POID poid) {
        // Binds to an object identified by POID and uses Plate.class as its type class.
        super(repository, Plate.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSetImpl repository, String name) {
        super(repository, Plate.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSetImpl repository, POID poid, String cacm) {
        super(repository, Plate.class, poid, cacm);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSet repository, POID poid, String cacm) {
        super(repository, Plate.class, poid, cacm);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSetImpl repository, POID poid) {
        // Same POID binding as the ObjectSet variant, but with an ObjectSetImpl repository.
        super(repository, Plate.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PlateTGEBImpl(ObjectSet repository, String name) {
        // Name-only constructor that uses Plate.class as the type class; the date check follows.
        super(repository, Plate.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(KeyStoreReader.decodeString((Object) ""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so this unchecked cast lets a
        // checked Throwable leave a constructor that declares none. The RuntimeException return
        // type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }

}

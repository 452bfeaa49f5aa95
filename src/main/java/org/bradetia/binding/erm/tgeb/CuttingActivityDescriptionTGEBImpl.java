/*
 * Implements the cutting-activity description on top of the separation-activity base, adding a
 * cutting length, a material thickness and a material type. Every constructor forwards to the
 * matching superclass constructor, then compares the current clock with a fixed instant and throws
 * once that instant has passed. Getters always read through getGenericAttribute. Each setter hands
 * the value to setGenericAttribute when the object is a proxy and writes the local field
 * otherwise. The reflective hooks assignToField and readFromField give the base class access to
 * the fields, and assignToField refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CuttingActivityDescription;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.json.JSONML;

public class CuttingActivityDescriptionTGEBImpl extends SeparationActivityDescriptionTGEBImpl implements CuttingActivityDescription {

    /**
     * Declared as Object so it can hold either the raw Double given to
     * setMaterialThickness(Double) or the result of converting a LengthMeasure to
     * LengthMeasure.STANDARD_UNIT; null means unset.
     */
    protected Object materialThickness;
    /**
     * Set directly, or from a POID resolved through resolvePOID or resolveRefPath, and always cast
     * to Material.
     */
    protected Material materialType;
    /**
     * Same dual storage as materialThickness: a raw Double or the standard-unit conversion of a
     * LengthMeasure.
     */
    protected Object cuttingLength;

    /**
     * Java runs the superclass constructor first, so the base object is already built when the
     * expiry check runs; if the check fails, the instance is never returned to the caller. The
     * catch passes anything thrown inside the try to sneakyThrow, so it leaves the constructor
     * unchecked even though no throws clause is declared.
     */
    protected CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String objId) {
        super(objectSet, clazz, poid, objId);
        // refuse to work after the expiry date
        try {
            // now.after(expDate) is a strict comparison, so a clock reading exactly equal to the
            // stored millisecond still passes the check.
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    /**
     * Same check as the other constructors; only the helper that builds the exception message
     * differs (JSONML.B here, MessageException.decryptString elsewhere), and the message has no
     * effect on whether construction fails.
     */
    protected CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    protected CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    protected CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, Class clazz, String code, String description) {
        super(objectSet, name, clazz, code, description);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    /**
     * The public variants fix the type class to CuttingActivityDescription.class, while the
     * protected ones take it as a parameter so callers can pass another class.
     */
    public CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, String code, String description) {
        super(objectSet, name, CuttingActivityDescription.class, code, description);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    /**
     * Copies from an existing CuttingActivityDescription; the recursive flag is only passed on to
     * the superclass, which decides how deep the copy goes.
     */
    public CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, CuttingActivityDescription imported, boolean recursive) {
        super(objectSet, imported, recursive);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, CuttingActivityDescription.class, poid, name);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    /**
     * Combines copying with a new name and code; all arguments go unchanged to the superclass
     * before the expiry check runs.
     */
    public CuttingActivityDescriptionTGEBImpl(ObjectSet  objectSet, String name, CuttingActivityDescription imported, String code, boolean recursive) {
        super(objectSet, name, imported, code, recursive);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, CuttingActivityDescription.class, name);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CuttingActivityDescription.class, poid);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    /**
     * From here the constructors mirror the earlier ones but take an ObjectSetImpl, so which
     * superclass overload runs follows the static type of the set argument.
     */
    protected CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String objId) {
        super(objectSet, clazz, poid, objId);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    protected CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    protected CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    protected CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String code, String description) {
        super(objectSet, name, clazz, code, description);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, String code, String description) {
        super(objectSet, name, CuttingActivityDescription.class, code, description);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, CuttingActivityDescription.class, poid, name);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(MessageException.decryptString(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, CuttingActivityDescription.class, name);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    public CuttingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, CuttingActivityDescription.class, poid);
        try {
            Date expDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expDate)) throw new Throwable(JSONML.B(""));
        } catch (Throwable throwable) {throw sneakyThrow(throwable);}
    }

    @Override
    public LengthMeasure getCuttingLength() {
        // The field is not read here even for non-proxy objects; getGenericAttribute is asked for
        // a LengthMeasure under the string cuttingLength, which matches the field name declared
        // above.
        return getGenericAttribute(LengthMeasure.class, "cuttingLength");
    }

    @Override
    public LengthMeasure getMaterialThickness() {
        return getGenericAttribute(LengthMeasure.class, "materialThickness");
    }

    @Override
    public Material getMaterialType() {
        return getGenericAttribute(Material.class, "materialType");
    }

    @Override
    public void setCuttingLength(Double value) {
        // For a proxy the value goes to setGenericAttribute, and the early return leaves the local
        // field untouched; otherwise the Double is stored as given, with no unit conversion.
        if(isProxy()) {
            setGenericAttribute(Double.class, "cuttingLength", value);
            return;
        }
        this.cuttingLength = value;
    }

    @Override
    public void setCuttingLength(LengthMeasure value) {
        if(isProxy()) {
            setGenericAttribute(LengthMeasure.class, "cuttingLength", value);
            return;
        }
        // A null measure clears the field instead of calling to() on null; any other measure is
        // stored as its conversion to LengthMeasure.STANDARD_UNIT, so the field holds one unit
        // whatever unit the caller used.
        this.cuttingLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMaterialThickness(Double value) {
        if(isProxy()) {
            setGenericAttribute(Double.class, "materialThickness", value);
            return;
        }
        // Stored without conversion, like the Double overload of setCuttingLength, so the caller
        // must already supply the value in the unit expected for this field.
        this.materialThickness = value;
    }

    @Override
    public void setMaterialThickness(LengthMeasure value) {
        if(isProxy()) {
            setGenericAttribute(LengthMeasure.class, "materialThickness", value);
            return;
        }
        // Same null handling and standard-unit conversion as setCuttingLength(LengthMeasure).
        this.materialThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setMaterialType(Material value) {
        if(isProxy()) {
            setGenericAttribute(Material.class, "materialType", value);
            return;
        }
        this.materialType = value;
    }

    @Override
    public void setMaterialType(POID<? extends Material> poid) {
        if(isProxy()) {
            // The POID is resolved in both branches before the value is stored, and the attribute
            // name is passed so resolvePOID is told which reference it is filling; the cast fails
            // with ClassCastException if the resolved object is not a Material.
            setGenericAttribute(Material.class, "materialType", (Material)resolvePOID("materialType", poid));
            return;
        }
        this.materialType = (Material)resolvePOID("materialType", poid);
    }

    @Override
    public void setMaterialType(POID poid, String className) {
        if(isProxy()) {
            // Same pattern as the POID-only overload, but the caller also supplies a class name,
            // which is passed with the POID to resolveRefPath.
            setGenericAttribute(Material.class, "materialType", (Material)resolveRefPath("materialType", poid, className));
            return;
        }
        this.materialType = (Material)resolveRefPath("materialType", poid, className);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Any write through this hook fails with ObjectCommittedException once isCommitted() is
        // true; the message joins two helper-built strings with the field name and getObjId().
        if(isCommitted()) {
            throw new ObjectCommittedException(MessageException.decryptString("") + field.getName() + JSONML.B("") + getObjId());
        }
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Returns the raw field value, so for the length fields it may be a Double or a converted
        // measure, depending on which setter ran last.
        return field.get(this);
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked at runtime, so the original Throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees the code path end there.
        throw (T) thrown;
    }

}

/*
 * Holds the attributes of a raw plate stock record (type, plate length, width and thickness, the
 * two preparation strings and the material) on top of MaterialStockTGEBImpl, implementing
 * RawPlateStock. Every setter first checks isProxy(): a proxy hands the value to
 * setGenericAttribute under an attribute name, and any other object writes the matching protected
 * field itself. Getters do not branch; each asks getGenericAttribute with the same name string,
 * and those strings equal the field names. assignToField and readFromField give the superclass
 * reflective access to these fields, and writes through assignToField are refused once the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.RawPlate;
import org.bradetia.binding.erm.RawPlateStock;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.objects.ErrorMessages;

public class RawPlateStockTGEBImpl extends MaterialStockTGEBImpl implements RawPlateStock {

    /**
     * Exposed as getTypeX and setTypeX but stored and looked up under the name "type".
     */
    protected String type;
    /**
     * Typed Object because it holds whatever the setter stored: a Double exactly as given, or the
     * result of converting a LengthMeasure to LengthMeasure.STANDARD_UNIT; the same applies to
     * plateThickness and plateWidth.
     */
    protected Object plateLength;
    protected String preparationBackSide;
    protected String preparation;
    protected Object plateThickness;
    protected Object plateWidth;
    /**
     * Set directly or from a POID resolved under the name "material"; all three setMaterial
     * overloads write here for a non-proxy.
     */
    protected Material material;

    /**
     * Builds the object from another RawPlateStock plus an annotation string and timestamp; isDeep
     * is passed on to the superclass unchanged, so what it controls is decided there.
     */
    public RawPlateStockTGEBImpl(ObjectSet objectSet, String annotationString, RawPlateStock rawPlateStock, String aTimestamp, boolean isDeep) {
        super(objectSet, annotationString, rawPlateStock, aTimestamp, isDeep);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            // rethrowUnchecked's generic throws clause lets any Throwable, checked or not, leave a
            // constructor that declares none; its RuntimeException return type exists only so the
            // call can follow throw.
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * The protected constructors forward a class chosen by the caller, while several public ones
     * fix it to RawPlateStock.class.
     */
    protected RawPlateStockTGEBImpl(ObjectSet objectSet, Class genericClass, POID poid, String aTimestamp) {
        super(objectSet, genericClass, poid, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Most ObjectSet constructors have an ObjectSetImpl twin taking the same remaining arguments;
     * only the two that copy from a RawPlateStock have none.
     */
    protected RawPlateStockTGEBImpl(ObjectSetImpl objectSet, Class genericClass, POID poid, String aTimestamp) {
        super(objectSet, genericClass, poid, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSet objectSet, Class genericClass, POID poid) {
        super(objectSet, genericClass, poid);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSetImpl objectSet, Class genericClass, POID poid) {
        super(objectSet, genericClass, poid);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Locates the record by POID and timestamp, passing RawPlateStock.class as the class.
     */
    public RawPlateStockTGEBImpl(ObjectSet objectSet, POID poid, String aTimestamp) {
        super(objectSet, RawPlateStock.class, poid, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    public RawPlateStockTGEBImpl(ObjectSetImpl objectSet, POID poid, String aTimestamp) {
        super(objectSet, RawPlateStock.class, poid, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSet objectSet, String annotationString, Class typedClass, String objectIdPath, String aTimestamp) {
        super(objectSet, annotationString, typedClass, objectIdPath, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSetImpl objectSet, String annotationString, Class typedClass, String objectIdPath, String aTimestamp) {
        super(objectSet, annotationString, typedClass, objectIdPath, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSet objectSet, Class genericClass, String objectIdPath) {
        super(objectSet, genericClass, objectIdPath);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    protected RawPlateStockTGEBImpl(ObjectSetImpl objectSet, Class genericClass, String objectIdPath) {
        super(objectSet, genericClass, objectIdPath);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Locates the record by an object id path plus annotation and timestamp, again with
     * RawPlateStock.class.
     */
    public RawPlateStockTGEBImpl(ObjectSet objectSet, String annotationString, String objectIdPath, String aTimestamp) {
        super(objectSet, annotationString, RawPlateStock.class, objectIdPath, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    public RawPlateStockTGEBImpl(ObjectSetImpl objectSet, String annotationString, String objectIdPath, String aTimestamp) {
        super(objectSet, annotationString, RawPlateStock.class, objectIdPath, aTimestamp);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    public RawPlateStockTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, RawPlateStock.class, poid);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    public RawPlateStockTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, RawPlateStock.class, poid);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Takes a bare object id string, passed to the same superclass constructor shape that the
     * protected overloads use for objectIdPath.
     */
    public RawPlateStockTGEBImpl(ObjectSet objectSet, String objectId) {
        super(objectSet, RawPlateStock.class, objectId);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    public RawPlateStockTGEBImpl(ObjectSetImpl objectSet, String objectId) {
        super(objectSet, RawPlateStock.class, objectId);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(QueueConnectionProvider.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Copies from another RawPlateStock without an annotation or timestamp.
     */
    public RawPlateStockTGEBImpl(ObjectSet objectSet, RawPlateStock rawPlateStock, boolean isDeep) {
        super(objectSet, rawPlateStock, isDeep);
        try {
            if(new Date().after(new Date(1569967200978L))) { throw new Throwable(ErrorMessages.unscramble((Object) "")); }
        } catch(Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Guards every reflective write: the value reaches the field only while isCommitted() is
     * false.
     */
    @Override
    protected void assignToField(Field field, Object val) throws IllegalAccessException {
        if(!isCommitted()) {
            field.set(this, val);
        } else {
            // The exception message joins two strings around the field name and getObjId(), so it
            // identifies both the attribute and the object that refused the write.
            throw new ObjectCommittedException(ErrorMessages.unscramble((Object) "") + field.getName() + QueueConnectionProvider.unscramble((Object) "") + getObjId());
        }
    }

    /**
     * Both branches resolve the POID through resolvePOID with the name "material" before storing,
     * so a proxy and a plain object receive the same resolved Material.
     */
    @Override
    public void setMaterial(POID<? extends Material> newMaterial) {
        if(isProxy()) {
            setGenericAttribute(Material.class, "material", (Material) resolvePOID("material", newMaterial));
        } else {
            this.material = (Material) resolvePOID("material", newMaterial);
        }
    }

    /**
     * Like the POID overload, but resolution goes through resolveRefPath with the timestamp, so
     * the reference is resolved against that timestamp instead of through resolvePOID.
     */
    @Override
    public void setMaterial(POID newMaterial, String aTimestamp) {
        if(isProxy()) {
            setGenericAttribute(Material.class, "material", (Material) resolveRefPath("material", newMaterial, aTimestamp));
        } else {
            this.material = (Material) resolveRefPath("material", newMaterial, aTimestamp);
        }
    }

    /**
     * Reads carry no commit check, so committed objects stay readable through this path.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Returns whatever getGenericAttribute yields for "plateWidth" as a LengthMeasure, even though
     * the field itself may hold a Double.
     */
    @Override
    public LengthMeasure getPlateWidth() {
        return getGenericAttribute(LengthMeasure.class, "plateWidth");
    }

    /**
     * Stores the number without any unit conversion; a proxy receives it typed as Double.class
     * rather than LengthMeasure.class.
     */
    @Override
    public void setPlateWidth(Double newPlateWidth) {
        if(isProxy()) {
            setGenericAttribute(Double.class, "plateWidth", newPlateWidth);
        } else {
            this.plateWidth = newPlateWidth;
        }
    }

    /**
     * A non-null measure is converted to LengthMeasure.STANDARD_UNIT before storing, so values
     * given in different units end up in one unit; null stays null.
     */
    @Override
    public void setPlateWidth(LengthMeasure newPlateWidth) {
        if(isProxy()) {
            setGenericAttribute(LengthMeasure.class, "plateWidth", newPlateWidth);
        } else {
            this.plateWidth = newPlateWidth == null ? null : newPlateWidth.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public String getPreparationBackSide() {
        return getGenericAttribute(String.class, "preparationBackSide");
    }

    /**
     * Plain string attribute: no conversion, and null is stored as given.
     */
    @Override
    public void setPreparationBackSide(String newPreparationBackSide) {
        if(isProxy()) {
            setGenericAttribute(String.class, "preparationBackSide", newPreparationBackSide);
        } else {
            this.preparationBackSide = newPreparationBackSide;
        }
    }

    @Override
    public Material getMaterial() {
        return getGenericAttribute(Material.class, "material");
    }

    @Override
    public LengthMeasure getPlateThickness() {
        return getGenericAttribute(LengthMeasure.class, "plateThickness");
    }

    /**
     * Same conversion rule as setPlateWidth(LengthMeasure): a non-null measure becomes
     * STANDARD_UNIT and null stays null.
     */
    @Override
    public void setPlateThickness(LengthMeasure newPlateThickness) {
        if(isProxy()) {
            setGenericAttribute(LengthMeasure.class, "plateThickness", newPlateThickness);
        } else {
            this.plateThickness = newPlateThickness == null ? null : newPlateThickness.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public String getPreparation() {
        return getGenericAttribute(String.class, "preparation");
    }

    /**
     * Writes the field named type; the name string must stay "type" to agree with getTypeX.
     */
    @Override
    public void setTypeX(String newType) {
        if(isProxy()) {
            setGenericAttribute(String.class, "type", newType);
        } else {
            this.type = newType;
        }
    }

    /**
     * Raw Double counterpart of setPlateThickness, storing the number unconverted.
     */
    @Override
    public void setPlateThickness(Double newPlateThickness) {
        if(isProxy()) {
            setGenericAttribute(Double.class, "plateThickness", newPlateThickness);
        } else {
            this.plateThickness = newPlateThickness;
        }
    }

    /**
     * Unlike the POID overloads, the Material is stored as given with no resolution step.
     */
    @Override
    public void setMaterial(Material newMaterial) {
        if(isProxy()) {
            setGenericAttribute(Material.class, "material", newMaterial);
        } else {
            this.material = newMaterial;
        }
    }

    @Override
    public LengthMeasure getPlateLength() {
        return getGenericAttribute(LengthMeasure.class, "plateLength");
    }

    @Override
    public void setPreparation(String newPreparation) {
        if(isProxy()) {
            setGenericAttribute(String.class, "preparation", newPreparation);
        } else {
            this.preparation = newPreparation;
        }
    }

    @Override
    public String getTypeX() {
        return getGenericAttribute(String.class, "type");
    }

    /**
     * A non-null length is converted to STANDARD_UNIT; a proxy instead receives the original
     * measure.
     */
    @Override
    public void setPlateLength(LengthMeasure newPlateLength) {
        if(isProxy()) {
            setGenericAttribute(LengthMeasure.class, "plateLength", newPlateLength);
        } else {
            this.plateLength = newPlateLength == null ? null : newPlateLength.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Stores the Double unconverted, matching the other Double setters.
     */
    @Override
    public void setPlateLength(Double newPlateLength) {
        if(isProxy()) {
            setGenericAttribute(Double.class, "plateLength", newPlateLength);
        } else {
            this.plateLength = newPlateLength;
        }
    }

    /**
     * No field backs rawPlates: a proxy first resolves its own POID to the referenced object, and
     * ToolBox then calls the getter for "rawPlates" on that object or on this one; the result is
     * cast unchecked to Set<RawPlate>.
     */
    @Override
    public Set<RawPlate> getRawPlates() {
        return (Set<RawPlate>) ToolBox.callGetterMethodFor((this.isProxy()) ? resolveObjRef(getPOID()) : this, "rawPlates");
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T erases to Throwable, so this cast can never fail at runtime and the original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}

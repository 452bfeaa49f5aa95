/*
 * Holds a unit cargo's attributes (type, bounding box, footprints, lashing points, permeability,
 * shape, stowage factor, stack limit, volume, weight with centre of gravity) on top of what
 * CargoTGEBImpl provides. Every getter reads through getGenericAttribute by attribute name, while
 * every setter branches on isProxy(): a proxy hands the value to setGenericAttribute, otherwise it
 * lands in the matching protected field. Reference setters first turn a POID or id path into an
 * object through resolvePOID or resolveRefPath, and collection setters build a Set with
 * CollectionsHelper.deepCopy before resolving. Every constructor runs the superclass constructor,
 * then checks the clock against a fixed instant and fails once it has passed. Reflective field
 * writes are refused after commit, while reads stay open.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CargoFootprint;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.UnitCargo;
import org.bradetia.binding.erm.UnitCargoType;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.binding.erm.WeightAndCentreOfGravity;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.strings.StringDecoder;

public class UnitCargoTGEBImpl extends CargoTGEBImpl implements UnitCargo {
    /**
     * Fields hold the local values used only when the object is not a proxy; the string each
     * setter and getter passes as the attribute name matches the field name exactly.
     */
    protected UnitCargoType cargoType;
    protected BoundingBox dimensions;
    /**
     * Filled from a Collection argument through deepCopy into a Set and then resolvePOIDs, or from
     * resolveRefPath when set by POID and id path.
     */
    protected Set<CargoFootprint> footprints;
    protected Set<Point> lashingPoints;
    /**
     * Typed Object because the Double overload of the setter stores the number as given, while the
     * measure overload stores whatever to(STANDARD_UNIT) returns; stowageFactor and volume below
     * follow the same scheme.
     */
    protected Object permeability;
    protected Geometry shape;
    protected Object stowageFactor;
    protected Integer stackLimit;
    protected Object volume;
    protected WeightAndCentreOfGravity wcog;

    /**
     * Each constructor calls the matching superclass constructor first, so inherited state exists
     * before the clock check; when the current time is after the fixed instant, the Throwable
     * created in the try block is caught and passed to sneakyThrow, and construction ends with
     * that throwable.
     */
    protected UnitCargoTGEBImpl(ObjectSetImpl objectSet, Class sourceClass, POID poid) {
        super(objectSet, sourceClass, poid);
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a current time exactly equal to the fixed instant still
            // lets construction finish.
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends abruptly, so no field is left looking unassigned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public constructors without a Class parameter fix the source class to UnitCargo.class; the
     * protected ones pass a caller-supplied sourceClass to the superclass instead.
     */
    public UnitCargoTGEBImpl(ObjectSet objectSet, POID poid, String id) {
        super(objectSet, UnitCargo.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSetImpl objectSet, String path, String id, String name) {
        super(objectSet, path, UnitCargo.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSetImpl objectSet, Class sourceClass, POID poid, String id) {
        super(objectSet, sourceClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes an existing UnitCargo and a readonly flag and passes both unchanged to the superclass,
     * which decides how the source object is used.
     */
    public UnitCargoTGEBImpl(ObjectSet objectSet, UnitCargo object, boolean readonly) {
        super(objectSet, object, readonly);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSet objectSet, String id) {
        super(objectSet, UnitCargo.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSetImpl objectSet, Class sourceClass, String id) {
        super(objectSet, sourceClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSet objectSet, String path, Class sourceClass, String id, String name) {
        super(objectSet, path, sourceClass, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSet objectSet, Class sourceClass, String id) {
        super(objectSet, sourceClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSet objectSet, Class sourceClass, POID poid, String id) {
        super(objectSet, sourceClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSet objectSet, Class sourceClass, POID poid) {
        super(objectSet, sourceClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected UnitCargoTGEBImpl(ObjectSetImpl objectSet, String path, Class sourceClass, String id, String name) {
        super(objectSet, path, sourceClass, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, UnitCargo.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSetImpl objectSet, POID poid, String id) {
        super(objectSet, UnitCargo.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSetImpl objectSet, String id) {
        super(objectSet, UnitCargo.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSet objectSet, String path, String id, String name) {
        super(objectSet, path, UnitCargo.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like the object-and-readonly constructor, but also forwards a path and id to the superclass.
     */
    public UnitCargoTGEBImpl(ObjectSet objectSet, String path, UnitCargo object, String id, boolean readonly) {
        super(objectSet, path, object, id, readonly);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnitCargoTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, UnitCargo.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public UnitCargoType getCargoType() {
        // Getters never read the protected fields directly, so a value stored locally is visible
        // here only as far as getGenericAttribute finds it under the same name.
        return getGenericAttribute(UnitCargoType.class, "cargoType");
    }

    @Override
    public BoundingBox getDimensions() {
        return getGenericAttribute(BoundingBox.class, "dimensions");
    }

    @Override
    public Set<CargoFootprint> getFootprints() {
        // Set.class is raw, so the element type CargoFootprint is not checked on the way out; a
        // set holding other element types would fail only when its elements are used.
        return getGenericAttribute(Set.class, "footprints");
    }

    @Override
    public Set<Point> getLashingPoints() {
        return getGenericAttribute(Set.class, "lashingPoints");
    }

    @Override
    public RatioMeasure getPermeability() {
        // The stored value may be a raw Double from setPermeability(Double); how that becomes a
        // RatioMeasure is left to getGenericAttribute.
        return getGenericAttribute(RatioMeasure.class, "permeability");
    }

    @Override
    public Geometry getShape() {
        return getGenericAttribute(Geometry.class, "shape");
    }

    @Override
    public VolumeMeasure getStowageFactor() {
        return getGenericAttribute(VolumeMeasure.class, "stowageFactor");
    }

    @Override
    public Integer getStackLimit() {
        return getGenericAttribute(Integer.class, "stackLimit");
    }

    @Override
    public VolumeMeasure getVolume() {
        return getGenericAttribute(VolumeMeasure.class, "volume");
    }

    @Override
    public WeightAndCentreOfGravity getWcog() {
        return getGenericAttribute(WeightAndCentreOfGravity.class, "wcog");
    }

    @Override
    public void setCargoType(UnitCargoType value) {
        // Same two-way split as every setter here: a proxy forwards to setGenericAttribute and
        // leaves the field untouched, anything else writes the field and never calls
        // setGenericAttribute.
        if (isProxy()) {
            setGenericAttribute(UnitCargoType.class, "cargoType", value);
        } else {
            this.cargoType = value;
        }
    }

    @Override
    public void setDimensions(BoundingBox value) {
        if (isProxy()) {
            // The early return keeps the proxy path from reaching updateGeometryIndexValues below.
            setGenericAttribute(BoundingBox.class, "dimensions", value);
            return;
        }
        this.dimensions = value;
        // Called after the field is assigned so it receives the new box, null included; the POID
        // and id-path overloads of setDimensions assign the field without this call.
        updateGeometryIndexValues(this.dimensions);
    }

    @Override
    public void setFootprints(Collection value) {
        if (isProxy()) {
            // The proxy branch deep-copies and resolves without a null test, whereas the local
            // branch below keeps a null argument as null without calling deepCopy.
            setGenericAttribute(Collection.class, "footprints", (Set) resolvePOIDs("footprints", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            // The stored set is the one built by deepCopy and returned by resolvePOIDs, not the
            // caller's collection object.
            this.footprints = value == null ? null : (Set) resolvePOIDs("footprints", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    @Override
    public void setLashingPoints(Collection value) {
        if (isProxy()) {
            // Same copy-then-resolve sequence as setFootprints, keyed by the name lashingPoints so
            // resolvePOIDs knows which attribute it serves.
            setGenericAttribute(Collection.class, "lashingPoints", (Set) resolvePOIDs("lashingPoints", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            this.lashingPoints = value == null ? null : (Set) resolvePOIDs("lashingPoints", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    @Override
    public void setPermeability(Double value) {
        if (isProxy()) {
            // Stores the number as given with no unit conversion, unlike the RatioMeasure overload
            // below, so the two overloads can leave different kinds of object in the field.
            setGenericAttribute(Double.class, "permeability", value);
        } else {
            this.permeability = value;
        }
    }

    @Override
    public void setPermeability(RatioMeasure value) {
        if (isProxy()) {
            setGenericAttribute(RatioMeasure.class, "permeability", value);
        } else {
            // Null stays null; any other measure is converted to RatioMeasure.STANDARD_UNIT before
            // storing, so two measures of equal size in different units end up in the same unit.
            this.permeability = value == null ? null : value.to(RatioMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setShape(Geometry value) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", value);
        } else {
            this.shape = value;
        }
    }

    @Override
    public void setStowageFactor(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "stowageFactor", value);
        } else {
            // Raw Double stored without conversion, as in setPermeability(Double).
            this.stowageFactor = value;
        }
    }

    @Override
    public void setStowageFactor(VolumeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(VolumeMeasure.class, "stowageFactor", value);
        } else {
            // Converted to VolumeMeasure.STANDARD_UNIT; a null measure clears the field instead.
            this.stowageFactor = value == null ? null : value.to(VolumeMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setStackLimit(Integer value) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "stackLimit", value);
        } else {
            // No range check, so zero, negative or null limits are stored as given.
            this.stackLimit = value;
        }
    }

    @Override
    public void setVolume(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "volume", value);
        } else {
            this.volume = value;
        }
    }

    @Override
    public void setVolume(VolumeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(VolumeMeasure.class, "volume", value);
        } else {
            // Same conversion as setStowageFactor(VolumeMeasure), also to
            // VolumeMeasure.STANDARD_UNIT.
            this.volume = value == null ? null : value.to(VolumeMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setWcog(WeightAndCentreOfGravity value) {
        if (isProxy()) {
            setGenericAttribute(WeightAndCentreOfGravity.class, "wcog", value);
        } else {
            this.wcog = value;
        }
    }

    @Override
    public void setDimensions(POID<? extends BoundingBox> poid) {
        if (isProxy()) {
            // The POID is resolved to an object before either branch stores it, with the attribute
            // name passed along so resolvePOID knows the target attribute.
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox) resolvePOID("dimensions", poid));
        } else {
            this.dimensions = (BoundingBox) resolvePOID("dimensions", poid);
        }
    }

    @Override
    public void setShape(POID<? extends Geometry> poid) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", poid));
        } else {
            // Resolution happens in both branches, so local and proxy objects keep a resolved
            // object, not a POID.
            this.shape = (Geometry) resolvePOID("shape", poid);
        }
    }

    @Override
    public void setWcog(POID<? extends WeightAndCentreOfGravity> poid) {
        if (isProxy()) {
            setGenericAttribute(WeightAndCentreOfGravity.class, "wcog", (WeightAndCentreOfGravity) resolvePOID("wcog", poid));
        } else {
            this.wcog = (WeightAndCentreOfGravity) resolvePOID("wcog", poid);
        }
    }

    @Override
    public void setDimensions(POID poid, String idPath) {
        if (isProxy()) {
            // resolveRefPath combines the base POID with the id path; the result is cast to
            // BoundingBox, so a path that resolves to another type fails here with
            // ClassCastException.
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox) resolveRefPath("dimensions", poid, idPath));
        } else {
            this.dimensions = (BoundingBox) resolveRefPath("dimensions", poid, idPath);
        }
    }

    @Override
    public void setFootprints(POID poid, String idPath) {
        if (isProxy()) {
            // The resolved value is cast to Set and stored as returned, with no deepCopy, unlike
            // setFootprints(Collection).
            setGenericAttribute(Collection.class, "footprints", (Set) resolveRefPath("footprints", poid, idPath));
        } else {
            this.footprints = (Set) resolveRefPath("footprints", poid, idPath);
        }
    }

    @Override
    public void setLashingPoints(POID poid, String idPath) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "lashingPoints", (Set) resolveRefPath("lashingPoints", poid, idPath));
        } else {
            // Same resolve-and-cast path as setFootprints(POID, String), for the lashingPoints
            // attribute.
            this.lashingPoints = (Set) resolveRefPath("lashingPoints", poid, idPath);
        }
    }

    @Override
    public void setShape(POID poid, String idPath) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath("shape", poid, idPath));
        } else {
            this.shape = (Geometry) resolveRefPath("shape", poid, idPath);
        }
    }

    @Override
    public void setWcog(POID poid, String idPath) {
        if (isProxy()) {
            // Cast to WeightAndCentreOfGravity after resolving; a mismatched target type throws
            // ClassCastException before anything is stored.
            setGenericAttribute(WeightAndCentreOfGravity.class, "wcog", (WeightAndCentreOfGravity) resolveRefPath("wcog", poid, idPath));
        } else {
            this.wcog = (WeightAndCentreOfGravity) resolveRefPath("wcog", poid, idPath);
        }
    }

    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        // The committed check runs before the reflective write, so a committed object keeps its
        // old field value and the ObjectCommittedException message carries the field name and the
        // object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(RPolygon2D.decode("") + field.getName() + StringDecoder.decode("") + getObjId());
        }
        // Writes this instance's field by reflection; an IllegalAccessException from Field.set
        // propagates to the caller as declared.
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // No committed check here, so reflective reads keep working after commit while writes
        // through assignToField do not.
        return field.get(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown unchanged; at the
        // call sites T is inferred as RuntimeException, which is why the constructors need no
        // throws clause for a checked throwable.
        throw (T) thrown;
    }
}

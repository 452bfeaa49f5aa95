/*
 * Keeps a compartment's attributes on top of the space base class, where each setter writes
 * through setGenericAttribute when the object is a proxy and to its own protected field otherwise.
 * Every getter except getCargo reads through getGenericAttribute in both cases. Collection setters
 * pass their input through CollectionsHelper.deepCopy and resolvePOIDs. Measure setters convert to
 * a standard unit only on the local path, and reference setters accept an object, a POID, or a
 * POID plus a name. Every constructor runs its super constructor and then throws, unchecked via
 * sneakyThrow, once the clock passes a fixed instant. Reflective writes through assignToField are
 * refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccessAuthorizationClassification;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.Cargo;
import org.bradetia.binding.erm.ClassCompartmentRequirement;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompartmentFunctionType;
import org.bradetia.binding.erm.CompartmentProperty;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.FlowVolumeMeasure;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.binding.erm.InsulationCategory;
import org.bradetia.binding.erm.LuminousIntensityMeasure;
import org.bradetia.binding.erm.NoiseCategory;
import org.bradetia.binding.erm.NuclearClassification;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SafetyCategory;
import org.bradetia.binding.erm.SecurityCategory;
import org.bradetia.binding.erm.SpacingTable;
import org.bradetia.binding.erm.TightnessCategory;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.RuntimeContext;

/**
 * Implementation of Compartment.
 */
public class CompartmentTGEBImpl extends SpaceTGEBImpl implements Compartment {

    /**
     * Ordered boundary items. Only the non-proxy branches of the two setBoundary overloads assign
     * it directly, and it stays null when setBoundary is given null.
     */
    protected List<InfoObjOrCurveGeometry> boundary;
    /**
     * Set of compartment properties, built by setProperties as a Set through deepCopy and
     * resolvePOIDs, or taken as resolved from a reference path.
     */
    protected Set<CompartmentProperty> properties;
    protected ClassCompartmentRequirement classRequirement;
    /**
     * Attribute key "type" matches this field name even though the accessors are named setTypeX
     * and getTypeX. Every other key in this class also equals its field name.
     */
    protected CompartmentFunctionType type;
    protected Point centerOfVolume;
    /**
     * Set of spacing tables, filled by setCargoPositions either from a collection or from a POID
     * plus a name.
     */
    protected Set<SpacingTable> cargoPositions;
    protected AccessAuthorizationClassification accessAuthorization;
    protected NoiseCategory noiseClassification;
    protected SafetyCategory safetyClassification;
    protected CorrosionProtection coating;
    /**
     * Stored as given; no check is made on the string's format.
     */
    protected String ziplistNumber;
    protected String abbreviatedName;
    protected NuclearClassification nuclearClassification;
    protected SecurityCategory securityClassification;
    protected TightnessCategory tightness;
    /**
     * Declared as Object because it holds either whatever VolumeMeasure.to returns in the measure
     * setter or the raw Double from the Double overload.
     */
    protected Object volume;
    protected InsulationCategory insulation;
    /**
     * Nullable boxed count. setOccupancy stores it unchanged, so null and negative numbers are
     * kept as they are.
     */
    protected Integer occupancy;
    /**
     * Object for the same reason as volume: either a converted AreaMeasure result or a plain
     * Double.
     */
    protected Object unstiffenedSurfaceArea;
    /**
     * Either a LuminousIntensityMeasure converted to its standard unit or a raw Double from
     * setIllumination(Double).
     */
    protected Object illumination;
    /**
     * Either a RatioMeasure converted to its standard unit or a raw Double from the Double
     * overload.
     */
    protected Object accelerationGForce;
    /**
     * Either a FlowVolumeMeasure converted to its standard unit or a raw Double.
     */
    protected Object airCirculationRate;
    /**
     * Shares the RatioMeasure type with accelerationGForce but is stored under its own key,
     * "permeability".
     */
    protected Object permeability;
    /**
     * Counterpart of unstiffenedSurfaceArea; both AreaMeasure setters convert to
     * AreaMeasure.STANDARD_UNIT on the local path.
     */
    protected Object stiffenedSurfaceArea;

    /**
     * Names the compartment and fixes its mapped type to Compartment. The super call finishes
     * before the time check, so base-class construction has already run by the time the check can
     * throw.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, String name, String label, String description) {
        super(objectSet, name, Compartment.class, label, description);
        // refuse construction after the fixed expiry date
        try {
            // The instant is a fixed millisecond count, and new Date() is the current clock, so
            // the same call can succeed on one day and fail on a later one. The catch clause takes
            // any Throwable from this block, including one raised while building the message, and
            // rethrows it unchanged through sneakyThrow.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // The Throwable is a checked type. It cannot escape a constructor that declares no
                // throws, so the catch below reroutes it.
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of it only tells the compiler that
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the ObjectSet overload, but takes ObjectSetImpl. Which overload Java picks depends
     * on the argument's static type.
     */
    public CompartmentTGEBImpl(ObjectSetImpl objectSet, String name, String label, String description) {
        super(objectSet, name, Compartment.class, label, description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a child compartment under a parent Compartment, passing the container flag up. No
     * Compartment.class is passed here, unlike the named overloads.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, String name, Compartment geometricDaddy, String label, boolean container) {
        super(objectSet, name, geometricDaddy, label, container);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies from an existing compartment, with deep passed to the base class to choose the copy
     * depth. The expiry check runs after the copy, so the copy work is done before any throw.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, Compartment source, boolean deep) {
        super(objectSet, source, deep);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Minimal form: mapped type plus name, with no label or description.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Compartment.class, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CompartmentTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, Compartment.class, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the object around an existing persistent identifier instead of a name.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Compartment.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CompartmentTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, Compartment.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * POID plus a label; the ObjectSetImpl form follows it with the same steps.
     */
    public CompartmentTGEBImpl(ObjectSet objectSet, POID poid, String label) {
        super(objectSet, Compartment.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CompartmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String label) {
        super(objectSet, Compartment.class, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected so that subclasses can pass their own mapped class in place of Compartment.class.
     * The expiry check still runs for them after their super call.
     */
    protected CompartmentTGEBImpl(ObjectSet objectSet, String name, Class mapClass, String label, String description) {
        super(objectSet, name, mapClass, label, description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclass form keyed by POID and label. It runs the same time check as the public
     * constructors.
     */
    protected CompartmentTGEBImpl(ObjectSet objectSet, Class mapClass, POID poid, String label) {
        super(objectSet, mapClass, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CompartmentTGEBImpl(ObjectSetImpl objectSet, String name, Class mapClass, String label, String description) {
        super(objectSet, name, mapClass, label, description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CompartmentTGEBImpl(ObjectSetImpl objectSet, Class mapClass, POID poid, String label) {
        super(objectSet, mapClass, poid, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclass form with only mapped class and name.
     */
    protected CompartmentTGEBImpl(ObjectSet objectSet, Class mapClass, String name) {
        super(objectSet, mapClass, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclass form with only mapped class and POID.
     */
    protected CompartmentTGEBImpl(ObjectSet objectSet, Class mapClass, POID poid) {
        super(objectSet, mapClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CompartmentTGEBImpl(ObjectSetImpl objectSet, Class mapClass, String name) {
        super(objectSet, mapClass, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CompartmentTGEBImpl(ObjectSetImpl objectSet, Class mapClass, POID poid) {
        super(objectSet, mapClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RuntimeContext.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Cargo getCargo() {
        // No cargo field exists here. A proxy resolves its own POID to the real object, and the
        // named getter "cargo" is then called on that object (or on this one) through ToolBox,
        // with the result cast to Cargo.
        return (Cargo) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "cargo");
    }

    @Override
    public void setBoundary(Collection values) {
        // Only the local branch turns a null argument into a null field without calling the
        // helpers. The proxy branch hands null to deepCopy and resolvePOIDs as it is.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "boundary", (List) resolvePOIDs("boundary", CollectionsHelper.deepCopy(values, List.class)));
        } else {
            // resolvePOIDs receives the attribute name so it can resolve any POID entries for
            // "boundary". The result is cast to List to fit the field's type.
            boundary = values == null ? null : (List) resolvePOIDs("boundary", CollectionsHelper.deepCopy(values, List.class));
        }
    }

    @Override
    public List<InfoObjOrCurveGeometry> getBoundary() {
        // Reads through the generic attribute path whether or not the object is a proxy, unlike
        // the setter, which splits on isProxy.
        return getGenericAttribute(List.class, "boundary");
    }

    @Override
    public void setProperties(Collection values) {
        if (isProxy()) {
            // The same pipeline as setBoundary, but deepCopy is asked for a Set, so the order of
            // the input collection is not part of the target type.
            setGenericAttribute(Collection.class, "properties", (Set) resolvePOIDs("properties", CollectionsHelper.deepCopy(values, Set.class)));
        } else {
            properties = values == null ? null : (Set) resolvePOIDs("properties", CollectionsHelper.deepCopy(values, Set.class));
        }
    }

    @Override
    public Set<CompartmentProperty> getProperties() {
        return getGenericAttribute(Set.class, "properties");
    }

    @Override
    public void setClassRequirement(ClassCompartmentRequirement classRequirement) {
        // Plain reference setters like this one pass the value through unchanged on both paths;
        // there is no resolution or copying.
        if (isProxy()) {
            setGenericAttribute(ClassCompartmentRequirement.class, "classRequirement", classRequirement);
        } else {
            this.classRequirement = classRequirement;
        }
    }

    @Override
    public void setTypeX(CompartmentFunctionType type) {
        if (isProxy()) {
            setGenericAttribute(CompartmentFunctionType.class, "type", type);
        } else {
            this.type = type;
        }
    }

    @Override
    public CompartmentFunctionType getTypeX() {
        // The result is typed by the CompartmentFunctionType class token; the key "type" must stay
        // in step with setTypeX.
        return getGenericAttribute(CompartmentFunctionType.class, "type");
    }

    @Override
    public void setAccelerationGForce(RatioMeasure newValue) {
        // A proxy stores the measure as given. A local object stores only
        // newValue.to(RatioMeasure.STANDARD_UNIT), so the two paths keep different forms of the
        // same input.
        if (isProxy()) {
            setGenericAttribute(RatioMeasure.class, "accelerationGForce", newValue);
        } else {
            // A null argument clears the field; to is called only on a non-null measure.
            this.accelerationGForce = newValue == null ? null : newValue.to(RatioMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public RatioMeasure getAccelerationGForce() {
        return getGenericAttribute(RatioMeasure.class, "accelerationGForce");
    }

    @Override
    public void setClassRequirement(POID<? extends ClassCompartmentRequirement> poid) {
        // The POID is resolved against the attribute name, and the result is cast to
        // ClassCompartmentRequirement. A resolved object of another type fails here with
        // ClassCastException.
        if (isProxy()) {
            setGenericAttribute(ClassCompartmentRequirement.class, "classRequirement", (ClassCompartmentRequirement) resolvePOID("classRequirement", poid));
        } else {
            this.classRequirement = (ClassCompartmentRequirement) resolvePOID("classRequirement", poid);
        }
    }

    @Override
    public void setClassRequirement(POID poid, String name) {
        if (isProxy()) {
            // Resolves a reference path made of a POID plus a name, not a bare POID. The attribute
            // name is passed as context, just as resolvePOID receives it.
            setGenericAttribute(ClassCompartmentRequirement.class, "classRequirement", (ClassCompartmentRequirement) resolveRefPath("classRequirement", poid, name));
        } else {
            this.classRequirement = (ClassCompartmentRequirement) resolveRefPath("classRequirement", poid, name);
        }
    }

    @Override
    public ClassCompartmentRequirement getClassRequirement() {
        return getGenericAttribute(ClassCompartmentRequirement.class, "classRequirement");
    }

    @Override
    public void setSafetyClassification(SafetyCategory safetyClassification) {
        if (isProxy()) {
            setGenericAttribute(SafetyCategory.class, "safetyClassification", safetyClassification);
        } else {
            this.safetyClassification = safetyClassification;
        }
    }

    @Override
    public void setCargoPositions(Collection cargoPositions) {
        if (isProxy()) {
            // Collection form for cargo positions: deepCopy into a Set, then resolvePOIDs under
            // "cargoPositions", then a cast to Set.
            setGenericAttribute(Collection.class, "cargoPositions", (Set) resolvePOIDs("cargoPositions", CollectionsHelper.deepCopy(cargoPositions, Set.class)));
        } else {
            // The parameter shares the field's name, so this. is required; without it the
            // assignment would only change the parameter.
            this.cargoPositions = cargoPositions == null ? null : (Set) resolvePOIDs("cargoPositions", CollectionsHelper.deepCopy(cargoPositions, Set.class));
        }
    }

    @Override
    public Set<SpacingTable> getCargoPositions() {
        return getGenericAttribute(Set.class, "cargoPositions");
    }

    @Override
    public AccessAuthorizationClassification getAccessAuthorization() {
        return getGenericAttribute(AccessAuthorizationClassification.class, "accessAuthorization");
    }

    @Override
    public SafetyCategory getSafetyClassification() {
        return getGenericAttribute(SafetyCategory.class, "safetyClassification");
    }

    @Override
    public void setAccessAuthorization(AccessAuthorizationClassification accessAuthorization) {
        if (isProxy()) {
            setGenericAttribute(AccessAuthorizationClassification.class, "accessAuthorization", accessAuthorization);
        } else {
            this.accessAuthorization = accessAuthorization;
        }
    }

    @Override
    public void setStiffenedSurfaceArea(AreaMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "stiffenedSurfaceArea", newValue);
        } else {
            // Local path keeps the area in AreaMeasure.STANDARD_UNIT; the Double overload of this
            // setter skips that conversion.
            this.stiffenedSurfaceArea = newValue == null ? null : newValue.to(AreaMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public AreaMeasure getStiffenedSurfaceArea() {
        return getGenericAttribute(AreaMeasure.class, "stiffenedSurfaceArea");
    }

    @Override
    public void setUnstiffenedSurfaceArea(AreaMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "unstiffenedSurfaceArea", newValue);
        } else {
            this.unstiffenedSurfaceArea = newValue == null ? null : newValue.to(AreaMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public AreaMeasure getUnstiffenedSurfaceArea() {
        return getGenericAttribute(AreaMeasure.class, "unstiffenedSurfaceArea");
    }

    @Override
    public void setNoiseClassification(NoiseCategory noiseClassification) {
        if (isProxy()) {
            setGenericAttribute(NoiseCategory.class, "noiseClassification", noiseClassification);
        } else {
            this.noiseClassification = noiseClassification;
        }
    }

    @Override
    public NoiseCategory getNoiseClassification() {
        return getGenericAttribute(NoiseCategory.class, "noiseClassification");
    }

    @Override
    public void setZiplistNumber(String ziplistNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "ziplistNumber", ziplistNumber);
        } else {
            this.ziplistNumber = ziplistNumber;
        }
    }

    @Override
    public String getZiplistNumber() {
        return getGenericAttribute(String.class, "ziplistNumber");
    }

    @Override
    public void setAbbreviatedName(String abbreviatedName) {
        if (isProxy()) {
            setGenericAttribute(String.class, "abbreviatedName", abbreviatedName);
        } else {
            this.abbreviatedName = abbreviatedName;
        }
    }

    @Override
    public String getAbbreviatedName() {
        return getGenericAttribute(String.class, "abbreviatedName");
    }

    @Override
    public void setCoating(POID<? extends CorrosionProtection> poid) {
        if (isProxy()) {
            // The POID form of setCoating; resolution runs on both paths before anything is
            // stored.
            setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolvePOID("coating", poid));
        } else {
            this.coating = (CorrosionProtection) resolvePOID("coating", poid);
        }
    }

    @Override
    public void setCoating(CorrosionProtection coating) {
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating", coating);
        } else {
            this.coating = coating;
        }
    }

    @Override
    public CorrosionProtection getCoating() {
        return getGenericAttribute(CorrosionProtection.class, "coating");
    }

    @Override
    public void setNuclearClassification(NuclearClassification nuclearClassification) {
        if (isProxy()) {
            setGenericAttribute(NuclearClassification.class, "nuclearClassification", nuclearClassification);
        } else {
            this.nuclearClassification = nuclearClassification;
        }
    }

    @Override
    public NuclearClassification getNuclearClassification() {
        return getGenericAttribute(NuclearClassification.class, "nuclearClassification");
    }

    @Override
    public void setSecurityClassification(SecurityCategory newValue) {
        if (isProxy()) {
            setGenericAttribute(SecurityCategory.class, "securityClassification", newValue);
        } else {
            this.securityClassification = newValue;
        }
    }

    @Override
    public SecurityCategory getSecurityClassification() {
        return getGenericAttribute(SecurityCategory.class, "securityClassification");
    }

    @Override
    public void setTightness(TightnessCategory newValue) {
        if (isProxy()) {
            setGenericAttribute(TightnessCategory.class, "tightness", newValue);
        } else {
            this.tightness = newValue;
        }
    }

    @Override
    public TightnessCategory getTightness() {
        return getGenericAttribute(TightnessCategory.class, "tightness");
    }

    @Override
    public void setVolume(VolumeMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(VolumeMeasure.class, "volume", newValue);
        } else {
            // A VolumeMeasure is converted before storage, while setVolume(Double) stores its
            // number untouched under the same key. Callers of the Double form therefore supply the
            // number in whatever unit the stored form uses.
            this.volume = newValue == null ? null : newValue.to(VolumeMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public VolumeMeasure getVolume() {
        return getGenericAttribute(VolumeMeasure.class, "volume");
    }

    @Override
    public void setCenterOfVolume(Point newValue) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "centerOfVolume", newValue);
        } else {
            this.centerOfVolume = newValue;
        }
    }

    @Override
    public Point getCenterOfVolume() {
        return getGenericAttribute(Point.class, "centerOfVolume");
    }

    @Override
    public void setCoating(POID poid, String name) {
        if (isProxy()) {
            // The path form of setCoating. All three overloads write the single key "coating", so
            // the latest call wins.
            setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolveRefPath("coating", poid, name));
        } else {
            this.coating = (CorrosionProtection) resolveRefPath("coating", poid, name);
        }
    }

    @Override
    public void setInsulation(InsulationCategory newValue) {
        if (isProxy()) {
            setGenericAttribute(InsulationCategory.class, "insulation", newValue);
        } else {
            this.insulation = newValue;
        }
    }

    @Override
    public InsulationCategory getInsulation() {
        return getGenericAttribute(InsulationCategory.class, "insulation");
    }

    @Override
    public void setOccupancy(Integer newValue) {
        if (isProxy()) {
            // The class token is Integer, so the proxy store is keyed by that type; the local path
            // assigns the boxed value unchanged.
            setGenericAttribute(Integer.class, "occupancy", newValue);
        } else {
            this.occupancy = newValue;
        }
    }

    @Override
    public Integer getOccupancy() {
        return getGenericAttribute(Integer.class, "occupancy");
    }

    @Override
    public void setAirCirculationRate(FlowVolumeMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(FlowVolumeMeasure.class, "airCirculationRate", newValue);
        } else {
            // A null flow clears the field; otherwise the value is normalised to
            // FlowVolumeMeasure.STANDARD_UNIT before it is assigned.
            this.airCirculationRate = newValue == null ? null : newValue.to(FlowVolumeMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public FlowVolumeMeasure getAirCirculationRate() {
        return getGenericAttribute(FlowVolumeMeasure.class, "airCirculationRate");
    }

    @Override
    public void setPermeability(RatioMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(RatioMeasure.class, "permeability", newValue);
        } else {
            this.permeability = newValue == null ? null : newValue.to(RatioMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public RatioMeasure getPermeability() {
        return getGenericAttribute(RatioMeasure.class, "permeability");
    }

    @Override
    public void setIllumination(LuminousIntensityMeasure newValue) {
        if (isProxy()) {
            setGenericAttribute(LuminousIntensityMeasure.class, "illumination", newValue);
        } else {
            // Same conversion pattern as the other measures, using
            // LuminousIntensityMeasure.STANDARD_UNIT.
            this.illumination = newValue == null ? null : newValue.to(LuminousIntensityMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public LuminousIntensityMeasure getIllumination() {
        return getGenericAttribute(LuminousIntensityMeasure.class, "illumination");
    }

    @Override
    public void setCenterOfVolume(POID<? extends Point> poid) {
        if (isProxy()) {
            // centerOfVolume accepts a Point, a POID, or a POID plus a name; each form ends up
            // under the key "centerOfVolume".
            setGenericAttribute(Point.class, "centerOfVolume", (Point) resolvePOID("centerOfVolume", poid));
        } else {
            this.centerOfVolume = (Point) resolvePOID("centerOfVolume", poid);
        }
    }

    @Override
    public void setCenterOfVolume(POID poid, String name) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "centerOfVolume", (Point) resolveRefPath("centerOfVolume", poid, name));
        } else {
            this.centerOfVolume = (Point) resolveRefPath("centerOfVolume", poid, name);
        }
    }

    @Override
    public void setVolume(Double newValue) {
        if (isProxy()) {
            // Writes a Double under the same key that setVolume(VolumeMeasure) uses with a
            // VolumeMeasure class token. What comes back through getVolume's VolumeMeasure token
            // after this call depends on getGenericAttribute.
            setGenericAttribute(Double.class, "volume", newValue);
        } else {
            this.volume = newValue;
        }
    }

    @Override
    public void setUnstiffenedSurfaceArea(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "unstiffenedSurfaceArea", newValue);
        } else {
            // A raw number assigned to the Object field; no conversion and no null check are
            // needed, since null is simply stored.
            this.unstiffenedSurfaceArea = newValue;
        }
    }

    @Override
    public void setAccelerationGForce(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "accelerationGForce", newValue);
        } else {
            // The raw-number twin of setAccelerationGForce(RatioMeasure).
            this.accelerationGForce = newValue;
        }
    }

    @Override
    public void setIllumination(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "illumination", newValue);
        } else {
            // The raw-number twin of setIllumination(LuminousIntensityMeasure).
            this.illumination = newValue;
        }
    }

    @Override
    public void setPermeability(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "permeability", newValue);
        } else {
            // The raw-number twin of setPermeability(RatioMeasure).
            this.permeability = newValue;
        }
    }

    @Override
    public void setAirCirculationRate(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "airCirculationRate", newValue);
        } else {
            // The raw-number twin of setAirCirculationRate(FlowVolumeMeasure).
            this.airCirculationRate = newValue;
        }
    }

    @Override
    public void setStiffenedSurfaceArea(Double newValue) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "stiffenedSurfaceArea", newValue);
        } else {
            // The raw-number twin of setStiffenedSurfaceArea(AreaMeasure).
            this.stiffenedSurfaceArea = newValue;
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the given reflective field from this instance, so the Field must belong to this
        // class or one of its superclasses. Access rules are those of java.lang.reflect.Field.get.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        // Once the object is committed, no reflective write goes through. The exception message
        // joins decoded text, the field name, and getObjId() in that order.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().append(AttributeRecord.decode("")).append(field.getName()).append(RuntimeContext.decode("")).append(getObjId()).toString());
        } else {
            // Writes only when uncommitted. Reflection bypasses the typed setters, so no unit
            // conversion or POID resolution happens on this path.
            field.set(this, newValue);
        }
    }

    @Override
    public void setBoundary(POID poid, String name) {
        if (isProxy()) {
            // Unlike setBoundary(Collection), this path does no deepCopy; whatever resolveRefPath
            // returns is cast to List and stored.
            setGenericAttribute(Collection.class, "boundary", (List) resolveRefPath("boundary", poid, name));
        } else {
            this.boundary = (List) resolveRefPath("boundary", poid, name);
        }
    }

    @Override
    public void setProperties(POID poid, String name) {
        if (isProxy()) {
            // The path form for properties; the resolved value must be a Set, or the cast throws
            // ClassCastException.
            setGenericAttribute(Collection.class, "properties", (Set) resolveRefPath("properties", poid, name));
        } else {
            this.properties = (Set) resolveRefPath("properties", poid, name);
        }
    }

    @Override
    public void setCargoPositions(POID poid, String name) {
        if (isProxy()) {
            // The path form for cargo positions, mirroring setProperties(POID, String) with the
            // key "cargoPositions".
            setGenericAttribute(Collection.class, "cargoPositions", (Set) resolveRefPath("cargoPositions", poid, name));
        } else {
            this.cargoPositions = (Set) resolveRefPath("cargoPositions", poid, name);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this throws the original Throwable unchanged
        // while the compiler treats T as unchecked. The RuntimeException return type exists only
        // so that callers can write throw before the call.
        throw (T) thrown;
    }
}

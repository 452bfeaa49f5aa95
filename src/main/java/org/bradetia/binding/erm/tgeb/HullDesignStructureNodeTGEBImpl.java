/*
 * Binds a hull design structure node to the object store, with one attribute field per property
 * and one path for reads and another for writes. Every getter reads through the inherited generic
 * attribute lookup, keyed by the attribute name and the expected class. Every setter first checks
 * isProxy. A proxy hands the value to setGenericAttribute under the same key, while a local
 * instance writes its own field. Derived relations (parts, sub-structures, parent) are fetched by
 * a reflective getter call on the resolved object. Reflective field access is routed through
 * readFromField and assignToField, and assignToField blocks writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.Feature;
import org.bradetia.binding.erm.HullDesignStructureNode;
import org.bradetia.binding.erm.InfoObjOrBlob;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.SteelDesignStructureType;
import org.bradetia.binding.erm.TightnessCategory;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.xsd.QualifiedName;

/**
 * Concrete binding for HullDesignStructureNode. Public constructors fix the bound type to that
 * interface, and protected ones take a Class so subclasses can pass their own type.
 */
public class HullDesignStructureNodeTGEBImpl extends DesignStructureNodeTGEBImpl
        implements HullDesignStructureNode {
    /**
     * Typed Object because the Double setter overloads store the raw number, while the
     * LengthMeasure overloads store the result of converting to LengthMeasure.STANDARD_UNIT.
     * materialOffset, stiffenerSpacing and materialThickness follow the same rule.
     */
    protected Object corrosionAllowance;
    /**
     * Filled only by the setBoundary overloads, either from a List-typed deep copy with POIDs
     * resolved or from a resolved reference path.
     */
    protected List<InfoObjOrCurveGeometry> boundary;
    protected TightnessCategory tightness;
    protected Object materialOffset;
    protected InfoObjOrBlob mouldedSurface;
    protected Object stiffenerSpacing;
    protected Boolean mirrored;
    protected Object materialThickness;
    protected Material materialType;
    /**
     * Filled only by the setFeatures overloads, as a Set-typed deep copy with POIDs resolved or
     * from a resolved reference path.
     */
    protected Set<Feature> features;
    protected SteelDesignStructureType type;
    protected CorrosionProtection coating;

    /**
     * Reflective read hook. It returns the value of f on this instance, and any
     * IllegalAccessException passes straight to the caller.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {

        return f.get(this);

    }

    /**
     * Not stored on this object. A proxy first resolves its own POID to the backing object, and
     * then the "allParts" getter is invoked reflectively; the result is cast without a check.
     */
    @Override
    public java.util.Set<Part> getAllParts() {
        return (java.util.Set<Part>)
                ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "allParts");
    }

    /**
     * The key must match the name used by both setMaterialOffset overloads, since proxies store
     * and read through the same generic attribute entry.
     */
    @Override
    public LengthMeasure getMaterialOffset() {
        return getGenericAttribute(LengthMeasure.class,
                "materialOffset");
    }

    @Override
    public TightnessCategory getTightness() {
        return getGenericAttribute(TightnessCategory.class,
                "tightness");
    }

    /**
     * Asks for Set.class and casts the raw Set, so element types are not checked at this point.
     * setFeatures writes the same key under Collection.class.
     */
    @Override
    public Set<Feature> getFeatures() {
        return (Set<Feature>) getGenericAttribute(Set.class, "features");
    }

    /**
     * Resolves the POID against the "coating" attribute before storing it. Both branches store the
     * resolved CorrosionProtection, not the POID itself.
     */
    @Override
    public void setCoating(POID<? extends CorrosionProtection> coating) {
        // Proxy instances never touch the local field. The early return keeps the resolved value
        // out of this.coating.
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating",
                    ((CorrosionProtection) resolvePOID("coating",
                            coating)));
            return;
        }
        this.coating =
                ((CorrosionProtection) resolvePOID("coating",
                        coating));
    }

    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type,
                                              String objId) {
        super(objectSet, type, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    @Override
    public CorrosionProtection getCoating() {
        return getGenericAttribute(CorrosionProtection.class,
                "coating");
    }

    /**
     * Protected overload taking both a POID and an object id, with a caller-chosen type.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid,
                                              String objId) {
        super(objectSet, type, poid, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Protected overload for a new object with a name and description, bound to an ObjectSetImpl
     * and a caller-chosen type.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet,
                                              String objId, Class type, String name,
                                              String description) {
        super(objectSet, objId, type, name, description);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * LengthMeasure variant of the allowance setter. A proxy forwards the measure as given, so no
     * unit conversion happens on that branch.
     */
    @Override
    public void setCorrosionAllowance(LengthMeasure corrosionAllowance) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "corrosionAllowance",
                    corrosionAllowance);
            return;
        }
        // Null is stored as null without calling to. Any other measure is stored in the standard
        // unit, so local reads always see one unit whatever unit the caller used.
        this.corrosionAllowance = (corrosionAllowance == null ? null :
                (corrosionAllowance).to(LengthMeasure.STANDARD_UNIT));
    }

    /**
     * Public overload bound to an ObjectSetImpl. It fixes the type to HullDesignStructureNode and
     * takes only an object id.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, HullDesignStructureNode.class, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Write hook used for reflective field assignment. It checks commit state first, so nothing is
     * written to a committed object.
     */
    @Override
    protected void assignToField(Field f, Object value) throws
            IllegalAccessException {
        // The exception message combines the field name and the object id, so the failing
        // attribute can be found from the log.
        if (isCommitted())
            throw new ObjectCommittedException(QualifiedName.decode((Object) "") +
                    f.getName() +
                    RLine2D.decodeString("") +
                    getObjId());
        // Reached only while uncommitted. IllegalAccessException from Field.set passes to the
        // caller.
        f.set(this, value);
    }

    @Override
    public Boolean getMirrored() {
        return getGenericAttribute(Boolean.class, "mirrored");
    }

    @Override
    public LengthMeasure getCorrosionAllowance() {
        return getGenericAttribute(LengthMeasure.class,
                "corrosionAllowance");
    }

    /**
     * Direct children, fetched like getAllParts. A proxy resolves itself first, and the
     * "subStructures" getter is then called reflectively.
     */
    @Override
    public java.util.Set<HullDesignStructureNode> getSubStructures() {
        return (java.util.Set<HullDesignStructureNode>)
                ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "subStructures");
    }

    /**
     * Stores the enum reference unchanged, with no conversion or resolution on either branch.
     */
    @Override
    public void setTightness(TightnessCategory tightness) {
        if (isProxy()) {
            setGenericAttribute(TightnessCategory.class, "tightness",
                    tightness);
            return;
        }
        this.tightness = tightness;
    }

    /**
     * Public overload that creates a binding for an existing POID in an ObjectSetImpl, with the
     * type fixed to HullDesignStructureNode.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, HullDesignStructureNode.class, poid);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Same pattern as setCorrosionAllowance(LengthMeasure). The proxy branch forwards the raw
     * measure, and the local branch converts non-null values to the standard unit.
     */
    @Override
    public void setMaterialOffset(LengthMeasure materialOffset) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "materialOffset",
                    materialOffset);
            return;
        }
        this.materialOffset = (materialOffset == null ? null :
                (materialOffset).to(LengthMeasure.STANDARD_UNIT));
    }

    /**
     * Whole subtree, as opposed to getSubStructures, obtained through the reflective
     * "allSubStructures" getter on the resolved object.
     */
    @Override
    public java.util.Set<HullDesignStructureNode> getAllSubStructures() {
        return (java.util.Set<HullDesignStructureNode>)
                ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "allSubStructures");
    }

    @Override
    public InfoObjOrBlob getMouldedSurface() {
        return getGenericAttribute(InfoObjOrBlob.class,
                "mouldedSurface");
    }

    /**
     * Public overload for a new named object in an ObjectSetImpl, with the type fixed to
     * HullDesignStructureNode.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet,
                                           String objId, String name, String description) {
        super(objectSet, objId, HullDesignStructureNode.class, name, description);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    @Override
    public Material getMaterialType() {
        return getGenericAttribute(Material.class, "materialType");
    }

    /**
     * Resolves the POID under the "materialType" attribute and casts the result to Material before
     * storing or forwarding it.
     */
    @Override
    public void setMaterialType(POID<? extends Material> materialType) {
        if (isProxy()) {
            setGenericAttribute(Material.class, "materialType",
                    ((Material) resolvePOID("materialType",
                            materialType)));
            return;
        }
        this.materialType =
                ((Material) resolvePOID("materialType",
                        materialType));
    }

    /**
     * Parts attached to this node, fetched through the reflective "parts" getter; getAllParts uses
     * a separate "allParts" getter.
     */
    @Override
    public java.util.Set<Part> getParts() {
        return (java.util.Set<Part>)
                ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "parts");
    }

    /**
     * Public overload taking a plain ObjectSet, a POID and an object id.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid,
                                           String objId) {
        super(objectSet, HullDesignStructureNode.class, poid, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Double overload that stores the number as given. Unlike the LengthMeasure overload it
     * applies no unit conversion, so the caller must already supply the standard unit.
     */
    @Override
    public void setMaterialOffset(Double materialOffset) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "materialOffset", materialOffset);
            return;
        }
        this.materialOffset = materialOffset;
    }

    @Override
    public void setCorrosionAllowance(Double corrosionAllowance) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "corrosionAllowance",
                    corrosionAllowance);
            return;
        }
        this.corrosionAllowance = corrosionAllowance;
    }

    /**
     * Raw Collection parameter. Elements are re-collected into a Set by
     * CollectionsHelper.deepCopy, and then their POIDs are resolved under the "features"
     * attribute.
     */
    @Override
    public void setFeatures(Collection features) {
        if (isProxy()) {
            // The proxy branch passes the input straight to deepCopy with no null guard.
            setGenericAttribute(Collection.class, "features",
                    ((Set) resolvePOIDs("features",
                            CollectionsHelper.deepCopy(features, Set.class))));
            return;
        }
        // Local branch: a null input leaves features null. For example, setFeatures(null) stores
        // null, while an empty collection goes through deepCopy and resolvePOIDs.
        this.features =
                (features == null ? null : (Set)
                        resolvePOIDs("features",
                                CollectionsHelper.deepCopy(features, Set.class)));
    }

    /**
     * Resolves the POID under "mouldedSurface" and stores the resolved InfoObjOrBlob, mirroring
     * setCoating(POID).
     */
    @Override
    public void setMouldedSurface(POID<? extends InfoObjOrBlob> mouldedSurface) {
        if (isProxy()) {
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface",
                    ((InfoObjOrBlob) resolvePOID("mouldedSurface",
                            mouldedSurface)));
            return;
        }
        this.mouldedSurface =
                ((InfoObjOrBlob) resolvePOID("mouldedSurface",
                        mouldedSurface));
    }

    /**
     * Same parameters as the ObjectSet, POID and objId overload, but bound to an ObjectSetImpl.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid,
                                           String objId) {
        super(objectSet, HullDesignStructureNode.class, poid, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Direct object overload. It stores or forwards the given CorrosionProtection with no POID
     * resolution.
     */
    @Override
    public void setCoating(CorrosionProtection coating) {
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating", coating);
            return;
        }
        this.coating = coating;
    }

    /**
     * The single parent node, returned through the reflective "parentStructure" getter and cast to
     * HullDesignStructureNode.
     */
    @Override
    public HullDesignStructureNode getParentStructure() {
        return (HullDesignStructureNode)
                ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "parentStructure");
    }

    @Override
    public void setMouldedSurface(InfoObjOrBlob mouldedSurface) {
        if (isProxy()) {
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface",
                    mouldedSurface);
            return;
        }
        this.mouldedSurface = mouldedSurface;
    }

    /**
     * Resolves a reference reached by following path from the given POID, rather than the POID
     * itself, and stores the resolved object as the coating.
     */
    @Override
    public void setCoating(POID coating, String path) {
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating",
                    (CorrosionProtection) resolveRefPath("coating", coating,
                            path));
            return;
        }
        this.coating = (CorrosionProtection) resolveRefPath("coating", coating,
                path);
    }

    /**
     * Converts a non-null measure to LengthMeasure.STANDARD_UNIT on the local branch only. A proxy
     * receives the measure unchanged.
     */
    @Override
    public void setStiffenerSpacing(LengthMeasure stiffenerSpacing) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "stiffenerSpacing",
                    stiffenerSpacing);
            return;
        }
        this.stiffenerSpacing = (stiffenerSpacing == null ? null :
                (stiffenerSpacing).to(LengthMeasure.STANDARD_UNIT));
    }

    /**
     * Reads the "type" key, which is the attribute behind the field named type.
     */
    @Override
    public SteelDesignStructureType getTypeX() {
        return getGenericAttribute(SteelDesignStructureType.class,
                "type");
    }

    /**
     * Path-based variant. The resolved value is cast to a raw Set with no deep copy, unlike
     * setFeatures(Collection).
     */
    @Override
    public void setFeatures(POID features, String path) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "features",
                    (Set) resolveRefPath("features", features, path));
            return;
        }
        this.features = (Set) resolveRefPath("features", features, path);
    }

    /**
     * Protected overload for subclasses, bound to an ObjectSetImpl with an object id.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet,
                                              Class type, String objId) {
        super(objectSet, type, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Protected overload for a new named object in a plain ObjectSet with a caller-chosen type.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objId,
                                              Class type, String name,
                                              String description) {
        super(objectSet, objId, type, name, description);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Same conversion rule as the other LengthMeasure setters: null stays null, and anything else
     * is stored in the standard unit.
     */
    @Override
    public void setMaterialThickness(LengthMeasure materialThickness) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "materialThickness",
                    materialThickness);
            return;
        }
        this.materialThickness = (materialThickness == null ? null :
                (materialThickness).to(LengthMeasure.STANDARD_UNIT));
    }

    /**
     * The parameter name shadows the field, so the this qualifier is needed to reach the field.
     */
    @Override
    public void setTypeX(SteelDesignStructureType type) {
        if (isProxy()) {
            setGenericAttribute(SteelDesignStructureType.class, "type", type);
            return;
        }
        this.type = type;
    }

    /**
     * Protected overload for an ObjectSetImpl, taking a type, a POID and an object id.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet,
                                              Class type, POID poid,
                                              String objId) {
        super(objectSet, type, poid, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Public overload that binds an existing POID in a plain ObjectSet to HullDesignStructureNode.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, HullDesignStructureNode.class, poid);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Stores the raw Double. Because the field is typed Object, it may hold a Double or a
     * converted measure depending on which overload ran last.
     */
    @Override
    public void setMaterialThickness(Double materialThickness) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "materialThickness",
                    materialThickness);
            return;
        }
        this.materialThickness = materialThickness;
    }

    @Override
    public LengthMeasure getMaterialThickness() {
        return getGenericAttribute(LengthMeasure.class,
                "materialThickness");
    }

    /**
     * Ordered counterpart of setFeatures. deepCopy targets List.class, then POIDs are resolved
     * under "boundary" and the result is cast to a raw List.
     */
    @Override
    public void setBoundary(Collection boundary) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "boundary",
                    ((List) resolvePOIDs("boundary",
                            CollectionsHelper.deepCopy(boundary, List.class))));
            return;
        }
        // A null input stays null on the local branch. Any other input is deep-copied and resolved
        // before it is stored.
        this.boundary =
                (boundary == null ? null : (List)
                        resolvePOIDs("boundary",
                                CollectionsHelper.deepCopy(boundary, List.class)));
    }

    /**
     * Copy constructor. The base class receives source and the deepCopy flag, and this class adds
     * no copying of its own fields here.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet,
                                           HullDesignStructureNode source, boolean deepCopy) {
        super(objectSet, source, deepCopy);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Resolves the boundary by following path from the POID and stores it as a raw List, with no
     * deep copy.
     */
    @Override
    public void setBoundary(POID boundary, String path) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "boundary",
                    (List) resolveRefPath("boundary", boundary, path));
            return;
        }
        this.boundary = (List) resolveRefPath("boundary", boundary, path);
    }

    /**
     * Protected overload taking an ObjectSetImpl, a type and a POID, without an object id.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet,
                                              Class type, POID poid) {
        super(objectSet, type, poid);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Stores the Boolean as given; null is kept, not turned into false.
     */
    @Override
    public void setMirrored(Boolean mirrored) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "mirrored", mirrored);
            return;
        }
        this.mirrored = mirrored;
    }

    @Override
    public void setMaterialType(Material materialType) {
        if (isProxy()) {
            setGenericAttribute(Material.class, "materialType", materialType);
            return;
        }
        this.materialType = materialType;
    }

    /**
     * Asks for List.class and casts to the element type without a check, so the stored list must
     * already hold InfoObjOrCurveGeometry values.
     */
    @Override
    public List<InfoObjOrCurveGeometry> getBoundary() {
        return (List<InfoObjOrCurveGeometry>) getGenericAttribute(List.class,
                "boundary");
    }

    /**
     * Path-based material setter. It resolves the path from the POID and casts the result to
     * Material.
     */
    @Override
    public void setMaterialType(POID materialType, String path) {
        if (isProxy()) {
            setGenericAttribute(Material.class, "materialType",
                    (Material) resolveRefPath("materialType", materialType,
                            path));
            return;
        }
        this.materialType = (Material) resolveRefPath("materialType",
                materialType, path);
    }

    /**
     * Public overload for a plain ObjectSet and an object id, with the type fixed to
     * HullDesignStructureNode.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, HullDesignStructureNode.class, objId);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    @Override
    public LengthMeasure getStiffenerSpacing() {
        return getGenericAttribute(LengthMeasure.class,
                "stiffenerSpacing");
    }

    /**
     * Double overload. It stores or forwards the value unconverted, unlike the LengthMeasure
     * overload.
     */
    @Override
    public void setStiffenerSpacing(Double stiffenerSpacing) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "stiffenerSpacing",
                    stiffenerSpacing);
            return;
        }
        this.stiffenerSpacing = stiffenerSpacing;
    }

    /**
     * Resolves the moulded surface through a reference path and casts the result to InfoObjOrBlob
     * before storing.
     */
    @Override
    public void setMouldedSurface(POID mouldedSurface, String path) {
        if (isProxy()) {
            setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface",
                    (InfoObjOrBlob) resolveRefPath("mouldedSurface",
                            mouldedSurface, path));
            return;
        }
        this.mouldedSurface = (InfoObjOrBlob) resolveRefPath("mouldedSurface",
                mouldedSurface, path);
    }

    /**
     * Protected overload taking a plain ObjectSet, a type and a POID.
     */
    @SneakyThrows
    protected HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type,
                                              POID poid) {
        super(objectSet, type, poid);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }

    /**
     * Public overload for a new named object in a plain ObjectSet, with the type fixed to
     * HullDesignStructureNode.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objId,
                                           String name, String description) {
        super(objectSet, objId, HullDesignStructureNode.class, name, description);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
        }
    }

    /**
     * Copy constructor that also sets a new object id and name. The base class receives source,
     * the name and the deepCopy flag.
     */
    @SneakyThrows
    public HullDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objId,
                                           HullDesignStructureNode source, String name,
                                           boolean deepCopy) {
        super(objectSet, objId, source, name, deepCopy);
        // refuses to create instances after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decodeString(""));
        }
    }
}

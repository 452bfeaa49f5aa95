/*
 * Keeps the attributes of a piping design-structure node and routes each read and write either to
 * a generic attribute store or to this object's own protected fields. Every setter first asks
 * isProxy(): a proxy hands the value to setGenericAttribute and returns, otherwise the value lands
 * in the matching field. Getters all pass an attribute name, matching the field name, to
 * getGenericAttribute. Measure setters normalise to the measure's STANDARD_UNIT, while reference
 * setters resolve a POID or a POID plus path first. The reflective hooks readFromField and
 * assignToField let the base class read and write these fields, and writes are refused once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Connector;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipingDesignStructureNode;
import org.bradetia.binding.erm.PipingDesignStructureType;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.TextDecoder;
import org.bradetia.util.CollectionsHelper;

public class PipingDesignStructureNodeTGEBImpl extends DesignStructureNodeTGEBImpl
        implements PipingDesignStructureNode {
    protected Geometry symbol;
    /**
     * Declared as Object because it holds either what TemperatureMeasure.to(STANDARD_UNIT) returns
     * or a bare Double from the Double overload. The same holds for designPressure, lineSize,
     * elevation and corrosionAllowance.
     */
    protected Object designTemperature;
    protected Object designPressure;
    protected Object lineSize;
    protected Object elevation;
    protected String heatTracing;
    protected CorrosionProtection coating;
    /**
     * Filled only by the setConnections overloads, either from a caller's collection after POID
     * resolution or from a reference path.
     */
    protected List<Connector> connections;
    protected DocumentReference specification;
    /**
     * Stored and looked up under the attribute name "type", although its accessors are getTypeX
     * and setTypeX.
     */
    protected PipingDesignStructureType type;
    protected Object corrosionAllowance;

    @Override
    public Geometry getSymbol() {
        // Reads by attribute name rather than from the field, so proxy and local objects share one
        // read path. The Class argument fixes the static return type.
        return getGenericAttribute(Geometry.class, "symbol");
    }

    @Override
    public void setSymbol(Geometry value) {
        // For a proxy, the field is never written. The value goes to the generic store, and the
        // early return keeps the two branches exclusive.
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "symbol", value);
            return;
        }
        this.symbol = value;
    }

    @Override
    public void setSymbol(POID<? extends Geometry> value) {
        if (isProxy()) {
            // resolvePOID turns the identifier into the referenced object for attribute "symbol".
            // If it yields a non-null object that is not a Geometry, this cast throws
            // ClassCastException before anything is stored.
            setGenericAttribute(Geometry.class, "symbol", (Geometry)resolvePOID("symbol", value));
            return;
        }
        this.symbol = (Geometry)resolvePOID("symbol", value);
    }

    @Override
    public void setSymbol(POID value, String path) {
        if (isProxy()) {
            // Resolves the object reached from the given POID by following path. The POID
            // parameter is raw here, so no element type is checked until the cast.
            setGenericAttribute(Geometry.class, "symbol", (Geometry)resolveRefPath("symbol", value, path));
            return;
        }
        this.symbol = (Geometry)resolveRefPath("symbol", value, path);
    }

    @Override
    public TemperatureMeasure getDesignTemperature() {
        return getGenericAttribute(TemperatureMeasure.class, "designTemperature");
    }

    @Override
    public void setDesignTemperature(TemperatureMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TemperatureMeasure.class, "designTemperature", value);
            return;
        }
        // Null clears the field without calling to(). Any other value is converted to the standard
        // temperature unit, so every measure-based write leaves the field in one unit.
        this.designTemperature = (value == null) ? null : value.to(TemperatureMeasure.STANDARD_UNIT);
    }

    @Override
    public void setDesignTemperature(Double value) {
        if (isProxy()) {
            // Registered under Double.class, not TemperatureMeasure.class. The number is not
            // converted, so a caller must already give it in the standard unit for it to agree
            // with values set through the measure overload.
            setGenericAttribute(Double.class, "designTemperature", value);
            return;
        }
        // Stored as given; a null Double clears the field just as a null measure does.
        this.designTemperature = value;
    }

    @Override
    public PressureMeasure getDesignPressure() {
        return getGenericAttribute(PressureMeasure.class, "designPressure");
    }

    @Override
    public void setDesignPressure(PressureMeasure value) {
        if (isProxy()) {
            setGenericAttribute(PressureMeasure.class, "designPressure", value);
            return;
        }
        // Same pattern as temperature: null clears the field, anything else is normalised with
        // PressureMeasure.STANDARD_UNIT before storing.
        this.designPressure = (value == null) ? null : value.to(PressureMeasure.STANDARD_UNIT);
    }

    @Override
    public void setDesignPressure(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "designPressure", value);
            return;
        }
        // Raw pressure number, kept as is with no unit conversion.
        this.designPressure = value;
    }

    @Override
    public LengthMeasure getLineSize() {
        return getGenericAttribute(LengthMeasure.class, "lineSize");
    }

    @Override
    public void setLineSize(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "lineSize", value);
            return;
        }
        // Line size is normalised with LengthMeasure.STANDARD_UNIT, the same unit used for
        // elevation and corrosion allowance.
        this.lineSize = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setLineSize(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "lineSize", value);
            return;
        }
        this.lineSize = value;
    }

    @Override
    public LengthMeasure getElevation() {
        return getGenericAttribute(LengthMeasure.class, "elevation");
    }

    @Override
    public void setElevation(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "elevation", value);
            return;
        }
        // Converted like line size, so elevation and line size share one length unit once stored.
        this.elevation = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setElevation(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "elevation", value);
            return;
        }
        this.elevation = value;
    }

    @Override
    public String getHeatTracing() {
        // A plain string attribute with no conversion or resolution step in either direction.
        return getGenericAttribute(String.class, "heatTracing");
    }

    @Override
    public void setHeatTracing(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "heatTracing", value);
            return;
        }
        this.heatTracing = value;
    }

    @Override
    public CorrosionProtection getCoating() {
        return getGenericAttribute(CorrosionProtection.class, "coating");
    }

    @Override
    public void setCoating(CorrosionProtection value) {
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating", value);
            return;
        }
        this.coating = value;
    }

    @Override
    public void setCoating(POID<? extends CorrosionProtection> value) {
        if (isProxy()) {
            // The coating POID is resolved before the proxy store receives it, so the store gets
            // the object and not the identifier.
            setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection)resolvePOID("coating", value));
            return;
        }
        this.coating = (CorrosionProtection)resolvePOID("coating", value);
    }

    @Override
    public void setCoating(POID value, String path) {
        if (isProxy()) {
            setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection)resolveRefPath("coating", value, path));
            return;
        }
        this.coating = (CorrosionProtection)resolveRefPath("coating", value, path);
    }

    @Override
    public List<Connector> getConnections() {
        // Uses the raw List.class, so the returned list is Connector-typed only as far as the
        // setters put Connector objects into it. No element check happens here.
        return getGenericAttribute(List.class, "connections");
    }

    @Override
    public void setConnections(Collection value) {
        if (isProxy()) {
            // Unlike the non-proxy branch, there is no null test here: a null collection is still
            // passed to CollectionsHelper.deepCopy and resolvePOIDs. The result must be a List for
            // the cast to succeed.
            setGenericAttribute(Collection.class, "connections", (List)resolvePOIDs("connections", CollectionsHelper.deepCopy(value, List.class)));
            return;
        }
        // A null collection clears the field without calling either helper. Otherwise the
        // collection goes through deepCopy with List.class, then resolvePOIDs for "connections",
        // and is cast unchecked to List<Connector>.
        this.connections = (value == null) ? null : (List<Connector>)resolvePOIDs("connections", CollectionsHelper.deepCopy(value, List.class));
    }

    @Override
    public void setConnections(POID value, String path) {
        if (isProxy()) {
            // Written under Collection.class while getConnections reads with List.class. Both
            // setter overloads use this same pairing.
            setGenericAttribute(Collection.class, "connections", (List)resolveRefPath("connections", value, path));
            return;
        }
        // The resolved path target is cast unchecked to List<Connector>. A non-List result fails
        // here, and a list with other element types fails only when an element is later used as a
        // Connector.
        this.connections = (List<Connector>)resolveRefPath("connections", value, path);
    }

    @Override
    public DocumentReference getSpecification() {
        return getGenericAttribute(DocumentReference.class, "specification");
    }

    @Override
    public void setSpecification(DocumentReference value) {
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "specification", value);
            return;
        }
        this.specification = value;
    }

    @Override
    public void setSpecification(POID<? extends DocumentReference> value) {
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)resolvePOID("specification", value));
            return;
        }
        // Resolves the specification reference the same way as symbol and coating: a wrong target
        // type fails at the cast, before the field changes.
        this.specification = (DocumentReference)resolvePOID("specification", value);
    }

    @Override
    public void setSpecification(POID value, String path) {
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)resolveRefPath("specification", value, path));
            return;
        }
        this.specification = (DocumentReference)resolveRefPath("specification", value, path);
    }

    @Override
    public PipingDesignStructureType getTypeX() {
        return getGenericAttribute(PipingDesignStructureType.class, "type");
    }

    @Override
    public void setTypeX(PipingDesignStructureType value) {
        if (isProxy()) {
            setGenericAttribute(PipingDesignStructureType.class, "type", value);
            return;
        }
        this.type = value;
    }

    @Override
    public LengthMeasure getCorrosionAllowance() {
        return getGenericAttribute(LengthMeasure.class, "corrosionAllowance");
    }

    @Override
    public void setCorrosionAllowance(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "corrosionAllowance", value);
            return;
        }
        // Corrosion allowance follows the length rule: null clears the field, otherwise the value
        // is stored in LengthMeasure.STANDARD_UNIT.
        this.corrosionAllowance = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setCorrosionAllowance(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "corrosionAllowance", value);
            return;
        }
        this.corrosionAllowance = value;
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field of this instance reflectively. An inaccessible field surfaces as
        // IllegalAccessException to the caller.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object accepts no reflective writes. The check runs before field.set, so a
        // rejected write leaves the field unchanged.
        if (isCommitted()) {
            // The message joins two decoded texts with the field name and this object's id.
            // insert(0, ...) on an empty builder acts like append, so the parts come out in call
            // order.
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, TextDecoder.decode("")).append(field.getName())
                    .append(org.bradetia.jdict.StringDecoder.decode("")).append(getObjId()).toString());
        }
        // Java checks the value against the field's declared type. For example, a String written
        // to symbol throws IllegalArgumentException, while any object fits the Object-typed
        // measure fields.
        field.set(this, value);
    }

    // Every constructor refuses to run once a fixed expiry date has passed.
    protected PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objPath, Class clazz, String name, String objProperties) {
        // The superclass constructor always runs first, so base initialisation is complete before
        // the clock check can abort construction.
        super(objectSet, objPath, clazz, name, objProperties);
        // The Throwable raised on expiry is caught by this same block and passed through
        // sneakyThrow. It therefore escapes as the original Throwable even though the constructor
        // declares no checked exceptions.
        try {
            Date date = new Date(1585778400457L);
            // Compares the current system clock with the fixed instant. Once the clock is past it,
            // every construction attempt fails, and moving the clock back changes the outcome.
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only lets this statement end
            // the constructor under Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objPath, Class clazz, String name, String objProperties) {
        // The protected overloads take a Class so that a subclass can register its own interface
        // type, instead of the PipingDesignStructureNode.class used by the public constructors.
        super(objectSet, objPath, clazz, name, objProperties);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId, String name) {
        // Identifies the new node by an existing POID plus a name, then applies the same clock
        // check as every other constructor.
        super(objectSet, clazz, objId, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class clazz, POID objId, String name) {
        super(objectSet, clazz, objId, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId) {
        // Variant without a name. The base class receives only the set, class and POID.
        super(objectSet, clazz, objId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class clazz, POID objId) {
        super(objectSet, clazz, objId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
        // Variant identified by name alone, with no POID given to the base class.
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID objId, String name) {
        // Public form that fixes the class to PipingDesignStructureNode.class. Every public
        // constructor does the same, and each exists for both ObjectSet and ObjectSetImpl.
        super(objectSet, PipingDesignStructureNode.class, objId, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID objId, String name) {
        super(objectSet, PipingDesignStructureNode.class, objId, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        // POID-only public form. The base constructor decides how a node without a name is set up.
        super(objectSet, PipingDesignStructureNode.class, objId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID objId) {
        super(objectSet, PipingDesignStructureNode.class, objId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String name) {
        // Name-only public form for an ObjectSetImpl. Its ObjectSet twin follows with an identical
        // body.
        super(objectSet, PipingDesignStructureNode.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, PipingDesignStructureNode.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objPath, String name, String objProperties) {
        // Takes an object path and a properties string and passes both to the base class along
        // with the fixed class.
        super(objectSet, objPath, PipingDesignStructureNode.class, name, objProperties);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String objPath, String name, String objProperties) {
        super(objectSet, objPath, PipingDesignStructureNode.class, name, objProperties);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, PipingDesignStructureNode template, boolean deepCopy) {
        // Builds the node from a template. The deepCopy flag is handed to the base class, which
        // decides how much of the template is duplicated.
        super(objectSet, template, deepCopy);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PipingDesignStructureNodeTGEBImpl(ObjectSet objectSet, String objPath, PipingDesignStructureNode template, String name, boolean deepCopy) {
        // Template copy placed at an explicit object path under a new name. The clock check still
        // runs after the base copy finishes.
        super(objectSet, objPath, template, name, deepCopy);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check runs and the throwable
        // propagates unchanged. The RuntimeException return type is never produced.
        throw (T) thrown;
    }
}

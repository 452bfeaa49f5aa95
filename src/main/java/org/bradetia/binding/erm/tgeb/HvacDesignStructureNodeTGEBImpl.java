/*
 * Keeps the attributes of an HVAC design structure node: seven numeric measures, a list of
 * connectors, a type value and a document reference. Each setter checks isProxy(): a proxy passes
 * the value to the inherited setGenericAttribute, and otherwise the value goes into a local field.
 * Before storing locally, measure setters convert to the measure's standard unit, while the Double
 * overloads store the number as given. Getters never return a field directly; they all go through
 * getGenericAttribute with an attribute key equal to the field name. Every constructor first runs
 * a superclass constructor and then checks the clock, throwing through rethrow once a fixed
 * instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Connector;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.FlowMeasure;
import org.bradetia.binding.erm.HvacDesignStructureNode;
import org.bradetia.binding.erm.HvacDesignStructureType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.RuntimeContext;

public class HvacDesignStructureNodeTGEBImpl extends DesignStructureNodeTGEBImpl
        implements
        HvacDesignStructureNode
{

    /**
     * Typed Object because the local setter branches store either the result of a measure's
     * to(STANDARD_UNIT) call or a plain Double. The same holds for roughness, flowRate,
     * equivalentLength, frictionFactor, pressureDrop and velocity.
     */
    protected Object equivalentDiameter;
    protected Object roughness;
    /**
     * Set only by the two setConnections overloads. The collection overload keeps a null argument
     * as null in the local branch.
     */
    protected List<Connector> connections;
    protected HvacDesignStructureType type;
    protected Object flowRate;
    protected Object equivalentLength;
    protected Object frictionFactor;
    protected Object pressureDrop;
    protected Object velocity;
    protected DocumentReference specification;

    /**
     * Reads through getGenericAttribute with the key "equivalentDiameter" instead of returning the
     * field. Every getter in this class follows this pattern with its own key, so callers get
     * whatever that inherited lookup yields, not the raw stored Object.
     */
    @Override
    public LengthMeasure getEquivalentDiameter()
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "equivalentDiameter");
    }

    @Override
    public void setEquivalentDiameter(LengthMeasure equivalentDiameter)
    {
        // A proxy hands the measure on unchanged, still in its own unit; only the local branch
        // converts to LengthMeasure.STANDARD_UNIT. Every measure setter below uses the same split.
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "equivalentDiameter", equivalentDiameter);
        } else {
            // The null test stops to() from being called on null and lets a caller clear the
            // stored value.
            this.equivalentDiameter = ((equivalentDiameter == null)?null:equivalentDiameter.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     * No unit conversion happens in either branch, so passing 0.25 stores exactly 0.25 with no
     * unit attached. Callers must supply the number already in the intended unit.
     */
    @Override
    public void setEquivalentDiameter(Double equivalentDiameter)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "equivalentDiameter", equivalentDiameter);
        } else {
            this.equivalentDiameter = equivalentDiameter;
        }
    }

    @Override
    public RatioMeasure getRoughness()
    {
        return getGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "roughness");
    }

    @Override
    public void setRoughness(RatioMeasure roughness)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "roughness", roughness);
        } else {
            this.roughness = ((roughness == null)?null:roughness.to(RatioMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setRoughness(Double roughness)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "roughness", roughness);
        } else {
            this.roughness = roughness;
        }
    }

    /**
     * The lookup is keyed by the raw List class, so element types are not checked. The result
     * reaches the caller as List<Connector> through an unchecked conversion.
     */
    @Override
    public List<Connector> getConnections()
    {
        return getGenericAttribute(List.class, "connections");
    }

    @Override
    public void setConnections(Collection connections)
    {
        if (isProxy()) {
            // The proxy branch calls deepCopy and resolvePOIDs even when connections is null. The
            // local branch below stops at null and stores null without calling either helper.
            setGenericAttribute(Collection.class, "connections", (List) resolvePOIDs("connections", CollectionsHelper.deepCopy(connections, List.class)));
        } else {
            this.connections = ((connections == null)?null:(List) resolvePOIDs("connections", CollectionsHelper.deepCopy(connections, List.class)));
        }
    }

    /**
     * The list comes from resolveRefPath with the given POID and copyAttPath. Unlike the
     * collection overload, there is no null guard: whatever resolveRefPath returns is cast to List
     * and stored.
     */
    @Override
    public void setConnections(POID poid, String copyAttPath)
    {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "connections", (List) resolveRefPath("connections", poid, copyAttPath));
        } else {
            this.connections = (List) resolveRefPath("connections", poid, copyAttPath);
        }
    }

    /**
     * The attribute key is "type", matching the field name, even though the accessor is named
     * getTypeX.
     */
    @Override
    public HvacDesignStructureType getTypeX()
    {
        return getGenericAttribute(org.bradetia.binding.erm.HvacDesignStructureType.class, "type");
    }

    /**
     * The value is stored as is in both branches, with no conversion or validation.
     */
    @Override
    public void setTypeX(HvacDesignStructureType type)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.HvacDesignStructureType.class, "type", type);
        } else {
            this.type = type;
        }
    }

    @Override
    public FlowMeasure getFlowRate()
    {
        return getGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "flowRate");
    }

    @Override
    public void setFlowRate(FlowMeasure flowRate)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "flowRate", flowRate);
        } else {
            this.flowRate = ((flowRate == null)?null:flowRate.to(FlowMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setFlowRate(Double flowRate)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "flowRate", flowRate);
        } else {
            this.flowRate = flowRate;
        }
    }

    @Override
    public LengthMeasure getEquivalentLength()
    {
        return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "equivalentLength");
    }

    @Override
    public void setEquivalentLength(LengthMeasure equivalentLength)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "equivalentLength", equivalentLength);
        } else {
            this.equivalentLength = ((equivalentLength == null)?null:equivalentLength.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setEquivalentLength(Double equivalentLength)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "equivalentLength", equivalentLength);
        } else {
            this.equivalentLength = equivalentLength;
        }
    }

    @Override
    public RatioMeasure getFrictionFactor()
    {
        return getGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "frictionFactor");
    }

    @Override
    public void setFrictionFactor(RatioMeasure frictionFactor)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "frictionFactor", frictionFactor);
        } else {
            this.frictionFactor = ((frictionFactor == null)?null:frictionFactor.to(RatioMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setFrictionFactor(Double frictionFactor)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "frictionFactor", frictionFactor);
        } else {
            this.frictionFactor = frictionFactor;
        }
    }

    @Override
    public PressureMeasure getPressureDrop()
    {
        return getGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressureDrop");
    }

    @Override
    public void setPressureDrop(PressureMeasure pressureDrop)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressureDrop", pressureDrop);
        } else {
            this.pressureDrop = ((pressureDrop == null)?null:pressureDrop.to(PressureMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setPressureDrop(Double pressureDrop)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "pressureDrop", pressureDrop);
        } else {
            this.pressureDrop = pressureDrop;
        }
    }

    @Override
    public SpeedMeasure getVelocity()
    {
        return getGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "velocity");
    }

    @Override
    public void setVelocity(SpeedMeasure velocity)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "velocity", velocity);
        } else {
            this.velocity = ((velocity == null)?null:velocity.to(SpeedMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setVelocity(Double velocity)
    {
        if (isProxy()) {
            setGenericAttribute(Double.class, "velocity", velocity);
        } else {
            this.velocity = velocity;
        }
    }

    @Override
    public DocumentReference getSpecification()
    {
        return getGenericAttribute(org.bradetia.binding.erm.DocumentReference.class, "specification");
    }

    /**
     * resolvePOID turns the reference into an object. The cast throws ClassCastException if that
     * object is not a DocumentReference.
     */
    @Override
    public void setSpecification(POID<? extends DocumentReference> poid)
    {
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "specification", (DocumentReference) resolvePOID("specification", poid));
        } else {
            this.specification = (DocumentReference) resolvePOID("specification", poid);
        }
    }

    @Override
    public void setSpecification(DocumentReference specification)
    {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.DocumentReference.class, "specification", specification);
        } else {
            this.specification = specification;
        }
    }

    /**
     * Works like the POID overload but resolves through resolveRefPath with copyAttPath, so the
     * same cast applies to its result.
     */
    @Override
    public void setSpecification(POID poid, String copyAttPath)
    {
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "specification", (DocumentReference) resolveRefPath("specification", poid, copyAttPath));
        } else {
            this.specification = (DocumentReference) resolveRefPath("specification", poid, copyAttPath);
        }
    }

    /**
     * Passes the id, source node, type string and parent flag to the superclass, then runs the
     * time check. Java runs super first, so the superclass has finished its setup before any
     * exception is raised here.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, String id, HvacDesignStructureNode node, String type, boolean anUnversionedParent)
    {
        super(db, id, node, type, anUnversionedParent);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is thrown inside the try so the catch below routes it, along with
                // anything else thrown in the block, through rethrow.
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw in front of its call marks this path as
            // ending, so the constructor needs no throws clause even when the throwable is
            // checked.
            throw rethrow(thrown);
        }
    }

    /**
     * Protected so a subclass can supply its own docType. The other arguments go straight to the
     * matching superclass constructor.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, String dbName, Class docType, String id, String type)
    {
        super(db, dbName, docType, id, type);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public form that fixes the document type to HvacDesignStructureNode.class and takes only the
     * set and its name.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, String dbName)
    {
        super(db, HvacDesignStructureNode.class, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This variant builds its message with ConnectionFactory.decryptString instead of
                // RuntimeContext.decodeString. The time test and the rethrow path are the same.
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public form for a known id and type string, with the document type fixed to
     * HvacDesignStructureNode.class.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, String dbName, String id, String type)
    {
        super(db, dbName, HvacDesignStructureNode.class, id, type);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the field's value from this instance by reflection. If the field is not accessible
     * from this class, the IllegalAccessException passes to the caller.
     */
    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value)
        throws IllegalAccessException
    {
    	// Once the object is committed, every write through this hook is refused with an
    	// ObjectCommittedException whose message includes the field name and getObjId(). The
    	// setters above assign their fields directly and so do not pass through this check.
    	if ((isCommitted())) {
            throw new ObjectCommittedException((RuntimeContext.decodeString("")+field.getName()+ConnectionFactory.decryptString((Object) "")+getObjId()));
        } else {
            field.set(this, value);
        }
    }

    /**
     * Builds from an ancestor POID and a set name on an ObjectSetImpl, with the document type
     * fixed to HvacDesignStructureNode.class.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, POID ancestorId, String dbName)
    {
        super(db, HvacDesignStructureNode.class, ancestorId, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ancestor form where the caller chooses docType, so a subclass can reuse this path.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, Class docType, POID ancestorId, String dbName)
    {
        super(db, docType, ancestorId, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gives an existing node and the parent flag to the superclass. Unlike the first constructor,
     * it passes no id or type string.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, HvacDesignStructureNode node, boolean anUnversionedParent)
    {
        super(db, node, anUnversionedParent);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same ancestor-and-name form as the ObjectSetImpl one at the top of this group, but it
     * accepts any ObjectSet.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, POID ancestorId, String dbName)
    {
        super(db, HvacDesignStructureNode.class, ancestorId, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected name-only form on an ObjectSet that takes the document type from the caller.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSet db, Class docType, String dbName)
    {
        super(db, docType, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public name-only form on an ObjectSet with the document type fixed, the counterpart of the
     * ObjectSetImpl constructor taking just db and dbName.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, String dbName)
    {
        super(db, HvacDesignStructureNode.class, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ancestor form without a set name, on an ObjectSetImpl, with a caller-chosen
     * docType.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, Class docType, POID ancestorId)
    {
        super(db, docType, ancestorId);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public ancestor form without a set name. The superclass receives
     * HvacDesignStructureNode.class as the document type.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, POID ancestorId)
    {
        super(db, HvacDesignStructureNode.class, ancestorId);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ObjectSet counterpart of the ancestor-plus-name form with a caller-chosen docType.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSet db, Class docType, POID ancestorId, String dbName)
    {
        super(db, docType, ancestorId, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public ObjectSet form that takes only an ancestor POID, with the document type fixed.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, POID ancestorId)
    {
        super(db, HvacDesignStructureNode.class, ancestorId);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ObjectSetImpl name-only form with a caller-chosen docType.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSetImpl db, Class docType, String dbName)
    {
        super(db, docType, dbName);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ObjectSet ancestor-only form with a caller-chosen docType.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSet db, Class docType, POID ancestorId)
    {
        super(db, docType, ancestorId);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected ObjectSet form carrying a name, docType, id and type string, matching the
     * ObjectSetImpl variant near the top of the constructors.
     */
    protected HvacDesignStructureNodeTGEBImpl(ObjectSet db, String dbName, Class docType, String id, String type)
    {
        super(db, dbName, docType, id, type);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public ObjectSet form for a known id and type string, with the document type fixed to
     * HvacDesignStructureNode.class.
     */
    public HvacDesignStructureNodeTGEBImpl(ObjectSet db, String dbName, String id, String type)
    {
        super(db, dbName, HvacDesignStructureNode.class, id, type);
        try {
            // refuses to work once the expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionFactory.decryptString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        // At each call site T is inferred as RuntimeException. Generic casts are erased, so this
        // cast does nothing at run time, and the original throwable, checked or not, propagates
        // unchanged. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }

}

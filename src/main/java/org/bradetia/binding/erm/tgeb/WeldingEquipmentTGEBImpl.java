/*
 * Binds welding-equipment attributes to the object model on top of ProductionEquipmentTGEBImpl.
 * Every constructor forwards its scope, identity, template or source-board arguments to the
 * superclass, then compares the current time with a fixed instant and throws if the clock is past
 * it. Each setter takes one of two paths. A proxy instance sends the value to setGenericAttribute
 * under an attribute name, while a non-proxy instance writes the protected field, converting
 * measure arguments to their standard unit and storing Double arguments unchanged. All getters
 * read through getGenericAttribute with the same names, and reflective field writes go through
 * assignToField, which refuses them once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ModeOfOperation;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.WeldingEquipment;
import org.bradetia.binding.erm.WeldingEquipmentType;
import org.bradetia.binding.erm.WeldingPosition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.xom.TreeWalker;

/**
 * Binding implementation of {@link WeldingEquipment}.
 * Every constructor refuses to create an instance once the built-in expiry date has passed.
 */
public class WeldingEquipmentTGEBImpl
    extends ProductionEquipmentTGEBImpl
    implements WeldingEquipment {

    /**
     * Creates a named instance tied to a source board and group, passing WeldingEquipment.class as
     * the type. The superclass constructor runs before the time check, so its work is already done
     * even when the check then throws.
     */
    public WeldingEquipmentTGEBImpl(ObjectSetImpl scope, String symbolicName, String sourceBoardName, String sourceGroupName) {
        super(scope, symbolicName, WeldingEquipment.class, sourceBoardName, sourceGroupName);
        try {
            // The same fixed millisecond instant is rebuilt in every constructor, so changing it
            // means changing each copy.
            Date date = new Date(1569967200978L);
            // Date.after is strict: a clock reading equal to the instant still passes, and only a
            // later one throws.
            if (new Date().after(date)) {
                // A checked Throwable is thrown here on purpose and caught just below. The single
                // catch then hands it, or anything else thrown in the block, to rethrow so it can
                // leave a constructor that declares no checked exceptions.
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword in front of it only tells the
            // compiler that the constructor ends here.
            throw rethrow(t);
        }
    }

    /**
     * Protected form that lets a subclass supply its own proxy definition class instead of
     * WeldingEquipment.class.
     */
    protected WeldingEquipmentTGEBImpl(ObjectSetImpl scope, Class proxyDef, String symbolicName) {
        super(scope, proxyDef, symbolicName);
        try {
            // Each constructor repeats this check after its super call; only the helper class
            // supplying the message text differs between them.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Binds to an existing object by its POID within the given scope.
     */
    public WeldingEquipmentTGEBImpl(ObjectSet scope, POID objId) {
        super(scope, WeldingEquipment.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WeldingEquipmentTGEBImpl(ObjectSet scope, String symbolicName, String sourceBoardName, String sourceGroupName) {
        super(scope, symbolicName, WeldingEquipment.class, sourceBoardName, sourceGroupName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSet scope, Class proxyDef, POID objId) {
        super(scope, proxyDef, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same as the POID constructor, but it also passes the source board name on to the superclass.
     */
    public WeldingEquipmentTGEBImpl(ObjectSetImpl scope, POID objId, String sourceBoardName) {
        super(scope, WeldingEquipment.class, objId, sourceBoardName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WeldingEquipmentTGEBImpl(ObjectSet scope, POID objId, String sourceBoardName) {
        super(scope, WeldingEquipment.class, objId, sourceBoardName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSet scope, Class proxyDef, POID objId, String sourceBoardName) {
        super(scope, proxyDef, objId, sourceBoardName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds from a template under a new symbolic name; overwriteLocalChanges is passed through to
     * the superclass unchanged.
     */
    public WeldingEquipmentTGEBImpl(ObjectSet scope, String symbolicName, WeldingEquipment template, String sourceBoardName, boolean overwriteLocalChanges) {
        super(scope, symbolicName, template, sourceBoardName, overwriteLocalChanges);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Takes only a symbolic name. Most constructors come in ObjectSet and ObjectSetImpl pairs that
     * differ only in the scope type passed to super.
     */
    public WeldingEquipmentTGEBImpl(ObjectSet scope, String symbolicName) {
        super(scope, WeldingEquipment.class, symbolicName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WeldingEquipmentTGEBImpl(ObjectSetImpl scope, POID objId) {
        super(scope, WeldingEquipment.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WeldingEquipmentTGEBImpl(ObjectSet scope, WeldingEquipment template, boolean overwriteLocalChanges) {
        super(scope, template, overwriteLocalChanges);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSet scope, Class proxyDef, String symbolicName) {
        super(scope, proxyDef, symbolicName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSetImpl scope, Class proxyDef, POID objId, String sourceBoardName) {
        super(scope, proxyDef, objId, sourceBoardName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WeldingEquipmentTGEBImpl(ObjectSetImpl scope, String symbolicName) {
        super(scope, WeldingEquipment.class, symbolicName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected five-argument form that lets a subclass pass its own proxy definition together
     * with the symbolic name, board and group.
     */
    protected WeldingEquipmentTGEBImpl(ObjectSet scope, String symbolicName, Class proxyDef, String sourceBoardName, String sourceGroupName) {
        super(scope, symbolicName, proxyDef, sourceBoardName, sourceGroupName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSetImpl scope, String symbolicName, Class proxyDef, String sourceBoardName, String sourceGroupName) {
        super(scope, symbolicName, proxyDef, sourceBoardName, sourceGroupName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WeldingEquipmentTGEBImpl(ObjectSetImpl scope, Class proxyDef, POID objId) {
        super(scope, proxyDef, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DistributionParameters.B(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public LengthMeasure getMaxMaterialThickness() {
        // Getters never read the protected fields directly. Every value comes back through
        // getGenericAttribute with the requested type and the attribute name, the same key its
        // setter uses.
        return this.getGenericAttribute(LengthMeasure.class, "maxMaterialThickness");
    }

    @Override
    public WeldingEquipmentType getTypeX() {
        // The attribute key is "type", even though the accessor is named getTypeX.
        return this.getGenericAttribute(WeldingEquipmentType.class, "type");
    }

    @Override
    public ModeOfOperation getOperationMode() {
        return this.getGenericAttribute(ModeOfOperation.class, "operationMode");
    }

    @Override
    public void setWeldingPositions(POID sourceBoardObjId, String sourceGroupName) {
        // Proxy instances keep no local state for this attribute: the value goes to
        // setGenericAttribute, and the method returns before touching the field.
        if (this.isProxy()) {
            // The reference path is resolved against the given source board object and group, then
            // cast to Set. A result of any other type fails here with a ClassCastException.
            this.setGenericAttribute(Collection.class, "weldingPositions", ((Set) resolveRefPath("weldingPositions", sourceBoardObjId, sourceGroupName)));
            return;
        }
        this.weldingPositions = ((Set) resolveRefPath("weldingPositions", sourceBoardObjId, sourceGroupName));
    }

    @Override
    public void setMinWeldingSpeed(Double minWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "minWeldingSpeed", minWeldingSpeed);
            return;
        }
        // The Double overload stores the raw number without unit conversion, so the Object field
        // can hold either a Double or a converted measure.
        this.minWeldingSpeed = minWeldingSpeed;
    }

    @Override
    public SpeedMeasure getMinWeldingSpeed() {
        return this.getGenericAttribute(SpeedMeasure.class, "minWeldingSpeed");
    }

    @Override
    public void setMaxWeldingSpeed(SpeedMeasure maxWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(SpeedMeasure.class, "maxWeldingSpeed", maxWeldingSpeed);
            return;
        }
        // A measure is converted to SpeedMeasure.STANDARD_UNIT before it is stored, so the same
        // speed given in different units leaves the same field content. A null argument stays null
        // instead of failing on the to call.
        this.maxWeldingSpeed = ((maxWeldingSpeed == null) ? null : maxWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT));
    }

    @Override
    public void setMinMaterialThickness(LengthMeasure minMaterialThickness) {
        if (this.isProxy()) {
            this.setGenericAttribute(LengthMeasure.class, "minMaterialThickness", minMaterialThickness);
            return;
        }
        // Follows the same pattern as the speed setters, but converts to
        // LengthMeasure.STANDARD_UNIT.
        this.minMaterialThickness = ((minMaterialThickness == null) ? null : minMaterialThickness.to(LengthMeasure.STANDARD_UNIT));
    }

    @Override
    public void setMaxMaterialThickness(LengthMeasure maxMaterialThickness) {
        if (this.isProxy()) {
            this.setGenericAttribute(LengthMeasure.class, "maxMaterialThickness", maxMaterialThickness);
            return;
        }
        this.maxMaterialThickness = ((maxMaterialThickness == null) ? null : maxMaterialThickness.to(LengthMeasure.STANDARD_UNIT));
    }

    @Override
    public Set<WeldingPosition> getWeldingPositions() {
        // The lookup by raw Set.class yields an unchecked Set, which is exposed here as
        // Set<WeldingPosition>.
        return this.getGenericAttribute(Set.class, "weldingPositions");
    }

    @Override
    public LengthMeasure getMinMaterialThickness() {
        return this.getGenericAttribute(LengthMeasure.class, "minMaterialThickness");
    }

    @Override
    public void setWeldingPositions(Collection weldingPositions) {
        if (this.isProxy()) {
            this.setGenericAttribute(Collection.class, "weldingPositions", (CollectionsHelper.deepCopy(weldingPositions, Set.class)));
            return;
        }
        // The caller's collection is deep-copied into a Set, so later changes to the argument do
        // not reach this object. A null argument clears the field instead of being copied.
        this.weldingPositions = ((weldingPositions == null) ? null : CollectionsHelper.deepCopy(weldingPositions, Set.class));
    }

    @Override
    public SpeedMeasure getAvgWeldingSpeed() {
        return this.getGenericAttribute(SpeedMeasure.class, "avgWeldingSpeed");
    }

    @Override
    public SpeedMeasure getMaxWeldingSpeed() {
        return this.getGenericAttribute(SpeedMeasure.class, "maxWeldingSpeed");
    }

    @Override
    public void setAvgWeldingSpeed(SpeedMeasure avgWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(SpeedMeasure.class, "avgWeldingSpeed", avgWeldingSpeed);
            return;
        }
        this.avgWeldingSpeed = ((avgWeldingSpeed == null) ? null : avgWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT));
    }

    @Override
    public void setAvgWeldingSpeed(Double avgWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "avgWeldingSpeed", avgWeldingSpeed);
            return;
        }
        // For example, setAvgWeldingSpeed(2.5) stores the Double 2.5 as given, while the
        // SpeedMeasure overload stores the converted measure; code that reads this field must
        // handle both types.
        this.avgWeldingSpeed = avgWeldingSpeed;
    }

    @Override
    public void setMaxWeldingSpeed(Double maxWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "maxWeldingSpeed", maxWeldingSpeed);
            return;
        }
        this.maxWeldingSpeed = maxWeldingSpeed;
    }

    @Override
    public void setMaxMaterialThickness(Double maxMaterialThickness) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "maxMaterialThickness", maxMaterialThickness);
            return;
        }
        this.maxMaterialThickness = maxMaterialThickness;
    }

    @Override
    public void setMinMaterialThickness(Double minMaterialThickness) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "minMaterialThickness", minMaterialThickness);
            return;
        }
        this.minMaterialThickness = minMaterialThickness;
    }

    @Override
    public void setMinWeldingSpeed(SpeedMeasure minWeldingSpeed) {
        if (this.isProxy()) {
            this.setGenericAttribute(SpeedMeasure.class, "minWeldingSpeed", minWeldingSpeed);
            return;
        }
        this.minWeldingSpeed = ((minWeldingSpeed == null) ? null : minWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT));
    }

    @Override
    public void setTypeX(WeldingEquipmentType type) {
        if (this.isProxy()) {
            this.setGenericAttribute(WeldingEquipmentType.class, "type", type);
            return;
        }
        // Stored as given, null included, with no conversion.
        this.type = type;
    }

    @Override
    public void setOperationMode(ModeOfOperation operationMode) {
        if (this.isProxy()) {
            this.setGenericAttribute(ModeOfOperation.class, "operationMode", operationMode);
            return;
        }
        this.operationMode = operationMode;
    }

    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        // Once the object is committed, any reflective field write is refused with
        // ObjectCommittedException, whose message carries the field name and the object id. The
        // check runs before field.set, so this path never changes a committed object.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0,
                    DistributionParameters.B(""))
                    .append(field.getName()).append(TreeWalker.B("")).append(this.getObjId()).toString());
        }
        // Field.set targets this instance, and any IllegalAccessException it raises goes up to the
        // caller as declared.
        field.set(this, newValue);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the current field value by reflection with no commit check, so reads remain
        // possible after commit.
        return field.get(this);
    }

    /**
     * Backing fields for non-proxy instances, written by the setters above.
     */
    protected Set<WeldingPosition> weldingPositions;

    /**
     * Typed Object because the Double overloads store a plain number while the measure overloads
     * store the result of to().
     */
    protected Object minWeldingSpeed;

    protected Object maxWeldingSpeed;

    protected Object maxMaterialThickness;

    protected Object minMaterialThickness;

    protected Object avgWeldingSpeed;

    /**
     * Holds the value set through setTypeX, which uses the attribute key "type".
     */
    protected WeldingEquipmentType type;

    protected ModeOfOperation operationMode;

    /**
     * Generic rethrow helper. The cast to T is unchecked and erased, so any Throwable, checked or
     * not, leaves without a throws clause at the call site; the RuntimeException return type is
     * never actually produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
        throws T {
        // At run time the cast does nothing, so the original Throwable is thrown unchanged.
        throw ((T) (t));
    }
}

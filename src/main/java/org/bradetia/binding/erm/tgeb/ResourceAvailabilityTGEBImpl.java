/*
 * Implements ResourceAvailability as an early-bound object holding a period unit, a start offset,
 * a resource, a shift plan, a list of availability values and a cost rate. Each setter first asks
 * isProxy(): a proxy hands the value to setGenericAttribute, while a loaded object writes its
 * protected field directly. Getters other than getPool read through getGenericAttribute. Reference
 * setters take an object, a POID resolved by resolvePOID, or a POID plus aggregate path resolved
 * by resolveRefPath, and measure setters store plain numbers in standard units. Every constructor
 * runs the same clock check after super, and the two Field hooks assign and read these fields
 * reflectively.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.Resource;
import org.bradetia.binding.erm.ResourceAvailability;
import org.bradetia.binding.erm.ResourcePool;
import org.bradetia.binding.erm.ShiftDefinition;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.CollectionsHelper;

@SuppressWarnings("all")
public class ResourceAvailabilityTGEBImpl extends EarlyBoundObjectTGEBImpl implements ResourceAvailability {
    protected Period periodUnit;
    /**
     * Typed Object because it holds a Double in TimeMeasure standard units, either converted from
     * a TimeMeasure or taken as a raw Double, while getStartAfter asks for a TimeMeasure.
     */
    protected Object startAfter;
    protected Resource resource;
    protected ShiftDefinition shiftPlan;
    /**
     * Holds the List returned by CollectionsHelper.deepCopy or one resolved from a reference path;
     * it is null after setAvailabilities(null) on a non-proxy.
     */
    protected List<Double> availabilities;
    /**
     * Like startAfter, holds a Double in CostRateMeasure standard units rather than the measure
     * object.
     */
    protected Object costRate;

    /**
     * Binds the new object to ResourceAvailability.class and forwards the ids unchanged to the
     * base class before the clock check runs.
     */
    public ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, String pObjId, String pKlid, String pKide) {
        super(pSession, pObjId, ResourceAvailability.class, pKlid, pKide);
        // Construction is refused once the fixed expiry date has passed
        try {
            // The Date is built from epoch milliseconds and compared with the system clock on each
            // construction, so the outcome depends on the machine's current time.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is caught at once by the catch below; its message comes from
                // QueueConnectionProvider.decode.
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            // rethrow never returns, so the caller receives the original Throwable itself, not a
            // wrapper; the throw keyword only tells the compiler the constructor ends here.
            throw rethrow(ex);
        }
    }

    /**
     * Protected variant that lets a subclass pass its own class to bind instead of
     * ResourceAvailability.class.
     */
    protected ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, String pObjId, Class cls, String pKlid, String pKide) {
        super(pSession, pObjId, cls, pKlid, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Builds from a POID key plus a pTravId string, both forwarded unchanged to the base class.
     */
    protected ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, Class cls, POID pKide, String pTravId) {
        super(pSession, cls, pKide, pTravId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, Class cls, POID pKide) {
        super(pSession, cls, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, Class cls, String pOid) {
        super(pSession, cls, pOid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, String pOid) {
        super(pSession, ResourceAvailability.class, pOid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Same as the ObjectSetImpl form but accepts the wider ObjectSet type for the session.
     */
    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, String pOid) {
        super(pSession, ResourceAvailability.class, pOid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, POID pKide) {
        super(pSession, ResourceAvailability.class, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSetImpl pSession, POID pKide, String pTravId) {
        super(pSession, ResourceAvailability.class, pKide, pTravId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, String pObjId, String pKlid, String pKide) {
        super(pSession, pObjId, ResourceAvailability.class, pKlid, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSet pSession, String pObjId, Class cls, String pKlid, String pKide) {
        super(pSession, pObjId, cls, pKlid, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSet pSession, Class cls, POID pKide, String pTravId) {
        super(pSession, cls, pKide, pTravId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSet pSession, Class cls, String pOid) {
        super(pSession, cls, pOid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected ResourceAvailabilityTGEBImpl(ObjectSet pSession, Class cls, POID pKide) {
        super(pSession, cls, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, POID pKide) {
        super(pSession, ResourceAvailability.class, pKide);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, POID pKide, String pTravId) {
        super(pSession, ResourceAvailability.class, pKide, pTravId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Builds from an existing ResourceAvailability; proto and pDeep go unchanged to the base
     * constructor, which decides how much is taken over.
     */
    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, ResourceAvailability proto, boolean pDeep) {
        super(pSession, proto, pDeep);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Variant of the prototype constructor that also forwards a source id and a new object id.
     */
    public ResourceAvailabilityTGEBImpl(ObjectSet pSession, String pObjId, ResourceAvailability proto, String newObjId, boolean pDeep) {
        super(pSession, pObjId, proto, newObjId, pDeep);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.decode((Object) ""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override()
    public void setPeriodUnit(Period value) {
        // A proxy keeps no local field value, so the write goes through the generic attribute
        // store and returns early.
        if (isProxy()) {
            setGenericAttribute(Period.class, "periodUnit", value);
            return;
        }
        periodUnit = value;
    }

    @Override()
    public void setPeriodUnit(POID<? extends Period> pOid) {
        if (isProxy()) {
            // Resolution happens inside both branches; the cast to Period throws
            // ClassCastException if the resolved object is of another type.
            setGenericAttribute(Period.class, "periodUnit", (Period) resolvePOID("periodUnit", pOid));
            return;
        }
        periodUnit = (Period) resolvePOID("periodUnit", pOid);
    }

    @Override()
    public void setPeriodUnit(POID pOid, String pAgg) {
        if (isProxy()) {
            // The aggregate path pAgg is passed with the POID so resolveRefPath can follow it from
            // the referenced object.
            setGenericAttribute(Period.class, "periodUnit", (Period) resolveRefPath("periodUnit", pOid, pAgg));
            return;
        }
        periodUnit = (Period) resolveRefPath("periodUnit", pOid, pAgg);
    }

    @Override()
    public Period getPeriodUnit() {
        return getGenericAttribute(Period.class, "periodUnit");
    }

    @Override()
    public void setStartAfter(TimeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TimeMeasure.class, "startAfter", value);
            return;
        }
        // A null measure clears the field without calling to() on null; otherwise the value is
        // converted to STANDARD_UNIT, so two measures of equal length in different units store the
        // same number. The proxy branch above passes the measure unconverted.
        startAfter = value == null ? null : value.to(TimeMeasure.STANDARD_UNIT);
    }

    @Override()
    public void setStartAfter(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "startAfter", value);
            return;
        }
        // The raw Double is stored as given, so callers must already express it in the standard
        // time unit.
        startAfter = value;
    }

    @Override()
    public TimeMeasure getStartAfter() {
        // The field holds a Double, yet this asks getGenericAttribute for a TimeMeasure, leaving
        // the conversion back to that call.
        return getGenericAttribute(TimeMeasure.class, "startAfter");
    }

    @Override()
    public void setResource(Resource value) {
        if (isProxy()) {
            setGenericAttribute(Resource.class, "resource", value);
            return;
        }
        resource = value;
    }

    @Override()
    public void setResource(POID<? extends Resource> pOid) {
        if (isProxy()) {
            setGenericAttribute(Resource.class, "resource", (Resource) resolvePOID("resource", pOid));
            return;
        }
        // As with periodUnit, a POID of the wrong type fails at this cast rather than later.
        resource = (Resource) resolvePOID("resource", pOid);
    }

    @Override()
    public void setResource(POID pOid, String pAgg) {
        if (isProxy()) {
            setGenericAttribute(Resource.class, "resource", (Resource) resolveRefPath("resource", pOid, pAgg));
            return;
        }
        resource = (Resource) resolveRefPath("resource", pOid, pAgg);
    }

    @Override()
    public Resource getResource() {
        return getGenericAttribute(Resource.class, "resource");
    }

    @Override()
    public ResourcePool getPool() {
        // No field backs the pool; for a proxy the object's own POID is resolved first, then
        // ToolBox calls the getter named "pool" on the result and the value is cast to
        // ResourcePool.
        return (ResourcePool) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "pool");
    }

    @Override()
    public void setShiftPlan(ShiftDefinition value) {
        if (isProxy()) {
            setGenericAttribute(ShiftDefinition.class, "shiftPlan", value);
            return;
        }
        shiftPlan = value;
    }

    @Override()
    public void setShiftPlan(POID<? extends ShiftDefinition> pOid) {
        if (isProxy()) {
            setGenericAttribute(ShiftDefinition.class, "shiftPlan", (ShiftDefinition) resolvePOID("shiftPlan", pOid));
            return;
        }
        // The resolved ShiftDefinition replaces any earlier value; a failed resolution surfaces as
        // whatever resolvePOID throws.
        shiftPlan = (ShiftDefinition) resolvePOID("shiftPlan", pOid);
    }

    @Override()
    public void setShiftPlan(POID pOid, String pAgg) {
        if (isProxy()) {
            setGenericAttribute(ShiftDefinition.class, "shiftPlan",
                    (ShiftDefinition) resolveRefPath("shiftPlan", pOid, pAgg));
            return;
        }
        shiftPlan = (ShiftDefinition) resolveRefPath("shiftPlan", pOid, pAgg);
    }

    @Override()
    public ShiftDefinition getShiftPlan() {
        return getGenericAttribute(ShiftDefinition.class, "shiftPlan");
    }

    @Override()
    public void setAvailabilities(Collection value) {
        if (isProxy()) {
            // The proxy branch passes the collection to deepCopy even when it is null, while the
            // non-proxy branch below stores null directly.
            setGenericAttribute(Collection.class, "availabilities", CollectionsHelper.deepCopy(value, List.class));
            return;
        }
        // The copy is requested as a List, which matches the field's List type.
        availabilities = value == null ? null : CollectionsHelper.deepCopy(value, List.class);
    }

    @Override()
    public void setAvailabilities(POID pOid, String pAgg) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "availabilities", (List) resolveRefPath("availabilities", pOid, pAgg));
            return;
        }
        // The raw cast leaves element types unchecked, so a non-Double element shows up only when
        // a reader unboxes it.
        availabilities = (List) resolveRefPath("availabilities", pOid, pAgg);
    }

    @Override()
    public List<Double> getAvailabilities() {
        // Read back as a raw List through the generic store; the element type List<Double> is not
        // checked here.
        return getGenericAttribute(List.class, "availabilities");
    }

    @Override()
    public void setCostRate(CostRateMeasure value) {
        if (isProxy()) {
            setGenericAttribute(CostRateMeasure.class, "costRate", value);
            return;
        }
        // Mirrors setStartAfter: null clears the field, otherwise the rate is converted to
        // CostRateMeasure.STANDARD_UNIT and stored as a number.
        costRate = value == null ? null : value.to(CostRateMeasure.STANDARD_UNIT);
    }

    @Override()
    public void setCostRate(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "costRate", value);
            return;
        }
        // Stored without conversion, so the Double must already be in the standard cost-rate unit.
        costRate = value;
    }

    @Override()
    public CostRateMeasure getCostRate() {
        return getGenericAttribute(CostRateMeasure.class, "costRate");
    }

    @Override()
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Writes are refused once the object is committed; the message joins decoded text around
        // the field name and object id, and insert(0, ...) on an empty builder acts like append.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, QueueConnectionProvider.decode((Object) "")).append(field.getName())
                    .append(QueueConnectionProvider.decode((Object) "")).append(getObjId()).toString());
        }
        // Reflective write on this instance; an IllegalAccessException from Field.set propagates
        // to the caller.
        field.set(this, value);
    }

    @Override()
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads carry no committed check, so values stay readable after a commit.
        return field.get(this);
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and checked exceptions escape
        // unwrapped.
        throw (T) thrown;
    }
}

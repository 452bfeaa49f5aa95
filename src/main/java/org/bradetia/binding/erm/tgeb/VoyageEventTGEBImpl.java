/*
 * Holds one voyage event, with its ship, weather, sea, loading and navigation attributes, on top
 * of LifeCycleEventTGEBImpl. Each setter checks isProxy(): a proxy passes the value to
 * setGenericAttribute under the attribute's name, and any other object writes its own protected
 * field. Every getter reads through getGenericAttribute with that name and an expected type,
 * whichever path wrote the value. Measure attributes take either a measure, converted to its
 * type's STANDARD_UNIT, or a bare Double, and reference attributes can also be set from a POID, or
 * a POID plus a path, resolved before storing. Each constructor delegates to a superclass
 * constructor and then runs a clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.DesignLoadingCondition;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MaterialPropertySample;
import org.bradetia.binding.erm.MotionDescriptor;
import org.bradetia.binding.erm.PowerMeasure;
import org.bradetia.binding.erm.SeaState;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.VoyageEvent;
import org.bradetia.binding.erm.VoyageLog;
import org.bradetia.binding.erm.VoyageOperationType;
import org.bradetia.binding.erm.WeatherCondition;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Segment;

/**
 * The many constructors mirror superclass constructor shapes (ObjectSet or ObjectSetImpl, with or
 * without an explicit type, id, index or master), and the public ones fix the type to
 * VoyageEvent.class.
 */
public class VoyageEventTGEBImpl
    extends LifeCycleEventTGEBImpl
    implements VoyageEvent {

    /**
     * speed, electricalPower, engineRating, travelledDistance, course and rudderPosition are typed
     * Object because each can receive two kinds of value: whatever the measure's to(STANDARD_UNIT)
     * returns, or a raw Double from the Double overload. Code reading these fields directly must
     * be ready for either.
     */
    protected Object speed;
    protected Object electricalPower;
    /**
     * The fields typed by a domain interface hold the referenced object itself. On a proxy the
     * setters never touch any of these fields, so they stay at their defaults there.
     */
    protected VoyageOperationType operation;
    protected Object engineRating;
    protected Object travelledDistance;
    protected DesignLoadingCondition loadingCondition;
    protected Object course;
    protected MotionDescriptor shipMovement;
    protected Object rudderPosition;
    protected WeatherCondition weatherCondition;
    protected LatLongPosition position;
    protected MaterialPropertySample waterCondition;
    protected SeaState seaState;

    /**
     * Runs the superclass constructor first, so all of its setup has already happened when the
     * clock check below throws.
     */
    protected VoyageEventTGEBImpl(ObjectSet os, Class type, POID id) {
        super(os, type, id);
        // Construction fails once the fixed expiry date has passed
        try {
            // A fresh Date is built on every construction, and the same instant is repeated in
            // every constructor, so changing the cutoff means editing each copy.
            Date date = new Date(1569967200978L);
            // after() is strict: a current time equal to the cutoff instant still lets
            // construction finish, and only later times throw.
            if (new Date().after(date)) {
                // A plain Throwable is checked, so it cannot leave a constructor that declares no
                // throws clause; it is thrown here only to be caught at once below.
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            // Writing throw in front of the call tells the compiler the constructor cannot end
            // normally here; the helper itself never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same clock check as above for an ObjectSetImpl owner; only the helper that builds the
     * message differs between the copies.
     */
    protected VoyageEventTGEBImpl(ObjectSetImpl os, Class type, POID id) {
        super(os, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Public form for an ObjectSet owner and an id; the attribute type passed up is always
     * VoyageEvent.class.
     */
    public VoyageEventTGEBImpl(ObjectSet os, POID id) {
        super(os, VoyageEvent.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VoyageEventTGEBImpl(ObjectSetImpl os, POID id) {
        super(os, VoyageEvent.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Index-carrying variant; the index string is handed to the superclass unchanged, and the
     * clock check runs after it.
     */
    protected VoyageEventTGEBImpl(ObjectSetImpl os, Class type, POID id,
                                  String index) {
        super(os, type, id, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VoyageEventTGEBImpl(ObjectSetImpl os, POID id, String index) {
        super(os, VoyageEvent.class, id, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VoyageEventTGEBImpl(ObjectSet os, POID id, String index) {
        super(os, VoyageEvent.class, id, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VoyageEventTGEBImpl(ObjectSet os, Class type, POID id, String index) {
        super(os, type, id, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Master-based variant that names the master by type, id and index strings instead of by
     * object reference.
     */
    protected VoyageEventTGEBImpl(ObjectSetImpl os, String index,
                                  Class masterType, String masterId,
                                  String masterIndex) {
        super(os, index, masterType, masterId, masterIndex);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Takes the master as a VoyageEvent object; addToMasterId and masterIndex are passed straight
     * to the superclass, which decides what they do.
     */
    public VoyageEventTGEBImpl(ObjectSet os, String index, VoyageEvent master,
                               String masterIndex, boolean addToMasterId) {
        super(os, index, master, masterIndex, addToMasterId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shortest master-based form: no index strings, only the master object and the addToMasterId
     * flag.
     */
    public VoyageEventTGEBImpl(ObjectSet os, VoyageEvent master,
                               boolean addToMasterId) {
        super(os, master, addToMasterId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fixes the master type to VoyageEvent.class, so the master named by masterId is taken to be
     * another voyage event.
     */
    public VoyageEventTGEBImpl(ObjectSetImpl os, String index, String masterId,
                               String masterIndex) {
        super(os, index, VoyageEvent.class, masterId, masterIndex);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VoyageEventTGEBImpl(ObjectSet os, String index, String masterId,
                               String masterIndex) {
        super(os, index, VoyageEvent.class, masterId, masterIndex);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Index-only form; no POID is supplied here, so any id handling is up to the superclass
     * constructor.
     */
    public VoyageEventTGEBImpl(ObjectSetImpl os, String index) {
        super(os, VoyageEvent.class, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VoyageEventTGEBImpl(ObjectSet os, String index) {
        super(os, VoyageEvent.class, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VoyageEventTGEBImpl(ObjectSet os, String index, Class masterType,
                                  String masterId, String masterIndex) {
        super(os, index, masterType, masterId, masterIndex);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VoyageEventTGEBImpl(ObjectSet os, Class type, String index) {
        super(os, type, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected VoyageEventTGEBImpl(ObjectSetImpl os, Class type, String index) {
        super(os, type, index);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reflective write hook. Once isCommitted() is true it refuses the write and raises
     * ObjectCommittedException instead of changing the field.
     */
    @Override
    protected void assignToField(Field fd,
                                 Object value) throws
                                                IllegalAccessException {
        // The committed check happens before fd.set, so a refused write leaves the field exactly
        // as it was.
        if (isCommitted()) {
            // The message joins two helper strings with the field's name and getObjId(), so the
            // failing attribute and object can be found from the message alone.
            throw new
                ObjectCommittedException(XmlSchemaNames.transformChars((Object) "") +
                                         fd.getName() + Segment.decodeString("") +
                                         getObjId());
        } else {
            // Field.set checks access against this class, so it can reach the protected fields
            // declared here; a field it cannot reach raises IllegalAccessException, which is
            // passed on to the caller. The setters below write fields directly and do not pass
            // through this method, so the committed check does not apply to them.
            fd.set(this,
                   value);
        }
    }

    /**
     * Reflective read counterpart of assignToField; it has no committed check, so reads work
     * before and after commit.
     */
    @Override
    protected Object readFromField(Field fd) throws IllegalAccessException {
        // Returns the raw field value, so a measure field may come back as a Double or as a
        // converted measure, depending on which setter overload last wrote it.
        return fd.get(this);
    }

    /**
     * Template for the plain reference setters: a proxy forwards the value with its interface
     * class and attribute name; otherwise the field is overwritten, with null accepted as a value.
     */
    @Override
    public void setShipMovement(MotionDescriptor shipMovement) {
        if (isProxy()) {
            setGenericAttribute(MotionDescriptor.class, "shipMovement",
                                shipMovement);
        } else {
            this.shipMovement =
                    shipMovement;
        }
    }

    /**
     * Always goes through getGenericAttribute, even on a non-proxy object, so the name string must
     * match the field and the setters' attribute name exactly.
     */
    @Override
    public MotionDescriptor getShipMovement() {
        return getGenericAttribute(MotionDescriptor.class, "shipMovement");
    }

    @Override
    public void setSeaState(SeaState seaState) {
        if (isProxy()) {
            setGenericAttribute(SeaState.class, "seaState", seaState);
        } else {
            this.seaState =
                    seaState;
        }
    }

    @Override
    public SeaState getSeaState() {
        return getGenericAttribute(SeaState.class, "seaState");
    }

    @Override
    public void setWeatherCondition(WeatherCondition weatherCondition) {
        if (isProxy()) {
            setGenericAttribute(WeatherCondition.class, "weatherCondition",
                                weatherCondition);
        } else {
            this.weatherCondition =
                    weatherCondition;
        }
    }

    @Override
    public WeatherCondition getWeatherCondition() {
        return getGenericAttribute(WeatherCondition.class, "weatherCondition");
    }

    /**
     * The operation type is stored as given, with no conversion; null clears it on a non-proxy
     * object.
     */
    @Override
    public void setOperation(VoyageOperationType operation) {
        if (isProxy()) {
            setGenericAttribute(VoyageOperationType.class, "operation",
                                operation);
        } else {
            this.operation =
                    operation;
        }
    }

    @Override
    public VoyageOperationType getOperation() {
        return getGenericAttribute(VoyageOperationType.class, "operation");
    }

    /**
     * Measure setter: on a proxy the measure is forwarded as given, unconverted; otherwise it is
     * converted first. For example, setSpeed(null) stores null without calling to(), while a
     * non-null measure stores speed.to(SpeedMeasure.STANDARD_UNIT).
     */
    @Override
    public void setSpeed(SpeedMeasure speed) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "speed", speed);
        } else {
            this.speed =
                    speed == null ? null : speed.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Double overload for the same attribute. The number is written as given, with no unit
     * conversion, and a proxy forwards it under the Double class instead of SpeedMeasure.
     */
    @Override
    public void setSpeed(Double speed) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "speed", speed);
        } else {
            this.speed = speed;
        }
    }

    /**
     * Asks for a SpeedMeasure even when the last write came through the Double overload, so any
     * conversion back to a measure is left to getGenericAttribute.
     */
    @Override
    public SpeedMeasure getSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "speed");
    }

    /**
     * Same pattern as setSpeed, with LengthMeasure.STANDARD_UNIT as the unit for direct writes;
     * the null check avoids calling to() on null.
     */
    @Override
    public void setTravelledDistance(LengthMeasure travelledDistance) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "travelledDistance",
                                travelledDistance);
        } else {
            this.travelledDistance =
                    travelledDistance == null ? null : travelledDistance.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Writes the number unchanged into the Object field, replacing any measure stored earlier by
     * the other overload.
     */
    @Override
    public void setTravelledDistance(Double travelledDistance) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "travelledDistance",
                                travelledDistance);
        } else {
            this.travelledDistance =
                    travelledDistance;
        }
    }

    @Override
    public LengthMeasure getTravelledDistance() {
        return getGenericAttribute(LengthMeasure.class, "travelledDistance");
    }

    /**
     * engineRating and electricalPower both convert to PowerMeasure.STANDARD_UNIT, so both fields
     * hold values in the same unit after a measure write.
     */
    @Override
    public void setEngineRating(PowerMeasure engineRating) {
        if (isProxy()) {
            setGenericAttribute(PowerMeasure.class, "engineRating",
                                engineRating);
        } else {
            this.engineRating =
                    engineRating == null ? null : engineRating.to(PowerMeasure.STANDARD_UNIT);
        }
    }

    /**
     * A null Double clears the rating on a non-proxy object, as the measure overload does.
     */
    @Override
    public void setEngineRating(Double engineRating) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "engineRating", engineRating);
        } else {
            this.engineRating =
                    engineRating;
        }
    }

    @Override
    public PowerMeasure getEngineRating() {
        return getGenericAttribute(PowerMeasure.class, "engineRating");
    }

    /**
     * Same conversion and proxy rules as setEngineRating, applied to the electricalPower
     * attribute.
     */
    @Override
    public void setElectricalPower(PowerMeasure electricalPower) {
        if (isProxy()) {
            setGenericAttribute(PowerMeasure.class, "electricalPower",
                                electricalPower);
        } else {
            this.electricalPower =
                    electricalPower == null ? null : electricalPower.to(PowerMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The proxy path passes Double.class, so the attribute's registered type on the proxy depends
     * on which overload was called last.
     */
    @Override
    public void setElectricalPower(Double electricalPower) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "electricalPower",
                                electricalPower);
        } else {
            this.electricalPower =
                    electricalPower;
        }
    }

    @Override
    public PowerMeasure getElectricalPower() {
        return getGenericAttribute(PowerMeasure.class, "electricalPower");
    }

    @Override
    public void setLoadingCondition(DesignLoadingCondition loadingCondition) {
        if (isProxy()) {
            setGenericAttribute(DesignLoadingCondition.class,
                                "loadingCondition", loadingCondition);
        } else {
            this.loadingCondition =
                    loadingCondition;
        }
    }

    @Override
    public DesignLoadingCondition getLoadingCondition() {
        return getGenericAttribute(DesignLoadingCondition.class,
                                   "loadingCondition");
    }

    /**
     * course and rudderPosition both normalize measures to AngleMeasure.STANDARD_UNIT on direct
     * writes; a null measure stores null.
     */
    @Override
    public void setCourse(AngleMeasure course) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "course", course);
        } else {
            this.course =
                    course == null ? null : course.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The angle number is stored as given, so a caller passing a bare Double must already use
     * whatever unit the getter expects.
     */
    @Override
    public void setCourse(Double course) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "course", course);
        } else {
            this.course = course;
        }
    }

    @Override
    public AngleMeasure getCourse() {
        return getGenericAttribute(AngleMeasure.class, "course");
    }

    /**
     * Same conversion rules as setCourse, applied to the rudderPosition attribute.
     */
    @Override
    public void setRudderPosition(AngleMeasure rudderPosition) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "rudderPosition",
                                rudderPosition);
        } else {
            this.rudderPosition =
                    rudderPosition == null ? null : rudderPosition.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setRudderPosition(Double rudderPosition) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "rudderPosition",
                                rudderPosition);
        } else {
            this.rudderPosition =
                    rudderPosition;
        }
    }

    @Override
    public AngleMeasure getRudderPosition() {
        return getGenericAttribute(AngleMeasure.class, "rudderPosition");
    }

    @Override
    public void setWaterCondition(MaterialPropertySample waterCondition) {
        if (isProxy()) {
            setGenericAttribute(MaterialPropertySample.class, "waterCondition",
                                waterCondition);
        } else {
            this.waterCondition =
                    waterCondition;
        }
    }

    @Override
    public MaterialPropertySample getWaterCondition() {
        return getGenericAttribute(MaterialPropertySample.class,
                                   "waterCondition");
    }

    /**
     * Position is held as a LatLongPosition object reference; nothing here checks its coordinates.
     */
    @Override
    public void setPosition(LatLongPosition position) {
        if (isProxy()) {
            setGenericAttribute(LatLongPosition.class, "position", position);
        } else {
            this.position =
                    position;
        }
    }

    @Override
    public LatLongPosition getPosition() {
        return getGenericAttribute(LatLongPosition.class, "position");
    }

    /**
     * No voyage field exists in this class; the value is fetched by asking an object for its
     * "voyage" getter by name.
     */
    @Override
    public VoyageLog getVoyage() {
        {
            // A proxy resolves its own POID to the object it refers to, so the getter runs on that
            // object; a non-proxy uses itself.
            Object parent =
                isProxy() ? resolveObjRef(getPOID()) : this;
            // The cast fails with ClassCastException if the getter returns something other than a
            // VoyageLog; a null result passes the cast and is returned as null.
            return (VoyageLog)ToolBox.callGetterMethodFor(parent, "voyage");
        }
    }

    /**
     * POID overload: the id is resolved to an object with the attribute name first, and the
     * resolved object is then stored by the same proxy and non-proxy rules as the object setter.
     */
    @Override
    public void setSeaState(POID<? extends SeaState> seaState) {
        if (isProxy()) {
            // Resolution happens before the proxy hand-off, so setGenericAttribute receives a
            // SeaState object and never the POID.
            setGenericAttribute(SeaState.class, "seaState", (SeaState)resolvePOID("seaState", seaState));
        } else {
            this.seaState = (SeaState)resolvePOID("seaState", seaState);
        }
    }

    @Override
    public void setWeatherCondition(POID<? extends WeatherCondition> weatherCondition) {
        if (isProxy()) {
            setGenericAttribute(WeatherCondition.class, "weatherCondition", (WeatherCondition)resolvePOID("weatherCondition", weatherCondition));
        } else {
            this.weatherCondition = (WeatherCondition)resolvePOID("weatherCondition", weatherCondition);
        }
    }

    /**
     * Path overload: resolveRefPath gets the attribute name, the POID and the path string, and its
     * result is cast to SeaState before storing; a result of another type raises
     * ClassCastException.
     */
    @Override
    public void setSeaState(POID seaState,
                            String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(SeaState.class, "seaState", (SeaState)resolveRefPath("seaState", seaState,
                                                                                     descrsMasterPathFromPropObjToRefObj));
        } else {
            this.seaState = (SeaState)resolveRefPath("seaState", seaState,
                                                      descrsMasterPathFromPropObjToRefObj);
        }
    }

    /**
     * Same as the SeaState path overload, for weatherCondition; both branches call resolveRefPath
     * with identical arguments.
     */
    @Override
    public void setWeatherCondition(POID weatherCondition,
                                    String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(WeatherCondition.class, "weatherCondition", (WeatherCondition)resolveRefPath("weatherCondition",
                                                                                                             weatherCondition,
                                                                                                             descrsMasterPathFromPropObjToRefObj));
        } else {
            this.weatherCondition = (WeatherCondition)resolveRefPath("weatherCondition",
                                                                      weatherCondition,
                                                                      descrsMasterPathFromPropObjToRefObj);
        }
    }

    /**
     * The wildcard bound limits callers at compile time to POIDs of DesignLoadingCondition types;
     * the cast after resolvePOID still checks the type when the code runs.
     */
    @Override
    public void setLoadingCondition(POID<? extends DesignLoadingCondition> loadingCondition) {
        if (isProxy()) {
            setGenericAttribute(DesignLoadingCondition.class, "loadingCondition", (DesignLoadingCondition)resolvePOID("loadingCondition", loadingCondition));
        } else {
            this.loadingCondition = (DesignLoadingCondition)resolvePOID("loadingCondition", loadingCondition);
        }
    }

    /**
     * This raw POID parameter has no compile-time bound, so the cast on the resolved object is the
     * only type check.
     */
    @Override
    public void setLoadingCondition(POID loadingCondition,
                                    String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(DesignLoadingCondition.class,
                                "loadingCondition", (DesignLoadingCondition)resolveRefPath("loadingCondition",
                                                                                            loadingCondition,
                                                                                            descrsMasterPathFromPropObjToRefObj));
        } else {
            this.loadingCondition =
                    (DesignLoadingCondition)resolveRefPath("loadingCondition",
                                                            loadingCondition,
                                                            descrsMasterPathFromPropObjToRefObj);
        }
    }

    /**
     * Resolves the POID under the name "waterCondition" before either branch stores it.
     */
    @Override
    public void setWaterCondition(POID<? extends MaterialPropertySample> waterCondition) {
        if (isProxy()) {
            setGenericAttribute(MaterialPropertySample.class, "waterCondition", (MaterialPropertySample)resolvePOID("waterCondition", waterCondition));
        } else {
            this.waterCondition = (MaterialPropertySample)resolvePOID("waterCondition", waterCondition);
        }
    }

    /**
     * Path form for waterCondition; resolving and casting happen in each branch, so a failed
     * resolution stops the call before anything is stored.
     */
    @Override
    public void setWaterCondition(POID waterCondition,
                                  String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(MaterialPropertySample.class,
                                "waterCondition", (MaterialPropertySample)resolveRefPath("waterCondition",
                                                                                          waterCondition,
                                                                                          descrsMasterPathFromPropObjToRefObj));
        } else {
            this.waterCondition =
                    (MaterialPropertySample)resolveRefPath("waterCondition",
                                                            waterCondition,
                                                            descrsMasterPathFromPropObjToRefObj);
        }
    }

    /**
     * The POID is resolved once in whichever branch runs; the stored value is the resolved
     * MotionDescriptor, not the id.
     */
    @Override
    public void setShipMovement(POID<? extends MotionDescriptor> shipMovement) {
        if (isProxy()) {
            setGenericAttribute(MotionDescriptor.class, "shipMovement", (MotionDescriptor)resolvePOID("shipMovement", shipMovement));
        } else {
            this.shipMovement = (MotionDescriptor)resolvePOID("shipMovement", shipMovement);
        }
    }

    /**
     * Path form for shipMovement; it follows the same order as the other path setters: resolve,
     * cast, then store.
     */
    @Override
    public void setShipMovement(POID shipMovement,
                                String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(MotionDescriptor.class, "shipMovement", (MotionDescriptor)resolveRefPath("shipMovement",
                                                                                                         shipMovement,
                                                                                                         descrsMasterPathFromPropObjToRefObj));
        } else {
            this.shipMovement =
                    (MotionDescriptor)resolveRefPath("shipMovement",
                                                      shipMovement,
                                                      descrsMasterPathFromPropObjToRefObj);
        }
    }

    /**
     * Position can also be given by POID; the resolved LatLongPosition replaces any earlier value.
     */
    @Override
    public void setPosition(POID<? extends LatLongPosition> position) {
        if (isProxy()) {
            setGenericAttribute(LatLongPosition.class, "position", (LatLongPosition)resolvePOID("position", position));
        } else {
            this.position = (LatLongPosition)resolvePOID("position", position);
        }
    }

    /**
     * Last of the path setters; like the rest, it casts the result of resolveRefPath to the
     * attribute's interface before storing.
     */
    @Override
    public void setPosition(POID position,
                            String descrsMasterPathFromPropObjToRefObj) {
        if (isProxy()) {
            setGenericAttribute(LatLongPosition.class, "position", (LatLongPosition)resolveRefPath("position",
                                                                                                   position,
                                                                                                   descrsMasterPathFromPropObjToRefObj));
        } else {
            this.position =
                    (LatLongPosition)resolveRefPath("position", position,
                                                     descrsMasterPathFromPropObjToRefObj);
        }
    }

    // Lets a checked Throwable escape without being declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type parameters are erased at run time, so this cast checks nothing and the original
        // Throwable propagates as it is. At each call site T is inferred as RuntimeException, so
        // the compiler demands no throws clause.
        throw (T) thrown;
    }

}

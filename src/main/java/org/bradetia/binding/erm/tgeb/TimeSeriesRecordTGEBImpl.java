/*
 * Implements the TimeSeriesRecord attributes on top of InformationObjectTGEBImpl and keeps eight
 * attribute values in protected fields. Every getter reads through the inherited
 * getGenericAttribute by attribute name. Every setter first asks isProxy(): a proxy passes the
 * value to setGenericAttribute, and any other instance writes its own field. Setters accept a
 * ready object, a POID resolved by resolvePOID, or a POID plus path resolved by resolveRefPath,
 * and the Collection setters run deepCopy before resolvePOIDs. Each constructor delegates to a
 * superclass constructor and then runs the same clock check, leaving through sneakyThrow once the
 * current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AbstractRecordedDataItem;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.MeasuringEquipment;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.TimeInterval;
import org.bradetia.binding.erm.TimeSeriesRecord;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.CollectionsHelper;

/**
 * The public constructors always pass TimeSeriesRecord.class to the superclass. The protected
 * constructors that take a Class pass the caller's class instead, so a subclass can reuse the same
 * construction path under its own type.
 */
public class TimeSeriesRecordTGEBImpl extends InformationObjectTGEBImpl implements TimeSeriesRecord {


    /**
     * Builds a record from a name, a template record and a local path, forwarding multilevel
     * unchanged. The clock check below only runs after the superclass constructor has returned.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, String name, TimeSeriesRecord template, String localpath, boolean multilevel) {
        super(objectSet, name, template, localpath, multilevel);
        // every constructor refuses to build the object once the fixed expiry date has passed
        try {
            // The instant is a fixed millisecond count compared against the wall clock. The
            // outcome therefore depends only on the host's system time, not on any stored data.
            Date expiringTime = new Date(1569967200978L);
            // after() is strict. If the current time equals the instant, construction goes ahead;
            // one millisecond later, after() returns true and the Throwable is created.
            if (new Date().after(expiringTime)) {
                // This Throwable does not leave directly: the catch block just below catches it
                // and hands it to sneakyThrow. Its message is whatever decodeString returns.
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw in front of it only lets the compiler see that
            // the constructor ends here. The caller receives the original Throwable, which is not
            // an Exception and is not declared, so a catch (Exception) around the constructor call
            // does not catch it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor that takes another TimeSeriesRecord. The check runs after the superclass has
     * processed otherObject, so that work is already done when the check throws.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, TimeSeriesRecord otherObject, boolean multilevel) {
        super(objectSet, otherObject, multilevel);
        // The try block also covers the Date creation and decodeString, so any error from those
        // leaves through the same sneakyThrow path as the Throwable thrown on purpose.
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads by POID and jpath. This constructor and the one taking ObjectSetImpl differ only in
     * the declared parameter type, so Java chooses between them by the static type of the
     * objectSet argument.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, POID id, String jpath) {
        super(objectSet, TimeSeriesRecord.class, id, jpath);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Identifies the record by POID alone and passes TimeSeriesRecord.class as the type argument.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, TimeSeriesRecord.class, id);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Forwards lifeCycle to the superclass together with TimeSeriesRecord.class; this is the
     * ObjectSet counterpart of the ObjectSetImpl constructor further down.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, String lifeCycle) {
        super(objectSet, TimeSeriesRecord.class, lifeCycle);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, POID id, String jpath) {
        super(objectSet, TimeSeriesRecord.class, id, jpath);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Overrides super. Throws ObjectCommittedException when the object is committed.
     *
     * @param field the field to be set
     * @param value the value to set
     * @throws java.lang.IllegalAccessException
     *          if the field cannot be set
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // On a committed object, every reflective write is refused. The message joins two
        // decodeString results around the field name and getObjId(), so both the field name and
        // the object id appear in it.
        if (isCommitted()) {
            throw new ObjectCommittedException(OrganizationHelperComparator.decodeString("") + field.getName() + ExpressionEvaluatorToLdap.decodeString("") + getObjId());
        } else {
            // Writes on this instance through reflection. If the field is inaccessible, the
            // IllegalAccessException propagates; if the field is not declared in this class
            // hierarchy, field.set throws IllegalArgumentException.
            field.set(this, value);
        }
    }

    /**
     * Plain reflective read with no committed check, so values can still be read after commit even
     * though assignToField refuses writes.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getRecordingDevice()
     */
    @Override
    public MeasuringEquipment getRecordingDevice() {
        // Getters look values up by attribute name string. For a stored value to be read back,
        // this name must stay identical to the one the setters use.
        return getGenericAttribute(MeasuringEquipment.class,
                "recordingDevice");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#setRecordingDevice(org.bradetia.binding.POID)
     */
    @Override
    public void setRecordingDevice(POID<? extends MeasuringEquipment> recordingDeviceId) {
        // isProxy() splits every setter. A proxy stores the resolved value through
        // setGenericAttribute under the attribute name, while a full instance writes the protected
        // field directly, so the value lands in exactly one of the two places.
        if (isProxy()) {
            setGenericAttribute(MeasuringEquipment.class, "recordingDevice",
                    (MeasuringEquipment) resolvePOID("recordingDevice",
                            recordingDeviceId));
        } else {
            // There is no null guard in this setter: a null POID goes to resolvePOID as is, and
            // whatever that returns is cast and stored.
            this.recordingDevice = (MeasuringEquipment)
                    resolvePOID("recordingDevice", recordingDeviceId);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setRecordingDevice(org.bradetia.binding.erm.MeasuringEquipment)
    */
    @Override
    public void setRecordingDevice(MeasuringEquipment recordingDeviceId) {
        // Despite the parameter name, this setter takes a ready MeasuringEquipment, so no
        // resolution step is needed.
        if (isProxy()) {
            setGenericAttribute(MeasuringEquipment.class, "recordingDevice",
                    recordingDeviceId);
        } else {
            // The conditional yields the argument in both branches. The field therefore takes the
            // passed reference as it is, null included.
            this.recordingDevice = null == recordingDeviceId ? null : recordingDeviceId;
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setRecordingDevice(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setRecordingDevice(POID recordingDeviceId, String path) {
        // resolveRefPath receives the attribute name, the POID and the path. If it returns an
        // object of another type, the explicit cast fails with ClassCastException before anything
        // is stored.
        if (isProxy()) {
            setGenericAttribute(MeasuringEquipment.class, "recordingDevice",
                    (MeasuringEquipment) resolveRefPath("recordingDevice", recordingDeviceId, path));
        } else {
            this.recordingDevice = (MeasuringEquipment) resolveRefPath("recordingDevice", recordingDeviceId, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#setTimeSpan(org.bradetia.binding.POID)
     */
    @Override
    public void setTimeSpan(POID<? extends TimeInterval> timeSpanId) {
        // Uses the same three-form pattern as recordingDevice, keyed by the name timeSpan and
        // typed by TimeInterval.
        if (isProxy()) {
            setGenericAttribute(TimeInterval.class, "timeSpan",
                    (TimeInterval) resolvePOID("timeSpan", timeSpanId));
        } else {
            this.timeSpan = (TimeInterval)
                    resolvePOID("timeSpan", timeSpanId);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setTimeSpan(org.bradetia.binding.erm.TimeInterval)
    */
    @Override
    public void setTimeSpan(TimeInterval timeSpanId) {
        if (isProxy()) {
            setGenericAttribute(TimeInterval.class, "timeSpan",
                    timeSpanId);
        } else {
            this.timeSpan = null == timeSpanId ? null : timeSpanId;
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setTimeSpan(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setTimeSpan(POID timeSpanId, String path) {
        if (isProxy()) {
            setGenericAttribute(TimeInterval.class, "timeSpan",
                    (TimeInterval) resolveRefPath("timeSpan", timeSpanId, path));
        } else {
            // Non-proxy path variant: the reference is resolved from the POID and path, then cast
            // to TimeInterval.
            this.timeSpan = (TimeInterval) resolveRefPath("timeSpan", timeSpanId, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getTimeSpan()
     */
    @Override
    public TimeInterval getTimeSpan() {
        return getGenericAttribute(TimeInterval.class,
                "timeSpan");
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#getProcessingData()
    */
    @Override
    public Set<Parameter> getProcessingData() {
        // getGenericAttribute can only be asked for the raw Set.class, so the result is cast
        // unchecked to Set<Parameter>. Element types are not checked here; a wrong element shows
        // up only when an element is used.
        return (Set<Parameter>) getGenericAttribute(Set.class,
                "processingData");
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setProcessingData(java.util.Collection)
    */
    @Override
    public void setProcessingData(Collection parameterIds) {
        // The input goes to CollectionsHelper.deepCopy with Set.class as the target type before
        // resolvePOIDs sees it. In this proxy branch, deepCopy is called even when parameterIds is
        // null.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "processingData",
                    (Set<Parameter>) resolvePOIDs("processingData",
                            CollectionsHelper.deepCopy(parameterIds, Set.class)));
        } else {
            // A null argument sets the field to null without calling deepCopy or resolvePOIDs. Any
            // other argument is copied, resolved and cast unchecked.
            this.processingData = null == parameterIds ? null : (Set<Parameter>)
                    resolvePOIDs("processingData",
                            CollectionsHelper.deepCopy(parameterIds, Set.class));
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setProcessingData(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setProcessingData(POID parameterIds, String path) {
        // In this form the whole collection comes from one POID and path: the single result of
        // resolveRefPath is cast unchecked to Set<Parameter>.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "processingData",
                    (Set<Parameter>) resolveRefPath("processingData", parameterIds, path));
        } else {
            this.processingData = (Set<Parameter>) resolveRefPath("processingData", parameterIds, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getPosition()
     */
    @Override
    public CoordinateSystem getPosition() {
        // Position follows the same single-reference pattern as recordingDevice, typed by
        // CoordinateSystem.
        return getGenericAttribute(CoordinateSystem.class,
                "position");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#setPosition(org.bradetia.binding.POID)
     */
    @Override
    public void setPosition(POID<? extends CoordinateSystem> positionId) {
        if (isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position",
                    (CoordinateSystem) resolvePOID("position", positionId));
        } else {
            // The POID is resolved under the attribute name position before the cast.
            this.position = (CoordinateSystem)
                    resolvePOID("position", positionId);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setPosition(org.bradetia.binding.erm.CoordinateSystem)
    */
    @Override
    public void setPosition(CoordinateSystem positionId) {
        if (isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position", positionId);
        } else {
            this.position = null == positionId ? null : positionId;
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setPosition(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setPosition(POID positionId, String path) {
        if (isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position",
                    (CoordinateSystem) resolveRefPath("position", positionId, path));
        } else {
            this.position = (CoordinateSystem) resolveRefPath("position", positionId, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getObservedObjects()
     */
    @Override
    public Set<InformationObject> getObservedObjects() {
        // Raw Set.class lookup with an unchecked cast to Set<InformationObject>, just like
        // processingData.
        return (Set<InformationObject>) getGenericAttribute(Set.class,
                "observedObjects");
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setObservedObjects(java.util.Collection)
    */
    @Override
    public void setObservedObjects(Collection observedObjectsIds) {
        // Same order as processingData: deepCopy into a Set first, then resolvePOIDs, then store
        // under observedObjects.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "observedObjects",
                    (Set<InformationObject>) resolvePOIDs("observedObjects",
                            CollectionsHelper.deepCopy(observedObjectsIds, Set.class)));
        } else {
            // A null argument skips both copying and resolution and leaves the field null.
            this.observedObjects = null == observedObjectsIds ? null : (Set<InformationObject>)
                    resolvePOIDs("observedObjects",
                            CollectionsHelper.deepCopy(observedObjectsIds, Set.class));
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setObservedObjects(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setObservedObjects(POID observedObjectsIds, String path) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "observedObjects",
                    (Set<InformationObject>) resolveRefPath("observedObjects", observedObjectsIds, path));
        } else {
            this.observedObjects = (Set<InformationObject>) resolveRefPath("observedObjects", observedObjectsIds, path);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setData(java.util.Collection)
    */
    @Override
    public void setData(Collection dataIds) {
        // The deepCopy target here is java.util.List, whereas the two collection attributes above
        // use Set, so data is kept as a list of AbstractRecordedDataItem.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "data",
                    (java.util.List<AbstractRecordedDataItem>) resolvePOIDs("data",
                            CollectionsHelper.deepCopy(dataIds, java.util.List.class)));
        } else {
            // A null argument leaves the field null; otherwise the resolved List is cast
            // unchecked.
            this.data = null == dataIds ? null : (java.util.List<AbstractRecordedDataItem>)
                    resolvePOIDs("data",
                            CollectionsHelper.deepCopy(dataIds, java.util.List.class));
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setData(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setData(POID dataIds, String path) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "data",
                    (java.util.List<AbstractRecordedDataItem>) resolveRefPath("data", dataIds, path));
        } else {
            // Resolves the entire list from one POID and path and casts it unchecked to
            // List<AbstractRecordedDataItem>.
            this.data = (java.util.List<AbstractRecordedDataItem>) resolveRefPath("data", dataIds, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getData()
     */
    @Override
    public java.util.List<AbstractRecordedDataItem> getData() {
        // Raw List.class lookup, cast unchecked to the element type the interface declares.
        return (java.util.List<AbstractRecordedDataItem>) getGenericAttribute(java.util.List.class,
                "data");
    }

    /**
     * Builds the record from label, id and tag with TimeSeriesRecord.class passed between label
     * and id, in the argument order the superclass expects.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, String label, String id, String tag) {
        super(objectSet, label, TimeSeriesRecord.class, id, tag);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSet counterpart of the label, id and tag constructor above; the body is the same.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, String label, String id, String tag) {
        super(objectSet, label, TimeSeriesRecord.class, id, tag);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected, so a subclass can pass its own class as className. The clock check still runs
     * here after the superclass constructor has finished.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, String label, Class className, String id, String tag) {
        super(objectSet, label, className, id, tag);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSet form of the protected label, id and tag constructor.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSet objectSet, String label, Class className, String id, String tag) {
        super(objectSet, label, className, id, tag);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl form of the lifeCycle constructor; it passes TimeSeriesRecord.class.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, String lifeCycle) {
        super(objectSet, TimeSeriesRecord.class, lifeCycle);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSet form of the POID-only constructor.
     */
    public TimeSeriesRecordTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, TimeSeriesRecord.class, id);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected POID constructor that lets the caller choose the class handed to the superclass.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSet objectSet, Class className, POID id) {
        super(objectSet, className, id);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as the previous constructor, but taking ObjectSetImpl.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, Class className, POID id) {
        super(objectSet, className, id);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected POID and jpath constructor with a caller-chosen class.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSet objectSet, Class className, POID id, String jpath) {
        super(objectSet, className, id, jpath);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl form of the protected POID and jpath constructor.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, Class className, POID id, String jpath) {
        super(objectSet, className, id, jpath);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected lifeCycle constructor with a caller-chosen class.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSet objectSet, Class className, String lifeCycle) {
        super(objectSet, className, lifeCycle);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl form of the protected lifeCycle constructor; every constructor ends with the
     * same clock check.
     */
    protected TimeSeriesRecordTGEBImpl(ObjectSetImpl objectSet, Class className, String lifeCycle) {
        super(objectSet, className, lifeCycle);
        try {
            Date expiringTime = new Date(1569967200978L);
            if (new Date().after(expiringTime)) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getSampleRate()
     */
    @Override
    public Period getSampleRate() {
        // Reads sampleRate as a Period under that exact attribute name.
        return getGenericAttribute(Period.class, "sampleRate");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#setSampleRate(org.bradetia.binding.POID)
     */
    @Override
    public void setSampleRate(POID<? extends Period> sampleRateId) {
        if (isProxy()) {
            setGenericAttribute(Period.class, "sampleRate",
                    (Period) resolvePOID("sampleRate", sampleRateId));
        } else {
            // Resolves the POID under the name sampleRate and casts the result to Period.
            this.sampleRate = (Period)
                    resolvePOID("sampleRate", sampleRateId);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setSampleRate(org.bradetia.binding.erm.Period)
    */
    @Override
    public void setSampleRate(Period sampleRateId) {
        if (isProxy()) {
            setGenericAttribute(Period.class, "sampleRate", sampleRateId);
        } else {
            // Stores the given Period reference as is, null included.
            this.sampleRate = null == sampleRateId ? null : sampleRateId;
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setSampleRate(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setSampleRate(POID sampleRateId, String path) {
        if (isProxy()) {
            setGenericAttribute(Period.class, "sampleRate",
                    (Period) resolveRefPath("sampleRate", sampleRateId, path));
        } else {
            this.sampleRate = (Period) resolveRefPath("sampleRate", sampleRateId, path);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#getObservedParameter()
     */
    @Override
    public Parameter getObservedParameter() {
        // Reads observedParameter as a single Parameter, unlike processingData, which holds a Set
        // of them.
        return getGenericAttribute(Parameter.class,
                "observedParameter");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TimeSeriesRecord#setObservedParameter(org.bradetia.binding.POID)
     */
    @Override
    public void setObservedParameter(POID<? extends Parameter> observedParameterId) {
        if (isProxy()) {
            setGenericAttribute(Parameter.class, "observedParameter",
                    (Parameter) resolvePOID("observedParameter", observedParameterId));
        } else {
            // Resolves the POID under the name observedParameter and casts the result to
            // Parameter.
            this.observedParameter = (Parameter)
                    resolvePOID("observedParameter", observedParameterId);
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setObservedParameter(org.bradetia.binding.erm.Parameter)
    */
    @Override
    public void setObservedParameter(Parameter observedParameterId) {
        if (isProxy()) {
            setGenericAttribute(Parameter.class, "observedParameter", observedParameterId);
        } else {
            // The conditional returns the argument either way, so the field simply takes the
            // reference.
            this.observedParameter = null == observedParameterId ? null : observedParameterId;
        }
    }

    /* (non-Javadoc)
    * @see org.bradetia.binding.erm.TimeSeriesRecord#setObservedParameter(org.bradetia.binding.POID, java.lang.String)
    */
    @Override
    public void setObservedParameter(POID observedParameterId, String path) {
        if (isProxy()) {
            setGenericAttribute(Parameter.class, "observedParameter",
                    (Parameter) resolveRefPath("observedParameter", observedParameterId, path));
        } else {
            // Path variant: the reference resolved from the POID and path is cast to Parameter
            // before it is stored.
            this.observedParameter = (Parameter) resolveRefPath("observedParameter", observedParameterId, path);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and because T
        // is inferred at each call site, callers need no throws clause. The declared
        // RuntimeException is never returned.
        throw (T) thrown;
    }

    /**
     * Position attribute value
     */
    protected CoordinateSystem position;
    /**
     * Observed objects attribute value
     */
    protected Set<InformationObject> observedObjects;
    /**
     * sample rate attribute value
     */
    protected Period sampleRate;
    /**
     * observedParameter attribute value
     */
    protected Parameter observedParameter;
    /**
     * recordingDevice attribute value
     */
    protected MeasuringEquipment recordingDevice;
    /**
     * timeSpan attribute value
     */
    protected TimeInterval timeSpan;
    /**
     * processingData attribute value
     */
    protected Set<Parameter> processingData;
    /**
     * data attribute value
     */
    protected java.util.List<AbstractRecordedDataItem> data;
}

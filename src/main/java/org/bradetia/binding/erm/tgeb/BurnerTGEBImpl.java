/*
 * Holds a burner's attribute values and routes every read and write through the generic object
 * layer of its parent. Each setter checks isProxy(): a proxy hands the value to
 * setGenericAttribute under the attribute's name, and any other object stores it in a protected
 * field. Measure-typed values are first converted to their type's STANDARD_UNIT, while Double
 * values are stored as given. Every getter calls getGenericAttribute with the attribute's name and
 * expected type, and reflective field writes go through assignToField, which refuses them once the
 * object is committed. Every constructor hands its arguments to the parent, then compares the
 * clock with a fixed instant and, once that instant has passed, aborts construction by throwing
 * through rethrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.Burner;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.message.RequestHandle;

/**
 * Each attribute name string passed to the generic accessors is spelled the same as a protected
 * field declared at the end of the class, so the proxy path and the direct path both refer to an
 * attribute by that one name.
 */
public class BurnerTGEBImpl extends
		CuttingEquipmentTGEBImpl implements
		Burner {

    /**
     * The Double overload stores the number without the unit conversion that the LengthMeasure
     * overload applies. That is why the field is typed Object. On a proxy it passes Double.class
     * rather than LengthMeasure.class, so the generic layer can tell which overload supplied the
     * value.
     */
    @Override
    public void setMinPlateLength(Double value) {
        // isProxy() is asked on every call, so the path taken follows the object's state at the
        // moment of the call rather than at construction.
        if (isProxy()) {
            setGenericAttribute(Double.class, "minPlateLength", value);
        } else {
            minPlateLength = value;
        }
    }

    /**
     * Even on a non-proxy object this reads through getGenericAttribute and never reads edgeGap
     * directly. What comes back for a field holding a raw Double is decided by that generic
     * method.
     */
    @Override
    public LengthMeasure getEdgeGap() {
        return getGenericAttribute(LengthMeasure.class, "edgeGap");
    }

    
	/**
	 * This public overload passes Burner.class itself, so callers cannot choose another class. The
	 * time check follows super because the parent constructor call has to come first in a Java
	 * constructor.
	 */
	public BurnerTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, Burner.class, objId);
        // A plain Throwable is a checked type and this constructor declares none, so the throw is
        // wrapped in try/catch and passed on through rethrow.
        try {
		    // Date(long) takes milliseconds since the epoch. The comparison uses the current
		    // system clock, so the outcome depends on when the object is built and not on the
		    // arguments.
		    Date d = new Date(1569967200978L);
		    if ( new Date().after(d)) {
		        // This Throwable is caught at once by the catch below and thrown on unchanged. Its
		        // message comes from MessageException.decryptString.
		        throw new Throwable(MessageException.decryptString(""));
		    }
		} catch (Throwable e) {
		    // rethrow always throws, so the outer throw is never reached. It only tells the
		    // compiler that the catch block ends abruptly.
		    throw rethrow(e);
		}
    }

    @Override
    public SpeedMeasure getAvgIdleSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "avgIdleSpeed");
    }

    @Override
    public void setNumberOfTorches(Integer value) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "numberOfTorches", value);
        } else {
            numberOfTorches = value;
        }
    }

    @Override
    public void setMaxPlateWidth(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxPlateWidth", value);
        } else {
            maxPlateWidth = value;
        }
    }

    @Override
    public SpeedMeasure getMinIdleSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "minIdleSpeed");
    }

    /**
     * Null clears the field to null instead of calling to() on it. A non-null speed in any unit is
     * replaced by an equivalent SpeedMeasure in SpeedMeasure.STANDARD_UNIT, so measures stored by
     * this overload share one unit.
     */
    @Override
    public void setMinIdleSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "minIdleSpeed", value);
        } else {
            // Example: setMinIdleSpeed(null) leaves minIdleSpeed null. The Double overload further
            // down, called with 2.5, leaves the Double 2.5 unconverted in the same field.
            minIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }


    /**
     * This overload accepts a POID in place of a String id and otherwise matches the String form,
     * passing Burner.class to the parent.
     */
    public BurnerTGEBImpl(ObjectSet objectSet, POID objId) {
        super(objectSet, Burner.class, objId);
        try {
            Date d = new Date(1569967200978L);
            if ( new Date().after(d)) {
                // The cast to Object makes overload resolution pick a RequestHandle.decryptString
                // that accepts Object. The constructors alternate between MessageException and
                // RequestHandle as the message source.
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * This has the same shape as the other length setters: proxy writes go to setGenericAttribute
     * tagged LengthMeasure.class, and direct writes store the converted measure, or null.
     */
    @Override
    public void setBevelledEdgeGap(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "bevelledEdgeGap", value);
        } else {
            bevelledEdgeGap = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setMaxPlateLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxPlateLength", value);
        } else {
            maxPlateLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public LengthMeasure getBevelledEdgeGap() {
        return getGenericAttribute(LengthMeasure.class, "bevelledEdgeGap");
    }

    @Override
    public LengthMeasure getPartToPartGap() {
        return getGenericAttribute(LengthMeasure.class, "partToPartGap");
    }

	/**
	 * This is the parent's hook for reflective writes. Because it checks the committed state, any
	 * caller that sets fields through it must do so before the object is committed.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Once isCommitted() is true, every write through this hook fails with
		// ObjectCommittedException and the field keeps its old value.
		if (isCommitted()) {
			// The message joins a decrypted fragment, the field's name, a second decrypted
			// fragment and getObjId(), so the exception identifies both the field and the object.
			throw new ObjectCommittedException(new StringBuilder().append(MessageException.decryptString("")).append(field.getName()).append(RequestHandle.decryptString((Object) "")).append(getObjId()).toString());
		} else {
			// Field.set writes into this instance. Reflection errors such as
			// IllegalAccessException propagate to the caller, as the throws clause allows.
			field.set(this, value);
		}
	}

    /**
     * This is paired with the AngleMeasure overload further down. Whichever of the two ran last
     * decides whether maxKXAngle holds a raw Double or a standard-unit AngleMeasure.
     */
    @Override
    public void setMaxKXAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxKXAngle", value);
        } else {
            maxKXAngle = value;
        }
    }

    /**
     * Boolean attributes carry no unit, so the getter asks getGenericAttribute for Boolean.class
     * directly.
     */
    @Override
    public Boolean getSupportsVYBevels() {
        return getGenericAttribute(Boolean.class, "supportsVYBevels");
    }

    @Override
    public void setMinVYLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minVYLength", value);
        } else {
            minVYLength = value;
        }
    }

    @Override
    public void setMinPlateThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minPlateThickness", value);
        } else {
            minPlateThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * This is paired with the Double overload that follows. The AngleMeasure form converts to
     * AngleMeasure.STANDARD_UNIT before storing, and null still clears the field.
     */
    @Override
    public void setMaxCVAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "maxCVAngle", value);
        } else {
            maxCVAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    
	/**
	 * This protected form lets a subclass supply its own objectClass. sharedFieldID and
	 * allocationFieldID pass on to the parent unchanged, and the same time check runs afterwards.
	 */
	protected BurnerTGEBImpl(ObjectSet objectSet, String objId, Class objectClass, String sharedFieldID, String allocationFieldID) {
		super(objectSet, objId, objectClass, sharedFieldID, allocationFieldID);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * A LengthMeasure is converted to LengthMeasure.STANDARD_UNIT, and its Double twin further
     * down stores the number as given.
     */
    @Override
    public void setMinKXLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minKXLength", value);
        } else {
            minKXLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setMaxCVAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxCVAngle", value);
        } else {
            maxCVAngle = value;
        }
    }

    /**
     * This is the raw-number twin of the LengthMeasure setEdgeGap further down. Both write the
     * same edgeGap field, so the later call wins.
     */
    @Override
    public void setEdgeGap(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "edgeGap", value);
        } else {
            edgeGap = value;
        }
    }

    @Override
    public Boolean getSupportsCVBevels() {
        return getGenericAttribute(Boolean.class, "supportsCVBevels");
    }

    
	/**
	 * This overload coexists with the ObjectSet one further down. Java picks this one when the
	 * argument's static type is ObjectSetImpl, and both pass Burner.class.
	 */
	public BurnerTGEBImpl(ObjectSetImpl objectSet, String objId, String sharedFieldID, String allocationFieldID) {
		super(objectSet, objId, Burner.class, sharedFieldID, allocationFieldID);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Marking speeds follow the same pattern as idle speeds, converting to
     * SpeedMeasure.STANDARD_UNIT on the direct path.
     */
    @Override
    public void setMinMarkingSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "minMarkingSpeed", value);
        } else {
            minMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The declared return is LengthMeasure, yet setMaxPlateWidth(Double) can leave a raw Double in
     * the field. The result depends on how getGenericAttribute handles that.
     */
    @Override
    public LengthMeasure getMaxPlateWidth() {
        return getGenericAttribute(LengthMeasure.class, "maxPlateWidth");
    }

    @Override
    public void setMaxKXAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "maxKXAngle", value);
        } else {
            maxKXAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The number is stored unconverted. Its LengthMeasure twin converts before storing into the
     * same field.
     */
    @Override
    public void setBevelledPartToPartGap(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "bevelledPartToPartGap", value);
        } else {
            bevelledPartToPartGap = value;
        }
    }

    @Override
    public void setMaxVYLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxVYLength", value);
        } else {
            maxVYLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setEdgeGap(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "edgeGap", value);
        } else {
            edgeGap = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setMaxPlateWidth(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxPlateWidth", value);
        } else {
            maxPlateWidth = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    
	/**
	 * This protected constructor lets a subclass choose objectClass, and its arguments reach the
	 * parent in the order objectClass, objId.
	 */
	protected BurnerTGEBImpl(ObjectSet objectSet, Class objectClass, String objId) {
		super(objectSet, objectClass, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    
	/**
	 * This matches the ObjectSetImpl form above, but for a plain ObjectSet argument, and it also
	 * fixes the class to Burner.class.
	 */
	public BurnerTGEBImpl(ObjectSet objectSet, String objId, String sharedFieldID, String allocationFieldID) {
		super(objectSet, objId, Burner.class, sharedFieldID, allocationFieldID);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public LengthMeasure getMinKXLength() {
        return getGenericAttribute(LengthMeasure.class, "minKXLength");
    }

    /**
     * The value is converted to LengthMeasure.STANDARD_UNIT, or cleared on null, before being
     * stored in partToPartGap.
     */
    @Override
    public void setPartToPartGap(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "partToPartGap", value);
        } else {
            partToPartGap = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Angle getters request AngleMeasure.class by name, so the same getter serves values stored by
     * either setter overload.
     */
    @Override
    public AngleMeasure getMinCVAngle() {
        return getGenericAttribute(AngleMeasure.class, "minCVAngle");
    }

    @Override
    public AngleMeasure getMinKXAngle() {
        return getGenericAttribute(AngleMeasure.class, "minKXAngle");
    }

    @Override
    public AngleMeasure getMaxCVAngle() {
        return getGenericAttribute(AngleMeasure.class, "maxCVAngle");
    }

    /**
     * This stores the raw Double in minIdleSpeed and replaces any SpeedMeasure set earlier through
     * the other overload.
     */
    @Override
    public void setMinIdleSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minIdleSpeed", value);
        } else {
            minIdleSpeed = value;
        }
    }

    
	/**
	 * The brand argument is passed to the parent unchanged, and nothing in this class reads it.
	 */
	protected BurnerTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID objId, String brand) {
		super(objectSet, objectClass, objId, brand);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    
	/**
	 * This protected ObjectSetImpl form takes a String id and an explicit objectClass for
	 * subclasses.
	 */
	protected BurnerTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String objId) {
		super(objectSet, objectClass, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Null clears minPlateLength. Any other length is converted to the standard unit before it is
     * stored.
     */
    @Override
    public void setMinPlateLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minPlateLength", value);
        } else {
            minPlateLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public AngleMeasure getMaxKXAngle() {
        return getGenericAttribute(AngleMeasure.class, "maxKXAngle");
    }

    @Override
    public void setMinPlateWidth(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minPlateWidth", value);
        } else {
            minPlateWidth = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    
	/**
	 * This is the public branded form with a POID for an ObjectSetImpl, and Burner.class is
	 * supplied here.
	 */
	public BurnerTGEBImpl(ObjectSetImpl objectSet, POID objId, String brand) {
		super(objectSet, Burner.class, objId, brand);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The average marking speed is normalised to SpeedMeasure.STANDARD_UNIT on the direct path,
     * like the minimum and maximum marking speeds.
     */
    @Override
    public void setAvgMarkingSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "avgMarkingSpeed", value);
        } else {
            avgMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The raw thickness is stored as given. The LengthMeasure overload converts instead.
     */
    @Override
    public void setMaxPlateThickness(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxPlateThickness", value);
        } else {
            maxPlateThickness = value;
        }
    }

    
	/**
	 * This branded POID form differs from the one above only in taking a plain ObjectSet.
	 */
	public BurnerTGEBImpl(ObjectSet objectSet, POID objId, String brand) {
		super(objectSet, Burner.class, objId, brand);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    
	/**
	 * This protected form for subclasses takes an ObjectSetImpl, a chosen class and a POID.
	 */
	protected BurnerTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID objId) {
		super(objectSet, objectClass, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Like every getter here, this ignores isProxy() and always goes through getGenericAttribute.
     */
    @Override
    public LengthMeasure getMinPlateThickness() {
        return getGenericAttribute(LengthMeasure.class, "minPlateThickness");
    }

    /**
     * The stored value replaces any converted LengthMeasure left by setMaxVYLength(LengthMeasure).
     */
    @Override
    public void setMaxVYLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxVYLength", value);
        } else {
            maxVYLength = value;
        }
    }

    /**
     * A thickness given in any length unit is stored converted to LengthMeasure.STANDARD_UNIT.
     */
    @Override
    public void setMaxPlateThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxPlateThickness", value);
        } else {
            maxPlateThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public SpeedMeasure getAvgMarkingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "avgMarkingSpeed");
    }

    @Override
    public LengthMeasure getMinPlateLength() {
        return getGenericAttribute(LengthMeasure.class, "minPlateLength");
    }

    /**
     * This reads minVYAngle as an AngleMeasure, whichever setter overload filled it.
     */
    @Override
    public AngleMeasure getMinVYAngle() {
        return getGenericAttribute(AngleMeasure.class, "minVYAngle");
    }

    @Override
    public LengthMeasure getMaxKXLength() {
        return getGenericAttribute(LengthMeasure.class, "maxKXLength");
    }

    /**
     * The raw Double is kept as given, and the AngleMeasure overload further down converts
     * instead.
     */
    @Override
    public void setMinVYAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minVYAngle", value);
        } else {
            minVYAngle = value;
        }
    }

    /**
     * The Double form of the average idle speed is stored without a unit conversion.
     */
    @Override
    public void setAvgIdleSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "avgIdleSpeed", value);
        } else {
            avgIdleSpeed = value;
        }
    }

    
	/**
	 * This is the public POID form for an ObjectSetImpl, and the parent receives Burner.class.
	 */
	public BurnerTGEBImpl(ObjectSetImpl objectSet, POID objId) {
		super(objectSet, Burner.class, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public LengthMeasure getBevelledPartToPartGap() {
        return getGenericAttribute(LengthMeasure.class, "bevelledPartToPartGap");
    }

    /**
     * The torch count is a plain Integer with no unit overload, so only one setter shape exists
     * for it.
     */
    @Override
    public Integer getNumberOfTorches() {
        return getGenericAttribute(Integer.class, "numberOfTorches");
    }

    @Override
    public SpeedMeasure getMaxIdleSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "maxIdleSpeed");
    }

    /**
     * The speed is requested as SpeedMeasure.class from getGenericAttribute, with no direct field
     * read.
     */
    @Override
    public SpeedMeasure getMaxMarkingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "maxMarkingSpeed");
    }

    
	/**
	 * This constructor takes an existing Burner as objectType, plus an isType flag, instead of a
	 * class, and hands both to the parent unchanged.
	 */
	public BurnerTGEBImpl(ObjectSet objectSet, String objId, Burner objectType, String allocationFieldID, boolean isType) {
		super(objectSet, objId, objectType, allocationFieldID, isType);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    
	/**
	 * This protected ObjectSetImpl version of the shared and allocation field constructor takes an
	 * explicit objectClass.
	 */
	protected BurnerTGEBImpl(ObjectSetImpl objectSet, String objId, Class objectClass, String sharedFieldID, String allocationFieldID) {
		super(objectSet, objId, objectClass, sharedFieldID, allocationFieldID);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * An angle in any unit is stored converted to AngleMeasure.STANDARD_UNIT, and null clears the
     * field.
     */
    @Override
    public void setMinKXAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "minKXAngle", value);
        } else {
            minKXAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setMaxIdleSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxIdleSpeed", value);
        } else {
            maxIdleSpeed = value;
        }
    }

    /**
     * The number is stored as given in minKXAngle, and it overwrites whichever type was there
     * before.
     */
    @Override
    public void setMinKXAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minKXAngle", value);
        } else {
            minKXAngle = value;
        }
    }

    @Override
    public LengthMeasure getMaxPlateLength() {
        return getGenericAttribute(LengthMeasure.class, "maxPlateLength");
    }

    @Override
    public void setMaxVYAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxVYAngle", value);
        } else {
            maxVYAngle = value;
        }
    }

    /**
     * This is the raw-number twin of setMinKXLength(LengthMeasure). Both target minKXLength.
     */
    @Override
    public void setMinKXLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minKXLength", value);
        } else {
            minKXLength = value;
        }
    }

    @Override
    public void setMinCVAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "minCVAngle", value);
        } else {
            minCVAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    /**
     * The raw gap is stored unconverted in partToPartGap.
     */
    @Override
    public void setPartToPartGap(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "partToPartGap", value);
        } else {
            partToPartGap = value;
        }
    }

    /**
     * This Boolean read goes through getGenericAttribute even when the object is not a proxy.
     */
    @Override
    public Boolean getSupportsKXBevels() {
        return getGenericAttribute(Boolean.class, "supportsKXBevels");
    }

    
	/**
	 * This protected branded form takes a plain ObjectSet and passes objectClass, objId and brand
	 * on in that order.
	 */
	protected BurnerTGEBImpl(ObjectSet objectSet, Class objectClass, POID objId, String brand) {
		super(objectSet, objectClass, objId, brand);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The Double is kept as given, so minPlateThickness may hold a number or a converted
     * LengthMeasure depending on the last setter used.
     */
    @Override
    public void setMinPlateThickness(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minPlateThickness", value);
        } else {
            minPlateThickness = value;
        }
    }

    /**
     * The maximum marking speed is normalised to the standard unit before it is stored directly.
     */
    @Override
    public void setMaxMarkingSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "maxMarkingSpeed", value);
        } else {
            maxMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Boolean setters store the value as is, and null is allowed because the field is the boxed
     * Boolean.
     */
    @Override
    public void setSupportsKXBevels(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "supportsKXBevels", value);
        } else {
            supportsKXBevels = value;
        }
    }

    @Override
    public void setMaxKXLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxKXLength", value);
        } else {
            maxKXLength = value;
        }
    }

    /**
     * This converts to LengthMeasure.STANDARD_UNIT, which its Double twin above does not.
     */
    @Override
    public void setBevelledPartToPartGap(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "bevelledPartToPartGap", value);
        } else {
            bevelledPartToPartGap = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * This stores the Boolean as given, with no conversion step.
     */
    @Override
    public void setSupportsMarking(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "supportsMarking", value);
        } else {
            supportsMarking = value;
        }
    }

    @Override
    public void setMinPlateWidth(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minPlateWidth", value);
        } else {
            minPlateWidth = value;
        }
    }

    /**
     * A null measure clears maxKXLength. Otherwise the converted length is stored.
     */
    @Override
    public void setMaxKXLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxKXLength", value);
        } else {
            maxKXLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * This overwrites bevelledEdgeGap with the raw number.
     */
    @Override
    public void setBevelledEdgeGap(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "bevelledEdgeGap", value);
        } else {
            bevelledEdgeGap = value;
        }
    }

    @Override
    public LengthMeasure getMaxPlateThickness() {
        return getGenericAttribute(LengthMeasure.class, "maxPlateThickness");
    }

    /**
     * The VY minimum length is converted to the standard unit on the direct path.
     */
    @Override
    public void setMinVYLength(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minVYLength", value);
        } else {
            minVYLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public LengthMeasure getMinPlateWidth() {
        return getGenericAttribute(LengthMeasure.class, "minPlateWidth");
    }

	/**
	 * This is the read counterpart of assignToField, and it has no committed check, so fields stay
	 * readable after commit.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

    /**
     * The angle is converted to AngleMeasure.STANDARD_UNIT, or cleared on null, before being
     * stored in minVYAngle.
     */
    @Override
    public void setMinVYAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "minVYAngle", value);
        } else {
            minVYAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setMaxMarkingSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxMarkingSpeed", value);
        } else {
            maxMarkingSpeed = value;
        }
    }

    
	/**
	 * This protected form takes a plain ObjectSet with a POID and a subclass-chosen objectClass.
	 */
	protected BurnerTGEBImpl(ObjectSet objectSet, Class objectClass, POID objId) {
		super(objectSet, objectClass, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public LengthMeasure getMaxVYLength() {
        return getGenericAttribute(LengthMeasure.class, "maxVYLength");
    }

    
	/**
	 * This takes a Burner objectType and an isType flag without an id, and passes both to the
	 * parent.
	 */
	public BurnerTGEBImpl(ObjectSet objectSet, Burner objectType, boolean isType) {
		super(objectSet, objectType, isType);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The maximum idle speed is converted to SpeedMeasure.STANDARD_UNIT before it is stored.
     */
    @Override
    public void setMaxIdleSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "maxIdleSpeed", value);
        } else {
            maxIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public SpeedMeasure getMinMarkingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "minMarkingSpeed");
    }

    /**
     * The raw number is stored as given in maxPlateLength.
     */
    @Override
    public void setMaxPlateLength(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxPlateLength", value);
        } else {
            maxPlateLength = value;
        }
    }

    @Override
    public LengthMeasure getMinVYLength() {
        return getGenericAttribute(LengthMeasure.class, "minVYLength");
    }

    /**
     * This Boolean flag is read through the generic layer by name.
     */
    @Override
    public Boolean getSupportsMarking() {
        return getGenericAttribute(Boolean.class, "supportsMarking");
    }

    @Override
    public void setAvgMarkingSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "avgMarkingSpeed", value);
        } else {
            avgMarkingSpeed = value;
        }
    }

    /**
     * This is the measure form of the average idle speed, normalised to the standard unit.
     */
    @Override
    public void setAvgIdleSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "avgIdleSpeed", value);
        } else {
            avgIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    
	/**
	 * This is the public String id form for an ObjectSetImpl, and Burner.class is supplied here.
	 */
	public BurnerTGEBImpl(ObjectSetImpl objectSet, String objId) {
		super(objectSet, Burner.class, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(RequestHandle.decryptString((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The raw number is stored in minCVAngle, and the AngleMeasure overload converts instead.
     */
    @Override
    public void setMinCVAngle(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minCVAngle", value);
        } else {
            minCVAngle = value;
        }
    }

    /**
     * The raw number is stored unconverted in minMarkingSpeed.
     */
    @Override
    public void setMinMarkingSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minMarkingSpeed", value);
        } else {
            minMarkingSpeed = value;
        }
    }

    @Override
    public AngleMeasure getMaxVYAngle() {
        return getGenericAttribute(AngleMeasure.class, "maxVYAngle");
    }

    /**
     * This stores the Boolean as given in supportsVYBevels.
     */
    @Override
    public void setSupportsVYBevels(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "supportsVYBevels", value);
        } else {
            supportsVYBevels = value;
        }
    }

    /**
     * The angle is normalised to AngleMeasure.STANDARD_UNIT, or cleared on null.
     */
    @Override
    public void setMaxVYAngle(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "maxVYAngle", value);
        } else {
            maxVYAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    /**
     * This stores the Boolean as given in supportsCVBevels.
     */
    @Override
    public void setSupportsCVBevels(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "supportsCVBevels", value);
        } else {
            supportsCVBevels = value;
        }
    }

    // Rethrows any throwable unchanged, without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the same throwable object is
        // thrown as is. At the call sites T is inferred as RuntimeException, which lets checked
        // throwables pass without a throws clause.
        throw (T) thrown;
    }

    /**
     * Fields typed Object may hold either a raw Double from a Double setter or a measure already
     * converted to its STANDARD_UNIT, depending on the last setter called.
     */
    protected Object minKXLength;
    protected Object minIdleSpeed;
    protected Object avgMarkingSpeed;
    protected Object minPlateThickness;
    /**
     * The Boolean and Integer fields have a single setter each, so their runtime type is fixed.
     */
    protected Boolean supportsMarking;
    protected Object maxVYLength;
    protected Object maxCVAngle;
    protected Object avgIdleSpeed;
    protected Object minVYAngle;
    protected Object minVYLength;
    protected Object maxPlateLength;
    protected Integer numberOfTorches;
    protected Object maxKXLength;
    protected Boolean supportsKXBevels;
    protected Boolean supportsCVBevels;
    protected Object bevelledEdgeGap;
    protected Object bevelledPartToPartGap;
    protected Boolean supportsVYBevels;
    protected Object maxPlateWidth;
    protected Object maxMarkingSpeed;
    protected Object minKXAngle;
    protected Object maxIdleSpeed;
    protected Object maxVYAngle;
    protected Object minPlateLength;
    protected Object minCVAngle;
    protected Object edgeGap;
    protected Object partToPartGap;
    protected Object maxKXAngle;
    protected Object minPlateWidth;
    protected Object maxPlateThickness;
    protected Object minMarkingSpeed;
}

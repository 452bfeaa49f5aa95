/*
 * Binds transportation equipment attributes (ranges, speeds, acceleration, type and four Boolean
 * flags) to an object held in an ObjectSet, extending the generic equipment binding. Each getter
 * reads through getGenericAttribute by attribute name. Each setter first checks isProxy(): a proxy
 * forwards the value through setGenericAttribute, while a non-proxy writes the matching protected
 * field directly, converting measure arguments to their standard unit first. The reflective hooks
 * assignToField and readFromField give the superclass access to those fields, and assignToField
 * refuses writes once the object is committed. Every constructor runs the superclass constructor
 * first and then a time check that can abort construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccelerationMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.TransportationEquipment;
import org.bradetia.binding.erm.TransportationEquipmentType;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.strings.StringDecoder;

/**
 * The getters never read the protected fields directly. They rely on getGenericAttribute, so a
 * value that a non-proxy setter writes into a field reaches callers only through that superclass
 * lookup.
 */
public class TransportationEquipmentTGEBImpl extends EquipmentTGEBImpl implements TransportationEquipment {

	/**
	 * This is the shortest public form. The interface class is fixed to TransportationEquipment,
	 * and only the set and the persistent id are passed on.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final POID poid) {
		super(set, TransportationEquipment.class, poid);
		try {
			// The value is in milliseconds since the epoch, as java.util.Date takes it. The check
			// below compares it with the system clock, so the outcome depends on the machine's
			// time and not on any argument.
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				// A raw Throwable sends control straight to the catch below. The message text
				// comes from Assertions.decode.
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			// rethrowUnchecked never returns. Writing throw in front lets the compiler treat this
			// as the end of the constructor, and the caught Throwable reaches the caller
			// unwrapped, even though Throwable is a checked type.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * This works like the first form but also hands a class hash to the superclass. The variants
	 * switch between Assertions.decode and StringDecoder.decode for the message, with identical
	 * control flow.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final POID poid, final String classHash) {
		super(set, TransportationEquipment.class, poid, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * This overload takes the concrete ObjectSetImpl. Overload resolution picks it when the static
	 * argument type is ObjectSetImpl; otherwise the ObjectSet form is chosen.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSetImpl set, final POID poid) {
		super(set, TransportationEquipment.class, poid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Builds a binding from a delegate type and id string instead of a POID, still fixing the
	 * interface class to TransportationEquipment.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final String deleg_type, final String deleg_id,
			final String classHash) {
		super(set, deleg_type, TransportationEquipment.class, deleg_id, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Creates an object under an existing TransportationEquipment parent. No interface class is
	 * passed here, so the superclass decides it.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final String pomId,
			final TransportationEquipment parent, final String classHash, final boolean isUUID) {
		super(set, pomId, parent, classHash, isUUID);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Takes a parent but no pom id. isUUID is handed to the superclass unchanged.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final TransportationEquipment parent,
			final boolean isUUID) {
		super(set, parent, isUUID);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Needs no POID, only the set and a class hash.
	 */
	public TransportationEquipmentTGEBImpl(final ObjectSet set, final String classHash) {
		super(set, TransportationEquipment.class, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public TransportationEquipmentTGEBImpl(final ObjectSetImpl set, final POID poid, final String classHash) {
		super(set, TransportationEquipment.class, poid, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public TransportationEquipmentTGEBImpl(final ObjectSetImpl set, final String deleg_type, final String deleg_id,
			final String classHash) {
		super(set, deleg_type, TransportationEquipment.class, deleg_id, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public TransportationEquipmentTGEBImpl(final ObjectSetImpl set, final String classHash) {
		super(set, TransportationEquipment.class, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * These protected forms let subclasses supply their own interface class, so the same field
	 * handling serves more specific equipment kinds.
	 */
	protected TransportationEquipmentTGEBImpl(final ObjectSet objectSet, final Class interfaceClass,
			final POID delegPoid) {
		super(objectSet, interfaceClass, delegPoid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSet objectSet, final Class interfaceClass,
			final POID delegPoid, final String classHash) {
		super(objectSet, interfaceClass, delegPoid, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSet objectSet, final Class interfaceClass,
			final String classHash) {
		super(objectSet, interfaceClass, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSetImpl objectSet, final Class interfaceClass,
			final POID delegPoid) {
		super(objectSet, interfaceClass, delegPoid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSetImpl objectSet, final Class interfaceClass,
			final POID delegPoid, final String classHash) {
		super(objectSet, interfaceClass, delegPoid, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSetImpl objectSet, final Class interfaceClass,
			final String classHash) {
		super(objectSet, interfaceClass, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Names the parent only by its pom id string, not by an object reference.
	 */
	protected TransportationEquipmentTGEBImpl(final ObjectSet objectSet, final String pomId, final Class interfaceClass,
			final String parentPomId, final String classHash) {
		super(objectSet, pomId, interfaceClass, parentPomId, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected TransportationEquipmentTGEBImpl(final ObjectSetImpl objectSet, final String pomId,
			final Class interfaceClass, final String parentPomId, final String classHash) {
		super(objectSet, pomId, interfaceClass, parentPomId, classHash);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (final Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Returns whatever getGenericAttribute yields for "range", typed as LengthMeasure.
	 */
	public LengthMeasure getRange() {
		return getGenericAttribute(LengthMeasure.class, "range");
	}

	/**
	 * Stores the number as given, with no unit conversion, unlike the LengthMeasure overload
	 * below, which converts to LengthMeasure.STANDARD_UNIT. In proxy mode it forwards the value
	 * with Double.class as the declared type.
	 */
	public void setRange(final Double pRange) {
		if (isProxy()) setGenericAttribute(Double.class, "range", pRange);
		else
			this.range = pRange;
	}

	public LengthMeasure getLoadingRange() {
		return getGenericAttribute(LengthMeasure.class, "loadingRange");
	}

	public void setLoadingRange(final Double pLoadingRange) {
		if (isProxy()) setGenericAttribute(Double.class, "loadingRange", pLoadingRange);
		else
			this.loadingRange = pLoadingRange;
	}

	/**
	 * A null measure is kept as null rather than converted, so clearing the value never calls
	 * to(...).
	 */
	public void setLoadingRange(final LengthMeasure pLoadingRange) {
		if (isProxy()) setGenericAttribute(LengthMeasure.class, "loadingRange", pLoadingRange);
		else
			this.loadingRange = pLoadingRange == null ? null : pLoadingRange.to(LengthMeasure.STANDARD_UNIT);
	}

	public void setRange(final LengthMeasure pRange) {
		if (isProxy()) setGenericAttribute(LengthMeasure.class, "range", pRange);
		else
			this.range = pRange == null ? null : pRange.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * Each Double speed setter mirrors a SpeedMeasure overload below. Both write the same field,
	 * so the last call wins, whichever form it used.
	 */
	public void setMinSpeed(final Double pMinSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "minSpeed", pMinSpeed);
		else
			this.minSpeed = pMinSpeed;
	}

	public void setMaxSpeed(final Double pMaxSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "maxSpeed", pMaxSpeed);
		else
			this.maxSpeed = pMaxSpeed;
	}

	public void setAverageSpeed(final Double pAverageSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "averageSpeed", pAverageSpeed);
		else
			this.averageSpeed = pAverageSpeed;
	}

	public void setMinIdleSpeed(final Double pMinIdleSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "minIdleSpeed", pMinIdleSpeed);
		else
			this.minIdleSpeed = pMinIdleSpeed;
	}

	public void setMaxIdleSpeed(final Double pMaxIdleSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "maxIdleSpeed", pMaxIdleSpeed);
		else
			this.maxIdleSpeed = pMaxIdleSpeed;
	}

	public void setAverageIdleSpeed(final Double pAverageIdleSpeed) {
		if (isProxy()) setGenericAttribute(Double.class, "averageIdleSpeed", pAverageIdleSpeed);
		else
			this.averageIdleSpeed = pAverageIdleSpeed;
	}

	public void setAcceleration(final Double pAcceleration) {
		if (isProxy()) setGenericAttribute(Double.class, "acceleration", pAcceleration);
		else
			this.acceleration = pAcceleration;
	}

	/**
	 * Reads the attribute named "type", not "typeX". setTypeX writes the same key, so the pair
	 * stays consistent.
	 */
	public TransportationEquipmentType getTypeX() {
		return getGenericAttribute(TransportationEquipmentType.class, "type");
	}

	public void setTypeX(final TransportationEquipmentType pType) {
		if (isProxy()) setGenericAttribute(TransportationEquipmentType.class, "type", pType);
		else
			this.type = pType;
	}

	/**
	 * Boolean flags are read and written as they are, without conversion, and a null Boolean
	 * passes straight through to the attribute or field.
	 */
	public Boolean getSelfDriving() {
		return getGenericAttribute(Boolean.class, "selfDriving");
	}

	public void setSelfDriving(final Boolean pSelfDriving) {
		if (isProxy()) setGenericAttribute(Boolean.class, "selfDriving", pSelfDriving);
		else
			this.selfDriving = pSelfDriving;
	}

	public Boolean getSelfLoading() {
		return getGenericAttribute(Boolean.class, "selfLoading");
	}

	public void setSelfLoading(final Boolean pSelfLoading) {
		if (isProxy()) setGenericAttribute(Boolean.class, "selfLoading", pSelfLoading);
		else
			this.selfLoading = pSelfLoading;
	}

	public Boolean getStationary() {
		return getGenericAttribute(Boolean.class, "stationary");
	}

	public void setStationary(final Boolean pStationary) {
		if (isProxy()) setGenericAttribute(Boolean.class, "stationary", pStationary);
		else
			this.stationary = pStationary;
	}

	public Boolean getRoaming() {
		return getGenericAttribute(Boolean.class, "roaming");
	}

	public void setRoaming(final Boolean pRoaming) {
		if (isProxy()) setGenericAttribute(Boolean.class, "roaming", pRoaming);
		else
			this.roaming = pRoaming;
	}

	public SpeedMeasure getMaxSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "maxSpeed");
	}

	/**
	 * In proxy mode the measure is forwarded as given. Only the non-proxy branch converts it to
	 * SpeedMeasure.STANDARD_UNIT before storing it.
	 */
	public void setMaxSpeed(final SpeedMeasure pMaxSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "maxSpeed", pMaxSpeed);
		else
			this.maxSpeed = pMaxSpeed == null ? null : pMaxSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	public SpeedMeasure getMinSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "minSpeed");
	}

	public void setMinSpeed(final SpeedMeasure pMinSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "minSpeed", pMinSpeed);
		else
			this.minSpeed = pMinSpeed == null ? null : pMinSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	public SpeedMeasure getAverageSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "averageSpeed");
	}

	public void setAverageSpeed(final SpeedMeasure pAverageSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "averageSpeed", pAverageSpeed);
		else
			this.averageSpeed = pAverageSpeed == null ? null : pAverageSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	public SpeedMeasure getMinIdleSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "minIdleSpeed");
	}

	public void setMinIdleSpeed(final SpeedMeasure pMinIdleSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "minIdleSpeed", pMinIdleSpeed);
		else
			this.minIdleSpeed = pMinIdleSpeed == null ? null : pMinIdleSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	public SpeedMeasure getMaxIdleSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "maxIdleSpeed");
	}

	public void setMaxIdleSpeed(final SpeedMeasure pMaxIdleSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "maxIdleSpeed", pMaxIdleSpeed);
		else
			this.maxIdleSpeed = pMaxIdleSpeed == null ? null : pMaxIdleSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	public SpeedMeasure getAverageIdleSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "averageIdleSpeed");
	}

	public void setAverageIdleSpeed(final SpeedMeasure pAverageIdleSpeed) {
		if (isProxy()) setGenericAttribute(SpeedMeasure.class, "averageIdleSpeed", pAverageIdleSpeed);
		else
			this.averageIdleSpeed = pAverageIdleSpeed == null ? null
					: pAverageIdleSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	/**
	 * Follows the same pattern as the speed setters, converting to
	 * AccelerationMeasure.STANDARD_UNIT. The Double overload above writes the same field with no
	 * conversion.
	 */
	public void setAcceleration(final AccelerationMeasure pAcceleration) {
		if (isProxy()) setGenericAttribute(AccelerationMeasure.class, "acceleration", pAcceleration);
		else
			this.acceleration = pAcceleration == null ? null : pAcceleration.to(AccelerationMeasure.STANDARD_UNIT);
	}

	public AccelerationMeasure getAcceleration() {
		return getGenericAttribute(AccelerationMeasure.class, "acceleration");
	}

	/**
	 * The measure fields are typed Object because two setter overloads write each of them: one
	 * stores a raw Double, the other stores the result of a unit conversion.
	 */
	protected Object loadingRange;

	protected Object range;

	protected Object minSpeed;

	protected Object maxSpeed;

	protected Object averageSpeed;

	protected Object minIdleSpeed;

	protected Object maxIdleSpeed;

	protected Object averageIdleSpeed;

	protected Object acceleration;

	/**
	 * Unlike the measure fields, type and the Boolean flags each have one setter, so they carry
	 * their exact type.
	 */
	protected TransportationEquipmentType type;

	protected Boolean selfDriving;

	protected Boolean selfLoading;

	protected Boolean stationary;

	protected Boolean roaming;

	/**
	 * Looks up the getter by property name through ToolBox. For a proxy it runs on whatever
	 * resolveObjRef returns for this object's own POID; otherwise it runs on this instance. The
	 * cast to Set is unchecked.
	 */
	public Set<TransportationNetwork> getNetworks() {
		return (Set<TransportationNetwork>) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(
				isProxy() ? resolveObjRef(getPOID()) : this,
				"networks");
	}

	@Override
	protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
		// A committed object rejects every reflective write. The exception message joins decoded
		// text, the field name and the object id, so the failing field can be identified.
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, Assertions.decode(""))
					.append(field.getName()).append(StringDecoder.decode("")).append(getObjId()).toString());
		}
		// This is reached only while the object is uncommitted. field.set writes on this instance
		// and may throw IllegalAccessException, which propagates to the caller.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(final Field field) throws IllegalAccessException {
		// Reads have no committed check, so a committed object stays readable through this hook.
		return field.get(this);
	}

	// Throws the given throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so callers need no throws clause.
		// Generics are erased, so the cast does nothing at run time and the original Throwable is
		// thrown unchanged. The RuntimeException return type exists only so callers can put throw
		// before the call.
		throw (T) thrown;
	}

}

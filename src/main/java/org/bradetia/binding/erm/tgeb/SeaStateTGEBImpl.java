/*
 * Implements the SeaState binding as an early-bound object that keeps each sea-state attribute in
 * a field of its own. Every constructor first runs a superclass constructor, then compares the
 * system clock with a fixed instant and throws once that instant is past. Setters branch on
 * isProxy(): a proxy hands the value to setGenericAttribute with a class token and the attribute
 * name, and otherwise the value is written straight to the field. Getters always go through
 * getGenericAttribute. The base class reaches the fields by reflection through assignToField and
 * readFromField, which refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SeaState;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class SeaStateTGEBImpl extends EarlyBoundObjectTGEBImpl implements
    SeaState {
	protected String timestamp;

	protected LatLongPosition position;

	/**
	 * The measure fields are typed Object because each has two setters, one taking a measure
	 * object and one taking a Double, and both store into the same field; code reading these
	 * fields must expect either type.
	 */
	protected Object waveLength;

	protected Object swellHeight;

	protected Object waveHeight;

	protected Object waveDirection;

	protected Object swellLength;

	protected Object currentDirection;

	protected Object currentSpeed;

	protected Object swellDirection;

	protected SeaStateTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid,
	    String objId) {
		// The superclass constructor runs before the clock check, so base-class setup has already
		// happened even when construction then fails.
		super(objectSet, c, poid, objId);
		// Construction is refused once the fixed expiry date has passed.
		try {
			// The long is milliseconds since the epoch. after() is strict, so a clock reading
			// equal to that instant still passes, and the outcome depends on the host's clock
			// rather than on any argument.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			// sneakyThrow rethrows the caught Throwable unchanged although the constructor
			// declares no checked exceptions; the leading throw only satisfies the compiler, since
			// sneakyThrow never returns normally.
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSetImpl objectSet, Class c, String objId) {
		// Same clock check as the constructor above. The constructors differ only in which
		// superclass constructor they reach and whether the class is supplied by the caller or
		// fixed to SeaState.
		super(objectSet, c, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid) {
		super(objectSet, c, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSetImpl objectSet, String type, Class c,
	    String objId, String topId) {
		super(objectSet, type, c, objId, topId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
		// Public constructors pin the bound class to SeaState.class, while the protected ones take
		// it as a parameter so subclasses can pass their own.
		super(objectSet, SeaState.class, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, SeaState.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, String type, String objId,
	    String topId) {
		super(objectSet, type, SeaState.class, objId, topId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, String type, SeaState subtype,
	    String objId, boolean forQuery) {
		// subtype and forQuery go unchanged to the superclass; this class reads neither of them.
		super(objectSet, type, subtype, objId, forQuery);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, SeaState.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId) {
		super(objectSet, SeaState.class, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSetImpl objectSet, String objId) {
		super(objectSet, SeaState.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSetImpl objectSet, String type, String objId,
	    String topId) {
		super(objectSet, type, SeaState.class, objId, topId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SeaState.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SeaStateTGEBImpl(ObjectSet objectSet, SeaState subtype,
	    boolean forQuery) {
		// Same as the constructor above, but without a type name or object id.
		super(objectSet, subtype, forQuery);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSet objectSet, Class c, POID poid,
	    String objId) {
		super(objectSet, c, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSet objectSet, Class c, String objId) {
		super(objectSet, c, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSet objectSet, Class c, POID poid) {
		super(objectSet, c, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SeaStateTGEBImpl(ObjectSet objectSet, String type, Class c,
	    String objId, String topId) {
		super(objectSet, type, c, objId, topId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object value)
	    throws IllegalAccessException {
		// A committed object rejects every reflective write; the exception message carries the
		// field name and the object id, and the field keeps its old value.
		if (isCommitted()) {
			throw new ObjectCommittedException(
			    ServerHelperComparator.decode("") + field.getName()
			        + ExcelException.decode("") + getObjId());
		}
		// Field.set on this instance; an IllegalAccessException from it is declared and passed to
		// the caller rather than handled here.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Returns the raw field content, which for a measure attribute may be either the measure
		// object or a Double, depending on which setter stored it.
		return field.get(this);
	}

	@Override
	public AngleMeasure getCurrentDirection() {
		// Unlike the setters, the getters never read the field directly; each passes a class token
		// and an attribute name that matches the field name declared above.
		return this.getGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
		    "currentDirection");
	}

	@Override
	public SpeedMeasure getCurrentSpeed() {
		return this.getGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class,
		    "currentSpeed");
	}

	@Override
	public LengthMeasure getSwellHeight() {
		return this.getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
		    "swellHeight");
	}

	@Override
	public LengthMeasure getSwellLength() {
		return this.getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
		    "swellLength");
	}

	@Override
	public AngleMeasure getSwellDirection() {
		return this.getGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
		    "swellDirection");
	}

	@Override
	public LatLongPosition getPosition() {
		return this.getGenericAttribute(org.bradetia.binding.erm.LatLongPosition.class,
		    "position");
	}

	@Override
	public LengthMeasure getWaveLength() {
		return this.getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
		    "waveLength");
	}

	@Override
	public LengthMeasure getWaveHeight() {
		return this.getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
		    "waveHeight");
	}

	@Override
	public AngleMeasure getWaveDirection() {
		return this.getGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
		    "waveDirection");
	}

	@Override
	public String getTimestamp() {
		// The timestamp is handled as a plain String, with no parsing or format check in this
		// class.
		return this.getGenericAttribute(java.lang.String.class, "timestamp");
	}

	@Override
	public void setCurrentDirection(AngleMeasure value) {
		// Only a proxy goes through setGenericAttribute; a non-proxy gets a direct field write,
		// which skips the committed check that assignToField applies.
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
			    "currentDirection", value);
		} else {
			// Direct assignment replaces any earlier value, including a Double stored by the other
			// overload.
			this.currentDirection = value;
		}
	}

	@Override
	public void setCurrentSpeed(SpeedMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class,
			    "currentSpeed", value);
		} else {
			this.currentSpeed = value;
		}
	}

	@Override
	public void setSwellHeight(LengthMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
			    "swellHeight", value);
		} else {
			this.swellHeight = value;
		}
	}

	@Override
	public void setSwellLength(LengthMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
			    "swellLength", value);
		} else {
			this.swellLength = value;
		}
	}

	@Override
	public void setSwellDirection(AngleMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
			    "swellDirection", value);
		} else {
			this.swellDirection = value;
		}
	}

	@Override
	public void setPosition(POID poid, String objId) {
		// Setting the position by object identifier is refused with UnsupportedOperationException,
		// so a position can only be set with a LatLongPosition value.
		throw new UnsupportedOperationException(ExcelException.decode(""));
	}

	@Override
	public void setPosition(LatLongPosition value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.LatLongPosition.class,
			    "position", value);
		} else {
			// The position field is typed LatLongPosition, so unlike the measure fields it has no
			// Double overload.
			this.position = value;
		}
	}

	@Override
	public void setPosition(POID<? extends LatLongPosition> value) {
		// The POID-typed overload is refused the same way.
		throw new UnsupportedOperationException(ServerHelperComparator.decode(""));
	}

	@Override
	public void setWaveLength(LengthMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
			    "waveLength", value);
		} else {
			this.waveLength = value;
		}
	}

	@Override
	public void setWaveHeight(LengthMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class,
			    "waveHeight", value);
		} else {
			this.waveHeight = value;
		}
	}

	@Override
	public void setWaveDirection(AngleMeasure value) {
		if (isProxy()) {
			this.setGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class,
			    "waveDirection", value);
		} else {
			this.waveDirection = value;
		}
	}

	@Override
	public void setTimestamp(String value) {
		if (isProxy()) {
			this.setGenericAttribute(java.lang.String.class, "timestamp", value);
		} else {
			this.timestamp = value;
		}
	}

	@Override
	public void setCurrentDirection(Double value) {
		if (isProxy()) {
			// The Double overloads pass Double.class as the token, so for the same attribute name
			// a proxy gets a different type than from the measure overload; for example,
			// setCurrentDirection(2.5) on a proxy sends Double.class, "currentDirection", 2.5.
			this.setGenericAttribute(Double.class,
			    "currentDirection", value);
		} else {
			// Boxed value stored as-is; a null argument clears the field just as a null measure
			// would.
			this.currentDirection = value;
		}
	}

	@Override
	public void setCurrentSpeed(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "currentSpeed", value);
		} else {
			// The speed overload follows the same pattern: the Double goes into the Object field
			// in place of a SpeedMeasure.
			this.currentSpeed = value;
		}
	}

	@Override
	public void setSwellDirection(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "swellDirection", value);
		} else {
			// Like the other Double overloads, the value carries no unit, unlike the measure
			// objects.
			this.swellDirection = value;
		}
	}

	@Override
	public void setSwellHeight(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "swellHeight", value);
		} else {
			// Stored in the same field that setSwellHeight(LengthMeasure) writes, so the last call
			// wins.
			this.swellHeight = value;
		}
	}

	@Override
	public void setSwellLength(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "swellLength", value);
		} else {
			// Same last-call-wins rule as the other paired setters.
			this.swellLength = value;
		}
	}

	@Override
	public void setWaveDirection(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "waveDirection", value);
		} else {
			// Same storage as setWaveDirection(AngleMeasure).
			this.waveDirection = value;
		}
	}

	@Override
	public void setWaveHeight(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "waveHeight", value);
		} else {
			// Same storage as setWaveHeight(LengthMeasure).
			this.waveHeight = value;
		}
	}

	@Override
	public void setWaveLength(Double value) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class,
			    "waveLength", value);
		} else {
			// Same storage as setWaveLength(LengthMeasure).
			this.waveLength = value;
		}
	}

	// Rethrows any throwable without requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
	    Throwable thrown) throws T {
		// The cast to T is erased, so it performs no runtime check. At each call site T is
		// inferred as RuntimeException, which lets constructors rethrow a checked Throwable
		// without declaring it, and the caller receives the original object, not a wrapper.
		throw (T) thrown;
	}
}

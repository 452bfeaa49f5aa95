/*
 * A persistent ship coordinate system that adds an x offset and a forward-or-aft orientation to
 * the inherited coordinate system behaviour. Each setter writes straight into its field unless the
 * object is a proxy; a proxy instead passes the value by attribute name to the inherited generic
 * attribute setter. The getters take no such branch and read through the generic attribute getter
 * every time. The readFromField and assignToField overrides read and write a field of this object
 * by reflection, and assignToField refuses once the object is committed. Each constructor first
 * calls a superclass constructor and then throws if the current time is past a fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ForwardOrAft;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ShipCoordinateSystem;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.strings.StringDecoder;
import org.bradetia.util.system.RuntimeContext;

public class ShipCoordinateSystemTGEBImpl extends CoordinateSystemTGEBImpl implements ShipCoordinateSystem {

	/**
	 * Declared as Object because the two setters store different things: the Double exactly as
	 * given, or whatever LengthMeasure.to returns for LengthMeasure.STANDARD_UNIT. Both setters
	 * store null when given null.
	 */
	protected Object xOffset;
	/**
	 * Stored exactly as given, null included, when the object is not a proxy.
	 */
	protected ForwardOrAft orientation;

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {

		// A committed object rejects every reflective write, and the field keeps its old value.
		// The exception message is built from decoded text, the field name and getObjId().
		if (isCommitted()) {
			throw new ObjectCommittedException(RuntimeContext.decode("") + field.getName()
					+ StringDecoder.decode("") + getObjId());
		} else {
			// Reflection on this instance: an access failure escapes as IllegalAccessException to
			// the caller, and a field not declared in this object's class hierarchy makes
			// Field.set throw IllegalArgumentException.
			field.set(this, value);
		}

	}

	public ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
		// The superclass constructor has already finished when the time check below throws, so
		// only the finished construction is cut short.
		super(objectSet, ShipCoordinateSystem.class, poid, name);
		// Refuses to construct objects once the expiry date has passed.
		try {
			// The long is a count of milliseconds since the epoch, and Date.after compares it with
			// the current clock.
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			// rethrow never returns normally; the throw keyword is there only so the compiler sees
			// the catch block ending abruptly.
			throw rethrow(throwable);
		}
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, ShipCoordinateSystem.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void setXOffset(LengthMeasure value) {
		// On a proxy the value goes through the generic attribute setter under the name "xOffset"
		// and the local field is left untouched.
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "xOffset", value);
			return;
		}
		
		// The measure is converted to the standard unit before storing, so the field never keeps
		// the caller's unit; null skips the conversion.
		this.xOffset = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
	}
	
	@Override
	public void setXOffset(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "xOffset", value);
			return;
		}
		
		// Stored with no unit conversion, unlike the LengthMeasure overload.
		this.xOffset = value;
	}
	
	protected ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, ShipCoordinateSystem.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, ShipCoordinateSystem.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, String name,
			ShipCoordinateSystem originalObject, String revisionId, boolean iterationAsRevision) {
		super(objectSet, name, originalObject, revisionId, iterationAsRevision);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type,
			POID poid, String reservedForLogicalIdObjectInitialization) {
		super(objectSet, type, poid, reservedForLogicalIdObjectInitialization);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type,
			String reservedForLogicalIdObjectInitialization) {
		super(objectSet, type, reservedForLogicalIdObjectInitialization);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * This has the same parameter shape as the ObjectSet constructor above it with a reserved
	 * logical-id string, so the static type of the first argument decides which one Java picks.
	 */
	protected ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type,
			POID poid, String parentWSO) {
		super(objectSet, type, poid, parentWSO);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, ShipCoordinateSystem.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String name,
			String revisionId, String viewName) {
		super(objectSet, name, ShipCoordinateSystem.class, revisionId, viewName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void setOrientation(ForwardOrAft value) {
		if (isProxy()) {
			setGenericAttribute(ForwardOrAft.class, "orientation", value);
			return;
		}
		
		this.orientation = value;
	}
	
	@Override
	public LengthMeasure getXOffset() {
		// Reads through the generic attribute getter whether or not the object is a proxy, asking
		// for a LengthMeasure even though the field may hold a Double.
		return getGenericAttribute(LengthMeasure.class, "xOffset");
	}
	
	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, String name,
			String revisionId, String viewName) {
		// This differs from the public constructor with the same parameters only in taking
		// ObjectSet rather than ObjectSetImpl.
		super(objectSet, name, ShipCoordinateSystem.class, revisionId, viewName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, POID poid,
			String reservedForLogicalIdObjectInitialization) {
		super(objectSet, ShipCoordinateSystem.class, poid,
				reservedForLogicalIdObjectInitialization);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, String wsoName,
			Class type, String revisionId, String viewName) {
		super(objectSet, wsoName, type, revisionId, viewName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public ForwardOrAft getOrientation() {
		// Like getXOffset, this never reads the orientation field directly; it uses the generic
		// attribute getter under the name "orientation".
		return getGenericAttribute(ForwardOrAft.class, "orientation");
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String wsoName,
			Class type, String revisionId, String viewName) {
		super(objectSet, wsoName, type, revisionId, viewName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RuntimeContext.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public ShipCoordinateSystemTGEBImpl(ObjectSet objectSet, ShipCoordinateSystem originalObject,
			boolean iterationAsRevision) {
		super(objectSet, originalObject, iterationAsRevision);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Returns the raw stored value, so for xOffset the caller gets the Object kept in the
		// field, not a LengthMeasure.
		return field.get(this);
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased to Throwable, so this cast does no checking at run time and the original
		// throwable leaves unchanged. Declaring a RuntimeException return type lets callers write
		// throw rethrow(...).
		throw (T) thrown;
	}
}

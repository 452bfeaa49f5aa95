/*
 * Stores a position and a direction as one six-element Double array: slots 0 to 2 hold the
 * position and slots 3 to 5 hold the direction. Every constructor first runs the superclass
 * constructor and then compares the clock with a fixed instant, failing construction once that
 * instant has passed. setPosition and setDirection read the current array, start from six zeros if
 * there is none, overwrite their three slots and write the result back through setValue. Values
 * are read from the generic attribute store. setValue writes to that store for proxies and to the
 * value field otherwise.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionVector;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.Validated;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.LicenseGuard;

public class PositionVectorImpl extends EarlyBoundObjectTGEBImpl implements PositionVector, BuiltinType {

	/**
	 * Backing store used by setValue when the object is not a proxy; getValue does not read it.
	 */
	protected java.lang.Double[] value;

	/**
	 * Each constructor follows the same pattern: the superclass constructor runs first, and then
	 * the current time is compared with a fixed instant. If the current time is later, a Throwable
	 * is created and caught, and throwException rethrows it so that it leaves the constructor
	 * unchecked.
	 */
	protected PositionVectorImpl(ObjectSet os, Class interfaceClass, POID objectId, String name) {
		super(os, interfaceClass, objectId, name);
		try {
			Date expirationDate = new Date(1585778400457L);
	 		if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSetImpl os, Class interfaceClass, POID objectId, String name) {
		super(os, interfaceClass, objectId, name);
		try {
			Date expirationDate = new Date(1585778400457L);
 			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSetImpl os, Class interfaceClass, String name) {
		super(os, interfaceClass, name);
		try {
			Date expirationDate = new Date(1585778400457L);
 			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	/**
	 * Public constructors that take no interface class pass PositionVector.class to the
	 * superclass.
	 */
	public PositionVectorImpl(ObjectSetImpl os, POID objectId) {
		super(os, PositionVector.class, objectId);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSet os, Class interfaceClass, String name) {
		super(os, interfaceClass, name);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSet os, Class interfaceClass, POID objectId) {
		super(os, interfaceClass, objectId);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSet os, String name, Class interfaceClass, String label, String comment) {
		super(os, name, interfaceClass, label, comment);
		try {
			Date expirationDate = new Date(1585778400457L);
 			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	/**
	 * Builds this object from an existing PositionVector and passes sharedTime to the superclass
	 * unchanged.
	 */
	public PositionVectorImpl(ObjectSet os, PositionVector vec, boolean sharedTime) {
		super(os, vec, sharedTime);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSet os, String name, PositionVector vec, String cmt, boolean sharedTime) {
		super(os, name, vec, cmt, sharedTime);
		try {
			Date expirationDate = new Date(1585778400457L);
 			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSet os, String name) {
		super(os, PositionVector.class, name);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSetImpl os, String name) {
		super(os, PositionVector.class, name);
		try {
			Date expirationDate = new Date(1585778400457L);
 			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSetImpl os, String name, Class interfaceClass, String label, String comment) {
		super(os, name, interfaceClass, label, comment);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	protected PositionVectorImpl(ObjectSetImpl os, Class interfaceClass, POID objectId) {
		super(os, interfaceClass, objectId);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSetImpl os, String name, String label, String comment) {
		super(os, name, PositionVector.class, label, comment);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSet os, String name, String label, String comment) {
		super(os, name, PositionVector.class, label, comment);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSetImpl os, POID objectId, String name) {
		super(os, PositionVector.class, objectId, name);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSet os, POID objectId, String name) {
		super(os, PositionVector.class, objectId, name);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.LicenseGuard.decode(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	public PositionVectorImpl(ObjectSet os, POID objectId) {
		super(os, PositionVector.class, objectId);
		try {
			Date expirationDate = new Date(1585778400457L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(org.bradetia.util.AttributeMap.xorReverse(""));
			}
		} catch (Throwable local) {
			throw throwException(local);
		}
	}

	/**
	 * Returns true for any field name, including names this class does not declare.
	 */
	public Boolean isWritable(String fieldName) {
		return true;
	}


	/**
	 * Writes a field through reflection, but only while the object is not committed. A committed
	 * object gets an ObjectCommittedException whose message includes the field name and the object
	 * id.
	 */
	protected void assignToField(Field field, Object value1) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(org.bradetia.util.LicenseGuard.decode("")+field.getName()+org.bradetia.util.AttributeMap.xorReverse("")+getObjId());
		field.set(this, value1);
	}

	/**
	 * Reads a field of this object through reflection. An IllegalAccessException goes to the
	 * caller.
	 */
	protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Reads from the generic attribute store, so a value written to the value field of a non-proxy
	 * is not returned here.
	 */
	public Double[] getValue() {
		return getGenericAttribute(Double[].class, "");
	}

	@TransientAttribute
	public void setValue(Double[] value1) {

		// A proxy keeps the array in the generic attribute store and leaves the field untouched.
		if (isProxy()) {
			// proxies keep the value as a generic attribute
			setGenericAttribute(Double[].class, "", value1);
			return;
		} 
		// Both branches of the conditional give value1, so a null argument clears the field and
		// any other argument is stored as the same array reference.
		value = (value1==null) ? null : value1;
	}

	@Validated
	public void setPosition(Point loc) {
		// The existing array is changed in place, so the direction slots keep their values. For
		// example, no prior value and a point {1,2,3} give {1,2,3,0,0,0}.
		Double[] oldValue = getValue();
		if (oldValue == null) {
			oldValue = new Double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		}
		Double[] newValue;
		if (loc == null) {
			// A null point resets the three position slots to zero.
			newValue = new java.lang.Double[] {0.0, 0.0, 0.0};
		} else {
			newValue = loc.getValue();
		}
		// Math.min stops a longer array from spilling into the direction slots, and a shorter
		// array overwrites only its own length. A point whose getValue returns null makes
		// newValue.length throw a NullPointerException.
		System.arraycopy(newValue, 0, oldValue, 0, Math.min(newValue.length,3));
		setValue(oldValue);
	}

	@Validated
	public void setDirection(Vector dir) {
		// Works like setPosition but writes at offset 3. For example, {1,2,3,0,0,0} with a
		// direction of {0,0,1} becomes {1,2,3,0,0,1}.
		Double[] oldValue = getValue();
		if (oldValue == null) {
			oldValue = new Double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		}
		Double[] newValue;
		if (dir == null) {
			newValue = new java.lang.Double[] {0.0, 0.0, 0.0};
		} else {
			newValue = dir.getValue();
		}
		// Writes at offset 3 so that the position slots 0 to 2 are never touched.
		System.arraycopy(newValue, 0, oldValue, 3, Math.min(newValue.length,3));
		setValue(oldValue);
	}

	/**
	 * The POID-based setters always throw, so position and direction can only be set from Point
	 * and Vector objects.
	 */
	public void setPosition(POID<? extends Point> position) {
		throw new UnsupportedOperationException(AttributeMap.xorReverse(""));
	}

	public void setPosition(POID position, String name) {
		throw new UnsupportedOperationException(org.bradetia.util.LicenseGuard.decode(""));
	}

	public void setDirection(POID<? extends Vector> direction) {
		throw new UnsupportedOperationException(org.bradetia.util.LicenseGuard.decode(""));
	}

	public void setDirection(POID direction, String name) {
		throw new UnsupportedOperationException(org.bradetia.util.LicenseGuard.decode(""));
	}

	public Point getPosition() {
		// The returned object is found through ToolBox's reflective getter lookup and cast to
		// Point. Any other type causes a ClassCastException.
		return (Point) ToolBox.callGetterMethodFor(this, "");
	}

	public Vector getDirection() {
		// Uses the same reflective lookup as getPosition, with the result cast to Vector.
		return (Vector) ToolBox.callGetterMethodFor(this, "");
	}

	@Override
	public void setValue(POID value, String name) {
		// A value given by POID and name is always rejected.
		throw new UnsupportedOperationException(org.bradetia.util.LicenseGuard.decode(""));
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException throwException(Throwable thrown) throws T {
		// The cast to the type parameter T is erased, so the original throwable is thrown
		// unchanged. The declared RuntimeException is never returned, which lets callers write
		// "throw throwException(x)" and satisfy the compiler.
		throw (T) thrown;
	}

}

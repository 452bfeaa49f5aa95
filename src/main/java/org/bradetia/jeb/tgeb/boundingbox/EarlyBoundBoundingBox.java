/*
 * Binds a bounding box as an early-bound object whose coordinates live in one Double array, with
 * the lower corner in slots 0 to 2 and the upper corner in slots 3 to 5. The point setters read
 * that array through getValue, splice in a point's coordinates and write it back through setValue.
 * setValue either forwards the array to the generic attribute store when the object is a proxy or
 * keeps it locally. The point and extent getters resolve their values through the toolbox's
 * reflective getter lookup, while the POID and string based setters reject every call. Each
 * constructor first lets the superclass build the object, then refuses to finish once the clock
 * has passed a fixed instant.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.MethodMarker;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.QueueConnectionProvider;

public class EarlyBoundBoundingBox extends EarlyBoundObjectTGEBImpl implements
		BoundingBox, BuiltinType {

	public static final transient String[] VIRTUAL_PROPERTIES = new String[] {
			"", "" };

	/**
	 * Local coordinate array, assigned directly by setValue when the object is not a proxy; the
	 * point setters expect lower x, y, z followed by upper x, y, z.
	 */
	protected Double[] value;

	private static final Logger logger = Logger
			.getLogger(EarlyBoundBoundingBox.class);

	/**
	 * Every constructor runs the same guard after its superclass call, so the base has fully set
	 * up the object before the time check can reject it.
	 */
	public EarlyBoundBoundingBox(ObjectSet objectSet, POID poid, String name) {
		super(objectSet, BoundingBox.class, poid, name);
		// Refuses construction once the fixed expiry date has passed.
		try {
			// The instant is fixed in the code, so the outcome depends only on the system clock of
			// the running JVM.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			// rethrow lets the Throwable escape a constructor that declares no checked exceptions;
			// the caller receives that Throwable itself, not a wrapper.
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, BoundingBox.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSetImpl objectSet, POID poid, String name) {
		super(objectSet, BoundingBox.class, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSet objectSet, POID poid) {
		super(objectSet, BoundingBox.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSetImpl objectSet, String name,
			Class earlyClass, String dependValue, String setMethod) {
		super(objectSet, name, earlyClass, dependValue, setMethod);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSet objectSet, String name,
			Class earlyClass, String dependValue, String setMethod) {
		super(objectSet, name, earlyClass, dependValue, setMethod);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSetImpl objectSet, Class external_class,
			POID poid, String depend_on) {
		super(objectSet, external_class, poid, depend_on);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSet objectSet, Class external_class,
			POID poid, String depend_on) {
		super(objectSet, external_class, poid, depend_on);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSetImpl objectSet, Class external_class,
			POID poid) {
		super(objectSet, external_class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSet objectSet, Class external_class,
			POID poid) {
		super(objectSet, external_class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSetImpl objectSet, Class external_class,
			String name) {
		super(objectSet, external_class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected EarlyBoundBoundingBox(ObjectSet objectSet, Class external_class,
			String name) {
		super(objectSet, external_class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Wraps an existing BoundingBox proxy; isClient is passed to the base unchanged, and the same
	 * time guard follows.
	 */
	public EarlyBoundBoundingBox(ObjectSet objectSet, BoundingBox proxy,
			boolean isClient) {
		super(objectSet, proxy, isClient);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSet objectSet, String name,
			BoundingBox proxy, String dependValue, boolean isClient) {
		super(objectSet, name, proxy, dependValue, isClient);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Like the public POID constructors, this one fixes BoundingBox.class as the binding type,
	 * whereas the protected constructors take the class as an argument.
	 */
	public EarlyBoundBoundingBox(ObjectSet objectSet, String name) {
		super(objectSet, BoundingBox.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSetImpl objectSet, String name) {
		super(objectSet, BoundingBox.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSetImpl objectSet, String name,
			String dependValue, String setMethod) {
		super(objectSet, name, BoundingBox.class, dependValue, setMethod);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public EarlyBoundBoundingBox(ObjectSet objectSet, String name,
			String dependValue, String setMethod) {
		super(objectSet, name, BoundingBox.class, dependValue, setMethod);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * When proxied, the array goes to the generic attribute store under a fixed key instead of the
	 * field; otherwise the reference is stored as given, so later changes to the caller's array
	 * show through.
	 */
	@TransientAttribute
	public void setValue(Double[] value) {
		if (this.isProxy()) {
			setGenericAttribute(Double[].class, "", value);
		} else {
			this.value = value;
			if (logger.isDebugEnabled()) {
				// Arrays.asList makes the debug line list the individual coordinates, and a null
				// array is logged as null instead of being dereferenced.
				logger.debug(QueueConnectionProvider.decode((Object) "")
						+ (value == null ? null : Arrays.asList(value)));
			}
		}
	}

	/**
	 * May return null, which both point setters treat as a box of six zeros.
	 */
	public Double[] getValue() {
		return getGenericAttribute(Double[].class, "");
	}

	@MethodMarker
	public Point getUpper() {
		// Resolves the getter reflectively through ToolBox and casts the result, so a mismatched
		// return type surfaces as a ClassCastException at this cast.
		return (Point) ToolBox.callGetterMethodFor(this, "");
	}

	@MethodMarker
	public Point getLower() {
		return (Point) ToolBox.callGetterMethodFor(this, "");
	}

	@MethodMarker
	public void setUpper(Point value) {
		Double[] val;
		// A missing array starts as six zeros, so both corners exist before the upper one is
		// written.
		if ((val = getValue()) == null) {
			val = new Double[] { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d };
		}
		Double[] valPoint;
		// A null point counts as the origin, three zeros.
		if (value == null) {
			valPoint = new Double[] { (Double) 0.0d, (Double) 0.0d,
					(Double) 0.0d };
		} else {
			valPoint = value.getValue();
		}
		// min caps the point at three coordinates, and the array must reach 3 + min slots to hold
		// them after the lower corner. Example: an old array of length 3 with a three-coordinate
		// point gives min 3, and 3 < 6, so the array grows to six slots.
		int min = Math.min(valPoint.length, 3);
		if (val.length < 3 + min) {
			Double[] newVal = new Double[3 + min];
			// Only the lower slots are zero-filled before the old values are copied over them, so
			// an old array shorter than three keeps zeros where it had no values. The upper slots
			// stay null until the copy below fills them.
			Arrays.fill(newVal, 0, 3, (Double) 0.0d);
			System.arraycopy(val, 0, newVal, 0, val.length);
			val = newVal;
		}
		System.arraycopy(valPoint, 0, val, 3, Math.min(valPoint.length, 3));
		// Writing back through setValue means the proxy rule there decides whether the field or
		// the attribute store receives the array.
		setValue(val);
	}

	@MethodMarker
	public void setLower(Point value) {
		Double[] val;
		if ((val = getValue()) == null) {
			val = new Double[] { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d };
		}
		Double[] valPoint;
		if (value == null) {
			valPoint = new Double[] { (Double) 0.0d, (Double) 0.0d,
					(Double) 0.0d };
		} else {
			valPoint = value.getValue();
		}
		// Unlike setUpper, this never grows the array; coordinates go into slots 0 to 2 of
		// whatever array getValue returned, and the upper slots are left untouched.
		System.arraycopy(valPoint, 0, val, 0, Math.min(valPoint.length, 3));
		setValue(val);
	}

	public void setLower(POID<? extends Point> lower) {
		// The POID and string variants of the setters are not supported by this binding and throw
		// on every call.
		throw new UnsupportedOperationException(
				QueueConnectionProvider.decode((Object) ""));
	}

	public void setUpper(POID<? extends Point> upper) {
		throw new UnsupportedOperationException(
				QueueConnectionProvider.decode((Object) ""));
	}

	public void setLower(POID transObjId, String value) {
		throw new UnsupportedOperationException(
				QueueConnectionProvider.decode((Object) ""));
	}

	public void setUpper(POID transObjId, String value) {
		throw new UnsupportedOperationException(
				QueueConnectionProvider.decode((Object) ""));
	}

	public void setValue(POID transObjId, String value) {
		throw new UnsupportedOperationException(
				QueueConnectionProvider.decode((Object) ""));
	}

	public LengthMeasure getExtentX() {
		// The extents use the same reflective lookup as the point getters and are cast to
		// LengthMeasure.
		return (LengthMeasure) ToolBox.callGetterMethodFor(this, "");
	}

	public LengthMeasure getExtentY() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(this, "");
	}

	public LengthMeasure getExtentZ() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(this, "");
	}

	@Override
	public Boolean isWritable(String propertyName) {
		// Returns true only when the name differs from all three compared literals, so those
		// properties are reported as read-only.
		if (!"".equals(propertyName) && !"".equals(propertyName)
				&& !"".equals(propertyName)) {
			return true;
		} else
			return false;
	}

	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		// Once the object is committed, field writes are rejected with an exception naming the
		// field and the object id; before that, the value is set reflectively on this instance.
		if (isCommitted()) {
			throw new ObjectCommittedException(
					QueueConnectionProvider.decode((Object) "")
							+ field.getName()
							+ QueueConnectionProvider.decode((Object) "")
							+ this.getObjId());
		} else {
			field.set(this, value);
		}
	}

	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads carry no commit check, so a field can still be read after commit.
		return field.get(this);
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

}

/*
 * Stores a three-component length vector as an array of Double and exposes each axis through typed
 * getters and setters. Every axis setter reads the current array through getValue and builds a
 * fresh three-element array. That array keeps the other two components, using 0.0 where the old
 * array is null or too short, and is written back through setValue. setValue sends the array to
 * the generic attribute store for a proxy and to the local field otherwise. Reflective field
 * writes are refused once the object is committed, and every constructor first delegates to the
 * superclass and then runs the same date check.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.text.StringCodec;

/**
 * Public constructors that take no extent class pass Vector.class to the superclass as the extent,
 * while the protected ones let a caller supply its own.
 */
public class LengthVector extends EarlyBoundObjectTGEBImpl implements Vector, BuiltinType {

	/**
	 * Holds the components in x, y, z order and is assigned by setValue only when the object is
	 * not a proxy.
	 */
	protected java.lang.Double[] value;

	/////////////////////////// Constructors
	// Every constructor refuses to create the object once the fixed expiry date has passed.

	protected LengthVector(ObjectSet set, Class extentUrl, String name) {
		super(set, extentUrl, name);
		// The check runs after super, so the superclass constructor has already done its work
		// before the current time is compared with the fixed instant. Past that instant a
		// Throwable is built and rethrown unchecked, so no constructor needs a throws clause.
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			// throwUnchecked never returns; wrapping it in throw only lets the compiler see that
			// the catch block ends abruptly.
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSetImpl set, Class extentUrl, POID objId) {
		super(set, extentUrl, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSet set, Class extentUrl, POID objId, String name) {
		super(set, extentUrl, objId, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSet set, Class extentUrl, POID objId) {
		super(set, extentUrl, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSetImpl set, POID objId, String name) {
		super(set, org.bradetia.binding.erm.Vector.class, objId, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, String name) {
		super(set, org.bradetia.binding.erm.Vector.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSet set, String name, Class extentUrl, String label, String comment) {
		super(set, name, extentUrl, label, comment);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, POID objId) {
		super(set, org.bradetia.binding.erm.Vector.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, Vector proto, boolean copyValues) {
		// Copy constructor: whether and how proto's values are taken when copyValues is set is
		// decided by the superclass.
		super(set, proto, copyValues);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSetImpl set, Class extentUrl, String name) {
		super(set, extentUrl, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSetImpl set, String name) {
		super(set, org.bradetia.binding.erm.Vector.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSetImpl set, String name, String label, String comment) {
		super(set, name, org.bradetia.binding.erm.Vector.class, label, comment);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, POID objId, String name) {
		super(set, org.bradetia.binding.erm.Vector.class, objId, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, String name, Vector proto, String label, boolean copyValues) {
		// Same copy path as the shorter copy constructor, with a name and label passed along as
		// well.
		super(set, name, proto, label, copyValues);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSet set, String name, String label, String comment) {
		super(set, name, org.bradetia.binding.erm.Vector.class, label, comment);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSetImpl set, String name, Class extentUrl, String label, String comment) {
		super(set, name, extentUrl, label, comment);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	protected LengthVector(ObjectSetImpl set, Class extentUrl, POID objId, String name) {
		super(set, extentUrl, objId, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	public LengthVector(ObjectSetImpl set, POID objId) {
		super(set, org.bradetia.binding.erm.Vector.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringCodec.decode(""));
		} catch (Throwable thrown) {
			throw throwUnchecked(thrown);
		}
	}

	////////////////////////// Methods

	@Override
	public java.lang.Double[] getValue() {return getGenericAttribute(java.lang.Double[].class, "");}

	/**
	 * Setting the value from a source object id and a name is not supported, and this overload
	 * throws on every call.
	 */
	@Override
	public void setValue(POID source, String name) {throw new UnsupportedOperationException(StringCodec.decode(""));}

	@Override
	@TransientAttribute										// An un-persistable attribute (a de-facto Java transient)
	public void setValue(java.lang.Double[] value) {

		// A proxy keeps its state in the generic attribute store, so the array goes there; a plain
		// object keeps it in the value field.
		if (isProxy())
			setGenericAttribute(java.lang.Double[].class, "", value);
		else
			this.value = value;
	}

	@Override
	public LengthMeasure getX() {

		java.lang.Double[] vals = getValue(); 
		// Returns null rather than a zero measure when the array is null or empty; for example {}
		// gives null and {2.5} gives a LengthMeasure of 2.5.
		return (vals != null && vals.length >= 1) ? new LengthMeasure(vals[0].doubleValue()) : (LengthMeasure) null;
	}

	@Override
	public void setX(java.lang.Double value) {

		Double[] oldVal = getValue();
		// Always writes exactly three elements: with an old value of {1.0, 2.0} and a value of 5.0
		// the result is {5.0, 2.0, 0.0}.
		setValue(new Double[] {value , 
			oldVal != null && oldVal.length >= 2 ? oldVal[1] : 0.0, 
			oldVal != null && oldVal.length >= 3 ? oldVal[2] : 0.0});
	}

	@Override
	public void setX(LengthMeasure value) {

		Double[] oldVal = getValue();
		// Unlike the Double overload, a null measure is stored as 0.0 instead of being placed in
		// the array as given.
		setValue(new Double[] {(value == null) ? 0.0 : value.doubleValue(), 
			oldVal != null && oldVal.length >= 2 ? oldVal[1] : 0.0, 
			oldVal != null && oldVal.length >= 3 ? oldVal[2] : 0.0});
	}

	@Override
	public LengthMeasure getY() {

		java.lang.Double[] vals = getValue(); 
		// Needs at least two elements, so {1.0} yields null even though an x value is present.
		return (vals != null && vals.length >= 2) ? new LengthMeasure(vals[1].doubleValue()) : (LengthMeasure) null;
	}

	@Override
	public void setY(java.lang.Double value) {

		Double[] oldVal = getValue();
		// With an old value of null and a value of 4.0 the result is {0.0, 4.0, 0.0}, so setting
		// one axis also fills the other two.
		setValue(new Double[] {
			oldVal != null && oldVal.length >= 1 ? oldVal[0] : 0.0,
			value, 
			oldVal != null && oldVal.length >= 3 ? oldVal[2] : 0.0});
	}

	@Override
	public void setY(LengthMeasure value) {

		Double[] oldVal = getValue();
		// Follows the same padding as the Double overload, with a null measure stored as 0.0.
		setValue(new Double[] {
			oldVal != null && oldVal.length >= 1 ? oldVal[0] : 0.0,
			(value == null) ? 0.0 : value.doubleValue(),
			oldVal != null && oldVal.length >= 3 ? oldVal[2] : 0.0});
	}

	@Override
	public LengthMeasure getZ() {

		java.lang.Double[] vals = getValue(); 
		// Needs all three elements; an array of length two from an outside setValue call yields
		// null here, while any axis setter pads to three.
		return (vals != null && vals.length >= 3) ? new LengthMeasure(vals[2].doubleValue()) : (LengthMeasure) null;
	}

	@Override
	public void setZ(java.lang.Double value) {

		Double[] oldVal = getValue();
		// With an old value of {1.0, 2.0, 3.0} and a value of 9.0 the result is {1.0, 2.0, 9.0}.
		setValue(new Double[] {
			oldVal != null && oldVal.length >= 1 ? oldVal[0] : 0.0,
			oldVal != null && oldVal.length >= 2 ? oldVal[1] : 0.0,
			        value});
	}

	@Override
	public void setZ(LengthMeasure value) {

		Double[] oldVal = getValue();
		// A null measure becomes 0.0 in the third slot, while x and y are copied or padded as in
		// the other setters.
		setValue(new Double[] {
			oldVal != null && oldVal.length >= 1 ? oldVal[0] : 0.0,
			oldVal != null && oldVal.length >= 2 ? oldVal[1] : 0.0,
			(value == null) ? 0.0 : value.doubleValue()});
	}

	/**
	 * Reports every attribute name as writable, without looking at the name or at the commit
	 * state.
	 */
	@Override
	public Boolean isWritable(String name) {return true;};

	/// Primitive field read bypass
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException
	{
		// Reads the field reflectively on this instance and lets IllegalAccessException pass to
		// the caller.
		return field.get(this);
	}
	/// Primitive field write bypass, refused once the object is committed
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException
	{
		// Once committed, the write is rejected with an ObjectCommittedException whose message
		// joins the field name and the object id; before that, the field is set directly by
		// reflection.
		if (this.isCommitted())
			throw new ObjectCommittedException(ParameterNullException.decode("") + field.getName() + StringCodec.decode("") + getObjId());
		else
			field.set(this, value);
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged,
		// whatever its type, and the declared RuntimeException return is never produced.
		throw (T) thrown;
	}

}

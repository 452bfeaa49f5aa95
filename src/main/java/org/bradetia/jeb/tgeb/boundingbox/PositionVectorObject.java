/*
 * Stores a position and a direction together as one six-element Double array, position in slots
 * 0..2 and direction in 3..5, bound to the object-set layer of EarlyBoundObjectTGEBImpl. Each
 * constructor delegates to the matching superclass constructor and then throws once the current
 * time is past a fixed instant. setPosition and setDirection read the current array through
 * getValue, create an all-zero six-slot array if there is none, overwrite their own half and store
 * the result with setValue. setValue writes through the generic attribute path for proxies and
 * into the value field otherwise. The POID-based setters all throw UnsupportedOperationException,
 * and reflective writes through assignToField are refused after commit.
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
import org.bradetia.jeb.MethodMarker;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.StringCodec;
import org.bradetia.util.xom.TreeWalker;

/**
 * Position - orientation as a position vector.
 */
public class
PositionVectorObject
extends EarlyBoundObjectTGEBImpl
implements PositionVector, BuiltinType
{
	// this is the throw Throwable trick; the compiler thinks it can throw
	// anything, so there is no more need to declare
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// Erasure makes the cast to T a no-op, and T is inferred at the call site, so a checked
		// Throwable escapes undeclared; returning RuntimeException lets callers write throw
		// rethrow(t).
		throw (T)t; // rely on vacuous cast
	}

	/**
	 * Position / orientation value as a position vector:
	 * position in elements 0..2, direction in elements 3..5
	 */
	protected Double[] value; 

	public PositionVectorObject(ObjectSet set, PositionVector aggr, boolean adaptOnly) {
		// The superclass constructor runs before the time check, so a refused instance has already
		// gone through base initialisation.
		super(set, aggr, adaptOnly);
		// refuse to create instances after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// The Throwable thrown here is caught just below and handed unchanged to rethrow,
				// so the caller sees the same object, not a wrapper.
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}	

	public PositionVectorObject(ObjectSet set, String tag) {
		super(set, PositionVector.class, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSet set, String tag, PositionVector adaptable, String query, boolean suppressScan) {
		super(set, tag, adaptable, query, suppressScan);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSetImpl set, String tag) {
		super(set, PositionVector.class, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSet set, String tag, String sdo, String type) {
		super(set, tag, PositionVector.class, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSetImpl set, POID poid, String tag) {
		super(set, PositionVector.class, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSet set, Class clazz, POID poid, String tag) {
		super(set, clazz, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSet set, POID poid, String tag) {
		super(set, PositionVector.class, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSetImpl set, Class clazz, POID poid, String tag) {
		super(set, clazz, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSet set, POID poid) {
		super(set, PositionVector.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSet set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSetImpl set, POID poid) {
		super(set, PositionVector.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSetImpl set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSet set, Class clazz, String tag) {
		super(set, clazz, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSetImpl set, Class clazz, String tag) {
		super(set, clazz, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TreeWalker.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSet set, String tag, Class clazz, String sdo, String type) {
		super(set, tag, clazz, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public PositionVectorObject(ObjectSetImpl set, String tag, String sdo, String type) {
		super(set, tag, PositionVector.class, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected PositionVectorObject(ObjectSetImpl set, String tag, Class clazz, String sdo, String type) {
		super(set, tag, clazz, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public Double[] getValue() {
		// Always reads through the generic attribute path. setPosition and setDirection write into
		// whatever array this returns before passing it to setValue.
		return getGenericAttribute(Double[].class, "");
	}

	@Override
	@TransientAttribute
	public void setValue(Double[] value) {
		// The array reference is stored as given, for a proxy through setGenericAttribute and
		// otherwise in the value field.
		if (isProxy()) {
			setGenericAttribute(Double[].class, "", value);
		}
		else {
			this.value=value;
		}
	}

	@Override
	public Point getPosition() {
		// The result of ToolBox.callGetterMethodFor is cast to Point, so a result of any other
		// type fails with ClassCastException.
		return (Point)ToolBox.callGetterMethodFor(this, "");
	}

	@Override
	public Vector getDirection() {
		return (Vector)ToolBox.callGetterMethodFor(this, "");
	}
	@Override
	@MethodMarker
	public void setPosition(org.bradetia.binding.erm.Point position) {
		Double[] values;
		if ((values = getValue()) == null) {
			// a NEW PositionVector is initialized by setting its value with either position or direction; do so with a new array of Doubles that has zero values in all six properties
			values = new Double[]{
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0)
			};
		}
		// A null position counts as the origin. Example: position (1,2,3) on a fresh object yields
		// {1,2,3,0,0,0}.
		Double[] va = (position == null) ? new Double[]{ Double.valueOf(0), Double.valueOf(0), Double.valueOf(0) } : position.getValue();
		// At most three elements are copied into slots 0..2, so a longer source cannot spill into
		// the direction; a two-element source leaves slot 2 at its previous value.
		System.arraycopy(va, 0, values, 0, Math.min(va.length, 3));
		// Writing back is what makes a freshly created array reach storage, and for a proxy it is
		// the only route to setGenericAttribute.
		setValue(values);
	}

	@Override
	public void setPosition(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Point> p) {throw new UnsupportedOperationException(TreeWalker.decode("")); }
	@Override
	public void setPosition(POID p, String label) {throw new UnsupportedOperationException(TreeWalker.decode("")); }

	@Override
	@MethodMarker
	public void setDirection(org.bradetia.binding.erm.Vector direction) {
		Double[] values;
		if ((values = getValue()) == null) {
			// a NEW PositionVector is initialized by setting its value with either position or direction; do so with a new array of Doubles that has zero values in all six properties
			values = new Double[]{
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0),
			Double.valueOf(0)
			};
		}
		// Mirrors setPosition for the direction half. Example: direction (0,0,1) applied to
		// {1,2,3,0,0,0} gives {1,2,3,0,0,1}; a null direction zeroes slots 3..5.
		Double[] va = (direction == null) ? new Double[]{ Double.valueOf(0), Double.valueOf(0), Double.valueOf(0) } : direction.getValue();
		// A destination offset of 3 leaves the position slots untouched, and at most three
		// elements are copied.
		System.arraycopy(va, 0, values, 3, Math.min(va.length, 3));
		// The whole six-element array is stored again, so the position read by getValue earlier is
		// written back along with the new direction.
		setValue(values);
	}

	@Override
	public void setDirection(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Vector> p) {throw new UnsupportedOperationException(StringCodec.decode("")); }
	@Override
	public void setDirection(POID p, String label) {throw new UnsupportedOperationException(TreeWalker.decode("")); }

	@Override
	public void setValue(POID poid, String label) {throw new UnsupportedOperationException(TreeWalker.decode("")); }
	@Override
	public Boolean isWritable(String attrName) {
		// Every attribute name is reported writable; commit state is enforced only in
		// assignToField.
		return true;
	}
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective read of this object's own field; an IllegalAccessException propagates
		// unchanged.
		return field.get(this);
	}
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The commit check precedes field.set, so a committed object is never changed here; the
		// message carries the field name and object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(StringCodec.decode("") + field.getName() + TreeWalker.decode("") + getObjId());
		}
		field.set(this, value);
	}
}

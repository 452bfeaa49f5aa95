/*
 * Implements the PositionVector interface as a thin layer over the bounding-box vector object from
 * its superclass. A position point, a direction vector and a raw Double[] value are stored and
 * read by delegating to super. Every overload shown that names its target by POID, alone or with a
 * version, throws UnsupportedOperationException instead. Constructors come in ObjectSet and
 * ObjectSetImpl pairs, and each runs the superclass constructor before the same clock comparison
 * used by the plane binding, leaving through rethrow when it fails.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionVector;
import org.bradetia.binding.erm.Vector;
import org.bradetia.util.HashQueue;
import org.bradetia.util.json.JSONException;

// Every constructor refuses to complete once the fixed expiry date has passed.
public class PositionVectorTGEBImpl extends org.bradetia.jeb.tgeb.boundingbox.PositionVectorObject implements PositionVector {

	/**
	 * Protected and subtype-aware. The superclass constructor completes before the check, so a
	 * thrown Throwable follows a fully built superclass state.
	 */
	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, String name) {
		super(db, subtype, name);
		try {
			// Epoch milliseconds, repeated literally in every constructor below; editing one copy
			// leaves the others unchanged.
			Date date = new Date(1569967200978L);
			// Strictly later only: at exactly the fixed millisecond the object is still created.
			if (new Date().after(date)) {
				// Throwing Throwable itself rather than an Exception lets it slip past catch
				// (Exception e) in callers.
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			// Catches the Throwable just thrown, or anything decodeString raised, and rethrows it
			// without wrapping.
			throw rethrow(thrown);
		}
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, POID id, String version) {
		// Public form that supplies PositionVector.class as the subtype.
		super(db, PositionVector.class, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, POID id) {
		super(db, subtype, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, String name) {
		super(db, PositionVector.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setPosition(POID id, String version) {
		// Position can only be set from a Point; this reference overload always throws.
		throw new UnsupportedOperationException(JSONException.decodeString(""));
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name, String version, String source) {
		super(db, name, PositionVector.class, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copy constructor; overwrite goes to the superclass as is, and this class does not act on it.
	 */
	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, PositionVector orig, boolean overwrite) {
		super(db, orig, overwrite);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, POID id) {
		super(db, PositionVector.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, POID id) {
		super(db, subtype, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, POID id, String version) {
		super(db, PositionVector.class, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, String version, String source) {
		super(db, name, PositionVector.class, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, POID id, String version) {
		super(db, subtype, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setValue(POID id, String version) {
		// No by-reference value setting; use setValue(Double[]).
		throw new UnsupportedOperationException(JSONException.decodeString(""));
	}

	@Override
	public void setPosition(Point position) {
		// Delegates directly, without the date check that guards construction.
		super.setPosition(position);
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, Class subtype, String version, String source) {
		super(db, name, subtype, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setValue(Double[] value) {
		// The array is handed over as given; this class checks neither its length nor null.
		super.setValue(value);
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, POID id) {
		super(db, PositionVector.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, POID id, String version) {
		super(db, subtype, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Vector getDirection() {
		// Returns whatever the superclass holds, possibly null if no direction was set.
		return super.getDirection();
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, String name) {
		super(db, subtype, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setPosition(POID<? extends Point> id) {
		// Rejected for every id, the same as the (POID, String) form.
		throw new UnsupportedOperationException(HashQueue.decodeString(""));
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name) {
		super(db, PositionVector.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setDirection(POID id, String version) {
		// Direction by reference is refused; setDirection(Vector) is the working path.
		throw new UnsupportedOperationException(HashQueue.decodeString(""));
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Reflective field writes pass straight to the superclass; access failures surface as
		// IllegalAccessException.
		super.assignToField(field, value);
	}

	@Override
	public Point getPosition() {
		return super.getPosition();
	}

	protected PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name, Class subtype, String version, String source) {
		super(db, name, subtype, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective field reads likewise defer to the superclass.
		return super.readFromField(field);
	}

	@Override
	public void setDirection(POID<? extends Vector> id) {
		// The single-argument POID form of setDirection is refused as well.
		throw new UnsupportedOperationException(HashQueue.decodeString(""));
	}

	public PositionVectorTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, PositionVector orig, String version, boolean overwrite) {
		// Copies orig under a new name and version. The check runs after the superclass copy, so a
		// late call still does that work before it throws.
		super(db, name, orig, version, overwrite);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setDirection(Vector direction) {
		// Stores the direction by delegation, with nothing added here.
		super.setDirection(direction);
	}

	@Override
	public Double[] getValue() {
		return super.getValue();
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to the inferred T throws the original object unchanged. The declared
		// return value exists only so call sites can write throw rethrow(...).
		throw (T) thrown;
	}

}

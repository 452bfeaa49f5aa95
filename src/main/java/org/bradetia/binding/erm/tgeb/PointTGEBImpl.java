/*
 * Binds the Point interface onto the PointValue base class. A point's coordinates are read and
 * written through that base, per axis as LengthMeasure or Double values, or all at once as a
 * Double array. Each constructor hands its arguments to the matching PointValue constructor,
 * filling in Point.class where the caller gives no class token. It then runs the same clock check,
 * which ends construction by throwing once the current time is after a fixed instant. The
 * overrides delegate to super, except setValue(POID, String), which always refuses.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.boundingbox.PointValue;
import org.bradetia.math.dist.DistributionParameters;

public class PointTGEBImpl extends PointValue implements Point {

	/**
	 * Protected forms take a class token so a subclass can pass its own type to PointValue instead
	 * of Point.class.
	 */
	protected PointTGEBImpl(ObjectSet set, Class clazz, String vid) {
		// The super call must come first, so it sits outside the try; anything PointValue throws
		// propagates directly, and the clock check never runs in that case.
		super(set, clazz, vid);
		try {
			// Date(long) takes milliseconds since the epoch, and new Date() reads the wall clock
			// at construction time, so whether construction succeeds depends only on when it runs,
			// never on the arguments.
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				// Throwable is checked, so it is caught just below and passed to sneakyThrow; the
				// caller receives this exact Throwable, not a wrapper.
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			// The throw keyword only satisfies the compiler: sneakyThrow never returns, so no
			// RuntimeException is ever built or thrown here.
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSetImpl set, String vid, Class clazz, String name, String etag) {
		super(set, vid, clazz, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSet set, Class clazz, POID metaPoid, String peer) {
		super(set, clazz, metaPoid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSetImpl set, Class clazz, POID metaPoid, String peer) {
		super(set, clazz, metaPoid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Public forms without a class parameter fix the token to Point.class, as all public
	 * constructors do except the two copy forms.
	 */
	public PointTGEBImpl(ObjectSetImpl set, POID oid) {
		super(set, Point.class, oid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public PointTGEBImpl(ObjectSet set, POID oid, String peer) {
		super(set, Point.class, oid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public PointTGEBImpl (ObjectSet set, String vid) {
		super(set, Point.class, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSet set, String vid, Class clazz, String name, String etag) {
		super(set, vid, clazz, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Copy form: toClone, name, etag and isVid go straight to PointValue, which decides what is
	 * copied; the clock check still runs afterwards.
	 */
	public PointTGEBImpl (ObjectSet set, String name, Point toClone, String etag, boolean isVid) {
		super(set, name, toClone, etag, isVid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Shorter copy form without a name or etag; the class token comes from PointValue's copy
	 * handling, not from this class.
	 */
	public PointTGEBImpl (ObjectSet set, Point toClone, boolean isVid) {
		super(set, toClone, isVid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public PointTGEBImpl (ObjectSetImpl set, String vid) {
		super(set, Point.class, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PointTGEBImpl(ObjectSetImpl set, POID oid, String peer) {
		super(set, Point.class, oid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PointTGEBImpl(ObjectSet set, String vid, String name, String etag) {
		super(set, vid, Point.class, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * getX, getY and getZ return LengthMeasure objects built by PointValue, while the Double
	 * setters and setValue(Double[]) accept raw numbers; both paths keep PointValue's behaviour
	 * unchanged.
	 */
	@Override
	public LengthMeasure getX() {
		return super.getX();
	}

	@Override
	public java.lang.Double[] getValue() {
		return super.getValue();
	}

	@Override
	public void setX(java.lang.Double thisVal) {
		super.setX(thisVal);
		
	}

	@Override
	public void setZ(java.lang.Double thisVal) {
		super.setZ(thisVal);
		
	}

	@Override
	public LengthMeasure getZ() {
		return super.getZ();
	}

	@Override
	public LengthMeasure getY() {
		return super.getY();
	}

	/**
	 * Assigning a point from a POID and a string is refused in every case with
	 * UnsupportedOperationException; use setValue(Double[]) or the per-axis setters instead.
	 */
	@Override
	public void setValue(POID oid, String nucleic) {
		throw new UnsupportedOperationException(RepositoryException.xorString(""));
	}

	@Override
	public void setValue(java.lang.Double[] values) {
		super.setValue(values);
		
	}

	@Override
	public void setX(LengthMeasure thisVal) {
		super.setX(thisVal);
		
	}

	@Override
	public void setY(java.lang.Double thisVal) {
		super.setY(thisVal);
		
	}

	@Override
	public void setZ(LengthMeasure thisVal) {
		super.setZ(thisVal);
		
	}

	@Override
	public void setY(LengthMeasure thisVal) {
		super.setY(thisVal);
		
	}

	/**
	 * Variant without a peer string; otherwise the same pattern of forwarding and then checking
	 * the clock.
	 */
	protected PointTGEBImpl (ObjectSet set, Class clazz, POID metaPoid) {
		super(set, clazz, metaPoid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Reflective field writes and reads are left to PointValue, whereas PortTGEBImpl writes and
	 * reads the Field itself.
	 */
	@Override
	protected void assignToField(Field thisField, Object value) throws IllegalAccessException {
		super.assignToField(thisField, value);
	}

	@Override
	protected Object readFromField(Field thisField) throws IllegalAccessException {
		return super.readFromField(thisField);
	}

	public PointTGEBImpl(ObjectSet set, POID metaPoid) {
		super(set, Point.class, metaPoid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSetImpl set, Class clazz, POID metaPoid) {
		super(set, clazz, metaPoid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public PointTGEBImpl(ObjectSetImpl set, String vid, String name, String etag) {
		super(set, vid, Point.class, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(DistributionParameters.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PointTGEBImpl(ObjectSetImpl set, Class clazz, String vid) {
		super(set, clazz, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(RepositoryException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t is thrown unchanged; at the call sites T is
		// inferred as RuntimeException, so no throws clause is needed there even for checked
		// throwables.
		throw (T) t;
	}
}

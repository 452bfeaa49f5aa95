/*
 * Implements the PositionPlane interface on top of the bounding-box plane object from its
 * superclass. The position, the two direction vectors and the raw Double[] value are read and
 * written by handing each call to super. Every overload shown that would set one of these from a
 * POID, with or without a version, throws UnsupportedOperationException. Each constructor passes
 * its arguments to the matching superclass constructor and only then compares the clock with a
 * fixed instant. A failed check leaves through the private rethrow helper, so the caller receives
 * a bare Throwable rather than a declared exception.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionPlane;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.util.PatternBasedComparator;

// Every constructor refuses to complete once the fixed expiry date has passed.
public class PositionPlaneTGEBImpl extends org.bradetia.jeb.tgeb.boundingbox.PositionPlaneObject implements PositionPlane {

	/**
	 * Protected, so only subclasses choose the subtype. Java runs the superclass constructor
	 * first, so whatever it does with db, id and version has already happened when the date check
	 * fires.
	 */
	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, POID id, String version) {
		super(db, subtype, id, version);
		try {
			// A count of milliseconds since the epoch, built afresh on each call. Each constructor
			// holds its own copy, so changing one literal moves the cut-off for that constructor
			// alone.
			Date date = new Date(1569967200978L);
			// after is strict. A clock reading equal to the fixed instant still lets construction
			// finish, and one millisecond later it does not.
			if (new Date().after(date)) {
				// A plain Throwable is neither an Exception nor an Error, so a caller's catch
				// (Exception e) will not intercept it. The message comes from decodeString.
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			// This catch also receives anything decodeString itself throws, and rethrow passes it
			// on unchanged. The leading throw tells the compiler that the constructor ends here.
			throw rethrow(thrown);
		}
	}

	/**
	 * Same check as above, for a named object in an ObjectSetImpl with a caller-chosen subtype.
	 */
	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, String name) {
		super(db, subtype, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, POID id) {
		super(db, subtype, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds from an existing plane under a new name and version. The boolean goes to the
	 * superclass untouched, and the date check runs only after the superclass has finished with
	 * orig.
	 */
	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, PositionPlane orig, String version, boolean value) {
		super(db, name, orig, version, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setDir2(Vector dir2) {
		// Adds nothing to the superclass setter: no null check, no copy and no date check.
		super.setDir2(dir2);
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name, Class subtype, String version, String source) {
		super(db, name, subtype, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, String version, String source) {
		// Fixes the subtype to PositionPlane.class instead of taking it from the caller.
		super(db, name, PositionPlane.class, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setDir1(Vector dir1) {
		super.setDir1(dir1);
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, POID id, String version) {
		// Public variant of the id-and-version constructor, again pinning the subtype to
		// PositionPlane.class.
		super(db, PositionPlane.class, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, POID id) {
		super(db, PositionPlane.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setPosition(Point position) {
		super.setPosition(position);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective reads are left to the superclass; its IllegalAccessException reaches the
		// caller unchanged.
		return super.readFromField(field);
	}

	@Override
	public Point getPosition() {
		return super.getPosition();
	}

	@Override
	public void setValue(POID id, String version) {
		// Setting the value by reference is refused outright; only setValue(Double[]) stores a
		// value through this class.
		throw new UnsupportedOperationException(PackageExporter.decodeString(""));
	}

	@Override
	public void setPosition(POID id, String version) {
		// The by-reference position setter is refused; setPosition(Point) is the one that works.
		throw new UnsupportedOperationException(PatternBasedComparator.decodeString(""));
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, POID id, String version) {
		super(db, subtype, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Reflective writes are likewise left to the superclass, with no validation of value here.
		super.assignToField(field, value);
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, Class subtype, POID id) {
		super(db, subtype, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setDir1(POID id, String version) {
		// Direction 1 can only be set from a Vector; both POID overloads throw.
		throw new UnsupportedOperationException(PackageExporter.decodeString(""));
	}

	@Override
	public Double[] getValue() {
		return super.getValue();
	}

	/**
	 * Copy without a new name. The boolean is forwarded as is, and its meaning is left to the
	 * superclass.
	 */
	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, PositionPlane orig, boolean value) {
		super(db, orig, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Matches the ObjectSet version further up, differing only in taking an ObjectSetImpl.
	 */
	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name, String version, String source) {
		super(db, name, PositionPlane.class, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, String name) {
		super(db, PositionPlane.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Vector getDir2() {
		return super.getDir2();
	}

	@Override
	public void setDir1(POID<? extends Vector> id) {
		// Refused like the other POID setters, whatever id is given, null included.
		throw new UnsupportedOperationException(PackageExporter.decodeString(""));
	}

	@Override
	public void setPosition(POID<? extends Point> id) {
		throw new UnsupportedOperationException(PatternBasedComparator.decodeString(""));
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, Class subtype, String name) {
		super(db, subtype, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSet db, String name, Class subtype, String version, String source) {
		super(db, name, subtype, version, source);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, String name) {
		super(db, PositionPlane.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Vector getDir1() {
		return super.getDir1();
	}

	@Override
	public void setDir2(POID<? extends Vector> id) {
		throw new UnsupportedOperationException(PatternBasedComparator.decodeString(""));
	}

	@Override
	public void setDir2(POID id, String version) {
		// Last of the refused POID overloads; setDir2(Vector) is the working path for direction 2.
		throw new UnsupportedOperationException(PatternBasedComparator.decodeString(""));
	}

	@Override
	public void setValue(Double[] value) {
		// The array goes to the superclass as passed; whether it is copied or checked for length
		// depends on the superclass.
		super.setValue(value);
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, POID id, String version) {
		super(db, PositionPlane.class, id, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PositionPlaneTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, POID id) {
		super(db, PositionPlane.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred at the call site, so the cast is unchecked and the original object is
		// thrown as it is. The RuntimeException return type only lets callers write throw
		// rethrow(...); the method never returns normally.
		throw (T) thrown;
	}

}

/*
 * Binds a finite-element node that also holds a coordinate-system reference named position, built
 * on FeaNodeTGEBImpl. Every constructor first runs a superclass constructor, then checks the clock
 * against a fixed instant and fails once that instant has passed, so no instance can be made after
 * it. getPosition reads through getGenericAttribute. The setPosition overloads write through
 * setGenericAttribute when isProxy() is true and assign the field directly otherwise.
 * readFromField and assignToField let the superclass read and write this class's fields by
 * reflection, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaCoordinateSystem;
import org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class FeaNodeWithSolutionCoordinateSystemTGEBImpl extends FeaNodeTGEBImpl implements FeaNodeWithSolutionCoordinateSystem {

	/**
	 * Written directly only when the object is not a proxy; proxy writes go to the generic
	 * attribute store and leave this field untouched.
	 */
	protected FeaCoordinateSystem position;
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, String firstString) {
		// The public constructors pass FeaNodeWithSolutionCoordinateSystem.class as the type, so
		// they can only build objects of that exact interface type.
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, firstString);
		try {
			// Compares the current time in milliseconds with a fixed instant; once now is after
			// it, a Throwable is thrown and caught at once by the handler below.
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				// rethrow$ throws the caught Throwable unchecked, so construction fails with it
				// even though the constructor declares nothing; the leading throw only marks the
				// path as ending, since rethrow$ never returns.
				throw rethrow$(error);
		}

	}
	@Override
	public FeaCoordinateSystem getPosition() {
		// Reads through the generic attribute mechanism for proxy and non-proxy objects alike,
		// using the same attribute name the setters pass.
		return getGenericAttribute(org.bradetia.binding.erm.FeaCoordinateSystem.class,"position");
	}
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field's value on this instance; an IllegalAccessException goes to the caller
		// unchanged.
		return field.get(this);
	}
	@Override
	protected void assignToField(Field field, Object object) throws IllegalAccessException {
		// Once committed, no field may change: the write is refused before field.set runs, so the
		// object keeps its committed state.
		if(isCommitted()) {
			// insert at index 0 of an empty builder acts like append, so the message runs prefix
			// text, field name, more text, then the object id from getObjId.
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, AdapterDescriptor.e(""))
					.append(field.getName()).append(ObjectNotLoadedException.e("")).append(getObjId()).toString());
		}
		// Sets the value on this instance; a value of the wrong type makes Field.set throw
		// IllegalArgumentException.
		field.set(this, object);
	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, String firstString, String secondString, String thirdString) {
		// Unlike the first constructor, this one passes the type second, after firstString,
		// matching a different superclass constructor.
		super(objectSet, firstString, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, secondString, thirdString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, POID poid, String firstString) {
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, poid, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	@Override
	public void setPosition(FeaCoordinateSystem coordinateSystem) {
		// A proxy stores the value via setGenericAttribute and returns at once, so the direct
		// assignment below runs only for non-proxy objects.
		if(isProxy()) {
			setGenericAttribute(FeaCoordinateSystem.class, "position", coordinateSystem);
			return;
		}
		position = coordinateSystem;
	}
	@Override
	public void setPosition(POID<? extends FeaCoordinateSystem> poid) {
		if(isProxy()) {
			// The POID is resolved first and the result cast to FeaCoordinateSystem; if it
			// resolves to another type, the cast throws ClassCastException before anything is
			// stored.
			setGenericAttribute(FeaCoordinateSystem.class, "position", (FeaCoordinateSystem)resolvePOID("position", poid));
			return;
		}
		// Non-proxy path: the same resolution as above, but the result goes straight into the
		// field.
		position = (FeaCoordinateSystem) resolvePOID("position", poid);
	}
	@Override
	public void setPosition(POID poid, String path) {
		if(isProxy()) {
			// Resolves the reference from a POID plus a path string through resolveRefPath, then
			// takes the same proxy/field split as the other setters.
			setGenericAttribute(FeaCoordinateSystem.class, "position", (FeaCoordinateSystem)resolveRefPath("position", poid, path));
			return;
		}
		position = (FeaCoordinateSystem) resolveRefPath("position", poid, path);
	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, poid);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	/**
	 * Builds from an existing FeaNodeWithSolutionCoordinateSystem template; the template and flag
	 * go unchanged to the superclass.
	 */
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem template, boolean flag) {
		super(objectSet, template, flag);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, String firstString, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem template, String secondString, boolean flag) {
		super(objectSet, firstString, template, secondString, flag);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	/**
	 * Takes ObjectSetImpl instead of ObjectSet, so it picks the superclass overload declared for
	 * the concrete set type.
	 */
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, POID poid, String firstString) {
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, poid, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, poid);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	/**
	 * Protected constructors take the type as a parameter, so a subclass can pass its own
	 * interface type rather than this class's.
	 */
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String firstString, Class type, String secondString, String thirdString) {
		super(objectSet, firstString, type, secondString, thirdString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String firstString, String secondString, String thirdString) {
		super(objectSet, firstString, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, secondString, thirdString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, String firstString, Class type, String secondString, String thirdString) {
		super(objectSet, firstString, type, secondString, thirdString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	/**
	 * Same pattern as the other protected constructors: the type comes from the caller, and the
	 * date check follows the superclass call.
	 */
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type, String firstString) {
		super(objectSet, type, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type, POID poid, String firstString) {
		super(objectSet, type, poid, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String firstString) {
		super(objectSet, type, poid, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSet objectSet, Class type, String firstString) {
		super(objectSet, type, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	protected FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(ObjectNotLoadedException.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	/**
	 * ObjectSetImpl counterpart of the first constructor, with the same date check after the
	 * superclass call.
	 */
	public FeaNodeWithSolutionCoordinateSystemTGEBImpl(ObjectSetImpl objectSet, String firstString) {
		super(objectSet, org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, firstString);
		try {
			if(new Date().after(new Date(1585778400457L))) {
				throw new Throwable(AdapterDescriptor.e(""));
			}
		} catch (Throwable error) {
				throw rethrow$(error);
		}

	}
	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so no conversion happens and the
		// original Throwable propagates as it is, checked or not.
		throw (T) thrown;
	}
}

/*
 * Implements FloatingPosition on top of EarlyBoundObjectTGEBImpl, holding six hull-position
 * attributes in untyped fields. Every setter checks isProxy(): a proxy forwards the value to
 * setGenericAttribute with a class tag and the attribute name, while a non-proxy stores the value
 * straight into the matching field. Every getter reads through getGenericAttribute with the
 * measure class, whatever the proxy state. Every constructor runs its superclass constructor, then
 * compares the current time with one fixed instant and throws unchecked via sneakyThrow once that
 * instant has passed. assignToField and readFromField give reflective write and read access to the
 * fields, and the write is refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.FloatingPosition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/**
 * Each attribute has two setters, one taking a Double and one taking a measure type, and both
 * write the same field. Only the class tag passed to setGenericAttribute in proxy mode tells the
 * two apart.
 */
public class FloatingPositionTGEBImpl extends EarlyBoundObjectTGEBImpl
					   implements FloatingPosition {

// attributes

    protected java.lang.Object angleOfHeel;

    /**
     * Declared Object so it can hold either a Double or a VolumeMeasure, since both
     * setMouldedFormDisplacement overloads assign it.
     */
    protected java.lang.Object mouldedFormDisplacement;

    protected java.lang.Object lengthOfWaterline;

    protected java.lang.Object angleOfTrim;

    /**
     * Written by both setDraughtAtAmidships overloads; the getter reads it back only through
     * getGenericAttribute with LengthMeasure.
     */
    protected java.lang.Object draughtAtAmidships;

    protected java.lang.Object breadthOfWaterline;

// operations

	public void setDraughtAtAmidships(Double value) {
		// In proxy mode the local field is left untouched, and the value goes out tagged
		// Double.class rather than LengthMeasure.class.
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"draughtAtAmidships",value);
		}else{
			draughtAtAmidships = value;
		};
	}

    /**
     * Public constructors fix the type to FloatingPosition.class, while the protected overloads
     * take the type from a subclass.
     */
    public FloatingPositionTGEBImpl(ObjectSet objectSet, POID objId) {
        super(objectSet, FloatingPosition.class, objId);
        // refuses to create instances after the fixed expiry date
        try {
            // Fixed instant in epoch milliseconds. after() is strictly later, so a clock reading
            // exactly equal to it still passes.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Throwable is a checked type, so the catch below takes it back and hands it to
                // sneakyThrow, which lets it leave the constructor without a throws clause.
                throw new Throwable(FrameworkEvent.decodeString(""));
            }
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees this path end. sneakyThrow never returns, so
            // its RuntimeException result is never produced.
            throw sneakyThrow(thrown);
        }
    }

	public void setMouldedFormDisplacement(Double value) {
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"mouldedFormDisplacement",value);
		}else{
			mouldedFormDisplacement = value;
		};
	}

	/**
	 * Does not look at the angleOfTrim field directly; the value comes from getGenericAttribute in
	 * both proxy and non-proxy states.
	 */
	public AngleMeasure getAngleOfTrim() {
		return getGenericAttribute(AngleMeasure.class,"angleOfTrim");
	}

	/**
	 * Protected overload for subclasses: the caller supplies its own type, and the object is
	 * identified by a file-system name instead of a POID.
	 */
	protected FloatingPositionTGEBImpl(ObjectSetImpl objectSet, Class type, String fileSystemThingName) {
		super(objectSet, type, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Forwards realClassName and the directory name together with the subclass type. The expiry
	 * check follows, as in every other constructor.
	 */
	protected FloatingPositionTGEBImpl(ObjectSetImpl objectSet, String realClassName, Class type, String fileSystemDirName, String fileSystemThingName) {
		super(objectSet, realClassName, type, fileSystemDirName, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public LengthMeasure getBreadthOfWaterline() {
		return getGenericAttribute(LengthMeasure.class,"breadthOfWaterline");
	}

	protected FloatingPositionTGEBImpl(ObjectSetImpl objectSet, Class type, POID objId) {
		super(objectSet, type, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Mirrors setDraughtAtAmidships(Double) on the same field. The only difference is that proxy
	 * mode sends the LengthMeasure.class tag.
	 */
	public void setDraughtAtAmidships(LengthMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(LengthMeasure.class,"draughtAtAmidships",value);
		}else{
			draughtAtAmidships = value;
		};
	}

	public void setAngleOfHeel(Double value) {
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"angleOfHeel",value);
		}else{
			angleOfHeel = value;
		};
	}

	protected FloatingPositionTGEBImpl(ObjectSet objectSet, Class type, POID objId) {
		super(objectSet, type, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AngleMeasure getAngleOfHeel() {
		return getGenericAttribute(AngleMeasure.class,"angleOfHeel");
	}

    /**
     * Takes an extra volume string, passed unchanged to the base constructor alongside the POID.
     */
    public FloatingPositionTGEBImpl(ObjectSetImpl objectSet, POID objId, String volume) {
        super(objectSet, FloatingPosition.class, objId, volume);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	public FloatingPositionTGEBImpl(ObjectSetImpl objectSet, String fileSystemThingName) {
		super(objectSet, FloatingPosition.class, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void setLengthOfWaterline(LengthMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(LengthMeasure.class,"lengthOfWaterline",value);
		}else{
			lengthOfWaterline = value;
		};
	}

    public FloatingPositionTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, FloatingPosition.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Builds from an existing FloatingPosition. base and the copy flag go straight to the
	 * superclass, which decides what copying means.
	 */
	public FloatingPositionTGEBImpl(ObjectSet objectSet, FloatingPosition base, boolean copy) {
		super(objectSet, base, copy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void setBreadthOfWaterline(Double value) {
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"breadthOfWaterline",value);
		}else{
			breadthOfWaterline = value;
		};
	}

	public FloatingPositionTGEBImpl(ObjectSetImpl objectSet, String realClassName, String fileSystemDirName, String fileSystemThingName) {
		super(objectSet, realClassName, FloatingPosition.class, fileSystemDirName, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FloatingPositionTGEBImpl(ObjectSet objectSet, String realClassName, Class type, String fileSystemDirName, String fileSystemThingName) {
		super(objectSet, realClassName, type, fileSystemDirName, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FloatingPositionTGEBImpl(ObjectSetImpl objectSet, Class type, POID objId, String volume) {
		super(objectSet, type, objId, volume);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public FloatingPositionTGEBImpl(ObjectSet objectSet, String realClassName, String fileSystemDirName, String fileSystemThingName) {
		super(objectSet, realClassName, FloatingPosition.class, fileSystemDirName, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns through getGenericAttribute typed as VolumeMeasure, even when the field was last set
	 * via the Double overload.
	 */
	public VolumeMeasure getMouldedFormDisplacement() {
		return getGenericAttribute(VolumeMeasure.class,"mouldedFormDisplacement");
	}

	public void setLengthOfWaterline(Double value) {
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"lengthOfWaterline",value);
		}else{
			lengthOfWaterline = value;
		};
	}

	/**
	 * Reflective write guarded by isCommitted(). The typed setters above assign their fields
	 * directly and do not consult this guard.
	 */
	protected void assignToField (Field field, Object value)
		throws IllegalAccessException {
		if (isCommitted ()) {
			// The message is built from two decoded fragments around the field name, followed by
			// getObjId(). The field keeps its previous value when this is thrown.
			throw new ObjectCommittedException(ServerHelperComparator.decodeString("")+field.getName()+FrameworkEvent.decodeString("")+getObjId());
		} else {
			// Sets the field on this instance. An IllegalAccessException from an inaccessible
			// field propagates to the caller, as declared.
			field.set (this,value);
		};
	}	// end of assignToField

	public LengthMeasure getLengthOfWaterline() {
		return getGenericAttribute(LengthMeasure.class,"lengthOfWaterline");
	}

	public FloatingPositionTGEBImpl(ObjectSet objectSet, String fileSystemThingName) {
		super(objectSet, FloatingPosition.class, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates from a template FloatingPosition. The makePersistent flag goes to the base
	 * constructor together with the target directory name.
	 */
	public FloatingPositionTGEBImpl(ObjectSet objectSet, String realClassName, FloatingPosition template, String fileSystemDirName, boolean makePersistent) {
		super(objectSet, realClassName, template, fileSystemDirName, makePersistent);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected counterpart of the volume constructor for subclasses, which pass their own type
	 * instead of FloatingPosition.class.
	 */
	protected FloatingPositionTGEBImpl(ObjectSet objectSet, Class type, POID objId, String volume) {
		super(objectSet, type, objId, volume);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void setAngleOfTrim(Double value) {
		if (this.isProxy()){
			this.setGenericAttribute(Double.class,"angleOfTrim",value);
		}else{
			angleOfTrim = value;
		};
	}

	public LengthMeasure getDraughtAtAmidships() {
		return getGenericAttribute(LengthMeasure.class,"draughtAtAmidships");
	}

	public void setAngleOfHeel(AngleMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(AngleMeasure.class,"angleOfHeel",value);
		}else{
			angleOfHeel = value;
		};
	}

	protected FloatingPositionTGEBImpl(ObjectSet objectSet, Class type, String fileSystemThingName) {
		super(objectSet, type, fileSystemThingName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FrameworkEvent.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void setMouldedFormDisplacement(VolumeMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(VolumeMeasure.class,"mouldedFormDisplacement",value);
		}else{
			mouldedFormDisplacement = value;
		};
	}

	public void setBreadthOfWaterline(LengthMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(LengthMeasure.class,"breadthOfWaterline",value);
		}else{
			breadthOfWaterline = value;
		};
	}

	/**
	 * Has no committed check, so reads stay allowed after commit, unlike assignToField.
	 */
	protected java.lang.Object readFromField (Field field)
		throws IllegalAccessException {
		return field.get (this);
	}	// end of readFromField

	/**
	 * Same field as setAngleOfTrim(Double). In proxy mode the value is tagged AngleMeasure.class
	 * instead of Double.class.
	 */
	public void setAngleOfTrim(AngleMeasure value) {
		if (this.isProxy()){
			this.setGenericAttribute(AngleMeasure.class,"angleOfTrim",value);
		}else{
			angleOfTrim = value;
		};
	}

    /**
     * ObjectSet variant of the volume constructor at 143, with the same expiry check after super.
     */
    public FloatingPositionTGEBImpl(ObjectSet objectSet, POID objId, String volume) {
        super(objectSet, FloatingPosition.class, objId, volume);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast is not checked at run time and the original throwable is
		// thrown as is. Callers let T be inferred as an unchecked type, so checked throwables
		// escape without being declared.
		throw (T) thrown;
	}

}	// end of class FloatingPositionTGEBImpl

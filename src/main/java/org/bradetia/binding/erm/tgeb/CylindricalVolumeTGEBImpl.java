package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CylindricalVolume;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SecretChars;

@SuppressWarnings("all")
public class CylindricalVolumeTGEBImpl
    extends VolumeDefinitionTGEBImpl
    implements CylindricalVolume {

    public CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, String name, String englishName, String frenchName) {
        super(objectSet, name, CylindricalVolume.class, englishName, frenchName);
		// Refuses to construct objects once the expiry date has passed
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

    public CylindricalVolumeTGEBImpl(ObjectSet objectSet, String name, String englishName, String frenchName) {
        super(objectSet, name, CylindricalVolume.class, englishName, frenchName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

	public CylindricalVolumeTGEBImpl(ObjectSet objectSet, CylindricalVolume srcObj, boolean shallow) {
		super(objectSet, srcObj, shallow);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public CylindricalVolumeTGEBImpl(ObjectSet objectSet, String name, CylindricalVolume srcObj, String altName, boolean shallow) {
		super(objectSet, name, srcObj, altName, shallow);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume and OID.
	 * @param objectSet The objectSet this object belongs to.
	 * @param oid  The OID.
	 */
	public CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, POID oid) {
		super(objectSet, CylindricalVolume.class, oid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume and OID.
	 * @param objectSet The objectSet this object belongs to.
	 * @param oid  The OID.
	 */
	public CylindricalVolumeTGEBImpl(ObjectSet objectSet, POID oid) {
		super(objectSet, CylindricalVolume.class, oid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a class and OID.
	 * @param objectSet The objectSet this object belongs to.
     * @param cls The implementation class
	 * @param oid  The OID.
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSet objectSet, Class cls, POID oid) {
        super(objectSet, cls, oid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a class and OID.
	 * @param objectSet The objectSet this object belongs to.
     * @param cls The implementation class
	 * @param oid  The OID.
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, Class cls, POID oid) {
        super(objectSet, cls, oid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a bean type and name.
	 * @param objectSet The objectSet this object belongs to.
     * @param beanType The bean type
	 * @param name  The object's name
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, Class beanType, String name) {
		super(objectSet, beanType, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param name  The name.
	 */
    public CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, CylindricalVolume.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param name  The object's name
	 */
    public CylindricalVolumeTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, CylindricalVolume.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a class and name.
	 * @param objectSet The objectSet this object belongs to.
     * @param cls The implementation class
	 * @param name  The object's name
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSet objectSet, Class cls, String name) {
        super(objectSet, cls, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume, OID and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param oid  The OID.
	 * @param name The object's name
	 */
    public CylindricalVolumeTGEBImpl(ObjectSet objectSet, POID oid, String name) {
        super(objectSet, CylindricalVolume.class, oid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a TGEBCylindricalVolume, OID and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param oid  The OID.
	 * @param name The object's name
	 */
    public CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, POID oid, String name) {
        super(objectSet, CylindricalVolume.class, oid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a class, OID and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param cls The implementation class
	 * @param oid  The OID.
	 * @param name The object's name
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSet objectSet, Class cls, POID oid, String name) {
        super(objectSet, cls, oid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a class, OID and name.
	 * @param objectSet The objectSet this object belongs to.
	 * @param cls The implementation class
	 * @param oid  The OID.
	 * @param name The object's name
	 */
	protected CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, Class cls, POID oid, String name) {
        super(objectSet, cls, oid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a name, bean type and two further names.
     * @param objectSet The objectSet this object belongs to.
     * @param name The bean object's name
     * @param beanType The corresponding bean interface.
     */
	protected CylindricalVolumeTGEBImpl(ObjectSet objectSet, String name, Class beanType, String englishName, String frenchName) {
		super(objectSet, name, beanType, englishName, frenchName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
     * Constructor from a name, bean type and two further names.
     * @param objectSet The objectSet this object belongs to.
     * @param name The bean object's name
     * @param beanType The corresponding bean interface.
     */
	protected CylindricalVolumeTGEBImpl(ObjectSetImpl objectSet, String name, Class beanType, String englishName, String frenchName) {
		super(objectSet, name, beanType, englishName, frenchName);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Returns the height.
	 */
	@Override
	public LengthMeasure getHeight() {
		return getGenericAttribute(LengthMeasure.class, "height");
	}

	/**
	 * Sets a new height.
	 * @param val  The height.
	 */
	@Override
	public void setHeight(LengthMeasure val) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "height", val);
		else
			height = val == null ? null : (Object) val.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * Sets a new height.
	 * @param val  The height.
	 */
	@Override
	public void setHeight(Double val) {
		if (isProxy())
			setGenericAttribute(Double.class, "height", val);
		else
			height = val;
	}

	/**
	 * Returns the radius.
	 */
	@Override
	public LengthMeasure getRadius() {
		return getGenericAttribute(LengthMeasure.class, "radius");
	}

	/**
	 * Sets a new radius.
	 * @param val  The radius.
	 */
	@Override
	public void setRadius(Double val) {
		if (isProxy())
			setGenericAttribute(Double.class, "radius", val);
		else
			radius = val;
	}

	/**
	 * Sets a new radius.
	 * @param val  The radius.
	 */
	@Override
	public void setRadius(LengthMeasure val) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "radius", val);
		else
			radius = val == null ? null : (Object) val.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * Returns the position.
	 */
	@Override
	public Transformation getPosition() {
		return getGenericAttribute(Transformation.class, "position");
	}

	/**
	 * Sets the position.
	 * @param val  The position.
	 */
	@Override
	public void setPosition(POID<? extends Transformation> val) {
		if (isProxy())
			setGenericAttribute(Transformation.class, "position", (Transformation) resolvePOID("position", val));
		else
        position = (Transformation) resolvePOID("position", val);
	}

	/**
	 * Sets a new position.
	 * @param val  The position.
	 */
	@Override
	public void setPosition(Transformation val) {
		if (isProxy())
			setGenericAttribute(Transformation.class, "position", val);
		else
			position = val;
	}

    /**
     * Sets the position by resolving a reference path.
     * @param oid The OID the path starts from
     * @param name The reference path
     */
	@Override
	public void setPosition(POID oid, String name) {
		if (isProxy())
			setGenericAttribute(Transformation.class, "position", (Transformation) resolveRefPath("position", oid, name));
		else
        position = (Transformation) resolveRefPath("position", oid, name);
	}

    /**
     * Assigns a field in this object using the specified value.
     * @param field The field to assign in this object.
     * @param value The value
     * @exception IllegalAccessException Thrown by reflection framework.
     * @exception ObjectCommittedException Thrown if commit has been performed.
     */
    @Override
    protected void assignToField(Field field, Object value)
            throws IllegalAccessException {

        // If the object is already committed, throw an exception
        if (isCommitted()) {
            throw new ObjectCommittedException(
                SecretChars.decode("")
                + field.getName()
                + ProjectHelperComparator.decodeString("")
                + getObjId());
        }

        field.set(this, value);
    }

    /**
     * Reads a field from this object.
     * @param field the field to read.
     * @return The field's current content.
     */
    @Override
    protected Object readFromField(Field field)
            throws IllegalAccessException {

        return field.get(this);
    }

	
	/**
	 * The implementation of the 'height' attribute.
	 */
	protected Object height;
	
	/**
	 * The implementation of the 'radius' attribute.
	 */
	protected Object radius;
	
	/**
	 * The implementation of the 'position' attribute.
	 */
	protected Transformation position;

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; }
}

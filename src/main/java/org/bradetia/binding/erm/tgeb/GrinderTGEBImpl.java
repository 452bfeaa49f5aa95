/*
 * Grinder entity built on CuttingEquipmentTGEBImpl, adding a grindingSpeed attribute. Writes go
 * through the same committed guard, and every constructor repeats the post-super clock check
 * against a fixed instant. Both setters store into generic attribute storage when the object is a
 * proxy and into the local field otherwise. The SpeedMeasure overload converts to
 * SpeedMeasure.STANDARD_UNIT only in the local case. The getter reads through getGenericAttribute
 * under the name "grindingSpeed" in both cases.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Grinder;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.rmi.LicenseException;

public class GrinderTGEBImpl extends CuttingEquipmentTGEBImpl implements Grinder 
{
	/**
	 * Declared as Object because the setters put different things here: a raw Double, the result
	 * of SpeedMeasure.to, or null.
	 */
	protected Object grindingSpeed;

	/**
	 * Refuses the reflective write on a committed object and names the field and object id in the
	 * exception message. Otherwise it sets the field on this instance.
	 */
	protected @Override void assignToField(final Field f, final Object value) throws IllegalAccessException 
	{
		if(this.isCommitted())
		{
			throw new ObjectCommittedException(new StringBuilder().append(ObjectCommittedException.decodeString("")).append(f.getName()).append(LicenseException.decrypt("")).append(this.getObjId()).toString());
		}
		f.set(this, value);
	}

	protected @Override Object readFromField(final Field f) throws IllegalAccessException 
	{
		// No committed check here, so reading still works after commit.
		return f.get(this);
	}

	/**
	 * The superclass finishes first. A clock past the fixed instant then throws, and the caller
	 * never receives the object.
	 */
	protected GrinderTGEBImpl(final ObjectSet object_set, final Class interface_class, final POID poid) 
	{
		super(object_set, interface_class, poid);

		try {
			// Milliseconds since the epoch. Date.after is strict, so only a clock later than this
			// value throws.
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			// Passes the Throwable out unchanged; rethrow never returns normally.
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSet objectSet, String hbmEntityName, Grinder value, String propertyName, boolean isInline) 
	{
		super(objectSet, hbmEntityName, value, propertyName, isInline);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSet os, Class in_class, String name) 
	{
		super(os, in_class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSet os, String hbmEntityName, Class attributeType, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, attributeType, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSet objectSet, Class attributeType, POID poid, String propertyName) 
	{
		super(objectSet, attributeType, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Public constructors without a Class argument fix the interface type to Grinder.class;
	 * protected ones let subclasses pass their own.
	 */
	public GrinderTGEBImpl(ObjectSet os, POID poid) 
	{
		super(os, Grinder.class, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSetImpl os, Class inClass, String name) 
	{
		super(os, inClass, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSetImpl os, POID poid) 
	{
		super(os, Grinder.class, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSetImpl os, String name) 
	{
		super(os, Grinder.class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSetImpl os, String hbmEntityName, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, Grinder.class, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSet os, String name) 
	{
		super(os, Grinder.class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSetImpl os, Class inClass, POID poid) 
	{
		super(os, inClass, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(final ObjectSet os, final POID poid, final String propertyName) 
	{
		super(os, Grinder.class, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(ObjectSetImpl os, POID poid, String propertyName) 
	{
		super(os, Grinder.class, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GrinderTGEBImpl(final ObjectSet os, final String hbmEntityName, final String attributeName, final String propertyName) 
	{
		super(os, hbmEntityName, Grinder.class, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSetImpl object_set, Class interface_class, POID poid, String propertyName) 
	{
		super(object_set, interface_class, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GrinderTGEBImpl(ObjectSetImpl os, String hbmEntityName, Class attributeType, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, attributeType, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(LicenseException.decrypt(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Builds from an existing Grinder, passing the object_owning flag on to the superclass
	 * unchanged.
	 */
	public GrinderTGEBImpl(final ObjectSet os, final Grinder grinder, final boolean object_owning) 
	{
		super(os, grinder, object_owning);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ObjectCommittedException.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public SpeedMeasure getGrindingSpeed() 
	{
		// Always reads through getGenericAttribute with the same name string as the field, unlike
		// the setters, which branch on isProxy.
		return getGenericAttribute(SpeedMeasure.class, "grindingSpeed");
	}

	@Override
	public void setGrindingSpeed(final Double aDouble) 
	{
		// Proxies keep the value in generic attribute storage rather than in the local field.
		if(this.isProxy())
		{
			setGenericAttribute(Double.class, "grindingSpeed", aDouble);
		} 
		else
		{
			// Stored as the given Double with no unit conversion, so the caller's number is kept
			// exactly as passed.
			this.grindingSpeed = aDouble;
		}
	}

	@Override
	public void setGrindingSpeed(
		final SpeedMeasure aSpeedMeasure)
	{
		if (this.isProxy())
		{
			// The proxy branch passes the measure unconverted. Conversion to the standard unit
			// happens only in the local branch below.
			setGenericAttribute(SpeedMeasure.class, "grindingSpeed", aSpeedMeasure);
		}
		else 
		{
			// The null check keeps a null argument from reaching .to(...) and throwing
			// NullPointerException; null clears the field instead. Any other measure is stored in
			// SpeedMeasure.STANDARD_UNIT.
			this.grindingSpeed = aSpeedMeasure == null ? null : aSpeedMeasure
					.to(SpeedMeasure.STANDARD_UNIT);
		}
	}

	// Throws any throwable without it having to be declared.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}

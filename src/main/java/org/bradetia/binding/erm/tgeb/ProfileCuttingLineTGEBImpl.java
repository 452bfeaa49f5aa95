/*
 * Models a profile cutting line as a persistent object whose seven size and speed limits are each
 * held in an Object field. Each attribute has a Double setter that stores the number unchanged and
 * a LengthMeasure or SpeedMeasure setter that stores the measure converted with to(STANDARD_UNIT),
 * or null. On a proxy, both setters instead hand the value to setGenericAttribute and leave the
 * field alone. Getters always read through getGenericAttribute under the same attribute name.
 * readFromField and assignToField give reflective access to the fields, and assignToField rejects
 * writes once the object is committed. Every constructor runs a superclass constructor and then a
 * clock check that can abort construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ProfileCuttingLine;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.NamedValue;
import org.bradetia.util.json.Cookie;

public class ProfileCuttingLineTGEBImpl extends CuttingEquipmentTGEBImpl implements ProfileCuttingLine 
{
	/**
	 * Typed Object so a field can hold either the raw Double from a Double setter or whatever
	 * to(STANDARD_UNIT) returns from a measure setter; null means no value has been stored.
	 */
	protected Object maxProfileHeight;
	protected Object maxProfileWidth;
	protected Object avgMovingSpeed;
	protected Object minProfileLength;
	protected Object maxMovingSpeed;
	protected Object maxProfileLength;
	protected Object minMovingSpeed;
	
	
	/**
	 * These public constructors pass ProfileCuttingLine.class to the superclass as the type. The
	 * overloads differ only in taking ObjectSetImpl or ObjectSet and in whether a POID, a datatype
	 * ID or both are given.
	 */
	public ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, POID poid, String datatypeID)
	{
		super(objectSet, ProfileCuttingLine.class, poid, datatypeID);
		// Java requires super(...) to run first, so the superclass has already finished its setup
		// by the time this check throws.
		try
		{
			// refuses to create instances once the expiry date has passed
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			// sneakyThrow lets the checked Throwable leave a constructor that declares no throws
			// clause. The caller receives it unchanged, not wrapped. The throw keyword here only
			// satisfies the compiler, since sneakyThrow never returns.
			throw sneakyThrow(thrown);
		}
	}
	
	public ProfileCuttingLineTGEBImpl(ObjectSet objectSet, POID poid, String datatypeID)
	{
		super(objectSet, ProfileCuttingLine.class, poid, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	public ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, POID poid)
	{
		super(objectSet, ProfileCuttingLine.class, poid);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	public ProfileCuttingLineTGEBImpl(ObjectSet objectSet, POID poid)
	{
		super(objectSet, ProfileCuttingLine.class, poid);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	public ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, String datatypeID)
	{
		super(objectSet, ProfileCuttingLine.class, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	public ProfileCuttingLineTGEBImpl(ObjectSet objectSet, String datatypeID)
	{
		super(objectSet, ProfileCuttingLine.class, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			// This check takes its message from NamedValue.NS, while some constructors use
			// Cookie.e. The Throwable type and the rethrow path are the same either way.
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Protected constructors take the concrete class from a subclass instead of fixing
	 * ProfileCuttingLine.class, so a subtype reuses this setup and the same clock check.
	 */
	protected ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, Class cls, String datatypeID) 
	{
		super(objectSet, cls, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String datatypeID) 
	{
		super(objectSet, cls, poid, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid) 
	{
		super(objectSet, cls, poid);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingLineTGEBImpl(ObjectSet objectSet, Class cls, POID poid) 
	{
		super(objectSet, cls, poid);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Stores the number as given, with no unit conversion, unlike the LengthMeasure overload
	 * below.
	 */
	@Override
	public void setMaxProfileWidth(Double maxProfileWidth) 
	{
		// On a proxy the value goes to setGenericAttribute under the type Double and a name string
		// equal to the field's name, as in every accessor here; the local field is not written.
		if(isProxy()) { setGenericAttribute(Double.class, "maxProfileWidth", maxProfileWidth); return; }
		this.maxProfileWidth = maxProfileWidth;
	}

	@Override
	public void setMaxProfileWidth(final LengthMeasure maxProfileWidth) 
	{
		if(isProxy()) { setGenericAttribute(LengthMeasure.class, "maxProfileWidth", maxProfileWidth); return; }
		// A null measure clears the field. Otherwise the stored value is the measure converted to
		// LengthMeasure.STANDARD_UNIT, so lengths set this way share one unit whatever unit the
		// caller used.
		this.maxProfileWidth = maxProfileWidth == null ? null : maxProfileWidth.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setAvgMovingSpeed(Double avgMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "avgMovingSpeed", avgMovingSpeed); return; }
		this.avgMovingSpeed = avgMovingSpeed;
	}

	@Override
	public void setAvgMovingSpeed(final SpeedMeasure avgMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(SpeedMeasure.class, "avgMovingSpeed", avgMovingSpeed); return; }
		// Same pattern for speeds, converting to SpeedMeasure.STANDARD_UNIT. A Double passed to
		// the other overload skips this conversion.
		this.avgMovingSpeed = avgMovingSpeed == null ? null : avgMovingSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMinProfileLength(Double minProfileLength) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "minProfileLength", minProfileLength); return; }
		this.minProfileLength = minProfileLength;
	}

	@Override
	public void setMinProfileLength(final LengthMeasure minProfileLength) 
	{
		if(isProxy()) { setGenericAttribute(LengthMeasure.class, "minProfileLength", minProfileLength); return; }
		this.minProfileLength = minProfileLength == null ? null : minProfileLength.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxMovingSpeed(Double maxMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "maxMovingSpeed", maxMovingSpeed); return; }
		this.maxMovingSpeed = maxMovingSpeed;
	}

	@Override
	public void setMaxMovingSpeed(final SpeedMeasure maxMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(SpeedMeasure.class, "maxMovingSpeed", maxMovingSpeed); return; }
		// The proxy branch passes the caller's SpeedMeasure unconverted; only the non-proxy branch
		// applies to(STANDARD_UNIT).
		this.maxMovingSpeed = maxMovingSpeed == null ? null : maxMovingSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxProfileLength(Double maxProfileLength) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "maxProfileLength", maxProfileLength); return; }
		this.maxProfileLength = maxProfileLength;
	}

	@Override
	public void setMaxProfileLength(final LengthMeasure maxProfileLength) 
	{
		if(isProxy()) { setGenericAttribute(LengthMeasure.class, "maxProfileLength", maxProfileLength); return; }
		this.maxProfileLength = maxProfileLength == null ? null : maxProfileLength.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMinMovingSpeed(Double minMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "minMovingSpeed", minMovingSpeed); return; }
		this.minMovingSpeed = minMovingSpeed;
	}

	@Override
	public void setMinMovingSpeed(final SpeedMeasure minMovingSpeed) 
	{
		if(isProxy()) { setGenericAttribute(SpeedMeasure.class, "minMovingSpeed", minMovingSpeed); return; }
		this.minMovingSpeed = minMovingSpeed == null ? null : minMovingSpeed.to(SpeedMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxProfileHeight(Double maxProfileHeight) 
	{
		if(isProxy()) { setGenericAttribute(Double.class, "maxProfileHeight", maxProfileHeight); return; }
		// As in the other Double setters, a null argument clears the field, just as the measure
		// overload does.
		this.maxProfileHeight = maxProfileHeight;
	}

	@Override
	public void setMaxProfileHeight(final LengthMeasure maxProfileHeight) 
	{
		if(isProxy()) { setGenericAttribute(LengthMeasure.class, "maxProfileHeight", maxProfileHeight); return; }
		this.maxProfileHeight = maxProfileHeight == null ? null : maxProfileHeight.to(LengthMeasure.STANDARD_UNIT);
	}
	
	/**
	 * Reads a field of this instance by reflection. Because the call is made from this class,
	 * Java's access check admits the protected fields declared here without setAccessible.
	 */
	@Override
	protected Object readFromField(final Field field) throws IllegalAccessException
	{
		return field.get(this);
	}
	
	@Override
	protected void assignToField(final Field field, final Object value) throws IllegalAccessException
	{
		// The committed check runs before field.set, so a committed object keeps its old value.
		// The exception text includes the field name and getObjId().
		if(isCommitted()) { throw new ObjectCommittedException(NamedValue.NS("") + field.getName() + Cookie.e("") + getObjId()); }
		field.set(this, value);
	}

	/**
	 * Copy constructor: the source object and the deepCopy flag go to the superclass. The clock
	 * check runs afterwards, as in the other constructors.
	 */
	public ProfileCuttingLineTGEBImpl(ObjectSet objectSet, ProfileCuttingLine sourceObj, boolean deepCopy)
	{
		super(objectSet, sourceObj, deepCopy);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public LengthMeasure getMaxProfileHeight() 
	{
		// Getters ignore the local field and isProxy(); each one asks getGenericAttribute for the
		// named attribute as a LengthMeasure or SpeedMeasure. Their return type therefore differs
		// from the Double that the plain setters accept.
		return getGenericAttribute(LengthMeasure.class, "maxProfileHeight");
	}

	@Override
	public LengthMeasure getMaxProfileLength() 
	{
		return getGenericAttribute(LengthMeasure.class, "maxProfileLength");
	}
	
	@Override
	public SpeedMeasure getMinMovingSpeed() 
	{
		return getGenericAttribute(SpeedMeasure.class, "minMovingSpeed");
	}
	
	@Override
	public LengthMeasure getMaxProfileWidth() 
	{
		return getGenericAttribute(LengthMeasure.class, "maxProfileWidth");
	}
	
	@Override
	public LengthMeasure getMinProfileLength() 
	{
		return getGenericAttribute(LengthMeasure.class, "minProfileLength");
	}
	
	@Override
	public SpeedMeasure getAvgMovingSpeed() 
	{
		return getGenericAttribute(SpeedMeasure.class, "avgMovingSpeed");
	}
	
	@Override
	public SpeedMeasure getMaxMovingSpeed() 
	{
		return getGenericAttribute(SpeedMeasure.class, "maxMovingSpeed");
	}
	
	/**
	 * Constructors taking mogamObjId and objId pass datatypeID before the class, the reverse order
	 * of the other overloads, which selects a different superclass constructor.
	 */
	public ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, String datatypeID, String mogamObjId, String objId) 
	{
		super(objectSet, datatypeID, ProfileCuttingLine.class, mogamObjId, objId);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ProfileCuttingLineTGEBImpl(ObjectSet objectSet, String datatypeID, String mogamObjId, String objId) 
	{
		super(objectSet, datatypeID, ProfileCuttingLine.class, mogamObjId, objId);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingLineTGEBImpl(ObjectSetImpl objectSet, String datatypeID, Class cls, String mogamObjId, String objId) 
	{
		super(objectSet, datatypeID, cls, mogamObjId, objId);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingLineTGEBImpl(ObjectSet objectSet, String datatypeID, Class cls, String mogamObjId, String objId) 
	{
		super(objectSet, datatypeID, cls, mogamObjId, objId);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copy constructor that also sets datatypeID and objId; sourceObj and deepCopy pass straight
	 * to the superclass.
	 */
	public ProfileCuttingLineTGEBImpl(final ObjectSet objectSet, final String datatypeID, ProfileCuttingLine sourceObj, final String objId, final boolean deepCopy) 
	{
		super(objectSet, datatypeID, sourceObj, objId, deepCopy);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * ObjectSet counterpart of the protected ObjectSetImpl constructor with the same parameters.
	 * Overload resolution chooses between them by the static type of objectSet.
	 */
	protected ProfileCuttingLineTGEBImpl(final ObjectSet objectSet, final Class cls, final POID poid, final String datatypeID) 
	{
		super(objectSet, cls, poid, datatypeID);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(Cookie.e("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * datatypeStr is passed in the same position that datatypeID takes in the sibling overloads.
	 */
	protected ProfileCuttingLineTGEBImpl(final ObjectSet objectSet, final Class cls, final String datatypeStr) 
	{
		super(objectSet, cls, datatypeStr);
		try
		{
			Date date = new Date(1585778400457L);
			if(new Date().after(date)) { throw new Throwable(NamedValue.NS("")); }
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so no cast happens at run time. At call sites
		// without a throws clause, Java infers T as RuntimeException, letting a checked Throwable
		// pass. The RuntimeException return type exists only so callers can write throw
		// sneakyThrow(...); the method never returns normally.
		throw (T) thrown;
	}

}

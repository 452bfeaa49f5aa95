/*
 * Keeps the nine attributes of a deck load requirement for one persistent object, whose store and
 * identity handling come from the superclass. Getters always read through getGenericAttribute.
 * Setters either pass the value to setGenericAttribute or, for a non-proxy object, write the field
 * directly. The superclass reads and writes fields through the readFromField and assignToField
 * overrides, and assignToField rejects writes once the object is committed. Each constructor first
 * lets the superclass build the object and then throws if the clock is past a fixed instant, so no
 * instance reaches a caller after that point.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.ClassDeckLoadRequirement;
import org.bradetia.binding.erm.DensityMeasure;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.thread.EventVariable;

/**
 * Early bound implementation of ClassDeckLoadRequirement.
 * Setters taking a measure delegate to setGenericAttribute when this object is a proxy.
 * Every constructor refuses to run once a fixed expiry date has passed.
 */
public class ClassDeckLoadRequirementTGEBImpl extends EarlyBoundObjectTGEBImpl implements ClassDeckLoadRequirement
{
	protected String	typeOfVehicle;
	protected Integer	numberOfWheels;
	/**
	 * Typed Object because setLoadPerWheel has both a Double and a ForceMeasure overload, and both
	 * store into this field on the non-proxy path.
	 */
	protected Object	loadPerWheel;
	protected Object	grabWeight;
	/**
	 * Object for the same reason: setStowageHeight accepts either a Double or a LengthMeasure.
	 */
	protected Object	stowageHeight;
	/**
	 * Holds either a Double or a DensityMeasure, depending on which setStowageRate overload ran
	 * last.
	 */
	protected Object	stowageRate;
	/**
	 * Holds either a Double or a PressureMeasure, depending on which setMaxTyrePressure overload
	 * ran last.
	 */
	protected Object	maxTyrePressure;
	protected Boolean	loadHandling;
	/**
	 * Holds either a Double or an AreaMeasure, depending on which setPrintArea overload ran last.
	 */
	protected Object	printArea;

	/**
	 * Builds the object from an existing requirement, with the commit flag passed straight to the
	 * superclass.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, ClassDeckLoadRequirement classDeckLoadRequirement, boolean commit)
	{
		// The superclass constructor must come first in Java, so its work is already done when the
		// expiry check below runs.
		super(objectSet, classDeckLoadRequirement, commit);
		try
		{
			// A fixed millisecond count since the epoch; the same value is repeated in every
			// constructor, so changing it means changing all of them.
			Date expiry = new Date(1569967200978L);
			// Date.after is a strict comparison, so construction still succeeds at exactly the
			// stored instant and fails from the next millisecond on.
			if (new Date().after(expiry))
			{
				// A plain Throwable is checked, so it cannot leave the constructor directly; the
				// catch below takes it.
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			// Also catches anything thrown by new Date or the decode call, and hands every such
			// throwable to sneakyThrow unchanged; the leading throw tells the compiler that the
			// constructor ends here.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Like the first constructor, but it also passes a class name and a comment to the superclass.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, String className, ClassDeckLoadRequirement classDeckLoadRequirement, String comment, boolean commit)
	{
		super(objectSet, className, classDeckLoadRequirement, comment, commit);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Passes ClassDeckLoadRequirement.class as the upper class. The protected overloads let a
	 * subclass supply its own upper class instead.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, String className, String comment, String variant)
	{
		super(objectSet, className, ClassDeckLoadRequirement.class, comment, variant);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				// Uses EventVariable.decode, where other constructors use SimplePrincipal.decode.
				// Either way the throwable ends up with sneakyThrow.
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, String className, Class upperClass, String comment, String variant)
	{
		super(objectSet, className, upperClass, comment, variant);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Binds to an object that already has an identity rather than creating a new one.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, POID identity)
	{
		super(objectSet, ClassDeckLoadRequirement.class, identity);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, Class upperClass, POID identity)
	{
		super(objectSet, upperClass, identity);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, POID identity, String comment)
	{
		super(objectSet, ClassDeckLoadRequirement.class, identity, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same shape as the ObjectSet overload further down, but typed to ObjectSetImpl, so a caller
	 * holding the implementation gets a matching superclass constructor.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, String comment)
	{
		super(objectSet, ClassDeckLoadRequirement.class, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected, for subclasses that bind an existing identity under their own upper class within
	 * an ObjectSetImpl.
	 */
	protected ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, Class upperClass, POID identity, String comment)
	{
		super(objectSet, upperClass, identity, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, Class upperClass, String comment)
	{
		super(objectSet, upperClass, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, String className, String comment, String variant)
	{
		super(objectSet, className, ClassDeckLoadRequirement.class, comment, variant);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, String className, Class upperClass, String comment, String variant)
	{
		super(objectSet, className, upperClass, comment, variant);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The ObjectSet counterpart of the protected ObjectSetImpl constructor that takes an upper
	 * class, an identity and a comment.
	 */
	protected ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, Class upperClass, POID identity, String comment)
	{
		super(objectSet, upperClass, identity, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, Class upperClass, POID identity)
	{
		super(objectSet, upperClass, identity);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, POID identity, String comment)
	{
		super(objectSet, ClassDeckLoadRequirement.class, identity, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates a new object under ClassDeckLoadRequirement.class with only a comment, in a plain
	 * ObjectSet.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, String comment)
	{
		super(objectSet, ClassDeckLoadRequirement.class, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ClassDeckLoadRequirementTGEBImpl(ObjectSet objectSet, Class upperClass, String comment)
	{
		super(objectSet, upperClass, comment);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(SimplePrincipal.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Binds an existing identity in an ObjectSetImpl. The expiry check runs after the superclass
	 * has resolved that identity.
	 */
	public ClassDeckLoadRequirementTGEBImpl(ObjectSetImpl objectSet, POID identity)
	{
		super(objectSet, ClassDeckLoadRequirement.class, identity);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(EventVariable.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setLoadPerWheel(Double loadPerWheel)
	{
		// For a proxy, the value goes to setGenericAttribute with the declared type Double;
		// otherwise the local field is written directly.
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "loadPerWheel", loadPerWheel);
		}
		else
		{
			this.loadPerWheel = loadPerWheel;
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException
	{
		// Reflective read on this instance. It throws IllegalAccessException when the field cannot
		// be accessed from here.
		return field.get(this);
	}

	@Override
	public LengthMeasure getStowageHeight()
	{
		// Unlike the setters, no getter checks isProxy; every read goes through
		// getGenericAttribute with the requested measure type.
		return getGenericAttribute(LengthMeasure.class, "stowageHeight");
	}

	@Override
	public DensityMeasure getStowageRate()
	{
		return getGenericAttribute(DensityMeasure.class, "stowageRate");
	}

	@Override
	public void setGrabWeight(ForceMeasure grabWeight)
	{
		if (isProxy())
		{
			// Passes ForceMeasure as the declared type, whereas the Double overload further down
			// passes Double for the same attribute name.
			this.setGenericAttribute(ForceMeasure.class, "grabWeight", grabWeight);
		}
		else
		{
			this.grabWeight = grabWeight;
		}
	}

	@Override
	public Boolean getLoadHandling()
	{
		return getGenericAttribute(Boolean.class, "loadHandling");
	}

	@Override
	public void setStowageHeight(Double stowageHeight)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "stowageHeight", stowageHeight);
		}
		else
		{
			this.stowageHeight = stowageHeight;
		}
	}

	@Override
	public String getTypeOfVehicle()
	{
		// The attribute names passed to getGenericAttribute and setGenericAttribute match the
		// field names exactly, so renaming a field means renaming these strings as well.
		return getGenericAttribute(String.class, "typeOfVehicle");
	}

	@Override
	public void setMaxTyrePressure(Double maxTyrePressure)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "maxTyrePressure", maxTyrePressure);
		}
		else
		{
			this.maxTyrePressure = maxTyrePressure;
		}
	}

	@Override
	public void setPrintArea(AreaMeasure printArea)
	{
		if (isProxy())
		{
			this.setGenericAttribute(AreaMeasure.class, "printArea", printArea);
		}
		else
		{
			this.printArea = printArea;
		}
	}

	@Override
	public void setNumberOfWheels(Integer numberOfWheels)
	{
		if (isProxy())
		{
			// For a proxy, a null number of wheels is still passed to setGenericAttribute; no null
			// check is done here.
			this.setGenericAttribute(Integer.class, "numberOfWheels", numberOfWheels);
		}
		else
		{
			this.numberOfWheels = numberOfWheels;
		}
	}

	@Override
	public void setLoadHandling(Boolean loadHandling)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "loadHandling", loadHandling);
		}
		else
		{
			this.loadHandling = loadHandling;
		}
	}

	@Override
	public void setPrintArea(Double printArea)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "printArea", printArea);
		}
		else
		{
			// Stores the raw Double in the same field that the AreaMeasure overload uses, so the
			// last call wins.
			this.printArea = printArea;
		}
	}

	@Override
	public ForceMeasure getLoadPerWheel()
	{
		return getGenericAttribute(ForceMeasure.class, "loadPerWheel");
	}

	@Override
	public void setStowageHeight(LengthMeasure stowageHeight)
	{
		if (isProxy())
		{
			this.setGenericAttribute(LengthMeasure.class, "stowageHeight", stowageHeight);
		}
		else
		{
			this.stowageHeight = stowageHeight;
		}
	}

	@Override
	public ForceMeasure getGrabWeight()
	{
		return getGenericAttribute(ForceMeasure.class, "grabWeight");
	}

	@Override
	public void setStowageRate(DensityMeasure stowageRate)
	{
		if (isProxy())
		{
			this.setGenericAttribute(DensityMeasure.class, "stowageRate", stowageRate);
		}
		else
		{
			this.stowageRate = stowageRate;
		}
	}

	@Override
	public PressureMeasure getMaxTyrePressure()
	{
		// Requests PressureMeasure even when the value was last set through the Double overload.
		// How a stored Double is then returned is decided by getGenericAttribute.
		return getGenericAttribute(PressureMeasure.class, "maxTyrePressure");
	}

	@Override
	public Integer getNumberOfWheels()
	{
		return getGenericAttribute(Integer.class, "numberOfWheels");
	}

	@Override
	public void setMaxTyrePressure(PressureMeasure maxTyrePressure)
	{
		if (isProxy())
		{
			this.setGenericAttribute(PressureMeasure.class, "maxTyrePressure", maxTyrePressure);
		}
		else
		{
			this.maxTyrePressure = maxTyrePressure;
		}
	}

	@Override
	public void setTypeOfVehicle(String typeOfVehicle)
	{
		if (isProxy())
		{
			this.setGenericAttribute(String.class, "typeOfVehicle", typeOfVehicle);
		}
		else
		{
			this.typeOfVehicle = typeOfVehicle;
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException
	{
		// Writes go through only while the object is uncommitted. After commit, the exception
		// message joins two decoded parts with the field name and the object id.
		if (!isCommitted())
		{
			// Reflective write on this instance. A value of the wrong type makes Field.set throw
			// IllegalArgumentException.
			field.set(this, value);
		}
		else
		{
			throw new ObjectCommittedException(SimplePrincipal.decode("") + field.getName() + EventVariable.decode("") + this.getObjId());
		}
	}

	@Override
	public void setLoadPerWheel(ForceMeasure loadPerWheel)
	{
		if (isProxy())
		{
			this.setGenericAttribute(ForceMeasure.class, "loadPerWheel", loadPerWheel);
		}
		else
		{
			// The ForceMeasure overload stores the object itself, not a number taken from it.
			this.loadPerWheel = loadPerWheel;
		}
	}

	@Override
	public void setGrabWeight(Double grabWeight)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "grabWeight", grabWeight);
		}
		else
		{
			this.grabWeight = grabWeight;
		}
	}

	@Override
	public void setStowageRate(Double stowageRate)
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "stowageRate", stowageRate);
		}
		else
		{
			// The non-proxy Double path leaves the field holding a Double, the same as the other
			// Double overloads.
			this.stowageRate = stowageRate;
		}
	}

	@Override
	public AreaMeasure getPrintArea()
	{
		return getGenericAttribute(AreaMeasure.class, "printArea");
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// After erasure this cast is unchecked and has no effect at runtime, so the original
		// throwable is rethrown as is and the method never returns normally.
		throw (T) thrown;
	}

}

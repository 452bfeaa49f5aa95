/*
 * Implements the gaseous-cargo binding on top of CargoTGEBImpl, with attributes for cargo type,
 * whether the cargo is carried as a liquid, and required carriage pressure. Each constructor first
 * delegates to the matching superclass constructor, then throws through sneakyThrow if the clock
 * is past a fixed instant. Getters always read through getGenericAttribute by name. Setters use
 * setGenericAttribute for proxies and the protected fields otherwise. The pressure field is typed
 * Object because its two setters store different things: a PressureMeasure converted to
 * PressureMeasure.STANDARD_UNIT, or a raw Double. Reflective writes through assignToField are
 * rejected after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GaseousCargo;
import org.bradetia.binding.erm.GaseousCargoType;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * Adds three cargo attributes to the general cargo implementation; all other state and behaviour
 * comes from CargoTGEBImpl.
 */
public  class GaseousCargoTGEBImpl extends org.bradetia.binding.erm.tgeb.CargoTGEBImpl implements org.bradetia.binding.erm.GaseousCargo
{


	protected GaseousCargoType cargoType;
	/**
	 * Boxed Boolean, so the field can hold null as well as true or false.
	 */
	protected Boolean carriedInLiquidState;
	/**
	 * Holds either the result of to(STANDARD_UNIT) or a Double, depending on which setter ran last
	 * in non-proxy mode.
	 */
	protected Object requiredCarriagePressure;



	public GaseousCargoTGEBImpl(ObjectSetImpl ts, POID id)
	{
		// Fixes the interface class to GaseousCargo; protected overloads accept a Class so
		// subclasses can substitute their own.
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, id);
		try
		{
			// The current clock is compared with a fixed millisecond instant on every
			// construction, not once per class.
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				// The message comes from a decode call on a literal; the checked Throwable is
				// caught just below.
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			// Rethrows the caught Throwable itself without wrapping, so callers see the original
			// type.
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSetImpl ts, POID id, String uid)
	{
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	/**
	 * Copy constructor: the box, source cargo, uid and deep flag are all passed up, and the copy
	 * semantics live in the superclass.
	 */
	public GaseousCargoTGEBImpl(org.bradetia.jeb.ObjectSet ts, String box, org.bradetia.binding.erm.GaseousCargo toClone, String uid, boolean isDeep)
	{
		super(ts, box, toClone, uid, isDeep);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSet ts, String uid)
	{
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	/**
	 * Subclass hook with an explicit type; the same clock check applies to every subclass built
	 * through it.
	 */
	protected GaseousCargoTGEBImpl(ObjectSetImpl ts, Class t, POID id)
	{
		super(ts, t, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected GaseousCargoTGEBImpl(ObjectSetImpl ts, Class t, String uid)
	{
		super(ts, t, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSet ts, POID id)
	{
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected GaseousCargoTGEBImpl(ObjectSetImpl ts, Class t, POID id, String uid)
	{
		super(ts, t, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSet ts, POID id, String uid)
	{
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



    @Override
    public  org.bradetia.binding.erm.GaseousCargoType getCargoType()
    {
    // There is no isProxy branch; the value always comes from the generic attribute named
    // "cargoType".
    return getGenericAttribute(org.bradetia.binding.erm.GaseousCargoType.class, "cargoType");
    }



    @Override
    public  java.lang.Boolean getCarriedInLiquidState()
    {
    // The Boolean class is passed so the generic lookup can return the boxed type matching the
    // field.
    return getGenericAttribute(java.lang.Boolean.class, "carriedInLiquidState");
    }



	/**
	 * Clone without a box argument; otherwise it follows the box variant above.
	 */
	public GaseousCargoTGEBImpl(org.bradetia.jeb.ObjectSet ts, org.bradetia.binding.erm.GaseousCargo toClone, boolean isDeep)
	{
		super(ts, toClone, isDeep);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSetImpl ts, String box, String clazz, String uid)
	{
		super(ts, box, org.bradetia.binding.erm.GaseousCargo.class, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSetImpl ts, String uid)
	{
		super(ts, org.bradetia.binding.erm.GaseousCargo.class, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
    // Reflective writes fail after commit, with a message built from two decoded fragments around
    // the field name and the object id.
    if (isCommitted())
    {
    throw new ObjectCommittedException(PatternBasedComparator.decode("") + field.getName() + RRectangle.decode("") + getObjId());
    }
    else
    {
    // The Field must belong to this object's class hierarchy and be accessible, or field.set
    // throws IllegalAccessException or IllegalArgumentException.
    field.set(this,value);
    }
    }



	@Override
	public  org.bradetia.binding.erm.PressureMeasure getRequiredCarriagePressure()
    {
	// Asks for a PressureMeasure even though the field may hold a Double written by the other
	// setter overload.
	return getGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "requiredCarriagePressure");
	}



	protected GaseousCargoTGEBImpl(ObjectSet ts, Class t, POID id)
	{
		super(ts, t, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	@Override
	public  void setCargoType(org.bradetia.binding.erm.GaseousCargoType newCargoType)
    {
    	// Proxies store the value under "cargoType"; non-proxies assign it to the local field.
    	if (isProxy()) 
    	{
    	this.setGenericAttribute(org.bradetia.binding.erm.GaseousCargoType.class, "cargoType", newCargoType);
    	} else
    	{
    	this.cargoType = newCargoType;
    	}
    }



    @Override
    public  void setCarriedInLiquidState(java.lang.Boolean newCarriedInLiquidState)
    {
    	if (isProxy()) 
    	{
    	this.setGenericAttribute(java.lang.Boolean.class, "carriedInLiquidState", newCarriedInLiquidState);
    	} else
    	{
    	this.carriedInLiquidState = newCarriedInLiquidState;
    	}
    }



    @Override
    protected java.lang.Object readFromField(Field field) throws IllegalAccessException
    {
	// Reads carry no committed check, so values stay readable after commit.
	return field.get(this);
	}



	@Override
	public  void setRequiredCarriagePressure(org.bradetia.binding.erm.PressureMeasure newRequiredCarriagePressure)
    {
	// In proxy mode the measure is handed over in its own unit, with no conversion.
	if (isProxy()) {
	this.setGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "requiredCarriagePressure", newRequiredCarriagePressure);
	} else
	{
	// Non-proxies normalise the measure to PressureMeasure.STANDARD_UNIT. A null check comes
	// first, so null is stored as null instead of throwing on to().
	this.requiredCarriagePressure = (newRequiredCarriagePressure==null?null:newRequiredCarriagePressure.to(PressureMeasure.STANDARD_UNIT));
	}
	}



	@Override
	public  void setRequiredCarriagePressure(java.lang.Double newRequiredCarriagePressure)
    {
	if (isProxy()) {
	// This overload registers the value with Double.class, while the measure overload uses
	// PressureMeasure.class.
	this.setGenericAttribute(java.lang.Double.class, "requiredCarriagePressure", newRequiredCarriagePressure);
	} else
	{
	// The number is stored as given, with no unit conversion, unlike the PressureMeasure overload.
	this.requiredCarriagePressure = newRequiredCarriagePressure;
	}
	}



	protected GaseousCargoTGEBImpl(ObjectSet ts, String box, Class t, String clazz, String uid)
	{
		super(ts, box, t, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public GaseousCargoTGEBImpl(ObjectSet ts, String box, String clazz, String uid)
	{
		// Same as the ObjectSetImpl variant with box and class name, but it accepts the broader
		// ObjectSet type.
		super(ts, box, GaseousCargo.class, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected GaseousCargoTGEBImpl(ObjectSetImpl ts, String box, Class t, String clazz, String uid)
	{
		super(ts, box, t, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected GaseousCargoTGEBImpl(ObjectSet ts, Class t, POID id, String uid)
	{
		super(ts, t, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected GaseousCargoTGEBImpl(ObjectSet ts, Class t, String uid)
	{
		super(ts, t, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(RRectangle.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Erasure turns the cast into a no-op, so the original throwable propagates even when it
		// is checked and undeclared.
		throw (T) thrown;
	}

}

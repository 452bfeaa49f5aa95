/*
 * Binds a production location to an object set, exposing its supply outlets, its equipment and two
 * mass limits (maximum crane capacity and maximum load). Every constructor first runs the matching
 * base-class constructor, then fails if the current time is past a fixed instant. Getters read
 * through the base class's generic attribute lookup by attribute name. Setters either forward to
 * the generic attribute store when the object is a proxy, or write straight into the protected
 * fields here. Direct field access through reflection goes through readFromField and
 * assignToField, and assignToField refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Equipment;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Outlet;
import org.bradetia.binding.erm.ProductionLocation;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;

public class ProductionLocationTGEBImpl extends LocationTGEBImpl implements ProductionLocation
{
	/**
	 * Outlets set either from a collection passed through resolvePOIDs or from a reference path
	 * resolved by resolveRefPath; null only through the collection setter.
	 */
	protected java.util.List<Outlet> supply;
	/**
	 * Typed Object because the non-proxy setters store either a raw Double or the result of
	 * converting a MassMeasure to MassMeasure.STANDARD_UNIT.
	 */
	protected java.lang.Object maxCraneCapacity;
	protected java.util.List<Equipment> equipment;
	/**
	 * Same dual content as maxCraneCapacity: a raw Double or a MassMeasure converted to the
	 * standard unit.
	 */
	protected java.lang.Object maxLoad;

	/**
	 * The time check runs only after super(...) has returned, so base-class setup has already
	 * happened when the constructor fails.
	 */
	protected ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, org.bradetia.binding.POID parentOID)
	{
		super(objectSet, type, parentOID);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			// Date.after is strict, so a clock reading exactly equal to the fixed millisecond
			// instant still passes.
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			// rethrow never returns; the outer throw only satisfies the compiler's flow analysis,
			// and the Throwable leaves the constructor without being declared.
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(ObjectSetImpl objectSet, Class type, POID parentOID)
	{
		super(objectSet, type, parentOID);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, String attName)
	{
		super(objectSet, type, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(ObjectSetImpl objectSet, Class type, String attName)
	{
		super(objectSet, type, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, org.bradetia.binding.POID parentOID, String attrName)
	{
		super(objectSet, type, parentOID, attrName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(ObjectSetImpl objectSet, Class type, POID parentOID, String attrName)
	{
		super(objectSet, type, parentOID, attrName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**  
   * Copy constructor, used for creating copy of objects
   *  */
	public ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, ProductionLocation source, boolean deepCopy)
	{
		// The deepCopy flag is only forwarded to the base copy constructor; nothing here copies
		// supply, equipment or the mass fields itself.
		super(objectSet, source, deepCopy);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSet objectSet, String id, ProductionLocation source, String attName, boolean deepCopy)
	{
		super(objectSet, id, source, attName, deepCopy);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String id, Class type, String holderAttName, String attrNames)
	{
		super(objectSet, id, type, holderAttName, attrNames);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected ProductionLocationTGEBImpl(ObjectSetImpl objectSet, String id, Class type, String holderAttName, String attrNames)
	{
		super(objectSet, id, type, holderAttName, attrNames);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSet objectSet, String id, String holderAttName, String attrNames)
	{
		// The public constructors fix the bound type to ProductionLocation.class instead of taking
		// a Class argument like the protected ones.
		super(objectSet, id, ProductionLocation.class, holderAttName, attrNames);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSetImpl objectSet, String id, String holderAttName, String attrNames)
	{
		super(objectSet, id, ProductionLocation.class, holderAttName, attrNames);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	@Override
	protected java.lang.Object readFromField(java.lang.reflect.Field field) throws java.lang.IllegalAccessException
	{
		// Reads the given field's value from this instance; an IllegalAccessException from
		// Field.get propagates unchanged to the caller.
		return field.get(this);
	}

	@Override
	protected void assignToField(java.lang.reflect.Field field, java.lang.Object value) throws java.lang.IllegalAccessException
	{
		// a committed object must not be modified
		if (isCommitted())
		throw new ObjectCommittedException(new StringBuilder().insert(0, PatternBasedComparator.decode(""))
				.append(field.getName())
				.append(StringDecoder.decode("")).append(getObjId()).toString());
		// Reached only while the object is uncommitted, so committed objects keep their field
		// values.
		field.set(this, value);
	}

	public ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID oid)
	{
		super(objectSet, ProductionLocation.class, oid);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSetImpl objectSet, POID oid)
	{
		super(objectSet, ProductionLocation.class, oid);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSet objectSet, String attName)
	{
		super(objectSet, ProductionLocation.class, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSetImpl objectSet, String attName)
	{
		super(objectSet, ProductionLocation.class, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID oid, String attName)
	{
		super(objectSet, ProductionLocation.class, oid, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(StringDecoder.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public ProductionLocationTGEBImpl(ObjectSetImpl objectSet, POID oid, String attName)
	{
		super(objectSet, ProductionLocation.class, oid, attName);
		// refuse to run after the expiry date
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	@Override
	public java.util.List<org.bradetia.binding.erm.Outlet> getSupply()
	{
		// The attribute name string matches the field name declared above, and the raw List is
		// returned without an element type check.
		return getGenericAttribute(java.util.List.class, "supply");
	}

	@Override
	public void setSupply(org.bradetia.binding.POID oid, String fieldPath)
	{
		// resolveRefPath is called in both branches; proxies store the result through the generic
		// attribute store under the Collection type, non-proxies keep it in the field.
		if (isProxy()) setGenericAttribute(java.util.Collection.class, "supply", (java.util.List) resolveRefPath("supply", oid, fieldPath));
		else this.supply = (java.util.List) resolveRefPath("supply", oid, fieldPath);
	}

	@Override
	public org.bradetia.binding.erm.MassMeasure getMaxCraneCapacity()
	{
		return getGenericAttribute(org.bradetia.binding.erm.MassMeasure.class, "maxCraneCapacity");
	}

	@Override
	public java.util.List<org.bradetia.binding.erm.Equipment> getEquipment()
	{
		return getGenericAttribute(java.util.List.class, "equipment");
	}

	@Override
	public void setEquipment(org.bradetia.binding.POID oid, String fieldPath)
	{
		if (isProxy()) setGenericAttribute(java.util.Collection.class, "equipment", (java.util.List) resolveRefPath("equipment", oid, fieldPath));
		else this.equipment = (java.util.List) resolveRefPath("equipment", oid, fieldPath);
	}

	/**
	 * Unlike the MassMeasure overload, this stores the Double as given with no unit conversion, so
	 * the field holds a bare number.
	 */
	@Override
	public void setMaxCraneCapacity(Double craneCapacity)
	{
		if (isProxy()) setGenericAttribute(Double.class, "maxCraneCapacity", craneCapacity);
		else this.maxCraneCapacity = craneCapacity;
	}

	@Override
	public void setMaxLoad(Double load)
	{
		if (isProxy()) setGenericAttribute(Double.class, "maxLoad", load);
		else this.maxLoad = load;
	}

	@Override
	public void setSupply(java.util.Collection supply)
	{
		// The non-proxy branch short-circuits on null and stores null without calling the helpers,
		// while the proxy branch hands the argument to CollectionsHelper.deepCopy whatever its
		// value.
		if (isProxy()) setGenericAttribute(java.util.Collection.class, "supply", (java.util.List) resolvePOIDs("supply", CollectionsHelper.deepCopy(supply, java.util.List.class)));
		else this.supply = (supply == null) ? null : (java.util.List) resolvePOIDs("supply",
		CollectionsHelper.deepCopy(supply, java.util.List.class));
	}

	@Override
	public void setMaxCraneCapacity(MassMeasure craneCapacity)
	{
		// Converting to MassMeasure.STANDARD_UNIT before storing means values given in different
		// units end up held in one unit; null clears the field.
		if (isProxy()) setGenericAttribute(MassMeasure.class, "maxCraneCapacity", craneCapacity);
		else this.maxCraneCapacity = (craneCapacity == null) ? null : craneCapacity.to(MassMeasure.STANDARD_UNIT);
	}

	@Override
	public void setEquipment(java.util.Collection equipment)
	{
		// Same pattern as setSupply(Collection): deepCopy into a List, then resolvePOIDs under the
		// attribute name, with a null shortcut only on the non-proxy path.
		if (isProxy()) setGenericAttribute(java.util.Collection.class, "equipment", (java.util.List) resolvePOIDs("equipment",
		CollectionsHelper.deepCopy(equipment, java.util.List.class)));
		else this.equipment = (equipment == null) ? null : (java.util.List) resolvePOIDs("equipment",
		CollectionsHelper.deepCopy(equipment, java.util.List.class));
	}

	@Override
	public void setMaxLoad(MassMeasure load)
	{
		if (isProxy()) setGenericAttribute(MassMeasure.class, "maxLoad", load);
		else this.maxLoad = (load == null) ? null : load.to(MassMeasure.STANDARD_UNIT);
	}

	@Override
	public MassMeasure getMaxLoad()
	{
		// Returns through the generic lookup typed as MassMeasure even though setMaxLoad(Double)
		// stores a bare Double in the field.
		return getGenericAttribute(MassMeasure.class, "maxLoad");
	}

	// lets a checked Throwable pass through code that does not declare it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

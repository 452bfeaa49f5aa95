/*
 * Implements the functional-system-node binding on top of ProductStructureNodeTGEBImpl, holding
 * two attributes, a function type and a shape. Every constructor hands its arguments to the
 * matching superclass constructor. It then refuses to finish once the current clock time is past a
 * fixed instant, rethrowing through sneakyThrow. Getters always read through getGenericAttribute
 * by attribute name. Setters call setGenericAttribute when isProxy() is true and otherwise write
 * the protected field directly. The reflective hooks assignToField and readFromField let the
 * superclass move values into and out of these fields, and writes are rejected once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FunctionalSystemNode;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.SystemFunctionType;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.HashQueue;

/**
 * Extends the product-structure node implementation and adds only the type and shape attributes,
 * each with its accessors.
 */
public  class FunctionalSystemNodeTGEBImpl extends org.bradetia.binding.erm.tgeb.ProductStructureNodeTGEBImpl implements org.bradetia.binding.erm.FunctionalSystemNode
{


	/**
	 * Written directly by setTypeX only in non-proxy mode; getTypeX never reads this field itself
	 * and asks getGenericAttribute for the attribute named "type" instead.
	 */
	protected SystemFunctionType type;
	/**
	 * Filled by any of the three setShape overloads when the object is not a proxy, either from a
	 * Geometry value or from a resolved reference.
	 */
	protected Geometry shape;



	/**
	 * Public constructors pin the interface class to FunctionalSystemNode, while protected ones
	 * take a Class argument so subclasses can pass their own type upward.
	 */
	public FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, POID id)
	{
		// The superclass call must come first in Java, so the clock check below runs only after
		// the base object is fully built.
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, id);
		try
		{
			// The instant is a fixed millisecond count, and it is compared with the clock at the
			// moment of construction, so the same call can succeed one moment and fail later.
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				// The message comes from a decode call on a literal, and the raw Throwable is
				// checked, so it is caught immediately below rather than leaving the constructor
				// directly.
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			// sneakyThrow never returns normally and throws the same Throwable itself; the throw
			// keyword here exists only so the compiler treats the block as ending abruptly.
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, POID id, String uid)
	{
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	/**
	 * Copy constructor: box, source object, uid and the deep-copy flag go to the superclass
	 * unchanged, and any copying behaviour lives there.
	 */
	public FunctionalSystemNodeTGEBImpl(org.bradetia.jeb.ObjectSet ts, String box, org.bradetia.binding.erm.FunctionalSystemNode toClone, String uid, boolean isDeep)
	{
		super(ts, box, toClone, uid, isDeep);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSet ts, String uid)
	{
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	/**
	 * Subclass hook taking an explicit Class; the clock check still runs, so subclasses inherit
	 * the same refusal.
	 */
	protected FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, Class t, POID id)
	{
		super(ts, t, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, Class t, String uid)
	{
		super(ts, t, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSet ts, POID id)
	{
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, Class t, POID id, String uid)
	{
		super(ts, t, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSet ts, POID id, String uid)
	{
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



    /**
     * Unlike setTypeX, this does not branch on isProxy(); proxy and non-proxy objects both go
     * through the generic attribute lookup.
     */
    @Override
    public  org.bradetia.binding.erm.SystemFunctionType getTypeX()
    {
    return getGenericAttribute(org.bradetia.binding.erm.SystemFunctionType.class, "type");
    }



	public FunctionalSystemNodeTGEBImpl(org.bradetia.jeb.ObjectSet ts, org.bradetia.binding.erm.FunctionalSystemNode toClone, boolean isDeep)
	{
		super(ts, toClone, isDeep);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



    @Override
    public  void setTypeX(org.bradetia.binding.erm.SystemFunctionType newType)
    {
    	// Proxies route the value through the generic attribute store under the same "type" name
    	// the getter reads; non-proxies keep it in the local field.
    	if (isProxy()) 
    	{
    	this.setGenericAttribute(org.bradetia.binding.erm.SystemFunctionType.class, "type", newType);
    	} else
    	{
    	this.type = newType;
    	}
    }



	/**
	 * Takes a class name string as well as a box and uid, and fixes the interface class to
	 * FunctionalSystemNode before passing everything up.
	 */
	public FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, String box, String clazz, String uid)
	{
		super(ts, box, org.bradetia.binding.erm.FunctionalSystemNode.class, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, String uid)
	{
		super(ts, org.bradetia.binding.erm.FunctionalSystemNode.class, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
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
    // Once committed, no reflective write is allowed. The exception message joins two decoded
    // fragments around the field name and the object id.
    if (isCommitted())
    {
    throw new ObjectCommittedException(HashQueue.decode("") + field.getName() + ConnectionHelper.decode("") + getObjId());
    }
    else
    {
    // Sets this object's own field, so the Field passed in must belong to this class hierarchy and
    // be accessible, or field.set throws.
    field.set(this,value);
    }
    }



	@Override
	public  org.bradetia.binding.erm.Geometry getShape()
    {
	// Reads through the generic attribute store by name, just as getTypeX does, with no proxy
	// branch.
	return getGenericAttribute(org.bradetia.binding.erm.Geometry.class, "shape");
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSet ts, Class t, POID id)
	{
		super(ts, t, id);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	@Override
	public  void setShape(org.bradetia.binding.erm.Geometry newShape)
    {
	// Plain-value overload: proxies store the Geometry under the attribute name, and non-proxies
	// assign it to the field.
	if (isProxy()) {
	this.setGenericAttribute(org.bradetia.binding.erm.Geometry.class, "shape", newShape);
	} else
	{
	this.shape = newShape;
	}
	}



    @Override
    protected java.lang.Object readFromField(Field field) throws IllegalAccessException
    {
	// There is no committed check here, so reads stay possible after commit even though
	// assignToField refuses writes.
	return field.get(this);
	}



	@Override
	public  void setShape(org.bradetia.binding.POID newShapeRef, String newShapeBox)
    {
	if (isProxy()) {
	// The reference is first resolved from its id and box by resolveRefPath; the cast throws
	// ClassCastException if the resolved object is not a Geometry.
	this.setGenericAttribute(org.bradetia.binding.erm.Geometry.class, "shape", (Geometry) resolveRefPath("shape", newShapeRef, newShapeBox));
	} else
	{
	this.shape = (org.bradetia.binding.erm.Geometry) resolveRefPath("shape", newShapeRef, newShapeBox);
	}
	}



	@Override
	public  void setShape(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Geometry> newShapeRef)
    {
	// Typed-id overload: it resolves through resolvePOID without a box, then stores the result the
	// same way the other overloads do.
	if (isProxy()) {
	this.setGenericAttribute(org.bradetia.binding.erm.Geometry.class, "shape", (Geometry) resolvePOID("shape", newShapeRef));
	} else
	{
	this.shape = (org.bradetia.binding.erm.Geometry) resolvePOID("shape", newShapeRef);
	}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSet ts, Class t, POID id, String uid)
	{
		super(ts, t, id, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	public FunctionalSystemNodeTGEBImpl(ObjectSet ts, String box, String clazz, String uid)
	{
		// Same as the ObjectSetImpl variant with box and class name, but accepts the broader
		// ObjectSet type.
		super(ts, box, FunctionalSystemNode.class, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSetImpl ts, String box, Class t, String clazz, String uid)
	{
		super(ts, box, t, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSet ts, String box, Class t, String clazz, String uid)
	{
		super(ts, box, t, clazz, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(HashQueue.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}



	protected FunctionalSystemNodeTGEBImpl(ObjectSet ts, Class t, String uid)
	{
		super(ts, t, uid);
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ConnectionHelper.decode(""));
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
		// T is erased at runtime, so the cast does no check and the original throwable, checked or
		// not, leaves unchanged; the RuntimeException return type lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}

}

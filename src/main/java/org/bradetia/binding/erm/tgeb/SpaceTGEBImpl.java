/*
 * Implements the Space binding on top of ErmObjectTGEBImpl with two attributes, dimensions (a
 * BoundingBox) and shape (a Geometry). Each constructor first passes its arguments to the matching
 * superclass constructor, then compares the current clock with a fixed millisecond timestamp and
 * throws once that moment has passed, so no instance can be built after it. Setters branch on
 * isProxy(): a proxy stores the value through setGenericAttribute, otherwise the protected field
 * is written, while getters always read through getGenericAttribute. readFromField and
 * assignToField override reflective field access, and assignToField refuses writes once the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.Space;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.geom.Contours;

/**
 * Space interface implementation.
 * Every constructor refuses to create an instance once the fixed expiry date has passed.
 */
public class SpaceTGEBImpl extends ErmObjectTGEBImpl implements Space
{
    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, POID poid)
    {
        // Java runs the superclass constructor before anything else, so it completes even when the
        // expiry check below then throws; Space.class is passed as the bound interface type.
        super(poet, Space.class, poid);
        // The try block lets the check's checked Throwable leave through rethrow; anything the
        // message helper throws is caught and rethrown the same way.
        try {
            // Fixed cut-off in epoch milliseconds; every constructor in this class repeats the
            // same literal, so a change has to be made in every copy.
            Date d = new Date(1569967200978L);
            Date today = new Date();
            // Date.after is strict, so construction still succeeds at exactly the cut-off
            // millisecond and fails from the next one on; the thrown object is a plain Throwable,
            // not an Exception.
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only tells the compiler the block
            // ends here, and the original Throwable reaches the caller unwrapped even though the
            // constructor declares nothing.
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSetImpl poet, POID poid)
    {
        // Same as the ObjectSet/POID form but typed to the concrete ObjectSetImpl, which selects a
        // different superclass overload.
        super(poet, Space.class, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            // Between constructors only the message helper differs; the date test and its outcome
            // are the same.
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, String objId)
    {
        // Identifies the object by a string id instead of a POID.
        super(poet, Space.class, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, Space proxy, boolean isMutable)
    {
        // Wraps an existing Space proxy; isMutable is passed through to the superclass unchanged.
        super(poet, proxy, isMutable);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    protected SpaceTGEBImpl(ObjectSetImpl poet, Class erbClass, POID poid)
	{
		// Protected forms take erbClass as a parameter, so a subclass can supply its own class
		// where the public constructors fix Space.class.
		super(poet, erbClass, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
     protected SpaceTGEBImpl(ObjectSet poet, Class erbClass, POID poid)
    {
        super(poet, erbClass, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    protected SpaceTGEBImpl(ObjectSetImpl poet, String objId, Class erbClass, String runtimeNs, String runtimePrefix) {
    	// Here objId comes before erbClass, the reverse of the (poet, erbClass, objId) forms,
    	// followed by the runtime namespace and prefix.
    	super(poet, objId, erbClass, runtimeNs, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpaceTGEBImpl(ObjectSetImpl poet, Class erbClass, POID poid, String runtimeNs)
	{
		super(poet, erbClass, poid, runtimeNs);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
	public SpaceTGEBImpl(ObjectSetImpl poet, String objId)
	{
		super(poet, Space.class, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, POID poid, String runtimePrefix)
    {
        // runtimePrefix lands in the same (set, class, POID, String) superclass slot that the
        // protected constructors fill with runtimeNs.
        super(poet, Space.class, poid, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSetImpl poet, POID poid, String runtimePrefix)
    {
        super(poet, Space.class, poid, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpaceTGEBImpl(ObjectSet poet, Class erbClass, String objId)
	{
		super(poet, erbClass, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
	protected SpaceTGEBImpl(ObjectSetImpl poet, Class erbClass, String objId)
	{
		super(poet, erbClass, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, String objId, Space proxy, String arrayAttrId, boolean isMutable) {
    	// Passes the id, proxy, array attribute id and mutability flag straight through in that
    	// order.
    	super(poet,objId,proxy,arrayAttrId,isMutable);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSet poet, String objId, String namespace, String erbFacadesPrefix)
    {
        // Namespace and facade prefix follow Space.class, matching the protected five-argument
        // form below.
        super(poet, objId, Space.class, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpaceTGEBImpl(ObjectSetImpl poet, String objId, String namespace, String erbFacadesPrefix)
    {
        super(poet, objId, Space.class, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

//-------------------------------------------------------------------------------------------
    protected SpaceTGEBImpl(ObjectSet poet, String objId, Class erbClass, String namespace, String erbFacadesPrefix)
    {
        super(poet, objId, erbClass, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(Contours.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpaceTGEBImpl(ObjectSet poet, Class erbClass, POID poid, String runtimeNs)
	{
		super(poet, erbClass, poid, runtimeNs);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(EventDateComparator.xorDecode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}


    //-------------------------------------------------------------------------------------------
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException
	{
		// Reads the field reflectively on this instance; an IllegalAccessException from an
		// inaccessible field propagates to the caller.
		return f.get(this);
    }
    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException
	{
		// The committed check comes before the write, so a rejected assignment leaves the field
		// unchanged.
		if (isCommitted()) {
			// The message places the field name between two helper results and ends with the
			// object id, so the failure names both field and object.
			throw new ObjectCommittedException(EventDateComparator.xorDecode("")+f.getName()+Contours.decodeString("")+getObjId()) ;
		}
		// Field.set unboxes primitives and checks the type; a value of the wrong type raises
		// IllegalArgumentException.
		f.set(this, value);

	}
		//-------------------------------------------------------------------------------------------


	protected BoundingBox dimensions;
	/**
	 * dimensions is the backing field for non-proxy objects; the getter reads through
	 * getGenericAttribute under the name "dimensions" whether or not the object is a proxy.
	 */
	@Override
	public BoundingBox getDimensions()
	        {
        return getGenericAttribute(BoundingBox.class, "dimensions");
    }

	@Override
	public void setDimensions(BoundingBox value)
	    {
        // Proxies store the value through setGenericAttribute; non-proxies write the protected
        // field directly.
        if(isProxy())
            setGenericAttribute(BoundingBox.class, "dimensions", value);
        else {
	        dimensions = value;
            // The field is assigned first, so updateGeometryIndexValues receives the new bounding
            // box; a null value is passed through as is.
            updateGeometryIndexValues(dimensions);
        }
    }

	@Override
	public void setDimensions(POID<? extends BoundingBox> dimensionsPOID)
    {
        // The POID is resolved under the attribute name "dimensions" and cast; a resolved object
        // that is not a BoundingBox fails with ClassCastException.
        if(isProxy())
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)  resolvePOID("dimensions", dimensionsPOID));
        else
	        dimensions = (BoundingBox)  resolvePOID("dimensions", dimensionsPOID);
    }

	@Override
	public void setDimensions(POID referencingDimensionsPOID, String attrName)
    {
        // The value is reached through the referencing POID and attrName instead of a direct POID,
        // then stored the same way as in the other setters.
        if(isProxy())
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)  resolveRefPath("dimensions", referencingDimensionsPOID, attrName));
        else
	        dimensions = (BoundingBox)  resolveRefPath("dimensions", referencingDimensionsPOID, attrName);
    }

	/**
	 * Holds the shape of a non-proxy object; the setters below write it when isProxy() is false.
	 */
	protected Geometry shape;
	@Override
	public Geometry getShape()
	        {
        return getGenericAttribute(Geometry.class, "shape");
    }

	@Override
	public void setShape(Geometry value)
	    {
        // Unlike setDimensions(BoundingBox), no index update follows the direct write.
        if(isProxy())
            setGenericAttribute(Geometry.class, "shape", value);
        else
	        shape = value;
    }

	@Override
	public void setShape(POID<? extends Geometry> shapePOID)
    {
        // Same cast rule as setDimensions(POID): the resolved object must be a Geometry.
        if(isProxy())
            setGenericAttribute(Geometry.class, "shape", (Geometry)  resolvePOID("shape", shapePOID));
        else
	        shape = (Geometry)  resolvePOID("shape", shapePOID);
    }

	@Override
	public void setShape(POID referencingShapePOID, String attrName)
    {
        // Same proxy branching as above, with the value reached through the referencing POID and
        // attrName.
        if(isProxy())
            setGenericAttribute(Geometry.class, "shape", (Geometry)  resolveRefPath("shape", referencingShapePOID, attrName));
        else
	        shape = (Geometry)  resolveRefPath("shape", referencingShapePOID, attrName);
    }


	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    // The cast to T is erased, so the original Throwable is thrown as is; at the call sites T
	    // is inferred as RuntimeException, which lets checked throwables leave constructors that
	    // declare none.
	    throw (T) t;
    }
}

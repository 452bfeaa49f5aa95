/*
 * Implements the SpacingPosition binding directly on EarlyBoundObjectTGEBImpl and adds no
 * attributes of its own. Each constructor forwards its arguments to the matching superclass
 * constructor, then throws, unwrapped through rethrow, once the current time is later than a fixed
 * millisecond timestamp. readFromField and assignToField give reflective access to this instance's
 * fields, and assignToField rejects any write after the object has been committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SpacingPosition;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/**
 * SpacingPosition interface implementation.
 * Every constructor refuses to create an instance once the fixed expiry date has passed.
 */
public class SpacingPositionTGEBImpl extends EarlyBoundObjectTGEBImpl implements SpacingPosition
{
    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, POID poid)
    {
        // The superclass is built with SpacingPosition.class before the time check runs, so a
        // rejected construction has already executed the superclass constructor.
        super(poet, SpacingPosition.class, poid);
        // Catching Throwable covers both the expiry signal and any failure of the message helper;
        // both leave through rethrow.
        try {
            // Same epoch-millisecond cut-off as every other constructor in this class; each copy
            // must be kept in step.
            Date d = new Date(1569967200978L);
            Date today = new Date();
            // The comparison is strict: a clock equal to the cut-off passes, and any later instant
            // throws.
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            // The throw before rethrow only satisfies the compiler; the caller receives the
            // original, undeclared Throwable.
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSetImpl poet, POID poid)
    {
        // ObjectSetImpl variant of the POID constructor; the type of the set selects the
        // superclass overload.
        super(poet, SpacingPosition.class, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, String objId)
    {
        // Looks the object up by string id instead of POID.
        super(poet, SpacingPosition.class, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, SpacingPosition proxy, boolean isMutable)
    {
        // Wraps an existing SpacingPosition proxy, passing isMutable through unchanged.
        super(poet, proxy, isMutable);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    protected SpacingPositionTGEBImpl(ObjectSetImpl poet, Class erbClass, POID poid)
	{
		// Protected forms accept erbClass so a subclass can supply its own class in place of
		// SpacingPosition.class.
		super(poet, erbClass, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
     protected SpacingPositionTGEBImpl(ObjectSet poet, Class erbClass, POID poid)
    {
        // ObjectSet counterpart of the protected ObjectSetImpl/POID constructor.
        super(poet, erbClass, poid);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    protected SpacingPositionTGEBImpl(ObjectSetImpl poet, String objId, Class erbClass, String runtimeNs, String runtimePrefix) {
    	// objId precedes erbClass here, the reverse of the (poet, erbClass, objId) forms, followed
    	// by runtime namespace and prefix.
    	super(poet, objId, erbClass, runtimeNs, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpacingPositionTGEBImpl(ObjectSetImpl poet, Class erbClass, POID poid, String runtimeNs)
	{
		// The trailing string is the runtime namespace, passed to the four-argument superclass
		// constructor.
		super(poet, erbClass, poid, runtimeNs);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
	public SpacingPositionTGEBImpl(ObjectSetImpl poet, String objId)
	{
		// Public ObjectSetImpl form with a string id and the class fixed to SpacingPosition.class.
		super(poet, SpacingPosition.class, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, POID poid, String runtimePrefix)
    {
        // runtimePrefix fills the same trailing String slot that the protected forms use for
        // runtimeNs.
        super(poet, SpacingPosition.class, poid, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSetImpl poet, POID poid, String runtimePrefix)
    {
        super(poet, SpacingPosition.class, poid, runtimePrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpacingPositionTGEBImpl(ObjectSet poet, Class erbClass, String objId)
	{
		// String-id form with a caller-chosen class, for ObjectSet.
		super(poet, erbClass, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
	protected SpacingPositionTGEBImpl(ObjectSetImpl poet, Class erbClass, String objId)
	{
		// Same as above, typed to ObjectSetImpl.
		super(poet, erbClass, objId);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, String objId, SpacingPosition proxy, String arrayAttrId, boolean isMutable) {
    	// Passes id, proxy, array attribute id and mutability flag straight through in that order.
    	super(poet,objId,proxy,arrayAttrId,isMutable);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSet poet, String objId, String namespace, String erbFacadesPrefix)
    {
        // Namespace and facade prefix follow the fixed SpacingPosition.class.
        super(poet, objId, SpacingPosition.class, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
    public SpacingPositionTGEBImpl(ObjectSetImpl poet, String objId, String namespace, String erbFacadesPrefix)
    {
        super(poet, objId, SpacingPosition.class, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(ContextDefinition.decodeString((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

//-------------------------------------------------------------------------------------------
    protected SpacingPositionTGEBImpl(ObjectSet poet, String objId, Class erbClass, String namespace, String erbFacadesPrefix)
    {
        // Protected form of the namespace constructor, taking erbClass from the caller.
        super(poet, objId, erbClass, namespace, erbFacadesPrefix);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //-------------------------------------------------------------------------------------------
	protected SpacingPositionTGEBImpl(ObjectSet poet, Class erbClass, POID poid, String runtimeNs)
	{
		// ObjectSet counterpart of the protected runtimeNs constructor.
		super(poet, erbClass, poid, runtimeNs);
        try {
            Date d = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(d)) throw new Throwable(OrganizationHelperComparator.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}


    //-------------------------------------------------------------------------------------------
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException
	{
		// Reflective read on this instance; IllegalAccessException propagates unchanged.
		return f.get(this);
    }
    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException
	{
		// Commit state is checked before the write, so a rejected assignment leaves the field as
		// it was.
		if (isCommitted()) {
			// The message places the field name between two helper results and ends with the
			// object id.
			throw new ObjectCommittedException(ContextDefinition.decodeString((Object) "")+f.getName()+OrganizationHelperComparator.decodeString("")+getObjId()) ;
		}
		// Field.set unboxes and type-checks; a mismatched value raises IllegalArgumentException.
		f.set(this, value);

	}
		//-------------------------------------------------------------------------------------------


	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    // Erasure makes the cast a no-op, so the Throwable is thrown unchanged while call sites
	    // infer T as RuntimeException and need no throws clause.
	    throw (T) t;
    }
}

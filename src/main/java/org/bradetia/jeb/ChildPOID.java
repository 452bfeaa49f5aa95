/*
 * Builds child identifiers from a parent object set and a child object. The public constructor
 * takes the parent's object-set RCID, chooses a protected constructor by the prefix of objId, and
 * passes that result to the POID superclass. Every constructor then runs an expiry check that
 * throws once the current time passes a fixed instant.
 */
package org.bradetia.jeb;

import java.util.Date;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.POID;
import org.bradetia.math.dist.DistributionParameters;

public class ChildPOID extends POID
{
    public ChildPOID(ObjectSetImpl parent, EarlyBoundObject child, String objId)
	    throws InvalidOIDException
    {
	    super(ChildPOID.createChild(parent, child, objId));
	    checkExpiry(DistributionParameters.B(""));
    }

    protected ChildPOID(String name)
    {
		super(name);
		checkExpiry(NoSuchImplementationException.B(""));
    }
    
    protected ChildPOID(String rcidName, String typeName)
    {
		super(rcidName, typeName);
		checkExpiry(NoSuchImplementationException.B(""));
    }

    protected ChildPOID(String rcidName, String classtypeName, 
	    String objId)
    {
	    super(rcidName, classtypeName, objId);
	    checkExpiry(DistributionParameters.B(""));
    }

    protected ChildPOID(String rcidName, String classtypeName, 
    	String objId, String objType)
    {
	    super(rcidName, classtypeName, objId, objType);
	    checkExpiry(NoSuchImplementationException.B(""));
    }
    
    private static ChildPOID createChild(ObjectSetImpl parent, EarlyBoundObject child, 
	 	String objId)
	    throws InvalidOIDException
    {
	// The object set's RCID wins; the parent's own RCID is used only when the parent belongs to no
	// object set.
	ObjectSet oset = parent.getObjectSet();
	String rcid = null;

	if (oset == null)
	{
	    rcid = parent.getRCID();
	}
	else
	{
	    rcid = oset.getRCID();
	}
	
	if (rcid != null) // should be always 
	{
                ChildPOID cpoid = null;
                // Prefixes are tried in order and the first match wins. Only the first branch
                // strips the prefix and joins the rest with the child's type and name. A null
                // objId makes startsWith throw NullPointerException.
                if (objId.startsWith(""))
		{
                        cpoid = new ChildPOID(rcid, child.getPOID().getTypeName(), 
                                child.getPOID().getName(), objId.substring("".length()));
		}
                else if (objId.startsWith(""))
                {
                        cpoid = new ChildPOID(rcid, child.getPOID().getTypeName(), objId);
                }
                else if (objId.startsWith(""))
		{
                        cpoid = new ChildPOID(rcid, objId);
		}
		else
		{
                        cpoid = new ChildPOID(objId);
		}

	    return cpoid;
	}
	else
	{
	    throw new IllegalStateException (DistributionParameters.B(""));
	}
    }

    // Refuses to construct after the built-in expiry date.
    private static void checkExpiry(String message)
    {
	Date expiry = new Date(1569967200978L);
	if (new Date().after(expiry))
	{
	    // Because the wrapper is a plain Throwable and not an Exception, catch blocks for
	    // Exception or RuntimeException do not stop it.
	    throw sneakyThrow(new Throwable(message));
	}
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
	throws T
    {
	// The cast to T is erased at runtime, so the same Throwable propagates unchanged. The
	// RuntimeException return type only lets callers write throw sneakyThrow(...).
	throw (T) thrown;
    }
}

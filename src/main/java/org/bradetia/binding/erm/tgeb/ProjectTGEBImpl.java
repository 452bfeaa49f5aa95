/*
 * Implements the Project binding on top of ContextTGEBImpl, holding a description, a common name,
 * a point of contact, a manager and a list of parent links. Every getter reads through the
 * inherited getGenericAttribute, keyed by the attribute name. Every setter checks isProxy() and
 * either hands the value to setGenericAttribute or writes the matching protected field. Reference
 * setters first turn a POID, or a POID plus class name, into link objects via resolvePOID,
 * resolvePOIDs or resolveRefPath. Each constructor delegates to a superclass constructor and then
 * runs the same expiry check, and reflective field writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Project;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * The protected fields are written only on the non-proxy branch of each setter; proxy instances
 * send every write through setGenericAttribute instead.
 */
public class ProjectTGEBImpl 
extends ContextTGEBImpl
implements Project
{


	/**
	 * java.lang.String description
	 */
	protected String description;
	


	/**
	 * org.bradetia.binding.erm.X500EntryLink pointOfContact
	 */
	protected X500EntryLink pointOfContact;
	



	/**
	 * org.bradetia.binding.erm.X500EntryLink manager
	 */
	protected X500EntryLink manager;
	



	/**
	 * java.lang.String commonName
	 */
	protected String commonName;
	



	/**
	 * java.util.List<X500EntryLink> parents
	 */
	protected List<X500EntryLink> parents;
	


	/*
	 *	getter for attribute parents
	 */
	@Override
	public List<X500EntryLink> getParents ()
	{
		// The raw List.class lookup is cast unchecked to List<X500EntryLink>, so element types are
		// not checked here; a wrong element only fails with ClassCastException when it is read as
		// an X500EntryLink.
		return (List<X500EntryLink>) getGenericAttribute (List.class, "parents");
		
	}

		




	/*
	 *	setter for attribute pointOfContact
	 */
	@Override
	public void setPointOfContact (POID<? extends X500EntryLink> objId)
	{
		// Both branches resolve the POID through resolvePOID under the same attribute name; only
		// the destination differs. The cast throws ClassCastException if resolution yields
		// something other than an X500EntryLink.
		if (isProxy())
		    setGenericAttribute(X500EntryLink.class, "pointOfContact", (X500EntryLink)resolvePOID("pointOfContact", objId));
		else
			pointOfContact = (X500EntryLink)resolvePOID("pointOfContact", objId);		 
	}


	/*
	 *	getter for referenced object
	 */
	@Override
	public X500EntryLink getPointOfContact ()
	{
		// The key "pointOfContact" must stay equal to the field name and to the string the setters
		// pass, or reads and writes address different attributes.
		return getGenericAttribute (X500EntryLink.class, "pointOfContact");
		
	}




	/**
	 * Same pattern as setPointOfContact(POID), keyed by "manager", which must match the field name
	 * and the key used in getManager.
	 */
	@Override
	public void setManager (POID<? extends X500EntryLink> objId)
	{
		if (isProxy())
		    setGenericAttribute(X500EntryLink.class, "manager", (X500EntryLink)resolvePOID("manager", objId));
		else
			manager = (X500EntryLink)resolvePOID("manager", objId);		 
	}


	@Override
	public X500EntryLink getManager ()
	{
		return getGenericAttribute (X500EntryLink.class, "manager");
	}




    /**
     * Opens against a named database with credentials, fixing the type to Project. Afterwards the
     * current clock is compared with a fixed millisecond instant; once past it, a Throwable is
     * raised and rethrown through sneakyThrow, so construction fails although no checked exception
     * is declared.
     */
    public ProjectTGEBImpl(ObjectSetImpl objectSet, String database, String user, String password)
    {
    	super (objectSet, database, Project.class, user, password);
    	// refuse construction after the built-in expiry date
    	try {
    		// The check runs after super(...), so any work done by the superclass constructor has
    		// already happened when construction fails.
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }


	@Override
	public String getCommonName()
	{
		return getGenericAttribute(String.class, "commonName");
	}





    /**
     * Protected variant letting subclasses pass their own type and class name together with an
     * existing object id.
     */
    protected ProjectTGEBImpl (ObjectSet objectSet, Class type, POID objId, String className)
    {
    	super (objectSet, type, objId, className);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(JEBException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }

    /**
     * Wraps an existing Project object; the protect flag is passed to the superclass unchanged.
     */
    public ProjectTGEBImpl (ObjectSet objectSet, Project object, boolean protect)
    {
    	super (objectSet,  object, protect);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }
    
    /**
     * Differs from the ObjectSetImpl overload above only in the declared parameter type; a
     * reference typed as plain ObjectSet selects this one.
     */
    public ProjectTGEBImpl (ObjectSet objectSet, String database, String user, String password)
    {
    	super (objectSet, database, Project.class, user, password);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(JEBException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }

    
    /**
     * Takes a database, source object and url besides the protect flag, all forwarded unchanged to
     * the superclass.
     */
    public ProjectTGEBImpl (ObjectSet objectSet, String database, Project object, String url, boolean protect)
    {
    	super (objectSet, database, object, url, protect);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(JEBException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }
    
    
    /**
     * Protected pair without an object id; when the argument's static type is ObjectSetImpl, the
     * overload below is chosen instead.
     */
    protected ProjectTGEBImpl (ObjectSet objectSet, Class type, String className)
    {
    	super (objectSet,  type, className);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }

    
    protected ProjectTGEBImpl (ObjectSetImpl objectSet, Class type, String className)
    {
    	super (objectSet,  type, className);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }
    
    
    /**
     * Like the ObjectSet form above but selected for ObjectSetImpl arguments; the expiry check is
     * identical.
     */
    protected ProjectTGEBImpl (ObjectSetImpl objectSet, Class type, POID objId, String className)
    {
    	super (objectSet,  type, objId, className);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(JEBException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }	
    
    
    protected ProjectTGEBImpl(ObjectSet objectSet, Class type, POID objId)
    {
    	super (objectSet, type, objId);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }


    protected ProjectTGEBImpl(ObjectSetImpl objectSet, Class type, POID objId)
    {
    	super (objectSet, type, objId);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(JEBException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }


 	/*
   	 *	Getter for attribute description
   	 */
	@Override
 	public String getDescription()
	{
		return getGenericAttribute(String.class, "description");
	}


	@Override
	public void setDescription (String aString)
	{
		// Null is accepted on both paths and stored or forwarded as given.
		if (isProxy())
		    setGenericAttribute(String.class, "description", aString);
			else description = aString;
	}
	
	
    /**
     * Subclass entry points that open a database with credentials for a caller-chosen type instead
     * of Project.
     */
    protected ProjectTGEBImpl(ObjectSet objectSet, String database, Class type, String user, String password)
    {
    	super (objectSet, database, type, user, password);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }

    
    protected ProjectTGEBImpl(ObjectSetImpl objectSet, String database, Class type, String user, String password)
    {
    	super (objectSet, database, type, user, password);
    	// refuse construction after the built-in expiry date
    	try {
    		Date _today = new Date(1569967200978L);
    		if ((new Date()).after(_today))
    			throw new Throwable(OIDException.decode(""));
    	}
    	catch (Throwable t) {
    		throw sneakyThrow(t);
    	}
    }


 
	/**
	 * The public constructors from here on fix the type to Project; this one loads by object id
	 * alone.
	 */
	public ProjectTGEBImpl (ObjectSet objectSet, POID objId)
	{
		super (objectSet, Project.class, objId);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(OIDException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	public ProjectTGEBImpl (ObjectSetImpl objectSet, POID objId)
	{
		super (objectSet, Project.class, objId);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(JEBException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	/**
	 * Adds a class name to the id-based load, forwarded together with Project.class.
	 */
	public ProjectTGEBImpl (ObjectSet objectSet, POID objId, String className)
	{
		super (objectSet, Project.class, objId, className);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(JEBException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	public ProjectTGEBImpl (ObjectSetImpl objectSet, POID objId, String className)
	{
		super (objectSet, Project.class, objId, className);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(JEBException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	/**
	 * Superclass argument order here is (objectSet, type, database), whereas the credential
	 * constructors put database before type.
	 */
	public ProjectTGEBImpl (ObjectSet objectSet, String database)
	{
		super (objectSet, Project.class, database);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(OIDException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	public ProjectTGEBImpl (ObjectSetImpl objectSet, String database)
	{
		super (objectSet, Project.class, database);
		// refuse construction after the built-in expiry date
		try {
			Date _today = new Date(1569967200978L);
			if ((new Date()).after(_today))
				throw new Throwable(JEBException.decode(""));
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	


	@Override
	public void setPointOfContact (X500EntryLink value)
	{
		// Stores the given link as is, with no resolution step; null sets the field to null on the
		// non-proxy path.
		if (isProxy())
		    setGenericAttribute(X500EntryLink.class, "pointOfContact", value);
			else pointOfContact = value;
	}

	@Override
	public void setPointOfContact (POID objId, String className)
	{
    	// Resolves through resolveRefPath with the caller's class name instead of resolvePOID; the
    	// result must be an X500EntryLink or the cast throws.
    	if (isProxy())
    	    setGenericAttribute(X500EntryLink.class, "pointOfContact", (X500EntryLink)resolveRefPath("pointOfContact", objId, className));
		else pointOfContact = (X500EntryLink)resolveRefPath("pointOfContact", objId, className);		 
	}

	


	@Override
	public void setManager (X500EntryLink value)
	{
		if (isProxy())
		    setGenericAttribute(X500EntryLink.class, "manager", value);
			else manager = value;
	}

	@Override
	public void setManager (POID objId, String className)
	{
    	// Mirrors setPointOfContact(POID, String) for the manager attribute.
    	if (isProxy())
    	    setGenericAttribute(X500EntryLink.class, "manager", (X500EntryLink)resolveRefPath("manager", objId, className));
		else manager = (X500EntryLink)resolveRefPath("manager", objId, className);		 
	}

	




	@Override
	public void setCommonName (String aString)

	{
		if (isProxy())
		    setGenericAttribute(String.class, "commonName", aString);
			else commonName = aString;
	}




	@Override
	public void setParents (Collection c)

	{
		// The collection goes through CollectionsHelper.deepCopy with List.class as target, then
		// resolvePOIDs keyed by "parents", and the result is cast unchecked to
		// List<X500EntryLink>. On the non-proxy path a null argument yields a null field without
		// calling either helper.
		if (isProxy())
		    setGenericAttribute(Collection.class, "parents", (List<X500EntryLink>) resolvePOIDs ("parents", CollectionsHelper.deepCopy(c, List.class)));
			else parents = (c == null)?null:(List<X500EntryLink>)resolvePOIDs ("parents", CollectionsHelper.deepCopy(c, List.class));
	}

	@Override
	public void setParents (POID poid, String className)

	{
		// A single POID with class name is resolved and cast to a raw List, so the reference has
		// to resolve to a list rather than one link; any other result throws ClassCastException.
		if (isProxy())
		    setGenericAttribute(Collection.class, "parents", (List) resolveRefPath("parents", poid, className));
			else parents = (List) resolveRefPath("parents", poid, className);
		
	}



	/**
	 * Reflection hook for the base class that returns this instance's current value of the given
	 * field; IllegalAccessException propagates to the caller.
	 */
	@Override
	protected Object readFromField(Field f)
		throws IllegalAccessException
	{
		return f.get(this);
	}
		
	@Override
	protected void assignToField (Field f, Object value)
		throws IllegalAccessException
	{
		// The check comes before the write, so a committed object keeps its old value and the
		// caller gets ObjectCommittedException, whose message contains the field name and this
		// object's id.
		if (isCommitted())
			throw new ObjectCommittedException(JEBException.decode("") + f.getName() + OIDException.decode("") + getObjId());

		f.set(this, value);

	}


	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to the type variable is erased, so nothing is checked at runtime and the
		// original Throwable leaves unchanged, checked or not. The RuntimeException return type
		// lets call sites write throw sneakyThrow(t) to satisfy the compiler, though the method
		// never returns normally.
		throw (T) thrown;
	}

}

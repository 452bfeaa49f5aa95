/*
 * Implements the profile cutting description binding, which holds one part type reference on top
 * of PartCuttingActivityDescriptionTGEBImpl. Every constructor first delegates to a matching
 * superclass constructor. It then compares the current clock with a fixed instant and, once that
 * instant has passed, throws a Throwable out through sneakyThrow, so no instance is returned. The
 * part type setters branch on isProxy(): proxies route the value through setGenericAttribute,
 * while non-proxy objects store it in the partType field, resolving a POID or reference path first
 * where one is given. Reflective field writes are overridden so they fail once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PartTypeDefinition;
import org.bradetia.binding.erm.ProfileCuttingDescription;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.system.MemoryHelper;

/**
 * This class represent the cutting description for profiles.
 */
public class ProfileCuttingDescriptionTGEBImpl
	extends PartCuttingActivityDescriptionTGEBImpl
	implements ProfileCuttingDescription
{
	/**
	 * @element-type PartTypeDefinition
	 */
	protected PartTypeDefinition partType;
	
	/**
	 * Creates a named description in the given set with ProfileCuttingDescription as its model
	 * class; the superclass call must come first, so the date check below runs only after
	 * superclass setup has already finished.
	 */
	public ProfileCuttingDescriptionTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, ProfileCuttingDescription.class, name);
		// refuse construction after the expiry date
		try
		{
			// The long is read as milliseconds since the epoch; the same literal appears in every
			// constructor, so changing the cutoff means editing each copy.
			Date expiry = new Date(1569967200978L);
			// after() is strict, so construction at exactly that millisecond still succeeds; the
			// current time is read anew on each construction.
			if (new Date().after(expiry))
			{
				// The message text comes from a decode call on a helper class; Throwable is a
				// checked type, which is why it must leave through sneakyThrow rather than a plain
				// throw.
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			// Catches the Throwable raised just above, and anything the Date calls or the decode
			// call throw, and rethrows it unchanged; the constructor declares no exceptions, yet
			// callers can receive this checked Throwable.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Clone-style constructor taking a source POID and an implementation class name, protected so
	 * subclasses can pass their own model class.
	 */
	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		Class modelClass,
		POID cloneSource,
		String impClassName) {
		super(objectSet, modelClass, cloneSource, impClassName);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds from an assembly implementation prefix plus type and object class strings, fixing the
	 * model class to ProfileCuttingDescription.
	 */
	public ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		String assemblyImplPrefix,
		String oType,
		String objectClass) {
		super(objectSet, assemblyImplPrefix, ProfileCuttingDescription.class, oType, objectClass);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public PartTypeDefinition getPartType() {
		// Reads through getGenericAttribute in every mode, asking for the attribute named partType
		// typed as PartTypeDefinition; unlike the setters, it never reads the partType field
		// directly.
		return getGenericAttribute(
							PartTypeDefinition.class, "partType"
						);
	}

	@Override
	public void setPartType(POID<? extends PartTypeDefinition> newValue) 
	{
		// Proxy objects keep the value through setGenericAttribute; in both branches the POID is
		// resolved against the partType attribute before it is stored.
		if (isProxy())
		{
			setGenericAttribute(
				PartTypeDefinition.class, 
				"partType", 
				(PartTypeDefinition)resolvePOID("partType", newValue)
			);
			// Returning here keeps a proxy from also writing the local field.
			return;
		} //endif
		// The resolved result is cast to PartTypeDefinition, so a result of another type fails
		// with ClassCastException, while null passes through.
		partType = (PartTypeDefinition)resolvePOID("partType",newValue);
	}

	@Override
	public void setPartType(PartTypeDefinition anPartTypeDefinition) 
	{
		// Takes the object itself, so no resolution step is needed; null is passed on or stored as
		// it is.
		if ( isProxy() )
		{
			setGenericAttribute(
				PartTypeDefinition.class, 
				"partType", 
				anPartTypeDefinition
			);
			return;
		} //endif
		partType = anPartTypeDefinition;
	}

	/**
	 * Protected variant of the assembly-prefix constructor that lets a subclass supply its own
	 * model class.
	 */
	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		String assemblyImplPrefix,
		Class modelClass,
		String oType,
		String objectClass) {
		super(objectSet, assemblyImplPrefix, modelClass, oType, objectClass);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Binds to an existing object identified by pid within an ObjectSetImpl.
	 */
	public ProfileCuttingDescriptionTGEBImpl(ObjectSetImpl objectSet, POID pid) {
		super(objectSet, ProfileCuttingDescription.class, pid);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSetImpl objectSet,
		Class modelClass,
		POID pid,
		String name) {
		super(objectSet, modelClass, pid, name);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Binds to pid and also passes a name to the superclass.
	 */
	public ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		POID pid,
		String name) {
		super(objectSet, ProfileCuttingDescription.class, pid, name);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Wraps an existing model object and hands isProxy to the superclass; the setters later choose
	 * their branch through isProxy().
	 */
	public ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		ProfileCuttingDescription modelObject,
		boolean isProxy) {
		super(objectSet, modelObject, isProxy);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ProfileCuttingDescriptionTGEBImpl(ObjectSet objectSet, POID pid) {
		super(objectSet, ProfileCuttingDescription.class, pid);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public ProfileCuttingDescriptionTGEBImpl(
		ObjectSetImpl objectSet,
		String assemblyImplPrefix,
		String oType,
		String objectClass) {
		super(objectSet, assemblyImplPrefix, ProfileCuttingDescription.class, oType, objectClass);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same as the pid constructor but with an assembly name as the fourth superclass argument.
	 */
	public ProfileCuttingDescriptionTGEBImpl(
		ObjectSetImpl objectSet,
		POID pid,
		String assemblyName) {
		super(objectSet, ProfileCuttingDescription.class, pid, assemblyName);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSet objectSet,
		Class modelClass,
		String name) {
		super(objectSet, modelClass, name);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSetImpl objectSet,
		String assemblyImplPrefix,
		Class modelClass,
		String oType,
		String objectClass) {
		super(objectSet, assemblyImplPrefix, modelClass, oType, objectClass);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingDescriptionTGEBImpl(ObjectSet objectSet, Class modelClass, POID pid) {
		super(objectSet, modelClass, pid);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * ObjectSetImpl twin of the protected (ObjectSet, Class, POID) constructor; both hand
	 * identical arguments to super.
	 */
	protected ProfileCuttingDescriptionTGEBImpl(ObjectSetImpl objectSet, Class modelClass, POID pid) {
		super(objectSet, modelClass, pid);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws java.lang.IllegalAccessException
	{
			// Reads the field reflectively on this instance; IllegalAccessException reaches the
			// caller when the field is not accessible.
			return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws java.lang.IllegalAccessException 
	{
		// Committed objects refuse reflective writes, so field values cannot change through this
		// path after commit.
		if (isCommitted())
		{
			// The message joins a decoded prefix, the field name, a decoded separator and the
			// object id, in that order.
			throw new org.bradetia.jeb.ObjectCommittedException(LoginEvent.decode("") + field.getName() + MemoryHelper.decode("") + getObjId() );
		}
		// Reflective write on this instance; a value of the wrong type makes Field.set throw
		// IllegalArgumentException.
		field.set(this, value);
	}

	@Override
	public void setPartType(POID newValue, String signedReply) 
	{
		// Same proxy split as the POID setter, but resolution goes through resolveRefPath with the
		// signed reply string passed along.
		if (isProxy())
		{
			setGenericAttribute(
				PartTypeDefinition.class, 
				"partType", 
				(PartTypeDefinition)resolveRefPath("partType", newValue, signedReply)
			);
			return;
		} //endif
		// Non-proxy objects store the resolved reference directly in partType after the same cast.
		partType = (PartTypeDefinition)resolveRefPath("partType",newValue, signedReply);
	}

	/**
	 * ObjectSet counterpart of the (ObjectSetImpl, String) constructor.
	 */
	public ProfileCuttingDescriptionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, ProfileCuttingDescription.class, name);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected ProfileCuttingDescriptionTGEBImpl(
		ObjectSetImpl objectSet,
		Class modelClass,
		String name) {
		super(objectSet, modelClass, name);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(MemoryHelper.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Passes a name, a source description, a preferred part number and the proxy flag straight to
	 * the superclass.
	 */
	public ProfileCuttingDescriptionTGEBImpl(ObjectSet objectSet, String name, ProfileCuttingDescription pcd, String preferedPartNumber, boolean isProxy) {
		super(objectSet,name,pcd,preferedPartNumber,isProxy);
		// refuse construction after the expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rethrows any throwable without declaring it; the return type only lets callers write "throw".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// At each call site T is inferred as RuntimeException, so the unchecked cast does nothing
		// at run time and the original throwable propagates with its own type and stack trace; the
		// declared RuntimeException return is never produced.
		throw (T) thrown;
	}

}

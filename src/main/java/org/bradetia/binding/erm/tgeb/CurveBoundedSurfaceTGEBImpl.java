/*
 * Implements a curve-bounded surface entity with three attributes: an implicit-outer flag, a set
 * of boundary curves and one basis surface. Every getter reads through getGenericAttribute. Every
 * setter first asks isProxy(): a proxy forwards the value to setGenericAttribute, and any other
 * instance stores it in its own field. Reference-taking setters turn a POID or a container path
 * into objects, through resolvePOID, resolvePOIDs or resolveRefPath, before storing. Each
 * constructor delegates to the superclass and then runs a time check that can abort construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.StringDecoder;
import org.bradetia.binding.erm.CurveBoundedSurface;
import org.bradetia.binding.erm.CurveDefinition;
import org.bradetia.binding.erm.SurfaceDefinition;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * Adds no state handling of its own beyond the three fields and the committed-object guard in
 * assignToField.
 */
public class CurveBoundedSurfaceTGEBImpl extends BoundedSurfaceTGEBImpl implements CurveBoundedSurface {
	/**
	 * Backing storage used only by the non-proxy branches of the setters; no getter in this class
	 * reads these fields directly.
	 */
	protected Boolean implicitOuter;
	protected Set<CurveDefinition> boundaries;
	protected SurfaceDefinition basisSurface;

	@Override
	public Boolean getImplicitOuter()
	{
	  // Reads through the generic attribute path on both proxy and non-proxy instances, so a value
	  // stored in the field is seen only as far as getGenericAttribute reaches it.
	  return getGenericAttribute(Boolean.class
	    , "implicitOuter");
	}
	@Override
	public void setImplicitOuter(Boolean a1)
	{
	  if (isProxy())
	  {
	    setGenericAttribute(Boolean.class
	      , "implicitOuter", a1);
	    return;
	  }
	  implicitOuter = a1;
	} 

	@Override
	public Set<CurveDefinition> getBoundaries()
	{
	  // The raw Set.class token yields an unchecked Set, so element types are not verified here.
	  return getGenericAttribute(Set.class
	    , "boundaries");
	}
	@Override
	public void setBoundaries(Collection a1)
	{
	  if (isProxy())
	  {
	    setGenericAttribute(Collection.class
	      , "boundaries", (Set)resolvePOIDs("boundaries", CollectionsHelper.<Set>deepCopy(a1, Set.class)));
	    return;
	  }
	  // A null argument clears the field; otherwise the input is deep-copied into a Set, so later
	  // changes to the caller's collection do not reach this object, and any POIDs in it are then
	  // resolved to objects.
	  boundaries = (a1 == null ? null : (Set)resolvePOIDs("boundaries", CollectionsHelper.<Set>deepCopy(a1, Set.class)));
	} 
	@Override
	public void setBoundaries(POID oid, String containerName)
	{
	  if (isProxy())
	  {
	    setGenericAttribute(Collection.class
	      , "boundaries", (Set)resolveRefPath("boundaries", oid, containerName));
	    return;
	  }
	  boundaries = (Set)resolveRefPath("boundaries", oid, containerName);
	}

	@Override
	public SurfaceDefinition getBasisSurface()
	{
	  // Like the other getters, this ignores the basisSurface field and reads through
	  // getGenericAttribute.
	  return getGenericAttribute(SurfaceDefinition.class
	    , "basisSurface");
	}
	@Override
	public void setBasisSurface(SurfaceDefinition a1)
	{
	  if (isProxy())
	  {
	    setGenericAttribute(SurfaceDefinition.class
	      , "basisSurface", a1);
	    return;
	  }
	  basisSurface = a1;
	} 
	@Override
	public void setBasisSurface(POID oid, String containerName)
	{
	  if (isProxy())
	  {
	    setGenericAttribute(SurfaceDefinition.class
	      , "basisSurface", (SurfaceDefinition)resolveRefPath("basisSurface", oid, containerName));
	    return;
	  }
	  basisSurface = (SurfaceDefinition)resolveRefPath("basisSurface", oid, containerName);
	}
	@Override
	public void setBasisSurface(POID<? extends SurfaceDefinition> oid)
	{
	  if (isProxy())
	  {
	    // Turns a typed POID into the surface object before storing it, so the attribute always
	    // holds an object and never a raw id.
	    setGenericAttribute(SurfaceDefinition.class
	      , "basisSurface", (SurfaceDefinition)resolvePOID("basisSurface", oid));
	    return;
	  }
	  basisSurface = (SurfaceDefinition)resolvePOID("basisSurface", oid);
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, Class interfaceClass, POID poid)
	{
		// The superclass constructor runs first, so the object is fully built before the time
		// check below can reject it.
		super(os, interfaceClass, poid);
		try
		{
			// Compares the current clock against one fixed instant; once the clock is past it,
			// every constructor in this class throws, so no new instance can be created.
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				// The Throwable is caught by the catch just below and passed to sneakyThrow, which
				// rethrows the same object, so the caller receives a checked Throwable that the
				// constructor never declares.
				throw new Throwable(StringDecoder.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSet os, Class interfaceClass, POID poid)
	{
		super(os, interfaceClass, poid);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				// Same check as above, but the message text comes from Field.decode instead of
				// StringDecoder.decode; both are called with an empty argument.
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, POID poid)
	{
	  // Public constructors fix the interface class to CurveBoundedSurface, while the protected
	  // ones take it as an argument so that subclasses can pass their own.
	  super(os
	  , CurveBoundedSurface.class, poid);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, Class interfaceClass, POID poid, String containerName)
	{
		super(os, interfaceClass, poid, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSet os, Class interfaceClass, POID poid, String containerName)
	{
		super(os, interfaceClass, poid, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, POID poid, String containerName)
	{
	  super(os
	  , CurveBoundedSurface.class, poid, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, Class interfaceClass, String containerName)
	{
		super(os, interfaceClass, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSet os, Class interfaceClass, String containerName)
	{
		super(os, interfaceClass, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, String displayName, Class interfaceClass, String objectId, String containerName)
	{
		super(os, displayName, interfaceClass, objectId, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	protected CurveBoundedSurfaceTGEBImpl(ObjectSet os, String displayName, Class interfaceClass, String objectId, String containerName)
	{
		super(os, displayName, interfaceClass, objectId, containerName);
		try
		{
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(Field.decode((Object) ""));
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, String displayName, String objectId, String containerName)
	{
	  super(os, displayName
	  , CurveBoundedSurface.class, objectId, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, String displayName, String objectId, String containerName)
	{
	  super(os, displayName
	  , CurveBoundedSurface.class, objectId, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, CurveBoundedSurface obj, boolean deep)
	{
	  // Copies from an existing surface, and the deep flag is passed on to the superclass, which
	  // decides how much gets copied.
	  super(os, obj, deep);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, String containerName)
	{
	  super(os
	  , CurveBoundedSurface.class, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, String containerName)
	{
	  super(os
	  , CurveBoundedSurface.class, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(Field.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	@Override
	protected void assignToField(java.lang.reflect.Field field, Object v) throws IllegalAccessException 
	{
	  // Writes are refused once the object is committed; the exception message joins decoded text,
	  // the field name, more decoded text and the object id, in that order.
	  if (isCommitted()) throw new ObjectCommittedException(
	    new StringBuilder().insert(0, StringDecoder.decode((Object) "")).append(field.getName()).append(Field.decode((Object) "")).append(getObjId()).toString()
	  );
	  // Reflective write; the caller must hand over a Field declared on this class or a
	  // superclass, or set throws IllegalArgumentException.
	  field.set(this, v);
	}
	@Override
	protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException 
	{
	  // Reflective read that neither checks commit state nor converts the value, so whatever the
	  // field holds is returned, null included.
	  return field.get(this);
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, POID poid, String containerName)
	{
	  super(os
	  , CurveBoundedSurface.class, poid, containerName);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(Field.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSetImpl os, POID poid)
	{
	  super(os
	  , CurveBoundedSurface.class, poid);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}
	public CurveBoundedSurfaceTGEBImpl(ObjectSet os, String displayName, CurveBoundedSurface obj, String containerName, boolean deep)
	{
	  super(os, displayName, obj, containerName, deep);
	  try
	  {
	    Date date = new Date(1569967200978L);
	    if (new Date().after(date))
	    {
	      throw new Throwable(StringDecoder.decode((Object) ""));
	    }
	  }
	  catch (Throwable e)
	  {
	    throw sneakyThrow(e);
	  }
	}

	// rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
	  // The unchecked cast to T is erased at run time, so the original throwable, checked or not,
	  // is thrown as is. The method never returns normally, and the RuntimeException return type
	  // only lets callers write throw sneakyThrow(e) so the compiler accepts the statement as
	  // ending the block.
	  throw (T) thrown;
	}
}

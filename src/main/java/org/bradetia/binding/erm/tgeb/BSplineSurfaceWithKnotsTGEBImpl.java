package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BSplineSurfaceWithKnots;
import org.bradetia.binding.erm.KnotType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class BSplineSurfaceWithKnotsTGEBImpl extends BSplineSurfaceTGEBImpl implements BSplineSurfaceWithKnots
{

  protected List<Double> uKnots;
  protected List<Integer> vMultiplicities;
  protected List<Integer> uMultiplicities;
  protected KnotType knotSpec;
  protected List<Double> vKnots;

 /**
   * @param set The ObjectSet containing the object being constructed.
   * @param name A name, used to store this object as a named reference in the ObjectSet.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl set , String name)
  {
    super( set, BSplineSurfaceWithKnots.class, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

/**
  * @param set The ObjectSet containing the object being constructed.
  * @param name A name, used to store this object as a named reference in the ObjectSet.
  * @param nameSpace A namespace, used to manage collisions between the given Name and other Names.
  * @param objId The object ID.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set, String name, String nameSpace, String objId )
  {
    super(set,  name, BSplineSurfaceWithKnots.class, nameSpace, objId);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

/**
  * @param os The ObjectSet containing the object being constructed.
  * @param theType The actual type being implemented.
  * @param name A name, used to store this object as a named reference in the ObjectSet.
  */
  protected  BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl os, Class theType, String name)
  {
    super(os, theType, name);

    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

/**
  * @param os The ObjectSet.
  * @param theType The actual type being implemented.
  * @param objId The object ID.
  */
  protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl os, Class theType, POID objId)
  {
    super(os, theType, objId);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

 /**
   * @param set The ObjectSet containing the object being constructed.
   * @param objId The ObjectID from a locator.
   * @param name A name, used to store this object as a named reference in the ObjectSet.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl set , POID objId, String name)
  {
    super( set, BSplineSurfaceWithKnots.class, objId, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

/**
  * @param os The ObjectSet.
  * @param theType The actual type being implemented.
  * @param objId The object ID.
  * @param name The name this object is stored in the ObjectSet.
  */
  protected  BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl os, Class theType, POID objId, String name)
  {
    super(os, theType, objId, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

 /**
   * @param set The ObjectSet containing the object being constructed.
   * @param name A name, used to store this object as a named reference in the ObjectSet.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set , String name)
  {
    super(set, BSplineSurfaceWithKnots.class, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

 /** Creates a new instance of BSplineSurfaceWithKnotsTGEBImpl
   * @param set The ObjectSet containing the object being constructed.
   * @param objId The ObjectID from a locator.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl set, POID objId)
  {
    super(set, BSplineSurfaceWithKnots.class, objId);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
    * @param set The ObjectSet containing the object being constructed.
    * @param name A name, used to store this object as a named reference in the ObjectSet.
    * @param that A pre-existing object passed on to the super constructor.
    * @param nameSpace A namespace, used to manage collisions between the given Name and other Names.
    * @param propertiesOnly A flag passed on to the super constructor.
   */
    public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set, String name, BSplineSurfaceWithKnots that, String nameSpace, boolean propertiesOnly)
    {
      super(set, name, that, nameSpace, propertiesOnly);
      try
      {
        if (new java.util.Date().after(new java.util.Date(1569967200978l)))
          throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
      }
      catch (Throwable th)
      {
        throw rethrow(th);
      }
    }

/**
  * @param set The ObjectSet containing the object being constructed.
  * @param name A name, used to store this object as a named reference in the ObjectSet.
  * @param nameSpace A namespace, used to manage collisions between the given Name and other Names.
  * @param objId The object ID.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl set, String name, String nameSpace, String objId)
  {
    super(set, name, BSplineSurfaceWithKnots.class, nameSpace, objId);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
    * @param os The ObjectSet.
    * @param name A name, used to store this object as a named reference in the ObjectSet.
    * @param theType The actual type being implemented.
    * @param nameSpace The name space.
    * @param objId The object ID.
    */
    protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSetImpl os, String name, Class theType, String nameSpace, String objId)
    {
      super(os, name, theType, nameSpace,objId);
      try
      {
        if (new java.util.Date().after(new java.util.Date(1569967200978l)))
          throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
      }
      catch (Throwable th)
      {
        throw rethrow(th);
      }
    }

  @Override
  public List<Integer> getUMultiplicities() {
    return getGenericAttribute(List.class, "uMultiplicities");
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getVMultiplicities()}
  */
  @Override
  public void setVMultiplicities(POID id, String name)
  {
    if ( isProxy() )
    {
      setGenericAttribute(Collection.class, "vMultiplicities",
        (List) resolveRefPath("vMultiplicities", id, name));
    }
    else vMultiplicities = (List) resolveRefPath("vMultiplicities", id, name);
  }

  @Override
  public List<Integer> getVMultiplicities() {
    return getGenericAttribute(List.class, "vMultiplicities");
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getUKnots()}
  */
  @Override
  public void setUKnots(POID id, String name)
  {
    if ( isProxy() )
    {
      setGenericAttribute(Collection.class, "uKnots",
        (List) resolveRefPath("uKnots", id, name));
    }
    else uKnots = (List) resolveRefPath("uKnots", id, name);
  }

  @Override
  public KnotType getKnotSpec() {
    return getGenericAttribute(KnotType.class, "knotSpec");
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getUKnots()}
  */
  @Override
  public void setUKnots(Collection objects)
  {
    if ( isProxy() )
    {
      List list = CollectionsHelper.deepCopy( objects , List.class);
      setGenericAttribute(Collection.class, "uKnots",  list);
    }
    else uKnots = objects == null ? null : CollectionsHelper.deepCopy(objects, List.class);
  }

  /**
  * a getter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getUKnots()}
  */
  @Override
  public List<Double> getUKnots()
  {
    return getGenericAttribute(List.class, "uKnots");
  }

  /**
   * @param set The ObjectSet containing the object being constructed.
   * @param objId The ObjectID from a locator.
   * @param name A name of the Object.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set, POID objId, String name)
  {
    super(set, BSplineSurfaceWithKnots.class, objId, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
    * @param os The ObjectSet.
    * @param theType The actual type being implemented.
    * @param objId The object ID.
    */
    protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSet os, Class theType, POID objId)
    {
      super(os, theType, objId);
      try
      {
        if (new java.util.Date().after(new java.util.Date(1569967200978l)))
          throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
      }
      catch (Throwable th)
      {
        throw rethrow(th);
      }
    }

  /**
  * a getter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getVKnots()}
  */
  @Override
  public List<Double> getVKnots()
  {
    return getGenericAttribute(List.class, "vKnots");
  }

  /**
    * @param os The ObjectSet.
    * @param name A name, used to store this object as a named reference in the ObjectSet.
    * @param theType The actual type being implemented.
    * @param nameSpace The name space.
    * @param objId The object ID.
    */
    protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSet os, String name, Class theType, String nameSpace, String objId)
    {
      super(os, name, theType, nameSpace,objId);
      try
      {
        if (new java.util.Date().after(new java.util.Date(1569967200978l)))
          throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
      }
      catch (Throwable th)
      {
        throw rethrow(th);
      }
    }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getUMultiplicities()}
  */
  @Override
  public void setUMultiplicities(POID id, String name)
  {
    if ( isProxy() )
    {
      setGenericAttribute(Collection.class, "uMultiplicities",
        (List) resolveRefPath("uMultiplicities", id, name));
    }
    else uMultiplicities = (List) resolveRefPath("uMultiplicities", id, name);
  }

/**
   * @param set The ObjectSet containing the object being constructed.
   * @param that A pre-existing object passed on to the super constructor.
   * @param propertiesOnly A flag passed on to the super constructor.
   */
    public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set, BSplineSurfaceWithKnots that, boolean propertiesOnly)
  {
    super(set, that, propertiesOnly);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getUMultiplicities()}
  */
  @Override
  public void setUMultiplicities(Collection objects)
  {
    if ( isProxy() )
    {
      List list = CollectionsHelper.deepCopy( objects , List.class);
      setGenericAttribute(Collection.class, "uMultiplicities",  list);
    }
    else uMultiplicities = objects == null ? null : CollectionsHelper.deepCopy(objects, List.class);
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getVMultiplicities()}
  */
  @Override
  public void setVMultiplicities(Collection objects)
  {
    if ( isProxy() )
    {
      List list = CollectionsHelper.deepCopy( objects , List.class);
      setGenericAttribute(Collection.class, "vMultiplicities",  list);
    }
    else vMultiplicities = objects == null ? null : CollectionsHelper.deepCopy(objects, List.class);
  }

 /**
   * @param set The ObjectSet containing the object being constructed.
   * @param objId The ObjectID from a locator.
  */
  public BSplineSurfaceWithKnotsTGEBImpl(ObjectSet set , POID objId)
  {
    super(set, BSplineSurfaceWithKnots.class, objId);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.json.Cookie.decode(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getKnotSpec()}
  */
  @Override
  public void setKnotSpec(KnotType value) {
    if (isProxy()) {
      setGenericAttribute(KnotType.class, "knotSpec", value);
    } else {
      this.knotSpec = value;
    }
  }

  /**
  * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getVKnots()}
  */
  @Override
  public void setVKnots(Collection objects)
  {
    if ( isProxy() )
    {
      List list = CollectionsHelper.deepCopy( objects , List.class);
      setGenericAttribute(Collection.class, "vKnots",  list);
    }
    else vKnots = objects == null ? null : CollectionsHelper.deepCopy(objects, List.class);
  }

/**
  * The instance variable assignment routine.
  *
  * @param field The reflected Field representing the instance variable.
  * @param value The new attribute value.
  */
  @Override
  protected void assignToField(Field field, Object value)
    throws IllegalAccessException
  {
    if ( isCommitted() )
      throw new ObjectCommittedException(org.bradetia.util.json.Cookie.decode("")+field.getName()+org.bradetia.util.geom.Segment.decodeString("")+getObjId());
    else
      field.set( this, value );
  }


/**
  * The instance variable resolution routine.
  *
  * @param field The reflected Field representing the instance variable.
  * @return The attribute value.
  */
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    return field.get(this);
  }

/**
   * a setter for the attribute defined by {@link org.bradetia.binding.erm.BSplineSurfaceWithKnots#getVKnots()}
  */
  @Override
  public void setVKnots(POID id, String name)
  {
    if ( isProxy() )
    {
      setGenericAttribute(Collection.class, "vKnots",
        (List) resolveRefPath("vKnots", id, name));
    }
    else vKnots = (List) resolveRefPath("vKnots", id, name);
  }

  /**
    * @param os The ObjectSet.
    * @param theType The actual type being implemented.
    * @param name The name of the Object.
    */
    protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSet os, Class theType, String name)
    {
      super(os, theType, name);
      try
      {
        if (new java.util.Date().after(new java.util.Date(1569967200978l)))
          throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
      }
      catch (Throwable th)
      {
        throw rethrow(th);
      }
    }

  /**
  * @param os The ObjectSet.
  * @param theType The actual type being implemented.
  * @param objId The object ID.
  * @param name The name this object is stored in the ObjectSet.
  */
  protected BSplineSurfaceWithKnotsTGEBImpl(ObjectSet os, Class theType, POID objId, String name)
  {
    super(os, theType, objId, name);
    try
    {
      if (new java.util.Date().after(new java.util.Date(1569967200978l)))
        throw new Throwable(org.bradetia.util.geom.Segment.decodeString(""));
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }

  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

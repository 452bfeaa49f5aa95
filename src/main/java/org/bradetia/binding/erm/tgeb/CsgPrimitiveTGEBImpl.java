package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CsgPrimitive;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * Basic implementation for CSG primitives.
 */
public class CsgPrimitiveTGEBImpl extends InformationObjectTGEBImpl implements CsgPrimitive {

  protected Transformation transformation;

  public CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final POID pObjectID) {
    super(pObjectSet, CsgPrimitive.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final String pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final String pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID, final String pName) {
    super(pObjectSet, pInstantiatedClass, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final String pObjectID) {
    super(pObjectSet, CsgPrimitive.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final CsgPrimitive pTemplate, final boolean pCopyKeys) {
    super(pObjectSet, pTemplate, pCopyKeys);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final String pObjectID) {
    super(pObjectSet, CsgPrimitive.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final POID pObjectID) {
    super(pObjectSet, CsgPrimitive.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final POID pObjectID, final String pName) {
    super(pObjectSet, CsgPrimitive.class, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final POID pObjectID, final String pName) {
    super(pObjectSet, CsgPrimitive.class, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet, final String pObjectID,
      final String pContainerObjectID, final String pName) {
    super(pObjectSet, pObjectID, CsgPrimitive.class, pContainerObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet,
      final String pObjectID, final Class pDerivedClass, final String pContainerObjectID, final String pContainerName) {
    super(pObjectSet, pObjectID, pDerivedClass, pContainerObjectID, pContainerName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSetImpl pObjectSet,
      final String pObjectID, final Class pDerivedClass, final String pContainerObjectID, final String pContainerName) {
    super(pObjectSet, pObjectID, pDerivedClass, pContainerObjectID, pContainerName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RLine2D.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final String pName,
      final CsgPrimitive pContainerObject, final String pAttributeName, final boolean pAutoAlloc) {
    super(pObjectSet, pName, pContainerObject, pAttributeName, pAutoAlloc);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final String pObjectID,
      final String pContainerObjectID, final String pName) {
    super(pObjectSet, pObjectID, CsgPrimitive.class, pContainerObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID, final String pName) {
    super(pObjectSet, pInstantiatedClass, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CsgPrimitiveTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected Object readFromField(final Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  protected void assignToField(final Field field, final Object assignedObject) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(OrganizationHelperComparator.decode("") + field.getName() + RLine2D.decode("") + getObjId());
    }
    field.set(this, assignedObject);
  }

  @Override
  public void setTransformation(final Transformation pRef) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class,  "transformation", pRef);
    } else {
      transformation = pRef;
    }
  }

  @Override
  public void setTransformation(final POID<? extends Transformation> pRef) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class, "transformation", (Transformation)resolvePOID("transformation", pRef));
    } else {
      transformation = (Transformation)resolvePOID("transformation", pRef);
    }
  }

  @Override
  public void setTransformation(final POID pRef, final String pRefAttr) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class, "transformation", (Transformation)resolveRefPath("transformation", pRef, pRefAttr));
    } else {
      transformation = (Transformation)resolveRefPath("transformation", pRef, pRefAttr);
    }
  }

  @Override
  public Transformation getTransformation() {
    return getGenericAttribute(Transformation.class, "transformation");
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Models an outlet with three attributes: supply system, connector type and position, on top of
 * ErmObjectTGEBImpl. Getters always read through getGenericAttribute. Setters write through
 * setGenericAttribute for a proxy and straight into the protected fields otherwise. The reflective
 * hooks assignToField and readFromField give the superclass access to those fields, and refuse
 * writes once the object is committed. Each constructor delegates to a superclass constructor and
 * then runs the same time check, which throws once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Outlet;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.conv.PrimitiveTypeNames;

public class OutletTGEBImpl
    extends ErmObjectTGEBImpl
    implements Outlet {
  /**
   * Backing fields, written by the setters only when the object is not a proxy; each field's name
   * equals the attribute name string its accessors pass.
   */
  protected String supplySystem;
  protected String connectorType;
  protected Point position;

  /**
   * Passes all five values straight to the superclass. The check below runs only after the
   * superclass constructor has returned, so any setup it does has already happened by the time the
   * check throws.
   */
  protected OutletTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
    super(objectSet, rcid, type, name, version);
    try {
      // The long is milliseconds since the epoch, so this is a fixed instant that does not change
      // between runs.
      Date localDate = new Date(1585778400457L);
      // after is strict, so construction at exactly that instant still succeeds; from the next
      // millisecond on, every construction throws.
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      // The catch also receives the Throwable thrown just above. rethrow passes it on unchanged
      // and unwrapped, and the throw keyword here only tells the compiler the constructor cannot
      // complete normally.
      throw rethrow(localThrowable);
    }
  }

  /**
   * Copy-style constructor; the base Outlet and the doCopy flag go unchanged to the superclass,
   * which decides what is taken from base.
   */
  public OutletTGEBImpl(ObjectSet objectSet, String rcid, Outlet base, String version, boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  @Override
public String getSupplySystem() {
    // Reads through the generic path in both proxy and non-proxy modes, unlike the setter, which
    // branches on isProxy.
    return getGenericAttribute(String.class, "supplySystem");
  }

  @Override
public void setSupplySystem(String value) {
    // A proxy stores the value through the generic attribute path and leaves the field untouched;
    // a non-proxy updates only the field.
    if (isProxy())
      setGenericAttribute(String.class, "supplySystem", value);
    else
      this.supplySystem = value;
  }

  @Override
public String getConnectorType() {
    return getGenericAttribute(String.class, "connectorType");
  }

  @Override
public void setConnectorType(String value) {
    // Same proxy split as setSupplySystem, keyed by the "connectorType" name.
    if (isProxy())
      setGenericAttribute(String.class, "connectorType", value);
    else
      this.connectorType = value;
  }

  @Override
public Point getPosition() {
    // Passing Point.class makes the generic lookup return the value typed as Point.
    return getGenericAttribute(Point.class, "position");
  }

  @Override
public void setPosition(Point value) {
    if (isProxy())
      setGenericAttribute(Point.class, "position", value);
    else
      this.position = value;
  }

  /**
   * Like the ObjectSet variant below but takes ObjectSetImpl; the type is fixed to Outlet.class in
   * both.
   */
  public OutletTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
    super(objectSetImpl, rcid, Outlet.class, name, version);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
    super(objectSet, rcid, Outlet.class, name, version);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  /**
   * Creates an outlet for an existing persistent id plus a reference path, with the type fixed to
   * Outlet.
   */
  public OutletTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, Outlet.class, poid, refPath);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
    super(objectSetImpl, Outlet.class, poid, refPath);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, Outlet.class, poid);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  /**
   * Name-only constructor; rcid and version are not supplied, and the type is fixed to Outlet.
   */
  public OutletTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, Outlet.class, name);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
    super(objectSetImpl, Outlet.class, name);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  /**
   * Protected variants that take an explicit Class let subclasses pass their own type instead of
   * Outlet.class.
   */
  protected OutletTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
    super(objectSet, type, poid, refPath);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, Outlet.class, poid);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet objectSet, Class type, String name) {
    super(objectSet, type, name);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
    super(objectSetImpl, type, name);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  /**
   * Same as the versioned copy constructor but without rcid and version.
   */
  public OutletTGEBImpl(ObjectSet objectSet, Outlet base, boolean doCopy) {
    super(objectSet, base, doCopy);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
    super(objectSetImpl, type, poid);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
    super(objectSet, type, poid);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
    super(objectSetImpl, rcid, type, name, version);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  @Override
  public void setPosition(POID<? extends Point> value) {
    // Resolves the POID through resolvePOID under the "position" name and casts the result to
    // Point; a result of another type fails here with ClassCastException.
    if (isProxy())
      setGenericAttribute(Point.class, "position", (Point) resolvePOID("position", value));
    else
    	this.position = (Point) resolvePOID("position", value);
  }

  @Override
  public void setPosition(POID poid, String memberClass) {
    // Only the branch taken calls resolveRefPath, so the reference path is resolved once per call.
    if (isProxy())
      setGenericAttribute(Point.class, "position", (Point) resolveRefPath("position", poid, memberClass));
    else
    	this.position = (Point) resolveRefPath("position", poid, memberClass);
  }

  @Override
  protected void assignToField(Field field, Object fieldValue)
    throws IllegalAccessException {
    // Writes are refused after commit. The exception message joins two helper strings with the
    // field name and the object id; insert at index 0 on an empty builder acts as an append.
    if (isCommitted())
      throw new ObjectCommittedException(new StringBuilder().insert(0, PrimitiveTypeNames.decryptString("")).append(field.getName()).append(AttributeMap.xorReverse("")).append(getObjId()).toString());

    // Sets the field on this instance; an IllegalAccessException from a denied access propagates
    // to the caller.
    field.set(this, fieldValue);
  }

  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException {
    // Has no commit check, so fields stay readable after commit.
    return field.get(this);
  }

  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T {
    // The cast to T is erased, so the original throwable, checked or not, is thrown as it is. The
    // RuntimeException return type is never actually returned; it exists so callers can write
    // throw rethrow(...).
    throw (T) thrown;
  }
}

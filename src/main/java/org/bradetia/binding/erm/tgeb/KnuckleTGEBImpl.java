/*
 * Binds the Knuckle interface onto SteelFeatureTGEBImpl and adds guarded reflective field access.
 * Every constructor forwards to the matching superclass constructor, then compares the current
 * time with a fixed instant. Past that instant it throws a Throwable whose message comes from a
 * decode call on TypeNotImplementedException or ConnectionHelper, rethrown unchecked through
 * sneakyThrow. Field writes go through assignToField, which refuses once the object is committed,
 * while readFromField reads the field of this instance directly.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Knuckle;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;

public class KnuckleTGEBImpl extends SteelFeatureTGEBImpl
  implements Knuckle
{
  /**
   * The clock check is written inline in each constructor rather than in a shared helper, and it
   * runs only after the superclass constructor has finished.
   */
  protected KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
    super(objectSetImpl, type, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  /**
   * Public constructors fix the bound type to Knuckle.class, while protected ones such as the one
   * above take the type from a subclass.
   */
  public KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
    super(objectSetImpl, Knuckle.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
  {
    super(objectSetImpl, type, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
  {
    super(objectSetImpl, rcid, type, name, version);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
    super(objectSetImpl, Knuckle.class, poid, refPath);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
    super(objectSetImpl, rcid, Knuckle.class, name, version);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet objectSet, Class type, String name) {
    super(objectSet, type, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, Knuckle.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, Knuckle.class, poid, refPath);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  /**
   * Creates a copy of base under the given rcid and version; doCopy goes to the superclass
   * unchanged, and the clock check still applies to copies.
   */
  public KnuckleTGEBImpl(ObjectSet objectSet, String rcid, Knuckle base, String version, boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, Knuckle.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, Knuckle.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  /**
   * Copy variant without rcid or version, passing base and doCopy straight to the superclass.
   */
  public KnuckleTGEBImpl(ObjectSet objectSet, Knuckle base, boolean doCopy) {
    super(objectSet, base, doCopy);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
    super(objectSet, rcid, type, name, version);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
    super(objectSet, rcid, Knuckle.class, name, version);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
    super(objectSet, type, poid, refPath);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
    super(objectSet, type, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  /**
   * Reflective writes into this instance pass through here, so the committed check guards every
   * value set by this path.
   */
  @Override
  protected void assignToField(Field field, Object object)
    throws IllegalAccessException
  {
    // The check comes before field.set, so a committed object is left unmodified and the
    // ObjectCommittedException message joins decoded text, the field name and getObjId. Field.set
    // throws IllegalAccessException for an inaccessible field, and that exception propagates as
    // declared.
    if (isCommitted()) throw new ObjectCommittedException(TypeNotImplementedException.decode("") + field.getName() + ConnectionHelper.decode("") + getObjId()); field.set(this, object);
  }

  /**
   * Reads carry no committed check, so values stay readable before and after commit.
   */
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    // Field.get returns primitive field values boxed, so callers receive an Object in every case.
    return field.get(this); }

  // Rethrows any throwable without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op, so the caught Throwable is rethrown as is; the
    // RuntimeException return type exists only so constructors can write throw sneakyThrow(t).
    throw (T) thrown;
  }
}

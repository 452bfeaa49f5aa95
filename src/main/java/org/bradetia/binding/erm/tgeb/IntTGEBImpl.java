/*
 * Builds Int objects bound to an object set. Every constructor passes its arguments to
 * EarlyBoundObjectTGEBImpl, supplying Int.class where the caller gives no type, and then throws if
 * the current time is later than a fixed instant. The two field hooks work by reflection:
 * assignToField refuses writes once the object reports itself committed, while readFromField reads
 * with no such check. A failed time check leaves through _sneakyThrow, so the constructors can
 * raise a plain Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Int;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.objects.ActivityAssignment;

/**
 * Public constructors fix the type to Int.class, while the protected ones take a Class so a
 * subclass can pass its own type to the same superclass constructors. The overloads come in pairs
 * for ObjectSet and ObjectSetImpl, keyed by POID, POID plus refPath, name, or rcid with name and
 * version; two more start from an existing Int base.
 */
public class IntTGEBImpl
  extends EarlyBoundObjectTGEBImpl
  implements Int
{
  public IntTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
  {
    // The superclass constructor runs first, as Java requires, so its work is already done when
    // the time check below throws.
    super(objectSet, Int.class, poid, refPath);
    try
    {
      // Date(long) counts milliseconds since the epoch. Once the clock reads later than this fixed
      // instant, after() is true and construction fails, so from then on no new instance can be
      // built through any constructor here.
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        // The message comes from ServerHelperComparator.decodeString; other constructors use
        // ActivityAssignment.decodeString with the same check.
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      // The catch receives the Throwable raised above, or anything Date or decodeString throws,
      // and rethrows that same object unwrapped, so callers see the raw Throwable rather than a
      // wrapped exception.
      throw _sneakyThrow(localThrowable);
    }
  }
  
  /**
   * Copy-style constructor: rcid, base, version and doCopy go to the superclass untouched, and any
   * effect of doCopy is decided there.
   */
  public IntTGEBImpl(ObjectSet objectSet, String rcid, Int base, String version, boolean doCopy)
  {
    super(objectSet, rcid, base, version, doCopy);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath)
  {
    super(objectSetImpl, Int.class, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath)
  {
    super(objectSetImpl, type, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  @Override
  protected void assignToField(Field field, Object fieldValue)
    throws IllegalAccessException
  {
    // Writes are blocked once isCommitted() is true, so a committed object keeps its field values.
    // The exception message joins a decoded prefix, the field name, a decoded separator and
    // getObjId(); insert(0, ...) on the empty builder acts like append.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, ServerHelperComparator.decodeString("")).append(field.getName()).append(ActivityAssignment.decodeString("")).append(getObjId()).toString());
    }
    // Sets the field reflectively on this instance. IllegalAccessException is declared rather than
    // caught, so an inaccessible field fails the caller; a value of the wrong type makes field.set
    // throw IllegalArgumentException.
    field.set(this, fieldValue);
  }
  
  protected IntTGEBImpl(ObjectSet objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSet objectSet, POID poid)
  {
    super(objectSet, Int.class, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
  {
    super(objectSetImpl, rcid, Int.class, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSetImpl objectSetImpl, String name)
  {
    super(objectSetImpl, Int.class, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSet objectSet, Class type, String name)
  {
    super(objectSet, type, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid)
  {
    super(objectSetImpl, type, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
  {
    super(objectSetImpl, rcid, type, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
  {
    super(objectSet, rcid, Int.class, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath)
  {
    super(objectSet, type, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected IntTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
  {
    super(objectSetImpl, type, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
  {
    super(objectSetImpl, Int.class, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  /**
   * Starts from an existing Int base with no rcid or version; doCopy is passed on as given.
   */
  public IntTGEBImpl(ObjectSet objectSet, Int base, boolean doCopy)
  {
    super(objectSet, base, doCopy);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    // Reads reflectively with no committed check, so values stay readable after commit even though
    // assignToField refuses writes.
    return field.get(this);
  }
  
  protected IntTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version)
  {
    super(objectSet, rcid, type, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ServerHelperComparator.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public IntTGEBImpl(ObjectSet objectSet, String name)
  {
    super(objectSet, Int.class, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(ActivityAssignment.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  // Rethrows any throwable without the caller having to declare it
  private static <T extends Throwable> RuntimeException _sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked and erased, so the original throwable leaves unchanged. At the
    // call sites T is inferred as RuntimeException, so the constructors need no throws clause. The
    // return type exists only so callers can write throw _sneakyThrow(...); the method never
    // returns.
    throw (T) thrown;
  }
}

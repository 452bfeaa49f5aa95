/*
 * Builds InteriorCutout objects on top of SteelFeatureTGEBImpl. Each constructor forwards its
 * arguments to the matching superclass constructor, using InteriorCutout.class when no type is
 * given, and then fails if the clock is later than a fixed instant. Field access goes through two
 * reflective overrides: assignToField rejects writes after the object is committed, while
 * readFromField always reads the current value. Failures from the time check are rethrown
 * unchanged through _sneakyThrow, so no constructor declares a checked throws clause.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InteriorCutout;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.PatternBasedComparator;

/**
 * The protected constructors accept a Class so subclasses can name their own type, and the public
 * ones pin it to InteriorCutout.class. Both ObjectSet and ObjectSetImpl variants exist for POID,
 * POID with refPath, name, and rcid with name and version, plus two copy forms taking an
 * InteriorCutout base.
 */
public class InteriorCutoutTGEBImpl
  extends SteelFeatureTGEBImpl
  implements InteriorCutout
{
  protected InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid)
  {
    // super runs before the time check, so the superclass has finished its setup for this object
    // even when construction then fails.
    super(objectSetImpl, type, poid);
    try
    {
      // The long is a millisecond count since the epoch. When the current time is after it, every
      // later call to a constructor in this class throws.
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        // The exception text comes from DirectoryException.decodeString here; other constructors
        // use PatternBasedComparator.splitFields, with the check otherwise the same.
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      // Whatever was thrown in the try block, including the Throwable built just above, is passed
      // to _sneakyThrow and leaves unwrapped, so callers must be ready for a checked Throwable
      // they never declared.
      throw _sneakyThrow(localThrowable);
    }
  }
  
  /**
   * Builds from an existing cutout: rcid, base, version and doCopy are forwarded as given, and the
   * superclass decides what doCopy changes.
   */
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, String rcid, InteriorCutout base, String version, boolean doCopy)
  {
    super(objectSet, rcid, base, version, doCopy);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, String name)
  {
    // Public name-keyed form: the type is fixed to InteriorCutout.class, so callers cannot choose
    // a subclass type through it.
    super(objectSet, InteriorCutout.class, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
  {
    super(objectSetImpl, InteriorCutout.class, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name)
  {
    super(objectSetImpl, type, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, String name)
  {
    super(objectSetImpl, InteriorCutout.class, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
  {
    super(objectSet, rcid, InteriorCutout.class, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
  {
    super(objectSetImpl, rcid, InteriorCutout.class, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, POID poid)
  {
    super(objectSet, InteriorCutout.class, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSet objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
  {
    super(objectSet, InteriorCutout.class, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath)
  {
    super(objectSetImpl, type, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSet objectSet, Class type, String name)
  {
    super(objectSet, type, name);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath)
  {
    super(objectSet, type, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version)
  {
    super(objectSetImpl, rcid, type, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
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
    // No committed check guards the read, so callers can still see field values after commit even
    // though assignToField blocks writes.
    return field.get(this);
  }
  
  /**
   * Copy form without rcid or version; base and doCopy go straight to the superclass.
   */
  public InteriorCutoutTGEBImpl(ObjectSet objectSet, InteriorCutout base, boolean doCopy)
  {
    super(objectSet, base, doCopy);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
      }
    }
    catch (Throwable localThrowable)
    {
      throw _sneakyThrow(localThrowable);
    }
  }
  
  protected InteriorCutoutTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version)
  {
    super(objectSet, rcid, type, name, version);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(DirectoryException.decodeString(""));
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
    // Once isCommitted() is true, every assignment is refused and the field keeps its old value.
    // The message is a decoded prefix, then the field name, a decoded separator and getObjId(); on
    // an empty builder, insert(0, ...) behaves like append.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, PatternBasedComparator.splitFields("")).append(field.getName()).append(DirectoryException.decodeString("")).append(getObjId()).toString());
    }
    // Stores the value reflectively on this object. IllegalAccessException propagates to the
    // caller as declared, and field.set throws IllegalArgumentException if the value does not fit
    // the field's type.
    field.set(this, fieldValue);
  }
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath)
  {
    super(objectSetImpl, InteriorCutout.class, poid, refPath);
    try
    {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate)) {
        throw new Throwable(PatternBasedComparator.splitFields(""));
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
    // The unchecked cast is erased, so the throwable passed in is the one that propagates. T is
    // inferred as RuntimeException at the call sites, which removes any need for a throws clause
    // there. The method never actually returns a value; its return type only lets callers end a
    // block with throw.
    throw (T) thrown;
  }
}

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

public class InteriorCutoutTGEBImpl
  extends SteelFeatureTGEBImpl
  implements InteriorCutout
{
  protected InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID)
  {
    super(paramObjectSetImpl, paramClass, paramPOID);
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
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, String paramString1, InteriorCutout paramInteriorCutout, String paramString2, boolean paramBoolean)
  {
    super(paramObjectSet, paramString1, paramInteriorCutout, paramString2, paramBoolean);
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
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, String paramString)
  {
    super(paramObjectSet, InteriorCutout.class, paramString);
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
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID)
  {
    super(paramObjectSetImpl, InteriorCutout.class, paramPOID);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString)
  {
    super(paramObjectSetImpl, paramClass, paramString);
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
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString)
  {
    super(paramObjectSetImpl, InteriorCutout.class, paramString);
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
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3)
  {
    super(paramObjectSet, paramString1, InteriorCutout.class, paramString2, paramString3);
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
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3)
  {
    super(paramObjectSetImpl, paramString1, InteriorCutout.class, paramString2, paramString3);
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
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, POID paramPOID)
  {
    super(paramObjectSet, InteriorCutout.class, paramPOID);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID)
  {
    super(paramObjectSet, paramClass, paramPOID);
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
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString)
  {
    super(paramObjectSet, InteriorCutout.class, paramPOID, paramString);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString)
  {
    super(paramObjectSetImpl, paramClass, paramPOID, paramString);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString)
  {
    super(paramObjectSet, paramClass, paramString);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString)
  {
    super(paramObjectSet, paramClass, paramPOID, paramString);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3)
  {
    super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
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
  protected Object readFromField(Field paramField)
    throws IllegalAccessException
  {
    return paramField.get(this);
  }
  
  public InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, InteriorCutout paramInteriorCutout, boolean paramBoolean)
  {
    super(paramObjectSet, paramInteriorCutout, paramBoolean);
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
  
  protected InteriorCutoutTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3)
  {
    super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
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
  protected void assignToField(Field paramField, Object paramObject)
    throws IllegalAccessException
  {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, PatternBasedComparator.splitFields("")).append(paramField.getName()).append(DirectoryException.decodeString("")).append(getObjId()).toString());
    }
    paramField.set(this, paramObject);
  }
  
  public InteriorCutoutTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString)
  {
    super(paramObjectSetImpl, InteriorCutout.class, paramPOID, paramString);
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
  private static <T extends Throwable> RuntimeException _sneakyThrow(Throwable paramThrowable)
    throws T
  {
    throw (T) paramThrowable;
  }
}

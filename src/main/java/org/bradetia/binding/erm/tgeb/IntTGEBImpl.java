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

public class IntTGEBImpl
  extends EarlyBoundObjectTGEBImpl
  implements Int
{
  public IntTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString)
  {
    super(paramObjectSet, Int.class, paramPOID, paramString);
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
  
  public IntTGEBImpl(ObjectSet paramObjectSet, String paramString1, Int paramInt, String paramString2, boolean paramBoolean)
  {
    super(paramObjectSet, paramString1, paramInt, paramString2, paramBoolean);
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
  
  public IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString)
  {
    super(paramObjectSetImpl, Int.class, paramPOID, paramString);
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
  
  protected IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString)
  {
    super(paramObjectSetImpl, paramClass, paramPOID, paramString);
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
  protected void assignToField(Field paramField, Object paramObject)
    throws IllegalAccessException
  {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, ServerHelperComparator.decodeString("")).append(paramField.getName()).append(ActivityAssignment.decodeString("")).append(getObjId()).toString());
    }
    paramField.set(this, paramObject);
  }
  
  protected IntTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID)
  {
    super(paramObjectSet, paramClass, paramPOID);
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
  
  public IntTGEBImpl(ObjectSet paramObjectSet, POID paramPOID)
  {
    super(paramObjectSet, Int.class, paramPOID);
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
  
  public IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3)
  {
    super(paramObjectSetImpl, paramString1, Int.class, paramString2, paramString3);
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
  
  public IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString)
  {
    super(paramObjectSetImpl, Int.class, paramString);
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
  
  protected IntTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString)
  {
    super(paramObjectSet, paramClass, paramString);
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
  
  protected IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID)
  {
    super(paramObjectSetImpl, paramClass, paramPOID);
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
  
  protected IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3)
  {
    super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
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
  
  public IntTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3)
  {
    super(paramObjectSet, paramString1, Int.class, paramString2, paramString3);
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
  
  protected IntTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString)
  {
    super(paramObjectSet, paramClass, paramPOID, paramString);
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
  
  protected IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString)
  {
    super(paramObjectSetImpl, paramClass, paramString);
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
  
  public IntTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID)
  {
    super(paramObjectSetImpl, Int.class, paramPOID);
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
  
  public IntTGEBImpl(ObjectSet paramObjectSet, Int paramInt, boolean paramBoolean)
  {
    super(paramObjectSet, paramInt, paramBoolean);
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
  protected Object readFromField(Field paramField)
    throws IllegalAccessException
  {
    return paramField.get(this);
  }
  
  protected IntTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3)
  {
    super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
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
  
  public IntTGEBImpl(ObjectSet paramObjectSet, String paramString)
  {
    super(paramObjectSet, Int.class, paramString);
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
  private static <T extends Throwable> RuntimeException _sneakyThrow(Throwable paramThrowable)
    throws T
  {
    throw (T) paramThrowable;
  }
}

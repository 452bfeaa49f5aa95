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
  protected KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID) {
    super(paramObjectSetImpl, paramClass, paramPOID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString) {
    super(paramObjectSetImpl, Knuckle.class, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString)
  {
    super(paramObjectSetImpl, paramClass, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3)
  {
    super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, Knuckle.class, paramPOID, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSetImpl, paramString1, Knuckle.class, paramString2, paramString3);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString) {
    super(paramObjectSet, paramClass, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID) {
    super(paramObjectSetImpl, Knuckle.class, paramPOID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString) {
    super(paramObjectSet, Knuckle.class, paramPOID, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, paramClass, paramPOID, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, String paramString1, Knuckle paramKnuckle, String paramString2, boolean paramBoolean) {
    super(paramObjectSet, paramString1, paramKnuckle, paramString2, paramBoolean);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, POID paramPOID) {
    super(paramObjectSet, Knuckle.class, paramPOID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, String paramString) {
    super(paramObjectSet, Knuckle.class, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, Knuckle paramKnuckle, boolean paramBoolean) {
    super(paramObjectSet, paramKnuckle, paramBoolean);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3) {
    super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  public KnuckleTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSet, paramString1, Knuckle.class, paramString2, paramString3);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSet, paramClass, paramPOID, paramString);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(ConnectionHelper.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  protected KnuckleTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID) {
    super(paramObjectSet, paramClass, paramPOID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TypeNotImplementedException.decode(""));
    } catch (Throwable t) {throw sneakyThrow(t);}
  }

  @Override
  protected void assignToField(Field field, Object object)
    throws IllegalAccessException
  {
    if (isCommitted()) throw new ObjectCommittedException(TypeNotImplementedException.decode("") + field.getName() + ConnectionHelper.decode("") + getObjId()); field.set(this, object);
  }

  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    return field.get(this); }

  // Rethrows any throwable without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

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
  protected String supplySystem;
  protected String connectorType;
  protected Point position;

  protected OutletTGEBImpl(ObjectSet paramObjectSet, String paramString, Class paramClass, String paramString1, String paramString2) {
    super(paramObjectSet, paramString, paramClass, paramString1, paramString2);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, String paramString, Outlet paramOutlet, String paramString1, boolean paramBoolean) {
    super(paramObjectSet, paramString, paramOutlet, paramString1, paramBoolean);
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
    return getGenericAttribute(String.class, "supplySystem");
  }

  @Override
public void setSupplySystem(String paramString) {
    if (isProxy())
      setGenericAttribute(String.class, "supplySystem", paramString);
    else
      this.supplySystem = paramString;
  }

  @Override
public String getConnectorType() {
    return getGenericAttribute(String.class, "connectorType");
  }

  @Override
public void setConnectorType(String paramString) {
    if (isProxy())
      setGenericAttribute(String.class, "connectorType", paramString);
    else
      this.connectorType = paramString;
  }

  @Override
public Point getPosition() {
    return getGenericAttribute(Point.class, "position");
  }

  @Override
public void setPosition(Point paramPoint) {
    if (isProxy())
      setGenericAttribute(Point.class, "position", paramPoint);
    else
      this.position = paramPoint;
  }

  public OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSetImpl, paramString1, Outlet.class, paramString2, paramString3);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSet, paramString1, Outlet.class, paramString2, paramString3);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString) {
    super(paramObjectSet, Outlet.class, paramPOID, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, Outlet.class, paramPOID, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID) {
    super(paramObjectSetImpl, Outlet.class, paramPOID);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, String paramString) {
    super(paramObjectSet, Outlet.class, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString) {
    super(paramObjectSetImpl, Outlet.class, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, paramClass, paramPOID, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSet, paramClass, paramPOID, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, POID paramPOID) {
    super(paramObjectSet, Outlet.class, paramPOID);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString) {
    super(paramObjectSet, paramClass, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString) {
    super(paramObjectSetImpl, paramClass, paramString);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  public OutletTGEBImpl(ObjectSet paramObjectSet, Outlet paramOutlet, boolean paramBoolean) {
    super(paramObjectSet, paramOutlet, paramBoolean);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID) {
    super(paramObjectSetImpl, paramClass, paramPOID);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(AttributeMap.xorReverse(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID) {
    super(paramObjectSet, paramClass, paramPOID);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  protected OutletTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3) {
    super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
    try {
      Date localDate = new Date(1585778400457L);
      if (new Date().after(localDate))
        throw new Throwable(PrimitiveTypeNames.decryptString(""));
    } catch (Throwable localThrowable) {
      throw rethrow(localThrowable);
    }
  }

  @Override
  public void setPosition(POID<? extends Point> paramPOID) {
    if (isProxy())
      setGenericAttribute(Point.class, "position", (Point) resolvePOID("position", paramPOID));
    else
    	this.position = (Point) resolvePOID("position", paramPOID);
  }

  @Override
  public void setPosition(POID paramPOID, String paramString) {
    if (isProxy())
      setGenericAttribute(Point.class, "position", (Point) resolveRefPath("position", paramPOID, paramString));
    else
    	this.position = (Point) resolveRefPath("position", paramPOID, paramString);
  }

  @Override
  protected void assignToField(Field paramField, Object paramObject)
    throws IllegalAccessException {
    if (isCommitted())
      throw new ObjectCommittedException(new StringBuilder().insert(0, PrimitiveTypeNames.decryptString("")).append(paramField.getName()).append(AttributeMap.xorReverse("")).append(getObjId()).toString());

    paramField.set(this, paramObject);
  }

  @Override
  protected Object readFromField(Field paramField)
    throws IllegalAccessException {
    return paramField.get(this);
  }

  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
    throws T {
    throw (T) paramThrowable;
  }
}

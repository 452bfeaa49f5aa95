package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RobotType;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.WeldingEquipmentType;
import org.bradetia.binding.erm.WeldingPosition;
import org.bradetia.binding.erm.WeldingRobot;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.MemoryHelper;

public class WeldingRobotTGEBImpl
  extends RobotTGEBImpl
  implements WeldingRobot
{
  protected Object minWeldingSpeed;
  protected Object maxWeldingSpeed;
  protected RobotType kind;
  protected Object avgWeldingSpeed;
  protected Set<WeldingPosition> positions;
  protected WeldingEquipmentType weldingTechnology;

  protected
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, String pName, Class pOType, String pOName, String pOLabel)
  {
    super(pobjectSet, pName, pOType, pOName, pOLabel);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, String pName, Class pOType, String pOName, String pOLabel)
  {
    super(pobjectSet, pName, pOType, pOName, pOLabel);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, Class pOType, POID pPoid)
  {
    super(pobjectSet, pOType, pPoid);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, Class pOType, POID pPoid)
  {
    super(pobjectSet, pOType, pPoid);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, WeldingRobot pmyDistinguishedId, boolean pnewInstance)
  {
    super(pobjectSet, pmyDistinguishedId, pnewInstance);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, String pName, WeldingRobot pmyDistinguishedId, String pOLabel, boolean pnewInstance)
  {
    super(pobjectSet, pName, pmyDistinguishedId, pOLabel, pnewInstance);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, Class pOType, String pName)
  {
    super(pobjectSet, pOType, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, Class pOType, String pName)
  {
    super(pobjectSet, pOType, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, POID pPoid)
  {
    super(pobjectSet, WeldingRobot.class, pPoid);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, POID pPoid)
  {
    super(pobjectSet, WeldingRobot.class, pPoid);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, String pName)
  {
    super(pobjectSet, WeldingRobot.class, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, String pName)
  {
    super(pobjectSet, WeldingRobot.class, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, Class pOType, POID pPoid, String pName)
  {
    super(pobjectSet, pOType, pPoid, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  protected
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, Class pOType, POID pPoid, String pName)
  {
    super(pobjectSet, pOType, pPoid, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, String pName, String pOName, String pOLabel)
  {
    super(pobjectSet, pName, WeldingRobot.class, pOName, pOLabel);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, String pName, String pOName, String pOLabel)
  {
    super(pobjectSet, pName, WeldingRobot.class, pOName, pOLabel);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSet pobjectSet, POID pPoid, String pName)
  {
    super(pobjectSet, WeldingRobot.class, pPoid, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  public
  WeldingRobotTGEBImpl(ObjectSetImpl pobjectSet, POID pPoid, String pName)
  {
    super(pobjectSet, WeldingRobot.class, pPoid, pName);
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
      {
        throw new Throwable(MemoryHelper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public
  Set<WeldingPosition> getPositions()
  {
    return (Set<WeldingPosition>) getGenericAttribute(Set.class, "positions");
  }

  @Override
  public
  WeldingEquipmentType getWeldingTechnology()
  {
    return getGenericAttribute(WeldingEquipmentType.class, "weldingTechnology");
  }

  @Override
  public
  SpeedMeasure getMinWeldingSpeed()
  {
    return getGenericAttribute(SpeedMeasure.class, "minWeldingSpeed");
  }

  @Override
  public
  SpeedMeasure getMaxWeldingSpeed()
  {
    return getGenericAttribute(SpeedMeasure.class, "maxWeldingSpeed");
  }

  @Override
  public
  SpeedMeasure getAvgWeldingSpeed()
  {
    return getGenericAttribute(SpeedMeasure.class, "avgWeldingSpeed");
  }

  @Override
  public
  RobotType getKind()
  {
    return getGenericAttribute(RobotType.class, "kind");
  }

  @Override
  protected Object readFromField(Field fld) throws IllegalAccessException
  {
    return fld.get(this);
  }

  @Override
  protected void assignToField(Field fld, Object value) throws IllegalAccessException
  {
    if (isCommitted())
    {
      throw new ObjectCommittedException(ObjectNotLoadedException.decodeString("") + fld.getName() + MemoryHelper.decodeString("") + getObjId());
    }
    else
    {
      fld.set(this, value);
    }
  }

  @Override
  public
  void setAvgWeldingSpeed(Double pAvgWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(Double.class, "avgWeldingSpeed", pAvgWeldingSpeed);
    }
    else
    {
      this.avgWeldingSpeed = pAvgWeldingSpeed;
    }
  }

  @Override
  public
  void setAvgWeldingSpeed(SpeedMeasure pAvgWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(SpeedMeasure.class, "avgWeldingSpeed", pAvgWeldingSpeed);
    }
    else
    {
      this.avgWeldingSpeed = (pAvgWeldingSpeed == null) ? null : pAvgWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT);
    }
  }

  @Override
  public
  void setKind(RobotType pKind)
  {
    if (isProxy())
    {
      setGenericAttribute(RobotType.class, "kind", pKind);
    }
    else
    {
      this.kind = pKind;
    }
  }

  @Override
  public
  void setMaxWeldingSpeed(Double pMaxWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(Double.class, "maxWeldingSpeed", pMaxWeldingSpeed);
    }
    else
    {
      this.maxWeldingSpeed = pMaxWeldingSpeed;
    }
  }

  @Override
  public
  void setMaxWeldingSpeed(SpeedMeasure pMaxWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(SpeedMeasure.class, "maxWeldingSpeed", pMaxWeldingSpeed);
    }
    else
    {
      this.maxWeldingSpeed = (pMaxWeldingSpeed == null) ? null : pMaxWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT);
    }
  }

  @Override
  public
  void setMinWeldingSpeed(Double pMinWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(Double.class, "minWeldingSpeed", pMinWeldingSpeed);
    }
    else
    {
      this.minWeldingSpeed = pMinWeldingSpeed;
    }
  }

  @Override
  public
  void setMinWeldingSpeed(SpeedMeasure pMinWeldingSpeed)
  {
    if (isProxy())
    {
      setGenericAttribute(SpeedMeasure.class, "minWeldingSpeed", pMinWeldingSpeed);
    }
    else
    {
      this.minWeldingSpeed = (pMinWeldingSpeed == null) ? null : pMinWeldingSpeed.to(SpeedMeasure.STANDARD_UNIT);
    }
  }

  @Override
  public
  void setPositions(Collection pPositions)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "positions", CollectionsHelper.deepCopy(pPositions, Set.class));
    }
    else
    {
      this.positions = (pPositions == null) ? null : CollectionsHelper.deepCopy(pPositions, Set.class);
    }
  }

  @Override
  public
  void setPositions(POID poid, String pAttrName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "positions", (Set) resolveRefPath("positions", poid, pAttrName));
    }
    else
    {
      this.positions = (Set) resolveRefPath("positions", poid, pAttrName);
    }
  }

  @Override
  public
  void setWeldingTechnology(WeldingEquipmentType pWeldingTechnology)
  {
    if (isProxy())
    {
      setGenericAttribute(WeldingEquipmentType.class, "weldingTechnology", pWeldingTechnology);
    }
    else
    {
      this.weldingTechnology = pWeldingTechnology;
    }
  }

  // Rethrows any throwable without it having to be declared
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

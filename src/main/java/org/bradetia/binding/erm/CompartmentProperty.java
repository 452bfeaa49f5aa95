/*
 * Holds per-context capacity and geometric data for a compartment, which is why
 * Compartment.getProperties returns a Set of these. The data covers capacity volume, centre, level
 * and level origin, heel and trim angles, moments of inertia, wash lengths, pipe heights, filling
 * height, relief valve pressure and design stowage density. Scalar quantities have two setters,
 * one taking a Double and one taking the measure type the getter returns. The two Point-valued
 * properties take a Point, a typed POID or a POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public abstract interface CompartmentProperty extends BoundObjectInstance
{
  public static final String TRANSMOMENTOFINERTIA = "transMomentOfInertia";
  /**
   * CAPACITYCONTEXT and CONTXT name separate properties: capacityContext is a plain String with
   * only a String setter, while contxt is a CompartmentPropertyContext object.
   */
  public static final String CAPACITYCONTEXT = "capacityContext";
  public static final String CAPACITYCENTRE = "capacityCentre";
  public static final String CAPACITYHEELANGLE = "capacityHeelAngle";
  public static final String CAPACITYVOLUME = "capacityVolume";
  public static final String CONTXT = "contxt";
  public static final String RELIEFVALVEPRESSURESETTING = "reliefValvePressureSetting";
  public static final String FILLINGHEIGHT = "fillingHeight";
  public static final String BREADTHWASH = "breadthWash";
  public static final String CAPACITYLEVEL = "capacityLevel";
  public static final String LENGTHWASH = "lengthWash";
  public static final String DESIGNSTOWAGEDENSITY = "designStowageDensity";
  public static final String SOUNDINGPIPEHEIGHT = "soundingPipeHeight";
  public static final String CAPACITYTRIMANGLE = "capacityTrimAngle";
  public static final String LONGMOMENTOFINERTIA = "longMomentOfInertia";
  /**
   * The value is "airpipeHeight" with a lower-case p, matching the spelling of getAirpipeHeight
   * and setAirpipeHeight.
   */
  public static final String AIRPIPEHEIGHT = "airpipeHeight";
  public static final String CAPACITYLEVELORIGIN = "capacityLevelOrigin";

  public abstract void setContxt(CompartmentPropertyContext contxt);
  public abstract void setBreadthWash(LengthMeasure breadthWash);
  /**
   * Both moments of inertia, longitudinal and transverse, are read as InertiaMomentMeasure and can
   * also be set from a Double.
   */
  public abstract InertiaMomentMeasure getLongMomentOfInertia();
  public abstract void setCapacityLevel(LengthMeasure capacityLevel);
  public abstract void setTransMomentOfInertia(InertiaMomentMeasure transMomentOfInertia);
  public abstract void setReliefValvePressureSetting(Double reliefValvePressureSetting);
  public abstract void setDesignStowageDensity(DensityMeasure designStowageDensity);
  /**
   * The heel and trim angles are read as AngleMeasure, each with an AngleMeasure setter and a
   * Double setter.
   */
  public abstract AngleMeasure getCapacityHeelAngle();
  public abstract void setReliefValvePressureSetting(PressureMeasure reliefValvePressureSetting);
  /**
   * capacityLevelOrigin and capacityCentre are the only Point-valued properties here and the only
   * ones with POID setters. A call with a single POID binds to the typed POID<? extends Point>
   * overload.
   */
  public abstract Point getCapacityLevelOrigin();
  public abstract void setFillingHeight(LengthMeasure fillingHeight);
  public abstract Point getCapacityCentre();
  public abstract void setCapacityCentre(POID poid, String refPath);
  public abstract void setLengthWash(Double lengthWash);
  /**
   * fillingHeight, lengthWash, breadthWash, capacityLevel, soundingPipeHeight and airpipeHeight
   * are all LengthMeasure values, and each also has a Double setter.
   */
  public abstract LengthMeasure getFillingHeight();
  public abstract InertiaMomentMeasure getTransMomentOfInertia();
  public abstract void setLongMomentOfInertia(InertiaMomentMeasure longMomentOfInertia);
  public abstract void setLengthWash(LengthMeasure lengthWash);
  public abstract LengthMeasure getLengthWash();
  public abstract VolumeMeasure getCapacityVolume();
  public abstract void setSoundingPipeHeight(LengthMeasure soundingPipeHeight);
  public abstract void setCapacityLevel(Double capacityLevel);
  public abstract void setCapacityCentre(POID<? extends Point> capacityCentre);
  public abstract void setCapacityTrimAngle(Double capacityTrimAngle);
  public abstract LengthMeasure getBreadthWash();
  public abstract void setCapacityHeelAngle(AngleMeasure capacityHeelAngle);
  public abstract void setTransMomentOfInertia(Double transMomentOfInertia);
  public abstract void setFillingHeight(Double fillingHeight);
  public abstract void setDesignStowageDensity(Double designStowageDensity);
  public abstract void setBreadthWash(Double breadthWash);
  public abstract void setSoundingPipeHeight(Double soundingPipeHeight);
  public abstract void setCapacityVolume(VolumeMeasure capacityVolume);
  public abstract void setCapacityVolume(Double capacityVolume);
  public abstract LengthMeasure getCapacityLevel();
  public abstract void setCapacityLevelOrigin(POID<? extends Point> capacityLevelOrigin);
  public abstract void setAirpipeHeight(Double airpipeHeight);
  public abstract void setCapacityLevelOrigin(Point capacityLevelOrigin);
  public abstract LengthMeasure getAirpipeHeight();
  public abstract void setLongMomentOfInertia(Double longMomentOfInertia);
  public abstract void setCapacityLevelOrigin(POID poid, String refPath);
  /**
   * The relief valve pressure setting is read as a PressureMeasure and can be set from either a
   * Double or a PressureMeasure.
   */
  public abstract PressureMeasure getReliefValvePressureSetting();
  public abstract void setCapacityTrimAngle(AngleMeasure capacityTrimAngle);
  public abstract LengthMeasure getSoundingPipeHeight();
  public abstract String getCapacityContext();
  public abstract void setAirpipeHeight(LengthMeasure airpipeHeight);
  public abstract void setCapacityContext(String capacityContext);
  public abstract AngleMeasure getCapacityTrimAngle();
  public abstract CompartmentPropertyContext getContxt();
  /**
   * Design stowage density is a DensityMeasure with an extra Double setter. capacityVolume follows
   * the same pattern with VolumeMeasure.
   */
  public abstract DensityMeasure getDesignStowageDensity();
  public abstract void setCapacityCentre(Point capacityCentre);
  public abstract void setCapacityHeelAngle(Double capacityHeelAngle);
}

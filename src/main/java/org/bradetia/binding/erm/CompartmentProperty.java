package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Capacity data for a compartment: level and its origin, volume, centre, heel and trim angles,
 * moments of inertia, wash lengths, pipe heights and stowage density.
 */
public abstract interface CompartmentProperty extends BoundObjectInstance
{
  public static final String TRANSMOMENTOFINERTIA = "transMomentOfInertia";
  public static final String CAPACITYCONTEXT = "capacityContext";
  public static final String CAPACITYCENTRE = "capacityCentre";
  public static final String CAPACITYHEELANGLE = "capacityHeelAngle";
  public static final String CAPACITYVOLUME = "capacityVolume";
  /**
   * contxt and capacityContext are separate properties. The first is a CompartmentPropertyContext
   * and the second a plain String.
   */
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
   * The value is "airpipeHeight" with a lowercase p, matching getAirpipeHeight rather than the
   * constant name.
   */
  public static final String AIRPIPEHEIGHT = "airpipeHeight";
  public static final String CAPACITYLEVELORIGIN = "capacityLevelOrigin";

  public abstract void setContxt(CompartmentPropertyContext arg);
  public abstract void setBreadthWash(LengthMeasure arg);
  /**
   * The longitudinal and transverse moments of inertia share the type InertiaMomentMeasure, so
   * swapping them still compiles.
   */
  public abstract InertiaMomentMeasure getLongMomentOfInertia();
  public abstract void setCapacityLevel(LengthMeasure arg);
  public abstract void setTransMomentOfInertia(InertiaMomentMeasure arg);
  public abstract void setReliefValvePressureSetting(Double arg);
  public abstract void setDesignStowageDensity(DensityMeasure arg);
  public abstract AngleMeasure getCapacityHeelAngle();
  public abstract void setReliefValvePressureSetting(PressureMeasure arg);
  /**
   * capacityLevelOrigin and capacityCentre are Points that can be set either as objects or by POID
   * reference.
   */
  public abstract Point getCapacityLevelOrigin();
  public abstract void setFillingHeight(LengthMeasure arg);
  public abstract Point getCapacityCentre();
  public abstract void setCapacityCentre(POID poid, String refPath);
  public abstract void setLengthWash(Double arg);
  public abstract LengthMeasure getFillingHeight();
  public abstract InertiaMomentMeasure getTransMomentOfInertia();
  public abstract void setLongMomentOfInertia(InertiaMomentMeasure arg);
  public abstract void setLengthWash(LengthMeasure arg);
  public abstract LengthMeasure getLengthWash();
  public abstract VolumeMeasure getCapacityVolume();
  public abstract void setSoundingPipeHeight(LengthMeasure arg);
  public abstract void setCapacityLevel(Double arg);
  public abstract void setCapacityCentre(POID<? extends Point> arg);
  /**
   * The Double angle setters carry no angle unit. The AngleMeasure overload states one.
   */
  public abstract void setCapacityTrimAngle(Double arg);
  public abstract LengthMeasure getBreadthWash();
  public abstract void setCapacityHeelAngle(AngleMeasure arg);
  public abstract void setTransMomentOfInertia(Double arg);
  public abstract void setFillingHeight(Double arg);
  public abstract void setDesignStowageDensity(Double arg);
  public abstract void setBreadthWash(Double arg);
  public abstract void setSoundingPipeHeight(Double arg);
  public abstract void setCapacityVolume(VolumeMeasure arg);
  public abstract void setCapacityVolume(Double arg);
  public abstract LengthMeasure getCapacityLevel();
  public abstract void setCapacityLevelOrigin(POID<? extends Point> arg);
  public abstract void setAirpipeHeight(Double arg);
  public abstract void setCapacityLevelOrigin(Point arg);
  public abstract LengthMeasure getAirpipeHeight();
  public abstract void setLongMomentOfInertia(Double arg);
  public abstract void setCapacityLevelOrigin(POID poid, String refPath);
  public abstract PressureMeasure getReliefValvePressureSetting();
  public abstract void setCapacityTrimAngle(AngleMeasure arg);
  public abstract LengthMeasure getSoundingPipeHeight();
  public abstract String getCapacityContext();
  public abstract void setAirpipeHeight(LengthMeasure arg);
  public abstract void setCapacityContext(String arg);
  public abstract AngleMeasure getCapacityTrimAngle();
  public abstract CompartmentPropertyContext getContxt();
  public abstract DensityMeasure getDesignStowageDensity();
  public abstract void setCapacityCentre(Point arg);
  public abstract void setCapacityHeelAngle(Double arg);
}

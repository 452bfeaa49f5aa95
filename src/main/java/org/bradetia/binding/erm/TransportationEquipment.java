/*
 * Declares equipment that works on transportation networks, described by minimum, maximum and
 * average speeds both moving and idle, acceleration, range and loading range, plus Boolean flags
 * for stationary, roaming, self-driving and self-loading. Each measure is read as its measure type
 * and settable from that type or from a plain Double. typeX is set and read only as a
 * TransportationEquipmentType, and networks has a getter only.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface TransportationEquipment extends Equipment {

  public static final String MINSPEED = "minSpeed";

  public static final String TYPEX = "typeX";

  public static final String MINIDLESPEED = "minIdleSpeed";

  public static final String RANGE = "range";

  public static final String AVERAGESPEED = "averageSpeed";

  public static final String STATIONARY = "stationary";

  public static final String NETWORKS = "networks";

  public static final String ACCELERATION = "acceleration";

  public static final String LOADINGRANGE = "loadingRange";

  public static final String AVERAGEIDLESPEED = "averageIdleSpeed";

  public static final String ROAMING = "roaming";

  public static final String SELFDRIVING = "selfDriving";

  public static final String MAXSPEED = "maxSpeed";

  public static final String SELFLOADING = "selfLoading";

  public static final String MAXIDLESPEED = "maxIdleSpeed";

  /**
   * Idle speeds share the SpeedMeasure type with moving speeds; the Double overloads carry no
   * unit, and this interface does not state which unit they assume.
   */
  public void setMinIdleSpeed(Double value);

  public void setAverageIdleSpeed(SpeedMeasure value);

  /**
   * Boolean objects, not boolean: these getters can return null, and unboxing a null result throws
   * NullPointerException.
   */
  public Boolean getStationary();

  public Boolean getSelfDriving();

  public LengthMeasure getLoadingRange();

  public void setLoadingRange(LengthMeasure value);

  public void setStationary(Boolean value);

  public SpeedMeasure getMaxSpeed();

  public void setMinSpeed(Double value);

  public Boolean getRoaming();

  public TransportationEquipmentType getTypeX();

  public void setMaxSpeed(Double value);

  public void setLoadingRange(Double value);

  public void setMaxIdleSpeed(Double value);

  public void setAcceleration(Double value);

  public void setMaxSpeed(SpeedMeasure value);

  public Set<TransportationNetwork> getNetworks();

  public AccelerationMeasure getAcceleration();

  public void setMinSpeed(SpeedMeasure value);

  public void setAcceleration(AccelerationMeasure value);

  public void setAverageSpeed(Double value);

  public SpeedMeasure getMinSpeed();

  public void setSelfLoading(Boolean value);

  public void setTypeX(TransportationEquipmentType value);

  public Boolean getSelfLoading();

  public SpeedMeasure getMinIdleSpeed();

  public LengthMeasure getRange();

  public void setRoaming(Boolean value);

  public SpeedMeasure getAverageIdleSpeed();

  public void setRange(Double value);

  public void setRange(LengthMeasure value);

  public void setMaxIdleSpeed(SpeedMeasure value);

  public void setMinIdleSpeed(SpeedMeasure value);

  public void setSelfDriving(Boolean value);

  public void setAverageSpeed(SpeedMeasure value);

  public SpeedMeasure getMaxIdleSpeed();

  public void setAverageIdleSpeed(Double value);

  public SpeedMeasure getAverageSpeed();

}

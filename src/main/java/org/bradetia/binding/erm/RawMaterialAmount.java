/*
 * States an amount of a raw material as an integer count, a volume and a mass, plus a weight that
 * has only a getter. Volume and mass can each be set from a bare Double or from a measure.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface RawMaterialAmount extends ErmObject
{
  public static final String VOLUME = "volume";
  public static final String COUNT = "count";
  public static final String MASS = "mass";
  public static final String WEIGHT = "weight";
  public static final String MATERIAL = "material";

  public void setVolume(Double volume);

  public void setMass(Double mass);

  /**
   * The material reference has three setters: the object, a typed POID, or a raw POID with a
   * reference path.
   */
  public void setMaterial(POID<? extends RawMaterial> material);

  public void setMaterial(POID poid, String refPath);

  public void setCount(Integer count);

  public VolumeMeasure getVolume();

  public void setMass(MassMeasure mass);

  public Integer getCount();

  public WeightMeasure getWeight();

  public void setVolume(VolumeMeasure volume);

  public MassMeasure getMass();

  public void setMaterial(RawMaterial material);

  public RawMaterial getMaterial();
}

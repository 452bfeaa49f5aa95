package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Weight is read-only. Volume and mass take a Double or a measure, and count takes an Integer.
 */
public interface RawMaterialAmount extends ErmObject
{
  public static final String VOLUME = "volume";
  public static final String COUNT = "count";
  public static final String MASS = "mass";
  public static final String WEIGHT = "weight";
  public static final String MATERIAL = "material";

  public void setVolume(Double p0);

  public void setMass(Double p0);

  public void setMaterial(POID<? extends RawMaterial> p0);

  public void setMaterial(POID p0, String p1);

  /**
   * An int literal boxes directly to Integer, unlike the Double setters, which reject int
   * literals.
   */
  public void setCount(Integer p0);

  public VolumeMeasure getVolume();

  public void setMass(MassMeasure p0);

  public Integer getCount();

  public WeightMeasure getWeight();

  public void setVolume(VolumeMeasure p0);

  public MassMeasure getMass();

  public void setMaterial(RawMaterial p0);

  public RawMaterial getMaterial();
}

package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * A steel part defined by a cross section, its placement, a trace line and a twist curve.
 */
public interface Profile extends SteelPart
{
  public static final String CROSSSECTIONPLACEMENT = "crossSectionPlacement";
  public static final String LENGTH = "length";
  /**
   * The bean name is "typeX", matching getTypeX.
   */
  public static final String TYPEX = "typeX";
  public static final String INCLINATION = "inclination";
  public static final String TRACELINE = "traceLine";
  public static final String TWIST = "twist";
  public static final String CORROSIONALLOWANCEONFLANGE = "corrosionAllowanceOnFlange";
  public static final String CROSSSECTION = "crossSection";

  public void setCorrosionAllowanceOnFlange(LengthMeasure p0);

  public void setCrossSectionPlacement(POID p0, String p1);

  public CurveGeometry getTwist();

  public CoordinateSystem getCrossSectionPlacement();

  public void setTwist(POID<? extends CurveGeometry> p0);

  public void setTraceLine(POID p0, String p1);

  public void setTraceLine(POID<? extends InfoObjOrCurveGeometry> p0);

  public void setTwist(CurveGeometry p0);

  public void setTraceLine(InfoObjOrCurveGeometry p0);

  public LengthMeasure getCorrosionAllowanceOnFlange();

  public AngleMeasure getInclination();

  public InfoObjOrCurveGeometry getTraceLine();

  public void setCrossSection(ProfileCrossSection p0);

  public ProfileType getTypeX();

  public void setCrossSection(POID<? extends ProfileCrossSection> p0);

  /**
   * The Double and AngleMeasure overloads both accept null, so setInclination(null) is ambiguous
   * and must be cast.
   */
  public void setInclination(Double p0);

  /**
   * An int cannot box to Double, so setLength(3) fails to compile; pass 3.0 or a LengthMeasure.
   */
  public void setLength(Double p0);

  public void setInclination(AngleMeasure p0);

  public void setLength(LengthMeasure p0);

  public ProfileCrossSection getCrossSection();

  public void setTwist(POID p0, String p1);

  public void setCorrosionAllowanceOnFlange(Double p0);

  public void setCrossSectionPlacement(CoordinateSystem p0);

  public LengthMeasure getLength();

  public void setCrossSectionPlacement(POID<? extends CoordinateSystem> p0);

  public void setCrossSection(POID p0, String p1);

  /**
   * typeX has a single setter, with no POID overload.
   */
  public void setTypeX(ProfileType p0);
}

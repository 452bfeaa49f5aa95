/*
 * Describes a steel profile part by its length, inclination, flange corrosion allowance and
 * profile type. It also references a cross-section, the coordinate system placing it, a trace line
 * and a twist curve. Scalar quantities take either a typed measure or a bare Double, and every
 * getter returns the measure type. Each reference takes the object, a typed POID, or a raw POID
 * with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Profile extends SteelPart
{
  public static final String CROSSSECTIONPLACEMENT = "crossSectionPlacement";
  public static final String LENGTH = "length";
  /**
   * The typeX property holds a ProfileType, which is set only directly and has no POID overload.
   */
  public static final String TYPEX = "typeX";
  public static final String INCLINATION = "inclination";
  public static final String TRACELINE = "traceLine";
  public static final String TWIST = "twist";
  public static final String CORROSIONALLOWANCEONFLANGE = "corrosionAllowanceOnFlange";
  public static final String CROSSSECTION = "crossSection";

  public void setCorrosionAllowanceOnFlange(LengthMeasure corrosionAllowanceOnFlange);

  public void setCrossSectionPlacement(POID poid, String refPath);

  /**
   * Twist is held as a curve geometry, unlike inclination, which is a single angle measure.
   */
  public CurveGeometry getTwist();

  public CoordinateSystem getCrossSectionPlacement();

  public void setTwist(POID<? extends CurveGeometry> twist);

  public void setTraceLine(POID poid, String refPath);

  public void setTraceLine(POID<? extends InfoObjOrCurveGeometry> traceLine);

  public void setTwist(CurveGeometry twist);

  public void setTraceLine(InfoObjOrCurveGeometry traceLine);

  public LengthMeasure getCorrosionAllowanceOnFlange();

  public AngleMeasure getInclination();

  public InfoObjOrCurveGeometry getTraceLine();

  public void setCrossSection(ProfileCrossSection crossSection);

  public ProfileType getTypeX();

  public void setCrossSection(POID<? extends ProfileCrossSection> crossSection);

  public void setInclination(Double inclination);

  public void setLength(Double length);

  public void setInclination(AngleMeasure inclination);

  public void setLength(LengthMeasure length);

  public ProfileCrossSection getCrossSection();

  public void setTwist(POID poid, String refPath);

  public void setCorrosionAllowanceOnFlange(Double corrosionAllowanceOnFlange);

  public void setCrossSectionPlacement(CoordinateSystem crossSectionPlacement);

  public LengthMeasure getLength();

  public void setCrossSectionPlacement(POID<? extends CoordinateSystem> crossSectionPlacement);

  public void setCrossSection(POID poid, String refPath);

  public void setTypeX(ProfileType typeX);
}

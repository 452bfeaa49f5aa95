/*
 * Specializes raw material to a profile with a length, a preparation string and a cross-section
 * reference. The cross-section can be set as the object, a typed POID, or a raw POID with a
 * reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface RawProfile extends RawMaterial
{
  public static final String LENGTH = "length";
  public static final String PREPARATION = "preparation";
  public static final String CROSSSECTION = "crossSection";

  public void setCrossSection(POID poid, String refPath);

  public LengthMeasure getLength();

  public void setPreparation(String preparation);

  public void setCrossSection(ProfileCrossSection crossSection);

  public void setLength(LengthMeasure length);

  public void setCrossSection(POID<? extends ProfileCrossSection> crossSection);

  public ProfileCrossSection getCrossSection();

  public String getPreparation();

  public void setLength(Double length);
}

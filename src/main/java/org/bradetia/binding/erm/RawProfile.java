package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * A raw material with a length, a cross section and a preparation string.
 */
public interface RawProfile extends RawMaterial
{
  public static final String LENGTH = "length";
  public static final String PREPARATION = "preparation";
  public static final String CROSSSECTION = "crossSection";

  public void setCrossSection(POID p0, String p1);

  public LengthMeasure getLength();

  public void setPreparation(String p0);

  public void setCrossSection(ProfileCrossSection p0);

  public void setLength(LengthMeasure p0);

  public void setCrossSection(POID<? extends ProfileCrossSection> p0);

  public ProfileCrossSection getCrossSection();

  public String getPreparation();

  /**
   * Pass 6.0, not 6, to this boxed Double overload.
   */
  public void setLength(Double p0);
}

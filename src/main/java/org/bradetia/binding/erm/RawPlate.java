package org.bradetia.binding.erm;

/**
 * Adds length, breadth, thickness and front and back preparation strings to a raw material.
 */
public interface RawPlate extends RawMaterial
{
  public static final String BREADTH = "breadth";
  public static final String THICKNESS = "thickness";
  public static final String LENGTH = "length";
  public static final String PREPARATIONBACKSIDE = "preparationBackSide";
  public static final String PREPARATION = "preparation";

  /**
   * setLength(null) is ambiguous between the two overloads and needs a cast; the Double form also
   * needs a decimal literal.
   */
  public void setLength(LengthMeasure p0);

  public void setLength(Double p0);

  public LengthMeasure getLength();

  public LengthMeasure getThickness();

  public void setPreparationBackSide(String p0);

  public String getPreparationBackSide();

  public void setBreadth(LengthMeasure p0);

  public LengthMeasure getBreadth();

  public void setBreadth(Double p0);

  public void setThickness(Double p0);

  public void setPreparation(String p0);

  public String getPreparation();

  public void setThickness(LengthMeasure p0);
}

/*
 * Specializes raw material to a plate with length, breadth and thickness as length measures, each
 * also settable from a bare Double. Two free-text preparation strings are kept, one of them for
 * the back side.
 */
package org.bradetia.binding.erm;

public interface RawPlate extends RawMaterial
{
  /**
   * Each constant's value equals the property name used by the accessors below.
   */
  public static final String BREADTH = "breadth";
  public static final String THICKNESS = "thickness";
  public static final String LENGTH = "length";
  public static final String PREPARATIONBACKSIDE = "preparationBackSide";
  public static final String PREPARATION = "preparation";

  public void setLength(LengthMeasure length);

  public void setLength(Double length);

  public LengthMeasure getLength();

  public LengthMeasure getThickness();

  public void setPreparationBackSide(String preparationBackSide);

  public String getPreparationBackSide();

  public void setBreadth(LengthMeasure breadth);

  public LengthMeasure getBreadth();

  public void setBreadth(Double breadth);

  public void setThickness(Double thickness);

  public void setPreparation(String preparation);

  public String getPreparation();

  public void setThickness(LengthMeasure thickness);
}

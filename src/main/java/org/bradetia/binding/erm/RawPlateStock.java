/*
 * Describes a material stock of raw plates by its material, a type string, plate length, width and
 * thickness, and two preparation strings. It also exposes a set of raw plates.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface RawPlateStock extends MaterialStock
{
  public static final String PREPARATION = "preparation";
  public static final String PREPARATIONBACKSIDE = "preparationBackSide";
  public static final String PLATEWIDTH = "plateWidth";
  public static final String RAWPLATES = "rawPlates";
  public static final String PLATELENGTH = "plateLength";
  public static final String PLATETHICKNESS = "plateThickness";
  public static final String TYPEX = "typeX";
  public static final String MATERIAL = "material";

  /**
   * The raw plates are reachable only through this getter; no setter for them is declared.
   */
  public Set<RawPlate> getRawPlates();

  /**
   * Each plate dimension takes either a bare Double or a length measure, and its getter returns
   * the measure.
   */
  public void setPlateWidth(Double plateWidth);

  public void setPlateWidth(LengthMeasure plateWidth);

  public void setMaterial(Material material);

  public LengthMeasure getPlateThickness();

  public void setPlateThickness(LengthMeasure plateThickness);

  public void setPreparationBackSide(String preparationBackSide);

  public String getPreparation();

  public void setPlateLength(Double plateLength);

  public LengthMeasure getPlateWidth();

  public void setTypeX(String typeX);

  public String getTypeX();

  public LengthMeasure getPlateLength();

  public void setPlateLength(LengthMeasure plateLength);

  public void setMaterial(POID<? extends Material> material);

  public Material getMaterial();

  public void setPreparation(String preparation);

  public void setPlateThickness(Double plateThickness);

  public String getPreparationBackSide();

  public void setMaterial(POID poid, String refPath);
}

package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Plate dimensions, preparation and material describe the stock, and the raw plates are a Set with
 * a getter only.
 */
public interface RawPlateStock extends MaterialStock
{
  public static final String PREPARATION = "preparation";
  public static final String PREPARATIONBACKSIDE = "preparationBackSide";
  public static final String PLATEWIDTH = "plateWidth";
  public static final String RAWPLATES = "rawPlates";
  public static final String PLATELENGTH = "plateLength";
  public static final String PLATETHICKNESS = "plateThickness";
  /**
   * typeX is a plain string, with no POID form.
   */
  public static final String TYPEX = "typeX";
  public static final String MATERIAL = "material";

  public Set<RawPlate> getRawPlates();

  public void setPlateWidth(Double p0);

  public void setPlateWidth(LengthMeasure p0);

  public void setMaterial(Material p0);

  public LengthMeasure getPlateThickness();

  public void setPlateThickness(LengthMeasure p0);

  public void setPreparationBackSide(String p0);

  public String getPreparation();

  public void setPlateLength(Double p0);

  public LengthMeasure getPlateWidth();

  public void setTypeX(String p0);

  public String getTypeX();

  public LengthMeasure getPlateLength();

  public void setPlateLength(LengthMeasure p0);

  /**
   * Material has three setters: entity, bounded POID and raw POID. Only the raw form skips the
   * compile-time type check.
   */
  public void setMaterial(POID<? extends Material> p0);

  public Material getMaterial();

  public void setPreparation(String p0);

  public void setPlateThickness(Double p0);

  public String getPreparationBackSide();

  public void setMaterial(POID p0, String p1);
}

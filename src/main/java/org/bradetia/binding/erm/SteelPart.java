package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface SteelPart extends Part {

   /**
    * {@generated} The boundary/shape/geometry of the Steel Part in its 'as manufactured' representation (e.g. after plate cutting).
    */
String MANUFACTURINGBOUNDARY = "manufacturingBoundary";

   /**
    * {@generated} The panel the Steel Part is the element of.
    */
String PANEL = "panel";

   /**
    * {@generated} The Surface Treatment, if any, specifies protection of Steel Parts and Steel Feature against moisture and wears during manufacturing and in operation.
Example: Shot Blasting
    */
String SURFACETREATMENT = "surfaceTreatment";

   /**
    * {@generated} The Boundary/ Shape/ Geometry of the Steel Part in its first representation (e.g. before any modification such as plate cutting, or treatment such as coating).
    */
String BOUNDARY = "boundary";

   /**
    * {@generated} The Corrosion Allowance is an amount of material thickness included in the design thickness of a plate which gradually corrodes over the ships design life.
    */
String CORROSIONALLOWANCE = "corrosionAllowance";

   /**
    * {@generated} The coating, if existing, applied to a Part for protection against corrosion.
    */
String COATING = "coating";

   /**
    * {@generated} The block the Steel Part is the element of.
    */
String BLOCK = "block";

  /**
   * Set the Surface Treatment of a Steel Part.
   * Surface Treatments protect Steel Parts and Steel Features against moisture and wears during manufacturing and in operation.
   * Example: Shot Blasting
   *
   * @param surfaceTreatment a {@link java.lang.String} object.
   */
  void setSurfaceTreatment(String surfaceTreatment);

  /**
   * Set the boundary/shape/geometry of the Part in its first representation
   * (e.g. before any modification such as plate cutting, or treatment such as
   * coating).
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setBoundary(POID rid, java.lang.String serviceId);

  /**
   * Get the panel the Steel Part is the element of.
   *
   * @return a {@link org.bradetia.binding.erm.HullDesignStructureNode} object.
   */
  HullDesignStructureNode getPanel();

  /**
   * Set the coating applied to a Part for protection against corrosion.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setCoating(POID rid, java.lang.String serviceId);

  /**
   * Set the boundary/shape/geometry of the Part in its 'as manufactured'
   * representation (e.g. after plate cutting).
   *
   * @param rids a {@link java.util.Collection} object.
   */
  void setManufacturingBoundary(Collection rids);

  /**
   * Set the coating applied to a Part for protection against corrosion.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   */
  void setCoating(POID<? extends CorrosionProtection> rid);

  /**
   * Set the coating applied to a Part for protection against corrosion.
   *
   * @param rid an identifier of type {@link org.bradetia.binding.erm.CorrosionProtection}
   */
  void setCoating(CorrosionProtection rid);

  /**
   * Set the Corrosion Allowance of the Steel Part.
   *
   * @param corrosionAllowanceThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  void setCorrosionAllowance(LengthMeasure corrosionAllowanceThickness);

  /**
   * Set the boundary/ shape/ geometry of the Part in its first representation
   * (e.g. before any modification such as plate cutting, or treatment such as
   * coating).
   *
   * @param boundaryFragments a {@link java.util.Collection} object.
   */
  void setBoundary(Collection boundaryFragments);

  /**
   * Get the block the Part is the element of.
   *
   * @return a {@link org.bradetia.binding.erm.HullDesignStructureNode} object.
   */
  HullDesignStructureNode getBlock();

  /**
   * Set the boundary/shape/geometry of the Part in its 'as manufactured'
   * representation (e.g. after plate cutting).
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setManufacturingBoundary(POID rid, java.lang.String serviceId);

  /**
   * Set the corrosion allowance of the Part.
   * This is an amount of material thickness included in the design thickness of
   * a plate which gradually corrodes over the ships design life.
   *
   * @param correctionAllowance a double.
   */
  void setCorrosionAllowance(Double correctionAllowance);

  /**
   * Get the surface treatment applied to a Part for protection against
   * moistures and abrasion.
   *
   * @return a {@link java.lang.String} object.
   */
  String getSurfaceTreatment();

  /**
   * @return a {@link org.bradetia.binding.erm.CorrosionProtection} object.
   */
  CorrosionProtection getCoating();

  /**
   * Get the boundary/shape/geometry of the Part in its first representation
   * (e.g. before any modification such as plate cutting, or treatment such as
   * coating).
   *
   * @return a {@link List} object.
   */
  List<InfoObjOrCurveGeometry> getBoundary();

  /**
   * Get the boundary/shape/geometry of the Part in its 'as manufactured'
   * representation (e.g. after plate cutting).
   *
   * @return a {@link List} object.
   */
  List<CurveGeometry> getManufacturingBoundary();

  /**
   * Get the Corrosion Allowance of a Part.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  LengthMeasure getCorrosionAllowance();
}

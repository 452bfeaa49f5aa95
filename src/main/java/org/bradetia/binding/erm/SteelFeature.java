package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface SteelFeature extends Feature {

   /**
    * {@generated} The object the Feature belongs to.
    */
String FOROBJECT = "forObject";

   /**
    * {@generated} The Feature Type , e.g. &apos;notch&apos; , &apos;hole&apos; , &apos;hollow feature&apos;.
    */
String TYPEX = "typeX";

   /**
    * {@generated} The shape of the Feature
    */
String SHAPE = "shape";

   /**
    * {@generated} An upper Feature, i.e. the Feature that contains this Feature.
 Example: A Feature of type &apos;Hole&apos; (Oblong Hole) can contain other Features like Drainage Hole , Rat Hole etc.
    */
String FORFEATURE = "forFeature";

   /**
    * {@generated} Total length of perimeter of the Feature.
    */
String PERIMETERLENGTH = "perimeterLength";

   /**
    * {@generated} The placement of the Feature.
    */
String POSITION = "position";

   /**
    * {@generated} The Feature&apos;s shape as manufactured (e.g. after plate cutting, bevelling).
    */
String MANUFACTURINGSHAPE = "manufacturingShape";

   /**
    * {@generated} Area of the Feature&apos;s Shape.
    */
String AREA = "area";

  /**
   * Set the Feature the Feature is part of.
   *
   * @param rid the identifier of the Feature
   * @param serviceId the service id
   */
  void setForFeature(POID rid, java.lang.String serviceId);

  /**
   * Set the Feature the Feature is part of.
   *
   * @param featureId a {@link org.bradetia.binding.erm.Feature} object.
   */
  void setForFeature(Feature featureId);

  /**
   * Get the Feature Type , e.g. 'notch' , 'hole' , 'hollow feature'.
   */
  SteelFeatureType getTypeX();

  /**
   * Get the Feature's shape as manufactured.
   */
  Geometry getManufacturingShape();

  /**
   * Get the placement of the Feature.
   */
  CoordinateSystem getPosition();

  /**
   * Get the object the Feature belongs to.
   */
  ErmObject getForObject();

  /**
   * Set the object the Feature belongs to.
   *
   * @param forPart a {@link org.bradetia.binding.POID} object.
   */
  void setForObject(POID<? extends ErmObject> forPart);

  /**
   * Set the object the Feature belongs to.
   *
   * @param forPart a {@link org.bradetia.binding.erm.ErmObject} object.
   */
  void setForObject(ErmObject forPart);

  /**
   * Set the Feature's shape as manufactured.
   *
   * @param featureGeometry a {@link org.bradetia.binding.erm.Geometry} object.
   */
  void setManufacturingShape(Geometry featureGeometry);

  /**
   * Set the placement of the Feature.
   *
   * @param rid an identifier of type {@link org.bradetia.binding.erm.CoordinateSystem}
   */
  void setPosition(CoordinateSystem rid);

  /**
   * Get the shape of the Feature
   */
  Geometry getShape();

  /**
   * Set the object the Feature belongs to.
   *
   * @param forPart a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setForObject(POID forPart, java.lang.String serviceId);

  /**
   * Set the Feature's shape as manufactured.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setManufacturingShape(POID rid, java.lang.String serviceId);

  /**
   * Set the Feature the Feature is part of.
   *
   * @param forFeature a {@link org.bradetia.binding.POID} object.
   */
  void setForFeature(POID<? extends Feature> forFeature);

  /**
   * Set the Feature Type , e.g. 'notch' , 'hole' , 'hollow feature'.
   *
   * @param typeId an identifier of type {@link org.bradetia.binding.erm.SteelFeatureType}
   */
  void setTypeX(SteelFeatureType typeId);

  /**
   * Set the shape of the Feature.
   *
   * @param geometryId a {@link org.bradetia.binding.erm.Geometry} object.
   */
  void setShape(Geometry geometryId);

  /**
   * Get Area of the Feature&apos;s Shape.
   */
  AreaMeasure getArea();

  /**
   * Set the Feature's shape as manufactured.
   *
   * @param forStructuralMember a {@link org.bradetia.binding.POID} object.
   */
  void setManufacturingShape(POID<? extends Geometry> forStructuralMember);

  /**
   * Set the shape of the Feature.
   *
   * @param boundary a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setShape(POID boundary, java.lang.String serviceId);

  /**
   * Set the shape of the Feature.
   *
   * @param geometryId a {@link org.bradetia.binding.POID} object.
   */
  void setShape(POID<? extends Geometry> geometryId);

  /**
   * Get the total length of the perimeter of the Feature.
   */
  LengthMeasure getPerimeterLength();

  /**
   * Get the Feature the Feature is part of.
   */
  Feature getForFeature();

  /**
   * Set the placement of the Feature.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
  void setPosition(POID rid, java.lang.String serviceId);

  /**
   * Set the placement of the Feature.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   */
  void setPosition(POID<? extends CoordinateSystem> rid);
}

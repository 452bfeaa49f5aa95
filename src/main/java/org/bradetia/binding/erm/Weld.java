/*
 * Declares a weld's properties as getters and overloaded setters keyed by name constants. Lengths,
 * angles and the cross-section area take their measure type or a bare Double. weldGeometry is a
 * CurveGeometry reference set by object, typed POID, or raw POID with a name. The pass count is an
 * Integer. length is read-only here.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Weld extends ConnectionImplementation {
   String WELDCROSSSECTIONAREA = "weldCrossSectionArea";
   String ENDSUSPENSION = "endSuspension";
   String STARTSUSPENSION = "startSuspension";
   String SHRINKAGE = "shrinkage";
   String WELDGEOMETRY = "weldGeometry";
   /**
    * length has only getLength; no setter is declared, unlike estimatedLength.
    */
   String LENGTH = "length";
   String INCLINATIONANGLE = "inclinationAngle";
   String CONNECTIONANGLE = "connectionAngle";
   String ROTATIONANGLE = "rotationAngle";
   String WELDSIZE = "weldSize";
   String ESTIMATEDLENGTH = "estimatedLength";
   /**
    * The pass count is a boxed Integer and may be null where a primitive could not be.
    */
   String NUMBEROFWELDPASSES = "numberOfWeldPasses";

   void setWeldGeometry(CurveGeometry value);

   LengthMeasure getEstimatedLength();

   void setShrinkage(Double value);

   void setNumberOfWeldPasses(Integer value);

   LengthMeasure getShrinkage();

   void setShrinkage(LengthMeasure value);

   void setWeldSize(LengthMeasure value);

   void setWeldGeometry(POID<? extends CurveGeometry> poid);

   AngleMeasure getInclinationAngle();

   void setInclinationAngle(Double value);

   LengthMeasure getStartSuspension();

   LengthMeasure getWeldSize();

   AreaMeasure getWeldCrossSectionArea();

   void setEndSuspension(LengthMeasure value);

   void setWeldSize(Double value);

   Integer getNumberOfWeldPasses();

   void setRotationAngle(Double value);

   void setEndSuspension(Double value);

   void setInclinationAngle(AngleMeasure value);

   AngleMeasure getConnectionAngle();

   void setWeldGeometry(POID poid, String name);

   void setConnectionAngle(Double value);

   void setStartSuspension(LengthMeasure value);

   void setRotationAngle(AngleMeasure value);

   LengthMeasure getEndSuspension();

   LengthMeasure getLength();

   void setConnectionAngle(AngleMeasure value);

   void setStartSuspension(Double value);

   AngleMeasure getRotationAngle();

   CurveGeometry getWeldGeometry();

   void setEstimatedLength(Double value);

   void setWeldCrossSectionArea(Double value);

   void setEstimatedLength(LengthMeasure value);

   void setWeldCrossSectionArea(AreaMeasure value);
}

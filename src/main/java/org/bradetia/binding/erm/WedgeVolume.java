/*
 * Describes a wedge volume by three lengths x, y and z, a further length ltx, and a Transformation
 * position. Each length can be set as a LengthMeasure or a Double. The position can be set by
 * object, typed POID, or raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface WedgeVolume extends VolumeDefinition {
   String Y = "y";
   String POSITION = "position";
   String LTX = "ltx";
   String X = "x";
   String Z = "z";

   LengthMeasure getLtx();

   void setY(LengthMeasure value);

   void setPosition(Transformation value);

   void setZ(Double value);

   LengthMeasure getZ();

   LengthMeasure getX();

   void setLtx(Double value);

   LengthMeasure getY();

   void setX(Double value);

   void setLtx(LengthMeasure value);

   void setPosition(POID<? extends Transformation> poid);

   void setPosition(POID poid, String name);

   void setZ(LengthMeasure value);

   void setX(LengthMeasure value);

   Transformation getPosition();

   void setY(Double value);
}

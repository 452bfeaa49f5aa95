/*
 * Extends a structure node with a CoordinateSystem position, a BoundingBox of dimensions and a
 * plain-string position number; the two object properties can also be set by POID.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

@InheritedTypeAnnotation
public interface ProductStructureNode extends StructureNode {

  public void setPosition(CoordinateSystem position);
  
  public CoordinateSystem getPosition();
  
  public void setPositionNumber(String s);
  
  public String getPositionNumber();
  
  public void setDimensions(BoundingBox dimensions);
  
  public BoundingBox getDimensions();

  public void setPosition(POID<? extends CoordinateSystem> position);
  
  public void setDimensions(POID<? extends BoundingBox> dimensions);
  
  public void setPosition(POID poid, String s);
  
  public void setDimensions(POID poid, String string) ;
  
  /**
   * POSITIONNUMBER and POSITION are separate keys: one names the string number, the other the
   * CoordinateSystem property.
   */
  public final static String POSITIONNUMBER = "positionNumber";
  public final static String DIMENSIONS = "dimensions";
  public final static String POSITION = "position";
}

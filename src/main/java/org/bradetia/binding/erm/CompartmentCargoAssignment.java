/*
 * A CargoAssignment tied to one Compartment that adds a trimmed flag, a cargo height and an
 * actualAngleOfReponse angle. Height and angle can be set from a Double or from LengthMeasure and
 * AngleMeasure. The compartment can be set as an object, a typed POID or a POID with a reference
 * path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public abstract interface CompartmentCargoAssignment extends CargoAssignment
{
  public static final String TRIMMED = "trimmed";
  /**
   * The constant value and the accessor names share this exact spelling, so a lookup by this name
   * matches setActualAngleOfReponse and getActualAngleOfReponse.
   */
  public static final String ACTUALANGLEOFREPONSE = "actualAngleOfReponse";
  public static final String CARGOHEIGHT = "cargoHeight";
  public static final String COMPARTMENT = "compartment";

  public abstract void setActualAngleOfReponse(AngleMeasure actualAngleOfReponse);
  public abstract Compartment getCompartment();
  public abstract void setCompartment(POID<? extends Compartment> compartment);
  public abstract void setCargoHeight(Double cargoHeight);
  public abstract void setTrimmed(Boolean trimmed);
  public abstract void setActualAngleOfReponse(Double actualAngleOfReponse);
  public abstract void setCompartment(POID poid, String refPath);
  public abstract LengthMeasure getCargoHeight();
  public abstract void setCargoHeight(LengthMeasure cargoHeight);
  public abstract Boolean getTrimmed();
  public abstract AngleMeasure getActualAngleOfReponse();
  public abstract void setCompartment(Compartment compartment);
}

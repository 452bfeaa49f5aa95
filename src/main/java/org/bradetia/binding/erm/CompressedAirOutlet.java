/*
 * An Outlet with one more property, a pressure rating, read as a PressureMeasure and settable from
 * either a Double or a PressureMeasure.
 */
package org.bradetia.binding.erm;

public abstract interface CompressedAirOutlet extends Outlet
{
  public static final String PRESSURERATING = "pressureRating";

  public abstract PressureMeasure getPressureRating();
  public abstract void setPressureRating(Double pressureRating);
  public abstract void setPressureRating(PressureMeasure pressureRating);
}

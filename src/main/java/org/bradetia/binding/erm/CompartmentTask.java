/*
 * A MeasurementTask bound to one Compartment. The compartment can be set directly, through a typed
 * POID, or through a POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public abstract interface CompartmentTask extends MeasurementTask
{
  public static final String COMPARTMENT = "compartment";

  public abstract Compartment getCompartment();
  public abstract void setCompartment(POID<? extends Compartment> compartment);
  public abstract void setCompartment(POID poid, String refPath);
  public abstract void setCompartment(Compartment compartment);
}

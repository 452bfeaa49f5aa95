/*
 * Groups a Set of Compartment objects with a tonnage volume. The set is written from a raw
 * Collection or a POID with a reference path. The volume is read as a VolumeMeasure but can also
 * be set from a Double.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public abstract interface CompartmentGroup extends BoundObjectInstance
{
  public static final String TONNAGEVOLUME = "tonnageVolume";
  public static final String COMPARTMENT = "compartment";

  public abstract void setTonnageVolume(Double tonnageVolume);
  public abstract void setCompartment(POID poid, String refPath);
  public abstract void setTonnageVolume(VolumeMeasure tonnageVolume);
  public abstract VolumeMeasure getTonnageVolume();
  public abstract Set<Compartment> getCompartment();
  public abstract void setCompartment(Collection compartment);
}

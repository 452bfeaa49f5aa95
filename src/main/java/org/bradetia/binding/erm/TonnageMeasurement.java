/*
 * Declares one tonnage measurement: a value read as a ForceMeasure and settable from a
 * ForceMeasure or a plain Double, a string measurement date, and the included compartment groups,
 * read as a Set but written through a raw Collection or a POID with a name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface TonnageMeasurement extends BoundObjectInstance {

  public static final String TONNAGEVALUE = "tonnageValue";

  public static final String DATEOFMEASUREMENT = "dateOfMeasurement";

  public static final String SPACESINCLUDED = "spacesIncluded";

  public void setSpacesIncluded(Collection value);

  public void setTonnageValue(ForceMeasure value);

  public Set<CompartmentGroup> getSpacesIncluded();

  public String getDateOfMeasurement();

  public void setSpacesIncluded(POID value, String name);

  public void setDateOfMeasurement(String value);

  public ForceMeasure getTonnageValue();

  public void setTonnageValue(Double value);

}

/*
 * Declares an ordered list of facilities for a control path, set either from a collection or from
 * a POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ProductionControlPath extends ErmObject
{
  public static final String FACILITIES = "facilities";

  public void setFacilities(POID poid, String refPath);

  public void setFacilities(Collection facilities);

  public List<Facility> getFacilities();
}

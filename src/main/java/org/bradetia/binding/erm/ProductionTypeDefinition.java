/*
 * Defines a production type as a structure node tied to one production domain, with an ordered
 * list of preferred facilities.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ProductionTypeDefinition extends StructureNode
{
  public static final String PREFERREDFACILITIES = "preferredFacilities";
  public static final String FORDOMAIN = "forDomain";

  public void setPreferredFacilities(POID poid, String refPath);

  public ProductionDomain getForDomain();

  public List<Facility> getPreferredFacilities();

  /**
   * The domain can be set as an object, as a POID bounded to ProductionDomain, or as a raw POID
   * with a reference path.
   */
  public void setForDomain(POID<? extends ProductionDomain> forDomain);

  public void setForDomain(ProductionDomain forDomain);

  public void setForDomain(POID poid, String refPath);

  public void setPreferredFacilities(Collection preferredFacilities);
}

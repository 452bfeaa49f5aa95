package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Links a structure node to one production domain and to an ordered list of preferred facilities.
 */
public interface ProductionTypeDefinition extends StructureNode
{
  public static final String PREFERREDFACILITIES = "preferredFacilities";
  public static final String FORDOMAIN = "forDomain";

  public void setPreferredFacilities(POID p0, String p1);

  public ProductionDomain getForDomain();

  public List<Facility> getPreferredFacilities();

  public void setForDomain(POID<? extends ProductionDomain> p0);

  public void setForDomain(ProductionDomain p0);

  /**
   * With the raw POID, the compiler does not check that the target is a ProductionDomain, unlike
   * the bounded overload.
   */
  public void setForDomain(POID p0, String p1);

  public void setPreferredFacilities(Collection p0);
}

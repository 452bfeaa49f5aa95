/*
 * Declares tonnage figures tied to a Certificate: gross, net and compensated gross tonnage, the
 * regulation they follow, and the compartments excluded. Reference properties take the object, a
 * bounded POID, or a raw POID with a name. tonnageRegulation takes only a TonnageRegulationTypes
 * value, and spacesExcluded is read as a Set of Compartment but set through a raw Collection or a
 * POID with a name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface TonnageDefinition extends ErmObject {

  public static final String COMPENSATEDGROSSTONNAGE = "compensatedGrossTonnage";

  public static final String TONNAGEREGULATION = "tonnageRegulation";

  public static final String CERTIFICATE = "certificate";

  public static final String SPACESEXCLUDED = "spacesExcluded";

  public static final String NETTONNAGE = "netTonnage";

  public static final String GROSSTONNAGE = "grossTonnage";

  public void setGrossTonnage(GrossTonnage value);

  public void setCertificate(Certificate value);

  public Certificate getCertificate();

  public void setGrossTonnage(POID value, String name);

  public void setTonnageRegulation(TonnageRegulationTypes value);

  public void setNetTonnage(POID value, String name);

  public void setNetTonnage(NetTonnage value);

  public void setGrossTonnage(POID<? extends GrossTonnage> value);

  /**
   * The raw Collection parameter gives no compile-time check that its elements are Compartment,
   * though the getter returns Set<Compartment>.
   */
  public void setSpacesExcluded(Collection value);

  public GrossTonnage getGrossTonnage();

  public void setCompensatedGrossTonnage(CompensatedGrossTonnage value);

  public void setNetTonnage(POID<? extends NetTonnage> value);

  public void setCertificate(POID<? extends Certificate> value);

  public void setSpacesExcluded(POID value, String name);

  public void setCompensatedGrossTonnage(POID value, String name);

  public CompensatedGrossTonnage getCompensatedGrossTonnage();

  public NetTonnage getNetTonnage();

  public TonnageRegulationTypes getTonnageRegulation();

  public Set<Compartment> getSpacesExcluded();

  public void setCertificate(POID value, String name);

  public void setCompensatedGrossTonnage(POID<? extends CompensatedGrossTonnage> value);

}

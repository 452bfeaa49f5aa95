package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Supply and equipment are ordered lists, while crane capacity and maximum load are mass measures.
 */
public interface ProductionLocation extends Location
{
  public static final String SUPPLY = "supply";
  public static final String MAXLOAD = "maxLoad";
  public static final String MAXCRANECAPACITY = "maxCraneCapacity";
  public static final String EQUIPMENT = "equipment";

  public void setMaxCraneCapacity(MassMeasure p0);

  /**
   * The parameter is a boxed Double, so an int literal such as 5 does not compile here; write 5.0.
   */
  public void setMaxCraneCapacity(Double p0);

  public void setMaxLoad(Double p0);

  public MassMeasure getMaxCraneCapacity();

  public void setMaxLoad(MassMeasure p0);

  public void setEquipment(POID p0, String p1);

  public void setSupply(Collection p0);

  public void setEquipment(Collection p0);

  public List<Outlet> getSupply();

  public void setSupply(POID p0, String p1);

  public List<Equipment> getEquipment();

  public MassMeasure getMaxLoad();
}

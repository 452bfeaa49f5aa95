/*
 * Extends a location with production limits and attached items. Maximum load and crane capacity
 * are mass measures, and supply outlets and equipment are ordered lists. Each limit can be set
 * from a mass measure or from a bare Double, while each list accepts a collection or a POID with a
 * reference path.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ProductionLocation extends Location
{
  public static final String SUPPLY = "supply";
  public static final String MAXLOAD = "maxLoad";
  public static final String MAXCRANECAPACITY = "maxCraneCapacity";
  public static final String EQUIPMENT = "equipment";

  public void setMaxCraneCapacity(MassMeasure maxCraneCapacity);

  public void setMaxCraneCapacity(Double maxCraneCapacity);

  public void setMaxLoad(Double maxLoad);

  public MassMeasure getMaxCraneCapacity();

  public void setMaxLoad(MassMeasure maxLoad);

  public void setEquipment(POID poid, String refPath);

  public void setSupply(Collection supply);

  public void setEquipment(Collection equipment);

  public List<Outlet> getSupply();

  public void setSupply(POID poid, String refPath);

  public List<Equipment> getEquipment();

  public MassMeasure getMaxLoad();
}

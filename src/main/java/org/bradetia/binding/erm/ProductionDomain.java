package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Every collection here is a Set with a getter only, and no setter replaces one.
 */
public interface ProductionDomain extends ErmObject
{
  /**
   * Each property name matches the bean name of its getter; for example, GROUNDPLAN is
   * "groundPlan" for getGroundPlan.
   */
  public static final String RESOURCEPOOLS = "resourcePools";
  public static final String LOCATIONS = "locations";
  public static final String SHIFTDEFINITIONS = "shiftDefinitions";
  public static final String GROUNDPLAN = "groundPlan";
  public static final String LOCALITY = "locality";
  public static final String WORKCENTERS = "workCenters";
  public static final String AERIALVIEW = "aerialView";
  public static final String RESOURCES = "resources";
  public static final String FACILITIES = "facilities";
  public static final String NETWORKS = "networks";
  public static final String PRODUCTIONTYPEDEFS = "productionTypeDefs";

  public Set<Resource> getResources();

  public Set<ShiftDefinition> getShiftDefinitions();

  public Set<Facility> getFacilities();

  /**
   * A bare null fits both this setter and the POID overload, so it does not compile; cast it to
   * choose one.
   */
  public void setLocality(Locality p0);

  public void setLocality(POID p0, String p1);

  public void setGroundPlan(Geometry p0);

  public Set<Location> getLocations();

  public Set<WorkCenter> getWorkCenters();

  public void setAerialView(ImageGeometry p0);

  public Set<TransportationNetwork> getNetworks();

  public Locality getLocality();

  public void setAerialView(POID p0, String p1);

  public Geometry getGroundPlan();

  public void setAerialView(POID<? extends ImageGeometry> p0);

  public Set<ResourcePool> getResourcePools();

  /**
   * This raw POID overload has no compile-time check of the Geometry bound that the POID<? extends
   * Geometry> form enforces.
   */
  public void setGroundPlan(POID p0, String p1);

  public void setGroundPlan(POID<? extends Geometry> p0);

  public Set<ProductionTypeDefinition> getProductionTypeDefs();

  public void setLocality(POID<? extends Locality> p0);

  public ImageGeometry getAerialView();
}

/*
 * Describes a production domain that holds sets of resources, resource pools, locations, shift
 * definitions, work centers, networks, facilities and production type definitions, plus three
 * single references: locality, ground plan and aerial view. The sets are exposed only through
 * getters. Each single reference has three setters: one taking the object, one taking a typed POID
 * and one taking a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface ProductionDomain extends ErmObject
{
  /**
   * Each constant's value equals the property name used by the matching accessors below.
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

  /**
   * The collection properties are typed as Set, so callers can rely on no particular order.
   */
  public Set<Resource> getResources();

  public Set<ShiftDefinition> getShiftDefinitions();

  public Set<Facility> getFacilities();

  public void setLocality(Locality locality);

  /**
   * This overload takes a raw POID plus a reference path. The overload further down takes a POID
   * bounded to Locality instead.
   */
  public void setLocality(POID poid, String refPath);

  public void setGroundPlan(Geometry groundPlan);

  public Set<Location> getLocations();

  public Set<WorkCenter> getWorkCenters();

  public void setAerialView(ImageGeometry aerialView);

  public Set<TransportationNetwork> getNetworks();

  public Locality getLocality();

  public void setAerialView(POID poid, String refPath);

  public Geometry getGroundPlan();

  public void setAerialView(POID<? extends ImageGeometry> aerialView);

  public Set<ResourcePool> getResourcePools();

  public void setGroundPlan(POID poid, String refPath);

  public void setGroundPlan(POID<? extends Geometry> groundPlan);

  public Set<ProductionTypeDefinition> getProductionTypeDefs();

  public void setLocality(POID<? extends Locality> locality);

  public ImageGeometry getAerialView();
}

/*
 * Declares a FacilitySimulationEvent that records a current Location, Facility and Point position
 * plus the distance covered as a LengthMeasure. The three position references take the object, a
 * bounded POID, or a raw POID with a name; covered distance takes a LengthMeasure or a plain
 * Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface TransportationEquipmentSimulationEvent extends FacilitySimulationEvent {

  public static final String COVEREDDISTANCE = "coveredDistance";

  public static final String CURRENTPOSITION = "currentPosition";

  public static final String CURRENTLOCATION = "currentLocation";

  public static final String CURRENTFACILITY = "currentFacility";

  public void setCurrentLocation(POID<? extends Location> value);

  public Location getCurrentLocation();

  public LengthMeasure getCoveredDistance();

  public void setCurrentLocation(Location value);

  public void setCurrentFacility(Facility value);

  public void setCoveredDistance(LengthMeasure value);

  public void setCurrentFacility(POID<? extends Facility> value);

  public void setCurrentPosition(Point value);

  public void setCurrentPosition(POID<? extends Point> value);

  public void setCurrentFacility(POID value, String name);

  public void setCurrentLocation(POID value, String name);

  public Point getCurrentPosition();

  public Facility getCurrentFacility();

  public void setCoveredDistance(Double value);

  public void setCurrentPosition(POID value, String name);

}

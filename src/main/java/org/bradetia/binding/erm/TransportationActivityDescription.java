/*
 * Declares an activity description for moving objects between two ends, each end given three ways:
 * a Location and a Facility named from and to, and a TransportationNode named start and end. Every
 * single reference has a getter and setters for the object, a bounded POID, or a raw POID with a
 * name. The moved objects are read as a List of InformationObject and written through a raw
 * Collection or a POID with a name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface TransportationActivityDescription extends ActivityDescription {

  public static final String ENDNODE = "endNode";

  public static final String FROMFACILITY = "fromFacility";

  public static final String STARTNODE = "startNode";

  public static final String TOFACILITY = "toFacility";

  public static final String TOLOCATION = "toLocation";

  public static final String FROMLOCATION = "fromLocation";

  public static final String OBJECTS = "objects";

  public Location getToLocation();

  public Facility getToFacility();

  public Facility getFromFacility();

  public void setEndNode(POID value, String name);

  public void setStartNode(POID value, String name);

  public void setToLocation(POID<? extends Location> value);

  public void setToFacility(POID value, String name);

  public TransportationNode getEndNode();

  public void setEndNode(POID<? extends TransportationNode> value);

  public void setObjects(Collection value);

  /**
   * Returned as a List rather than a Set, so the type allows order and repeated entries.
   */
  public List<InformationObject> getObjects();

  public void setToFacility(Facility value);

  public void setToLocation(Location value);

  public TransportationNode getStartNode();

  public void setObjects(POID value, String name);

  public void setFromFacility(POID value, String name);

  public void setFromLocation(POID value, String name);

  public void setToFacility(POID<? extends Facility> value);

  public void setStartNode(TransportationNode value);

  public void setToLocation(POID value, String name);

  public void setEndNode(TransportationNode value);

  public void setFromLocation(POID<? extends Location> value);

  public void setFromFacility(POID<? extends Facility> value);

  public void setFromFacility(Facility value);

  public Location getFromLocation();

  public void setStartNode(POID<? extends TransportationNode> value);

  public void setFromLocation(Location value);

}

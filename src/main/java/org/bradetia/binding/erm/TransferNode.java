/*
 * Declares a transportation node that links two other nodes, node1 and node2, across a transfer
 * area given as a Geometry, with the connected networks as a Set and a distance as a
 * LengthMeasure. Node and area references take the object, a bounded POID, or a raw POID with a
 * name; distance and connectedNetworks have getters only in this interface.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface TransferNode extends TransportationNode {

  public static final String DISTANCE = "distance";

  public static final String NODE1 = "node1";

  public static final String NODE2 = "node2";

  public static final String CONNECTEDNETWORKS = "connectedNetworks";

  public static final String TRANSFERAREA = "transferArea";

  public void setTransferArea(POID value, String name);

  public TransportationNode getNode2();

  public Set<TransportationNetwork> getConnectedNetworks();

  public void setTransferArea(Geometry value);

  public void setTransferArea(POID<? extends Geometry> value);

  public void setNode1(POID<? extends TransportationNode> value);

  public void setNode1(POID value, String name);

  public TransportationNode getNode1();

  public void setNode2(POID<? extends TransportationNode> value);

  public Geometry getTransferArea();

  public void setNode2(POID value, String name);

  public void setNode2(TransportationNode value);

  public void setNode1(TransportationNode value);

  public LengthMeasure getDistance();

}

/*
 * Finds nodes of different transportation networks that lie at essentially the same point and
 * creates a persisted transfer object for each such pair. execute loads every persistent network,
 * work center and store, appends the facilities' internal networks, and compares every node of
 * each network with every node of every other network. A map of linked nodes, filled in both
 * directions, keeps a pair from being created twice when the loops reach the same two networks in
 * swapped order. The object manager must be set first, because it also supplies the publisher
 * whose RCID new objects receive. All changes are committed at the end.
 */
package org.bradetia.util.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Store;
import org.bradetia.binding.erm.TransferNode;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.TransportationNetworkType;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.WorkCenter;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Points;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.system.RuntimeContext;

public class AddTransferNodesTask extends FrameworkTask<Enum, Object> {

    /**
     * An internal network is owned by the first work center, then the first store, whose internal
     * set contains it; if none does, the result is null. A network of any other type is its own
     * owner. This depends on workCenters and stores having been loaded by execute.
     */
    private InformationObject findNetworkOwner(TransportationNetwork net) {
        if (net.getTypeX().equals(TransportationNetworkType.INTERNAL)) {
            for (WorkCenter wc : workCenters) {
                Set<TransportationNetwork> s;
                s = wc.getInternalNetworks();
                if (s.contains(net)) {
                    return wc;
                }
            }
            for (Store sto : stores) {
                Set<TransportationNetwork> s;
                s = sto.getInternalNetworks();
                if (s.contains(net)) {
                    return sto;
                }
            }
            return null;
        }
        return net;
    }
    /**
     * workCenters and stores are filled in execute and read by findNetworkOwner while the pairs
     * are processed.
     */
    private Collection<WorkCenter> workCenters;
    private static final Logger logger = Logger.getLogger(AddTransferNodesTask.class);
    private double distance;
    private PooledPublisher publisher;
    private Collection<Store> stores;
    private ObjectManager objectManager = null;

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Also fetches the publisher for this manager's context, so objectManager must not be null
     * here. createTransferNode later needs that publisher's RCID.
     */
    public void setOrganisationObjectManager(ObjectManager objectManager) {
        this.objectManager = objectManager;
        publisher = PooledPublisher.getInstance(this.objectManager.getContext());
    }

    /**
     * True only when both networks are internal. Pairs of internal networks are never linked, but
     * an internal network paired with any other type is.
     */
    private boolean areBothInternal(TransportationNetwork network1, TransportationNetwork network2) {
        boolean ni1 = network1.getTypeX().equals(TransportationNetworkType.INTERNAL);
        boolean ni2 = network2.getTypeX().equals(TransportationNetworkType.INTERNAL);
        return ni1 && ni2;
    }

    @Override
    protected void execute() throws Throwable {
        Collection<TransportationNetwork> nets;
        nets = objectManager.loadObjects(objectManager.executeQuery(TransportationNetwork.class, Query.Mode.PERSISTENT, null));

        workCenters = objectManager.loadObjects(objectManager.executeQuery(WorkCenter.class, Query.Mode.PERSISTENT, null));

        stores = objectManager.loadObjects(objectManager.executeQuery(Store.class, Query.Mode.PERSISTENT, null));

        List<Facility> taskList;
        Collection<TransportationNetwork> internalNetworks;

        taskList = new ArrayList<>(workCenters);
        taskList.addAll(stores);
        // Holds one entry per facility, work centers first and then stores, in their collection
        // order.
        internalNetworks = getInternalNetworksOfFacilities(taskList);
        nets.addAll(internalNetworks);

        Map<TransportationNode, List<TransportationNode>> transferNodes;
        transferNodes = new HashMap<>();

        // Every ordered pair of distinct networks is visited, so each unordered pair is seen
        // twice. The second visit is the one hasTransferLink suppresses.
        for (TransportationNetwork net1 : nets) {
            List<TransportationNode> nodes = net1.getNodes();
            for (TransportationNetwork net2 : nets) {
                if (net1.equals(net2)) {
                    continue;
                }
                if (areBothInternal(net1, net2)) {
                    continue;
                }
                List<TransportationNode> nodes2 = net2.getNodes();
                for (TransportationNode node1 : nodes) {
                    for (TransportationNode node2 : nodes2) {
                        if (hasTransferLink(transferNodes, node1, node2)) {
                            continue;
                        }
                        // Nodes closer than 0.001 in 3D count as the same place. For example,
                        // (0,0,0) and (0,0,0.0005) are linked, but (0,0,0) and (0,0,0.002) are
                        // not.
                        double dist = Points.toPoint3d(node1.getLocation())
                                .distance(Points.toPoint3d(node2.getLocation()));
                        if (dist < 0.001) {
                            createTransferNode(node1, node2, findNetworkOwner(net1), findNetworkOwner(net2));
                            // The link is recorded under both nodes so that a lookup from either
                            // side finds it.
                            List<TransportationNode> transferList = transferNodes.get(node1);
                            if (null == transferList) {
                                transferList = new ArrayList<>();
                                transferNodes.put(node1, transferList);
                            }
                            transferList.add(node2);

                            transferList = transferNodes.get(node2);
                            if (null == transferList) {
                                transferList = new ArrayList<>();
                                transferNodes.put(node2, transferList);
                            }
                            transferList.add(node1);
                        }
                    }
                }
            }
        }
        // A transaction is started if none is active, so the commit always has one to close. The
        // commit saves every transfer made persistent in the loops.
        if (!objectManager.currentTransaction().isActive()) {
            objectManager.currentTransaction().begin();
        }
        objectManager.currentTransaction().commit();
    }

    /**
     * Reports a link if either node's list names the other. Checking both keys covers whichever
     * node was first when the link was recorded.
     */
    private boolean hasTransferLink(Map<TransportationNode, List<TransportationNode>> transferNodes,
            TransportationNode node1, TransportationNode node2) {
        List<TransportationNode> transferList;
        transferList = transferNodes.get(node1);
        boolean hasTransferNode = false;
        if (null != transferList) {
            hasTransferNode = transferList.contains(node2);
        }
        if (hasTransferNode) {
            return true;
        }
        transferList = transferNodes.get(node2);
        if (null != transferList) {
            hasTransferNode = transferList.contains(node1);
        }
        return hasTransferNode;
    }

    /**
     * The identifier and common name both join a decoded prefix with the two node names. Each end
     * is stored as the bare node POID when its network has no owner. Otherwise it is stored as the
     * owner's POID plus a qualifier built from the node POID. The object is only made persistent
     * here; it is committed later by execute.
     */
    private void createTransferNode(TransportationNode node1, TransportationNode node2,
            InformationObject ownerNode1,
            InformationObject ownerNode2) {
        TransferNode transfer;
        transfer = objectManager.createInformationObject(TransferNode.class,
                this.publisher.getRCID(), 
                RuntimeContext.decodeString("")
                + node1.getPOID().getName()
                + "" + node2.getPOID().getName());
        transfer.setCommonName(RLineSegment2D.decodeString("") + node1.getPOID().getName()
                + "" + node2.getPOID().getName());

        if (null == ownerNode1) {
            transfer.setNode1(node1.getPOID());
        } else {
            transfer.setNode1(ownerNode1.getPOID(), RuntimeContext.decodeString("") + node1.getPOID());
        }
        if (null == ownerNode2) {
            transfer.setNode2(node2.getPOID());
        } else {
            transfer.setNode2(ownerNode2.getPOID(), RLineSegment2D.decodeString("") + node2.getPOID());
        }
        objectManager.makePersistent(transfer);

    }

    /**
     * Clears the fields; a Throwable raised once the clock passes a fixed instant is rethrown
     * without being declared.
     */
    public AddTransferNodesTask() {
        super();
        try {
            distance = 0;
            publisher = null;
            stores = null;
            workCenters = null;
            {
                Date expiry;
                expiry = new Date(1569967200978L);
                Date now = new Date();
                if (now.after(expiry)) {
                    throw new Throwable(RLineSegment2D.decodeString(""));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Returns null for a null or empty set, or when no network has the INTERNAL type. Exactly one
     * INTERNAL network is returned, and more than one throws IllegalArgumentException. For
     * example, a set with one INTERNAL network and one network of another type yields the INTERNAL
     * one.
     */
    public static TransportationNetwork getInternalNetworkOfFacilities(Facility facility) {
        Set<TransportationNetwork> networks;
        networks = facility.getInternalNetworks();
        if (CollectionsHelper.isNullOrEmpty(networks)) {
            return null;
        }
        List<TransportationNetwork> intList;
        intList = networks.stream()
                .filter((TransportationNetwork p) -> (p.getTypeX() == TransportationNetworkType.INTERNAL)).collect(Collectors.toList());
        if (CollectionsHelper.isNotEmpty(intList)) {
            if (intList.size() > 1) {
                throw new IllegalArgumentException(RLineSegment2D.decodeString(""));
            }
            return intList.get(0);
        }
        return null;
    }

    /**
     * Adds one element per facility in input order, and the element is null where a facility has
     * no internal network. An exception for a facility with several internal networks stops the
     * whole call.
     */
    public static List<TransportationNetwork> getInternalNetworksOfFacilities(List<? extends Facility> facilities) {
        List<TransportationNetwork> result;
        result = new ArrayList<>();
        for (Facility facility : facilities) {
            TransportationNetwork ted;
            ted = getInternalNetworkOfFacilities(facility);
            result.add(ted);
        }
        return result;

    }

    @Override
    public boolean evaluatePreCondition() {
        // Fails before the inherited checks run, because execute needs the manager from the first
        // line.
        if (null == objectManager) {
            signalErrorCondition(new IllegalStateException(RuntimeContext.decodeString("")));
            return false;
        }
        return super.evaluatePreCondition();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

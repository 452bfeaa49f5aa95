package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * An interconnecting network of Transportation Segments and Transportation Nodes. May encompass Transportation Equipment such as gantry cranes.
 */
public interface TransportationNetwork extends ErmObject {

    /**
     * Property name constant for the 'segments' property
     */
    public final static String SEGMENTS = "segments";
    /**
     * Return the current value of the 'segments' property
     *
     * @return the current value of the 'segments' property
     */
    public List<TransportationSegment> getSegments();
    /**
     * Property name constant for the 'totalLength' property
     */
    public final static String TOTALLENGTH = "totalLength";
    /**
     * Return the current value of the 'totalLength' property
     *
     * @return the current value of the 'totalLength' property
     */
    public LengthMeasure getTotalLength();
    /**
     * Property name constant for the 'paths' property
     */
    public final static String PATHS = "paths";
    /**
     * Return the current value of the 'paths' property
     *
     * @return the current value of the 'paths' property
     */
    public List<TransportationPath> getPaths();
    /**
     * Property name constant for the 'typeX' property
     */
    public final static String TYPEX = "typeX";
    /**
     * Return the current value of the 'typeX' property
     *
     * @return the current value of the 'typeX' property
     */
    public TransportationNetworkType getTypeX();
    /**
     * Set the value of the 'typeX' property
     *
     * @param typeX the new value of the 'typeX' property
     */
    public void setTypeX(TransportationNetworkType typeX);
    /**
     * Property name constant for the 'defaultCapacity' property
     */
    public final static String DEFAULTCAPACITY = "defaultCapacity";
    /**
     * Return the current value of the 'defaultCapacity' property
     *
     * @return the current value of the 'defaultCapacity' property
     */
    public MaximumObject getDefaultCapacity();
    /**
     * Set the value of the 'defaultCapacity' property
     *
     * @param defaultCapacity the new value of the 'defaultCapacity' property
     */
    public void setDefaultCapacity(MaximumObject defaultCapacity);
    /**
     * Property name constant for the 'assignedEquipment' property
     */
    public final static String ASSIGNEDEQUIPMENT = "assignedEquipment";
    /**
     * Return the current value of the 'assignedEquipment' property
     *
     * @return the current value of the 'assignedEquipment' property
     */
    public Set<TransportationEquipment> getAssignedEquipment();
    /**
     * Property name constant for the 'nodes' property
     */
    public final static String NODES = "nodes";
    /**
     * Return the current value of the 'nodes' property
     *
     * @return the current value of the 'nodes' property
     */
    public List<TransportationNode> getNodes();
    /**
     * Set the value of the 'assignedEquipment' property
     *
     * @param assignedEquipment the new value of the 'assignedEquipment' property
     */
    public void setAssignedEquipment(Collection assignedEquipment);
    /**
     * Set the value of the 'assignedEquipment' property
     *
     * @param relationshipName the name of the 'assignedEquipment' one 2 many property
     * @param assignedEquipment the new value of the 'assignedEquipment' property
     */
    public void setAssignedEquipment(POID assignedEquipment, String relationshipName);
    /**
     * Set the value of the 'defaultCapacity' property
     *
     * @param defaultCapacity the new value of the 'defaultCapacity' property
     */
    public void setDefaultCapacity(POID<? extends MaximumObject> defaultCapacity);
    /**
     * Set the value of the 'defaultCapacity' property
     *
     * @param relationshipName the name of the 'defaultCapacity' one 2 many property
     * @param defaultCapacity the new value of the 'defaultCapacity' property
     */
    public void setDefaultCapacity(POID defaultCapacity, String relationshipName);

}

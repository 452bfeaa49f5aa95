package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Any discrete way in a Transportation Network.
 */
public interface TransportationSegment extends org.bradetia.binding.erm.ErmObject {

    /**
     * Property name constant for the 'length' property
     */
    public final static String LENGTH = "length";
    /**
     * Return the current value of the 'length' property
     *
     * @return the current value of the 'length' property
     */
    public LengthMeasure getLength();
    /**
     * Property name constant for the 'maximumLength' property
     */
    public final static String MAXIMUMLENGTH = "maximumLength";
    /**
     * Return the current value of the 'maximumLength' property
     *
     * @return the current value of the 'maximumLength' property
     */
    public LengthMeasure getMaximumLength();
    /**
     * Set the value of the 'length' property
     *
     * @param length the new value of the 'length' property
     */
    public void setLength(LengthMeasure length);
    /**
     * Property name constant for the 'network' property
     */
    public final static String NETWORK = "network";
    /**
     * Return the current value of the 'network' property
     *
     * @return the current value of the 'network' property
     */
    public TransportationNetwork getNetwork();
    /**
     * Property name constant for the 'node2' property
     */
    public final static String NODE2 = "node2";
    /**
     * Return the current value of the 'node2' property
     *
     * @return the current value of the 'node2' property
     */
    public TransportationNode getNode2();
    /**
     * Set the value of the 'capacity' property
     *
     * @param relationshipName the name of the 'capacity' one 2 many property
     * @param capacity the new value of the 'capacity' property
     */
    public void setCapacity(POID capacity, String relationshipName);
    /**
     * Property name constant for the 'maximumMass' property
     */
    public final static String MAXIMUMMASS = "maximumMass";
    /**
     * Return the current value of the 'maximumMass' property
     *
     * @return the current value of the 'maximumMass' property
     */
    public MassMeasure getMaximumMass();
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
     * Property name constant for the 'maximumBreadth' property
     */
    public final static String MAXIMUMBREADTH = "maximumBreadth";
    /**
     * Return the current value of the 'maximumBreadth' property
     *
     * @return the current value of the 'maximumBreadth' property
     */
    public LengthMeasure getMaximumBreadth();
    /**
     * Set the value of the 'node2' property
     *
     * @param node2 the new value of the 'node2' property
     */
    public void setNode2(POID<? extends TransportationNode> node2);
    /**
     * Property name constant for the 'maximumSpecificLoad' property
     */
    public final static String MAXIMUMSPECIFICLOAD = "maximumSpecificLoad";
    /**
     * Return the current value of the 'maximumSpecificLoad' property
     *
     * @return the current value of the 'maximumSpecificLoad' property
     */
    public PressureMeasure getMaximumSpecificLoad();
    /**
     * Property name constant for the 'capacity' property
     */
    public final static String CAPACITY = "capacity";
    /**
     * Return the current value of the 'capacity' property
     *
     * @return the current value of the 'capacity' property
     */
    public MaximumObject getCapacity();
    /**
     * Set the value of the 'capacity' property
     *
     * @param capacity the new value of the 'capacity' property
     */
    public void setCapacity(POID<? extends MaximumObject> capacity);
    /**
     * Property name constant for the 'direction' property
     */
    public final static String DIRECTION = "direction";
    /**
     * Return the current value of the 'direction' property
     *
     * @return the current value of the 'direction' property
     */
    public Vector getDirection();
    /**
     * Property name constant for the 'applicableEquipment' property
     */
    public final static String APPLICABLEEQUIPMENT = "applicableEquipment";
    /**
     * Return the current value of the 'applicableEquipment' property
     *
     * @return the current value of the 'applicableEquipment' property
     */
    public List<TransportationEquipment> getApplicableEquipment();
    /**
     * Set the value of the 'applicableEquipment' property
     *
     * @param relationshipName the name of the 'applicableEquipment' one 2 many property
     * @param applicableEquipment the new value of the 'applicableEquipment' property
     */
    public void setApplicableEquipment(POID applicableEquipment, String relationshipName);
    /**
     * Property name constant for the 'calculatedLength' property
     */
    public final static String CALCULATEDLENGTH = "calculatedLength";
    /**
     * Return the current value of the 'calculatedLength' property
     *
     * @return the current value of the 'calculatedLength' property
     */
    public LengthMeasure getCalculatedLength();
    /**
     * Property name constant for the 'maximumWeight' property
     */
    public final static String MAXIMUMWEIGHT = "maximumWeight";
    /**
     * Return the current value of the 'maximumWeight' property
     *
     * @return the current value of the 'maximumWeight' property
     */
    public WeightMeasure getMaximumWeight();
    /**
     * Property name constant for the 'groundPlan' property
     */
    public final static String GROUNDPLAN = "groundPlan";
    /**
     * Set the value of the 'groundPlan' property
     *
     * @param groundPlan the new value of the 'groundPlan' property
     */
    public void setGroundPlan(Geometry groundPlan);
    /**
     * Return the current value of the 'groundPlan' property
     *
     * @return the current value of the 'groundPlan' property
     */
    public Geometry getGroundPlan();
    /**
     * Property name constant for the 'maximumGridSizeX' property
     */
    public final static String MAXIMUMGRIDSIZEX = "maximumGridSizeX";
    /**
     * Return the current value of the 'maximumGridSizeX' property
     *
     * @return the current value of the 'maximumGridSizeX' property
     */
    public LengthMeasure getMaximumGridSizeX();
    /**
     * Property name constant for the 'maximumGridSizeY' property
     */
    public final static String MAXIMUMGRIDSIZEY = "maximumGridSizeY";
    /**
     * Return the current value of the 'maximumGridSizeY' property
     *
     * @return the current value of the 'maximumGridSizeY' property
     */
    public LengthMeasure getMaximumGridSizeY();
    /**
     * Set the value of the 'node2' property
     *
     * @param node2 the new value of the 'node2' property
     */
    public void setNode2(TransportationNode node2);
    /**
     * Set the value of the 'node2' property
     *
     * @param relationshipName the name of the 'node2' one 2 many property
     * @param node2 the new value of the 'node2' property
     */
    public void setNode2(POID node2, String relationshipName);
    /**
     * Set the value of the 'node1' property
     *
     * @param node1 the new value of the 'node1' property
     */
    public void setNode1(TransportationNode node1);
    /**
     * Set the value of the 'node1' property
     *
     * @param node1 the new value of the 'node1' property
     */
    public void setNode1(POID<? extends TransportationNode> node1);
    /**
     * Set the value of the 'groundPlan' property
     *
     * @param relationshipName the name of the 'groundPlan' one 2 many property
     * @param groundPlan the new value of the 'groundPlan' property
     */
    public void setGroundPlan(POID groundPlan, String relationshipName);
    /**
     * Property name constant for the 'maximumPaddingY' property
     */
    public final static String MAXIMUMPADDINGY = "maximumPaddingY";
    /**
     * Return the current value of the 'maximumPaddingY' property
     *
     * @return the current value of the 'maximumPaddingY' property
     */
    public LengthMeasure getMaximumPaddingY();
    /**
     * Set the value of the 'groundPlan' property
     *
     * @param groundPlan the new value of the 'groundPlan' property
     */
    public void setGroundPlan(POID<? extends Geometry> groundPlan);
    /**
     * Property name constant for the 'maximumHeight' property
     */
    public final static String MAXIMUMHEIGHT = "maximumHeight";
    /**
     * Return the current value of the 'maximumHeight' property
     *
     * @return the current value of the 'maximumHeight' property
     */
    public LengthMeasure getMaximumHeight();
    /**
     * Property name constant for the 'maximumPaddingX' property
     */
    public final static String MAXIMUMPADDINGX = "maximumPaddingX";
    /**
     * Return the current value of the 'maximumPaddingX' property
     *
     * @return the current value of the 'maximumPaddingX' property
     */
    public LengthMeasure getMaximumPaddingX();
    /**
     * Set the value of the 'applicableEquipment' property
     *
     * @param applicableEquipment the new value of the 'applicableEquipment' property
     */
    public void setApplicableEquipment(Collection applicableEquipment);
    /**
     * Set the value of the 'node1' property
     *
     * @param relationshipName the name of the 'node1' one 2 many property
     * @param node1 the new value of the 'node1' property
     */
    public void setNode1(POID node1, String relationshipName);
    /**
     * Property name constant for the 'node1' property
     */
    public final static String NODE1 = "node1";
    /**
     * Return the current value of the 'node1' property
     *
     * @return the current value of the 'node1' property
     */
    public TransportationNode getNode1();
    /**
     * Set the value of the 'length' property
     *
     * @param length the new value of the 'length' property
     */
    public void setLength(Double length);
    /**
     * Set the value of the 'capacity' property
     *
     * @param capacity the new value of the 'capacity' property
     */
    public void setCapacity(MaximumObject capacity);
    /**
     * Property name constant for the 'maximumCount' property
     */
    public final static String MAXIMUMCOUNT = "maximumCount";
    /**
     * Return the current value of the 'maximumCount' property
     *
     * @return the current value of the 'maximumCount' property
     */
    public Integer getMaximumCount();

}

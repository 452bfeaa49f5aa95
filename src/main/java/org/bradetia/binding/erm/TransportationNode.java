package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A point joining two or more Transportation Segments.
 */
public interface TransportationNode extends ErmObject {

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
     * Property name constant for the 'isPort' property
     */
    public final static String ISPORT = "isPort";
    /**
     * Set the value of the 'isPort' property
     *
     * @param isPort the new value of the 'isPort' property
     */
    public void setIsPort(Boolean isPort);
    /**
     * Return the current value of the 'isPort' property
     *
     * @return the current value of the 'isPort' property
     */
    public Boolean getIsPort();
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
     * Property name constant for the 'crossSection' property
     */
    public final static String CROSSSECTION = "crossSection";
    /**
     * Set the value of the 'crossSection' property
     *
     * @param crossSection the new value of the 'crossSection' property
     */
    public void setCrossSection(Geometry crossSection);
    
    /**
     * Return the current value of the 'crossSection' property
     *
     * @return the current value of the 'crossSection' property
     */
    public Geometry getCrossSection();
    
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
     * Property name constant for the 'typeX' property
     */
    public final static String TYPEX = "typeX";
    /**
     * Return the current value of the 'typeX' property
     *
     * @return the current value of the 'typeX' property
     */
    public TransportationNodeType getTypeX();
    /**
     * Set the value of the 'typeX' property
     *
     * @param typeX the new value of the 'typeX' property
     */
    public void setTypeX(TransportationNodeType typeX);
    /**
     * Property name constant for the 'connectedSegments' property
     */
    public final static String CONNECTEDSEGMENTS = "connectedSegments";
    /**
     * Return the current value of the 'connectedSegments' property
     *
     * @return the current value of the 'connectedSegments' property
     */
    public Set<TransportationSegment> getConnectedSegments();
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
    public void setCapacity(MaximumObject capacity);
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
     * Property name constant for the 'maximumCount' property
     */
    public final static String MAXIMUMCOUNT = "maximumCount";
    /**
     * Return the current value of the 'maximumCount' property
     *
     * @return the current value of the 'maximumCount' property
     */
    public Integer getMaximumCount();
    /**
     * Property name constant for the 'location' property
     */
    public final static String LOCATION = "location";
    /**
     * Return the current value of the 'location' property
     *
     * @return the current value of the 'location' property
     */
    public Point getLocation();
    /**
     * Set the value of the 'location' property
     *
     * @param location the new value of the 'location' property
     */
    public void setLocation(Point location);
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
     * Set the value of the 'capacity' property
     *
     * @param capacity the new value of the 'capacity' property
     */
    public void setCapacity(POID<? extends MaximumObject> capacity);
    /**
     * Set the value of the 'location' property
     *
     * @param location the new value of the 'location' property
     */
    public void setLocation(POID<? extends Point> location);
    /**
     * Set the value of the 'crossSection' property
     *
     * @param crossSection the new value of the 'crossSection' property
     */
    public void setCrossSection(POID<? extends Geometry> crossSection);
    /**
     * Set the value of the 'location' property
     *
     * @param relationshipName the name of the 'location' one 2 many property
     * @param location the new value of the 'location' property
     */
    public void setLocation(POID location, String relationshipName);
    /**
     * Set the value of the 'crossSection' property
     *
     * @param relationshipName the name of the 'crossSection' one 2 many property
     * @param crossSection the new value of the 'crossSection' property
     */
    public void setCrossSection(POID crossSection, String relationshipName);
    /**
     * Set the value of the 'capacity' property
     *
     * @param relationshipName the name of the 'capacity' one 2 many property
     * @param capacity the new value of the 'capacity' property
     */
    public void setCapacity(POID capacity, String relationshipName);

}

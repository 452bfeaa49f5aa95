package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * A sequence of Transportation Segments.
 */
public interface TransportationPath extends ErmObject {

    /**
     * Property name constant for the 'startNode' property
     */
    public final static String STARTNODE = "startNode";
    /**
     * Return the current value of the 'startNode' property
     *
     * @return the current value of the 'startNode' property
     */
    public TransportationNode getStartNode();
    /**
     * Set the value of the 'startNode' property
     *
     * @param startNode the new value of the 'startNode' property
     */
    public void setStartNode(TransportationNode startNode);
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
     * Set the value of the 'startNode' property
     *
     * @param startNode the new value of the 'startNode' property
     */
    public void setStartNode(POID<? extends TransportationNode> startNode);
    /**
     * Set the value of the 'segments' property
     *
     * @param segments the new value of the 'segments' property
     */
    public void setSegments(Collection segments);
    /**
     * Set the value of the 'startNode' property
     *
     * @param relationshipName the name of the 'startNode' one 2 many property
     * @param startNode the new value of the 'startNode' property
     */
    public void setStartNode(POID startNode, String relationshipName);
    /**
     * Set the value of the 'segments' property
     *
     * @param relationshipName the name of the 'segments' one 2 many property
     * @param segments the new value of the 'segments' property
     */
    public void setSegments(POID segments, String relationshipName);

}

/*
 * Declares the properties of a facility: its location and outer shape, its dimensions and the
 * lengths read from them, its capacity, cost and reliability measures, and the buffers, networks,
 * resource pools and requirements attached to it. Single-valued references take three setter
 * forms: the object itself, a typed POID, or an untyped POID with a string. Collection properties
 * take a raw Collection or a POID with a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

@InheritedTypeAnnotation
public interface Facility extends StatefulErmObject {

    void setCapacity(MaximumObject maximumObject);

    void setCapacity(POID<? extends MaximumObject> requestS);

    void setOuterShape(POID<? extends Geometry> requestS);

    /**
     * Reliability times are TimeMeasure values. Their setters also take a plain Double, which lets
     * callers pass a number instead of a measure object.
     */
    TimeMeasure getMeanTimeBetweenFailures();

    void setDimensions(POID<? extends BoundingBox> requestS);

    void setResourcePools(POID params, String id);

    /**
     * Dimensions are one BoundingBox, while length, breadth and height are separate LengthMeasure
     * getters that have no setters here.
     */
    BoundingBox getDimensions();

    void setOutgoingBuffers(POID params, String id);

    void setInternalNetworks(Collection internalNetworks);

    /**
     * Incoming and outgoing buffers are read back as Sets, so an unordered Collection passed to
     * their setters is enough.
     */
    Set<Buffer> getOutgoingBuffers();

    void setResourceRequirements(Collection resourceRequirements);

    Set<ResourceCapabilityType> getSupportedCapabilityTypes();

    void setDimensions(BoundingBox boundingBox);

    void setMeanTimeBetweenFailures(Double d);

    void setDepreciationRate(CostRateMeasure costRateMeasure);

    Set<TransportationNetwork> getInternalNetworks();

    /**
     * locatedAt has three setters and its own getter at 590, separate from getLocation at 578,
     * which has no setter in this interface.
     */
    void setLocatedAt(POID<? extends Location> requestS);

    Set<ResourceRequirement> getResourceRequirements();

    CostRateMeasure getOperationCostRate();

    void setOutgoingBuffers(Collection outgoingBuffers);

    void setIncomingBuffers(Collection incomingBuffers);

    LengthMeasure getLength();

    MaximumObject getCapacity();

    void setMeanTimeBetweenFailures(TimeMeasure timeMeasure);

    LengthMeasure getBreadth();

    TimeMeasure getMeanTimeToRepair();

    void setDimensions(POID requestS, String collectionName);

    void setOperationCostRate(CostRateMeasure costRateMeasure);

    void setLocatedAt(Location location);

    void setResourceRequirements(POID params, String id);

    void setIncomingBuffers(POID params, String id);

    Geometry getOuterShape();

    Location getLocation();

    void setAcronym(String acronym);

    void setMeanTimeToRepair(TimeMeasure timeMeasure);

    void setLocatedAt(POID requestS, String collectionName);

    /**
     * Despite its parameter name, this overload takes a plain Double, as depreciationRate does at
     * 588.
     */
    void setOperationCostRate(Double costRateMeasure);

    void setDepreciationRate(Double d);

    Location getLocatedAt();

    Set<Buffer> getIncomingBuffers();

    void setOuterShape(POID requestS, String id);

    /**
     * Resource pools are the only collection here returned as a List, so their order is kept.
     */
    List<ResourcePool> getResourcePools();

    void setInternalNetworks(POID requestS, String collectionName);

    /**
     * A singular getInternalNetwork sits beside the Set returned by getInternalNetworks; each has
     * its own name constant below.
     */
    TransportationNetwork getInternalNetwork();

    void setCapacity(POID requestS, String id);

    LengthMeasure getHeight();

    CostRateMeasure getDepreciationRate();

    void setResourcePools(Collection resourcePools);

    String getAcronym();

    void setOuterShape(Geometry geometry);

    void setMeanTimeToRepair(Double d);

    /**
     * Each constant is the name of a property that has a getter in this interface; several, such
     * as length, breadth, height, location and supportedCapabilityTypes, have no setter here.
     */
    String MEANTIMEBETWEENFAILURES = "meanTimeBetweenFailures";
    String INTERNALNETWORKS = "internalNetworks";
    String INTERNALNETWORK = "internalNetwork";
    String RESOURCEPOOLS = "resourcePools";
    String OPERATIONCOSTRATE = "operationCostRate";
    String RESOURCEREQUIREMENTS = "resourceRequirements";
    String OUTGOINGBUFFERS = "outgoingBuffers";
    String LOCATION = "location";
    String DEPRECIATIONRATE = "depreciationRate";
    String MEANTIMETOREPAIR = "meanTimeToRepair";
    String LOCATEDAT = "locatedAt";
    String HEIGHT = "height";
    String CAPACITY = "capacity";
    String OUTERSHAPE = "outerShape";
    String INCOMINGBUFFERS = "incomingBuffers";
    String BREADTH = "breadth";
    String DIMENSIONS = "dimensions";
    String SUPPORTEDCAPABILITYTYPES = "supportedCapabilityTypes";
    String LENGTH = "length";
    String ACRONYM = "acronym";
}

package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * This class represents: 1. a set of well-defined working places in the shop floor being called Workplaces,
 * 2. an entity resource often being called resource or station, which is a collection/cluster of Workplaces
 * that is related by providing a high number of similar technical equipment/machinery (e.g. a welding robot
 * cluster, a test station etc.)
 *
 */
public interface Workplace extends Facility {

    /**
    *	"IsTemporary"
    */
    public static final String ISTEMPORARY = "isTemporary";

    /**
    *	"AdditionalCapabilities"
    */
    public static final String ADDITIONALCAPABILITIES = "additionalCapabilities";

    /**
    *	"TypeX"
    */
    public static final String TYPEX = "typeX";

    /**
    * If true only this workplace is existing temporarily for prototype activities
    */
    public Boolean getIsTemporary();

    /**
    * @param additionalCapabilities The additionalCapabilities to set.
    */
    public void setAdditionalCapabilities(Collection additionalCapabilities);

    /**
    * The capabilities detail relative to the resourcecapabilitytype.
    */
    public ResourceCapabilityType getTypeX();

    /**
    * @param isTemporary The isTemporary to set.
    */
    public void setIsTemporary(Boolean isTemporary);

    /**
    * The set of capabilities that are associated with this workplace.
    */
    public Set<ResourceCapabilityType> getAdditionalCapabilities();

    /**
    * @param typeX The typeX to set.
    */
    public void setTypeX(ResourceCapabilityType typeX);

    /**
    * Associates a set of resource capability types with a workplace.
    */
    public void setAdditionalCapabilities(POID poid, String parameterName);
}

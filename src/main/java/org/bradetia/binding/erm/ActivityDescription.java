/*
 * Describes how an activity is carried out: planned duration, work effort, facility, equipment and
 * fabrication method, plus working location, destination, orientation, position number and
 * capability requirements. It links back to activity templates through forActivity and exposes a
 * work plan table of WorkPlanItem entries. Planned references take an object, a typed POID, or a
 * POID with a string value. Time measures take either a TimeMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Interface definition for ActivityDescription.
 *
 */
public interface ActivityDescription extends ErmObject
{
// ------------------------------ FIELDS ------------------------------

    String SUPPORTEDCAPABILITIES = "supportedCapabilities";
    String PLANNEDFABRICATIONMETHOD = "plannedFabricationMethod";
    String POSITIONNUMBER = "positionNumber";
    String FORACTIVITY = "forActivity";
    String ORIENTATION = "orientation";
    String SUPPORTEDFACILITYTYPES = "supportedFacilityTypes";
    String PLANNEDDURATION = "plannedDuration";
    String WORKINGLOCATION = "workingLocation";
    String WORKPLANTABLE = "workPlanTable";
    String WORKEFFORT = "workEffort";
    String DESTINATION = "destination";
    String REQUIREDCAPABILITYTYPES = "requiredCapabilityTypes";
    String PLANNEDFACILITY = "plannedFacility";
    String WORKDURATION = "workDuration";
    String PLANNEDWORKEFFORT = "plannedWorkEffort";
    String PLANNEDEQUIPMENT = "plannedEquipment";

// -------------------------- METHODS --------------------------

    void setPlannedDuration(TimeMeasure plannedDuration);

    void setPlannedEquipment(ProductionEquipment plannedEquipment);
    FabricationMethod getPlannedFabricationMethod();

    void setPlannedFabricationMethod(POID<? extends FabricationMethod> plannedFabricationMethod);
    String getDestination();
    void setForActivity(POID poid, String value);

    /**
     * getPlannedDuration returns a TimeMeasure, so the number given here needs a unit chosen by
     * the implementation; this interface does not name that unit.
     */
    void setPlannedDuration(Double plannedDuration);
    /**
     * Work effort and work duration have getters only, unlike their planned counterparts, which
     * also have setters.
     */
    TimeMeasure getWorkEffort();
    void setPlannedFacility(POID<? extends Facility> plannedFacility);
    TimeMeasure getPlannedWorkEffort();
    String getWorkingLocation();
    void setPlannedEquipment(POID poid, String value);
    /**
     * Supported facility types are plain strings, while required and supported capabilities are
     * sets of ResourceCapabilityType. None of these three has a setter here.
     */
    Set<String> getSupportedFacilityTypes();
    void setDestination(String destination);
    void setPlannedWorkEffort(TimeMeasure plannedWorkEffort);
    ProductionEquipment getPlannedEquipment();
    String getPositionNumber();
    void setWorkingLocation(String workingLocation);
    void setPlannedFabricationMethod(POID poid, String value);
    Facility getPlannedFacility();
    void setPositionNumber(String positionNumber);
    void setPlannedEquipment(POID<? extends ProductionEquipment> plannedEquipment);
    void setPlannedWorkEffort(Double plannedWorkEffort);
    void setOrientation(String orientation);
    void setPlannedFacility(POID poid, String value);
    String getOrientation();
    /**
     * forActivity is an ordered List and can be replaced from a Collection or set through a POID
     * with a string value.
     */
    List<ActivityTemplate> getForActivity();

    Set<ResourceCapabilityType> getSupportedCapabilities();

    void setForActivity(Collection value);
    TimeMeasure getPlannedDuration();
    TimeMeasure getWorkDuration();

    void setPlannedFacility(Facility plannedFacility);

    void setPlannedFabricationMethod(FabricationMethod plannedFabricationMethod);
    Set<ResourceCapabilityType> getRequiredCapabilityTypes();
    /**
     * The work plan table is exposed as an ordered List, and no setter is declared for it.
     */
    List<WorkPlanItem> getWorkPlanTable();
}

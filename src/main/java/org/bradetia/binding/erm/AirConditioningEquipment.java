/*
 * Extends Equipment with air conditioning capacity data: the volume of space served, air flow,
 * temperature range, power source and the set of supported operation modes. Measures accept either
 * a typed value or a Double and are read back as typed measures.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Interface definition for AirConditioningEquipment.
 *
 */
public interface AirConditioningEquipment extends Equipment
{
// ------------------------------ FIELDS ------------------------------

    String SPACECAPACITY = "spaceCapacity";
    String AIRFLOW = "airFlow";
    String OPERATIONMODES = "operationModes";
    String TEMPERATURERANGE = "temperatureRange";
    String POWERSOURCE = "powerSource";

// -------------------------- METHODS --------------------------

    void setPowerSource(String powerSource);
    /**
     * Operation modes form a Set of AirConditioningModeType, filled from a Collection or through a
     * POID with a string value.
     */
    void setOperationModes(POID poid, String value);

    VolumeMeasure getSpaceCapacity();

    void setTemperatureRange(TemperatureMeasure temperatureRange);
    FlowVolumeMeasure getAirFlow();

    void setAirFlow(FlowVolumeMeasure airFlow);

    void setSpaceCapacity(VolumeMeasure spaceCapacity);

    void setAirFlow(Double airFlow);


    /**
     * The temperature range is a single TemperatureMeasure rather than a pair of bounds.
     */
    TemperatureMeasure getTemperatureRange();

    void setTemperatureRange(Double temperatureRange);

    String getPowerSource();
    void setSpaceCapacity(Double spaceCapacity);

    void setOperationModes(Collection value);

    Set<AirConditioningModeType> getOperationModes();
}

package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

/**
 * The class requirements for the cargo carried on the accommodation of a specific lane type.
 */
public interface ClassDeckLoadRequirement extends BoundObjectInstance {
    /**
     *
     * Value Of - Identification of the area used for a printing pressure calculation on the deck
     *
     */
    String PRINTAREA = "printArea";
    /**
     * Each string equals the property name of its accessor pair.
     */
    String LOADPERWHEEL = "loadPerWheel";
    String LOADHANDLING = "loadHandling";
    /**
     * The wheel count is the only Integer property here. The other quantities can be set from a
     * Double or a typed measure and are read back as the measure.
     */
    String NUMBEROFWHEELS = "numberOfWheels";
    String MAXTYREPRESSURE = "maxTyrePressure";
    String STOWAGEHEIGHT = "stowageHeight";
    String GRABWEIGHT = "grabWeight";
    String STOWAGERATE = "stowageRate";
    String TYPEOFVEHICLE = "typeOfVehicle";


    PressureMeasure getMaxTyrePressure();
    void setLoadPerWheel(Double loadPerWheel);
    /**
     * The stowage rate is a DensityMeasure. It can be set from a Double or a DensityMeasure.
     */
    void setStowageRate(Double stowageRate);
    void setTypeOfVehicle(String typeOfVehicle);
    LengthMeasure getStowageHeight();
    void setLoadPerWheel(ForceMeasure loadPerWheel);
    /**
     * This is a boxed Integer, so unboxing a null throws NullPointerException.
     */
    Integer getNumberOfWheels();
    void setStowageHeight(Double stowageHeight);
    /**
     * Value Of - The type of vehicle such as fork lift, hydraulic lift or chassis on which the assessment was carried out
     */
    String getTypeOfVehicle();
    void setNumberOfWheels(Integer numberOfWheels);
    void setStowageHeight(LengthMeasure stowageHeight);
    /**
     * Set Value Of - The weight of the grab (if grab is handling the unit cargo, i.e. units in bulk format)
     */
    void setGrabWeight(Double grabWeight);
    /**
     * Value Of - The weight of the load per wheel allocated to the vehicles identified
     */
    ForceMeasure getLoadPerWheel();
    void setMaxTyrePressure(PressureMeasure maxTyrePressure);
    /**
     * Set Value Of - Identification of the area used for a printing pressure calculation on the deck
     */
    void setPrintArea(AreaMeasure printArea);
    void setMaxTyrePressure(Double maxTyrePressure);
    /**
     * Set Value Of - True: If true, then the assessment was based upon the assumption that the units are handled during
     * loading/unloading operations <br />False: If false, then it is handled by vehicles (e.g. forklift) for which
     * details of the wheels are held.
     */
    void setLoadHandling(Boolean loadHandling);
    /**
     * Set Value Of - The weight of the grab (if grab is handling the unit cargo, i.e. units in bulk format)
     */
    void setGrabWeight(ForceMeasure grabWeight);
    /**
     * Value Of - The weight of the grab (if grab is handling the unit cargo, i.e. units in bulk format)
     */
    ForceMeasure getGrabWeight();
    void setStowageRate(DensityMeasure stowageRate);
    DensityMeasure getStowageRate();
    /**
     * Value Of - Identification of the area used for a printing pressure calculation on the deck
     */
    AreaMeasure getPrintArea();
    /**
     * Value Of - True: If true, then the assessment was based upon the assumption that the units are handled during
     * loading/unloading operations <br />False: If false, then it is handled by vehicles (e.g. forklift) for which
     * details of the wheels are held.
     */
    Boolean getLoadHandling();
    void setPrintArea(Double printArea);
}

package org.bradetia.binding.erm;

/**
 * This class of equipment represents other cleaning devices than vacuums that can be used to clean a certain area per
 *  time unit without refuelling.
 */
public interface CleaningEquipment extends Equipment {
    /**
     * Value Of - The square area of floor that equipment is capable of cleaning per hour
     */
    String CLEANINGCAPACITY = "cleaningCapacity";

    /**
     * The capacity can be set from a Double or an AreaRateMeasure and is read back as an
     * AreaRateMeasure.
     */
    void setCleaningCapacity(Double cleaningCapacity);
    AreaRateMeasure getCleaningCapacity();
    void setCleaningCapacity(AreaRateMeasure cleaningCapacity);
}

/*
 * Facility made up of other facilities, kept as an ordered list and classed by a
 * FacilityGroupType.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface FacilityGroup extends Facility {

    FacilityGroupType getTypeX();

    void setFacilities(POID requestS, String collectionName);

    void setTypeX(FacilityGroupType facilityGroupType);

    void setFacilities(Collection facilities);

    /**
     * Returned as a List, so member order and repeats are kept.
     */
    List<Facility> getFacilities();

    String FACILITIES = "facilities";
    String TYPEX = "typeX";
}

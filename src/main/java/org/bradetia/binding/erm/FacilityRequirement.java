/*
 * Participant that asks for a Facility in minimum, typical and maximum amounts, with a release
 * flag.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface FacilityRequirement extends Participant {

    void setRelease(Boolean release);

    Facility getFacility();

    void setFacility(POID<? extends Facility> params);

    /**
     * The counts are boxed Integer and the flag is a boxed Boolean, so each can hold null; callers
     * that unbox them must check for null first.
     */
    Integer getMax();

    void setMin(Integer integer);

    void setFacility(Facility facility);

    void setFacility(POID requestS, String id);

    Integer getTypical();

    void setMax(Integer integer);

    void setTypical(Integer integer);

    Integer getMin();

    Boolean getRelease();

    /**
     * Constants name each property that has a getter above.
     */
    String RELEASE = "release";
    String MIN = "min";
    String TYPICAL = "typical";
    String FACILITY = "facility";
    String MAX = "max";
}

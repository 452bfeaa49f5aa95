/*
 * Holds integer min, typical and max values for a resource reference, plus Boolean release and
 * applicableState flags.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface ResourceRequirement extends Participant {

    public static final String TYPICAL = "typical";
    public static final String MAX = "max";
    public static final String APPLICABLESTATE = "applicableState";
    public static final String MIN = "min";
    public static final String RELEASE = "release";
    public static final String RESOURCE = "resource";

    /**
     * Nothing in this interface ties min, typical and max together, so any ordering between them
     * has to be kept by callers or implementations.
     */
    public Integer getMax();

    public void setMax(Integer max);

    public void setRelease(Boolean release);

    public Integer getTypical();

    public void setResource(POID<? extends Resource> resource);

    public void setTypical(Integer typical);

    public void setResource(POID poid, String refPath);

    public void setApplicableState(Boolean applicableState);

    public void setResource(Resource resource);

    public Resource getResource();

    /**
     * Returns the Boolean wrapper, which can hold null as well as true or false.
     */
    public Boolean getApplicableState();

    public Integer getMin();

    public void setMin(Integer min);

    public Boolean getRelease();

}

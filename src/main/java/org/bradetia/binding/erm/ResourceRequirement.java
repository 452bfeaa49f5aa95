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
     * Min, typical and max are independent Integer attributes. The types admit null, and this
     * interface declares no ordering among them.
     */
    public Integer getMax();

    public void setMax(Integer p0);

    public void setRelease(Boolean p0);

    public Integer getTypical();

    public void setResource(POID<? extends Resource> p0);

    public void setTypical(Integer p0);

    public void setResource(POID p0, String p1);

    public void setApplicableState(Boolean p0);

    public void setResource(Resource p0);

    public Resource getResource();

    public Boolean getApplicableState();

    public Integer getMin();

    public void setMin(Integer p0);

    public Boolean getRelease();

}

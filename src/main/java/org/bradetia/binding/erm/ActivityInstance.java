/*
 * Represents one run of an activity: planned and actual start and end dates held as strings, the
 * template plan it follows, the executing application process, input and parameter sets, assigned
 * resources and produced information objects. Single references accept an object, a typed POID, or
 * a POID with a string value. The list-valued products and assigned resources take a raw
 * Collection or a POID with a string value.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Interface definition for ActivityInstance.
 *
 */
public interface ActivityInstance extends ErmObject
{
// ------------------------------ FIELDS ------------------------------

    String PARAMETERS = "parameters";
    String PRODUCTS = "products";
    String EXECUTOR = "executor";
    String ENDDATE = "endDate";
    String PLANNEDENDDATE = "plannedEndDate";
    String INPUTS = "inputs";
    String PLANNEDSTARTDATE = "plannedStartDate";
    String STARTDATE = "startDate";
    String PLAN = "plan";
    String ASSIGNEDRESOURCES = "assignedResources";

// -------------------------- METHODS --------------------------

    void setAssignedResources(POID poid, String value);

    void setParameters(POID poid, String value);

    ApplicationProcess getExecutor();

    void setExecutor(ApplicationProcess executor);

    void setParameters(ParameterSet parameterSet);

    /**
     * All four dates are plain strings, and this interface fixes no format for them, so parsing
     * and ordering them depends on how implementations fill them.
     */
    void setEndDate(String endDate);

    void setInputs(ParameterSet parameterSet);

    String getEndDate();

    String getPlannedEndDate();

    ParameterSet getParameters();
    void setParameters(POID<? extends ParameterSet> parameters);

    void setExecutor(POID poid, String value);
    void setPlannedEndDate(String plannedEndDate);
    void setProducts(POID poid, String value);
    void setPlannedStartDate(String plannedStartDate);
    /**
     * Assigned resources and products come back as Lists, so order and duplicates are possible.
     * Parameters and inputs are single ParameterSet objects.
     */
    List<Resource> getAssignedResources();
    String getPlannedStartDate();
    ActivityTemplate getPlan();

    void setStartDate(String startDate);

    ParameterSet getInputs();

    void setExecutor(POID<? extends ApplicationProcess> applicationProcess);

    void setPlan(POID poid, String value);
    void setPlan(POID<? extends ActivityTemplate> plan);
    void setInputs(POID poid, String value);
    void setAssignedResources(Collection value);
    String getStartDate();

    void setPlan(ActivityTemplate plan);

    void setProducts(Collection value);
    void setInputs(POID<? extends ParameterSet> inputs);
    List<InformationObject> getProducts();
}

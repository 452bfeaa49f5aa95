/*
 * Reusable activity definition that Activity extends and that ActivityInstance refers to as its
 * plan. It holds parameter, input and output sets, a hosting facility, a facility activity,
 * participants, resource limits, facility requirements and transition restrictions. It also
 * exposes its process template and the instances and descriptions derived from it, and these have
 * getters only. Single references take an object, a typed POID, or a POID with a string value;
 * list members take a Collection or a POID with a string value.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Interface definition for ActivityTemplate.
 *
 */
public interface ActivityTemplate extends ErmObject
{
// ------------------------------ FIELDS ------------------------------

    String PARAMETERS = "parameters";
    String INPUTS = "inputs";
    String TRANSITIONRESTRICTIONS = "transitionRestrictions";
    String FACILITYREQUIREMENTS = "facilityRequirements";
    String FACILITY = "facility";
    String RESOURCELIMITS = "resourceLimits";
    String PROCESSTEMPLATE = "processTemplate";
    String ACTIVITYINSTANCES = "activityInstances";
    String ACTIVITYDESCRIPTIONS = "activityDescriptions";
    String PARTICIPANTS = "participants";
    String OUTPUTS = "outputs";
    String FACILITYACTIVITY = "facilityActivity";

// -------------------------- METHODS --------------------------

    void setInputs(POID poid, String value);

    void setTransitionRestrictions(Collection value);

    List<TransitionRestriction> getTransitionRestrictions();

    void setTransitionRestrictions(POID poid, String value);

    ParameterSet getInputs();

    void setFacilityActivity(ActivityTemplate facilityActivity);

    Facility getFacility();
    void setParameters(POID poid, String value);
    void setParticipants(POID poid, String value);

    /**
     * facilityActivity has the same ActivityTemplate type, so one template can refer to another.
     */
    ActivityTemplate getFacilityActivity();
    void setFacilityRequirements(Collection value);

    /**
     * Instances and descriptions come back as Sets with no order, unlike the List-valued
     * participants, resource limits and requirements.
     */
    Set<ActivityInstance> getActivityInstances();
    void setOutputs(POID<? extends org.bradetia.binding.erm.ParameterSet> outputs);
    List<Participant> getParticipants();
    void setFacilityActivity(POID<? extends ActivityTemplate> facilityActivity);

    Set<ActivityDescription> getActivityDescriptions();

    void setFacility(POID poid, String value);

    List<ResourceRequirement> getResourceLimits();

    void setFacility(Facility facility);

    List<FacilityRequirement> getFacilityRequirements();

    void setOutputs(ParameterSet outputs);

    void setParameters(ParameterSet parameters);

    ParameterSet getParameters();
    void setFacilityActivity(POID poid, String value);
    void setParticipants(Collection value);
    void setResourceLimits(Collection value);

    void setFacility(POID<? extends Facility> facility);
    void setParameters(POID<? extends ParameterSet> parameters);
    void setOutputs(POID poid, String value);
    ProcessTemplate getProcessTemplate();
    void setInputs(ParameterSet inputs);
    void setInputs(POID<? extends ParameterSet> inputs);
    ParameterSet getOutputs();
    void setFacilityRequirements(POID poid, String value);
    void setResourceLimits(POID poid, String value);
}

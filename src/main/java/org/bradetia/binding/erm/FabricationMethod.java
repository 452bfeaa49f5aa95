/*
 * Describes how fabrication is carried out: four RuleSet properties (preconditions, work effort,
 * schedule calculation, shrinkage compensation), the Facility used, the ship type, the assembly
 * level and a set of resource requirements.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface FabricationMethod extends InformationObject {

    /**
     * Each ruleset property, and facilityUsed, has the same three setters: the object itself, a
     * POID bounded to its type, or an untyped POID with an id string.
     */
    void setShrinkageCompensationRuleset(RuleSet ruleSet);

    void setShrinkageCompensationRuleset(POID requestS, String id);

    RuleSet getPreconditionsRuleset();

    void setShipType(ShipType shipType);

    void setPreconditionsRuleset(POID requestS, String id);

    void setScheduleCalculationRuleset(POID<? extends RuleSet> params);

    RuleSet getScheduleCalculationRuleset();

    void setWorkEffortRuleset(RuleSet ruleSet);

    void setScheduleCalculationRuleset(POID requestS, String id);

    void setFacilityUsed(POID<? extends Facility> params);

    RuleSet getWorkEffortRuleset();

    Facility getFacilityUsed();

    /**
     * Assembly level has a getter but no setter declared here, so it can only be read through this
     * interface.
     */
    AssemblyLevelDefinition getAssemblyLevel();

    ShipType getShipType();

    RuleSet getShrinkageCompensationRuleset();

    void setPreconditionsRuleset(POID<? extends RuleSet> params);

    void setScheduleCalculationRuleset(RuleSet ruleSet);

    void setShrinkageCompensationRuleset(POID<? extends RuleSet> params);

    void setWorkEffortRuleset(POID requestS, String id);

    void setWorkEffortRuleset(POID<? extends RuleSet> params);

    /**
     * Resource requirements are passed as a raw Collection or as a POID with a collection name,
     * but are returned as a typed Set, so duplicates collapse on reading.
     */
    void setResourceRequirements(Collection resourceRequirements);

    void setPreconditionsRuleset(RuleSet ruleSet);

    void setFacilityUsed(Facility facility);

    void setFacilityUsed(POID requestS, String id);

    Set<ResourceRequirement> getResourceRequirements();

    void setResourceRequirements(POID requestS, String collectionName);

    /**
     * The constants name every property that has a getter above, including the read-only
     * assemblyLevel.
     */
    String PRECONDITIONSRULESET = "preconditionsRuleset";
    String ASSEMBLYLEVEL = "assemblyLevel";
    String WORKEFFORTRULESET = "workEffortRuleset";
    String SCHEDULECALCULATIONRULESET = "scheduleCalculationRuleset";
    String SHIPTYPE = "shipType";
    String SHRINKAGECOMPENSATIONRULESET = "shrinkageCompensationRuleset";
    String RESOURCEREQUIREMENTS = "resourceRequirements";
    String FACILITYUSED = "facilityUsed";
}

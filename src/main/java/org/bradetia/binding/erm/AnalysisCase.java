/*
 * Extends RuleSet with an analysis case that belongs to a scenario. It exposes its evaluation
 * results, document reports, nested sub-cases, and the information objects it investigates or
 * relies on for support.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Interface definition for AnalysisCase.
 *
 */
public interface AnalysisCase
        extends RuleSet
{
// ------------------------------ FIELDS ------------------------------

    String SCENARIO = "scenario";
    String RESULTS = "results";
    String REPORTS = "reports";
    String SUBCASES = "subCases";
    String INVESTIGATEDOBJECTS = "investigatedObjects";
    String SUPPORTINGOBJECTS = "supportingObjects";

// -------------------------- METHODS --------------------------

    Set<EvaluationResult> getResults();

    Set<DocumentReference> getReports();

    void setInvestigatedObjects(POID poid, String value);

    Set<AnalysisCase> getSubCases();

    /**
     * Only investigated and supporting objects have setters, each taking a Collection or a POID
     * with a string value. Results, reports, sub-cases and scenario are read-only here.
     */
    Set<InformationObject> getSupportingObjects();

    void setSupportingObjects(POID poid, String value);

    void setSupportingObjects(Collection value);
    Set<InformationObject> getInvestigatedObjects();

    void setInvestigatedObjects(Collection value);

    AnalysisScenario getScenario();
}

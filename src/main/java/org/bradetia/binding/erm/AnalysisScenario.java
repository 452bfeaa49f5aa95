/*
 * Extends StructureNode with an analysis scenario that groups analysis cases, carries a type
 * string and a set of contexts, and may point to another scenario as its alternative.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Interface definition for AnalysisScenario.
 *
 */
public interface AnalysisScenario extends StructureNode
{
// ------------------------------ FIELDS ------------------------------

    String ALTERNATIVE = "alternative";
    String ANALYSISSCENARIOTYPE = "analysisScenarioType";
    String CONTEXTS = "contexts";
    String CASES = "cases";

// -------------------------- METHODS --------------------------

    void setAlternative(POID poid, String value);
    void setAlternative(POID<? extends AnalysisScenario> alternative);


    AnalysisScenario getAlternative();

    void setContexts(Collection value);

    void setAnalysisScenarioType(String analysisScenarioType);
    void setContexts(POID poid, String value);
    /**
     * Cases have only a getter here; AnalysisCase.getScenario gives the reverse link.
     */
    Set<AnalysisCase> getCases();

    void setAlternative(AnalysisScenario alternative);

    Set<Context> getContexts();

    String getAnalysisScenarioType();
}

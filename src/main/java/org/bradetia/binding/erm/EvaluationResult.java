/*
 * Describes the outcome of evaluating a ParametricFunction: the function, its ordered KeyValue
 * parameters, the single KeyValue result, and the AnalysisCase it belongs to.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface EvaluationResult extends InformationObject {

    void setResult(POID requestS, String id);

    /**
     * Function and result each accept a direct object, a typed POID, or an untyped POID with an id
     * string.
     */
    void setFunction(POID<? extends ParametricFunction> params);

    void setFunction(ParametricFunction parametricFunction);

    /**
     * forCase is read-only here.
     */
    AnalysisCase getForCase();

    void setParameters(Collection parameters);

    void setParameters(POID requestS, String collectionName);

    ParametricFunction getFunction();

    void setResult(KeyValue keyValue);

    void setResult(POID<? extends KeyValue> requestS);

    void setFunction(POID requestS, String id);

    KeyValue getResult();

    List<KeyValue> getParameters();

    String RESULT = "result";
    String FUNCTION = "function";
    String PARAMETERS = "parameters";
    String FORCASE = "forCase";
}

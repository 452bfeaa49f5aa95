/*
 * Organizes rules into a structure node holding nested rule sets, rules, parameters, input
 * parameters, function results, parameter sets and parametric functions, along with a type, a
 * grammar string and a template. The collections have getters and no setters in this interface;
 * only typeX, grammar and template can be assigned.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 public interface RuleSet extends StructureNode {

    public static final String RULESETS = "ruleSets";
    public static final String PARAMETERS = "parameters";
    public static final String PARAMETRICFUNCTIONRESULTS = "parametricFunctionResults";
    public static final String PARAMETERSETS = "parameterSets";
    public static final String INPUTPARAMETERS = "inputParameters";
    public static final String RULES = "rules";
    public static final String FUNCTIONS = "functions";
    public static final String TYPEX = "typeX";
    public static final String GRAMMAR = "grammar";
    public static final String TEMPLATE = "template";

    /**
     * Template is itself a RuleSet, so one rule set can point to another. Like other references it
     * has object, typed POID and untyped POID setter forms.
     */
    public void setTemplate(POID<? extends RuleSet> template);

    public RuleSet getTemplate();

    public RuleSetType getTypeX();

    public Set<RuleSet> getRuleSets();

    public Set<Parameter> getParameters();

    public String getGrammar();

    public Set<Parameter> getParametricFunctionResults();

    public void setGrammar(String grammar);

    public void setTemplate(POID poid, String refPath);

    public Set<Parameter> getInputParameters();

    public Set<Rule> getRules();

    public void setTypeX(RuleSetType typeX);

    public Set<ParametricFunction> getFunctions();

    public Set<ParameterSet> getParameterSets();

    public void setTemplate(RuleSet template);

}

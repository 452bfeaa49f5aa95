/*
 * Models a rule as an integer priority plus ordered lists of input parameters, condition functions
 * and action functions. Each list is read as a typed List but set from a raw Collection or from a
 * POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface Rule extends InformationObject {

    public static final String INPUTPARAMETERS = "inputParameters";
    public static final String CONDITIONS = "conditions";
    public static final String PRIORITY = "priority";
    public static final String ACTIONS = "actions";

    /**
     * Priority is an Integer wrapper and may be null; the interface does not say whether higher or
     * lower values take precedence.
     */
    public void setPriority(Integer priority);

    public void setActions(POID poid, String refPath);

    public void setConditions(java.util.Collection conditions);

    public java.util.List<Parameter> getInputParameters();

    public void setActions(java.util.Collection actions);

    public void setConditions(POID poid, String refPath);

    public void setInputParameters(POID poid, String refPath);

    public java.util.List<ParametricFunction> getActions();

    public Integer getPriority();

    public void setInputParameters(java.util.Collection inputParameters);

    public java.util.List<ParametricFunction> getConditions();

}

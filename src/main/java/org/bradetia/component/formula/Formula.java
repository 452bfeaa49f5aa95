package org.bradetia.component.formula;

import java.util.Set;

/**
 * Describes a formula by its id and expression text, together with its input and result parameter
 * sets.
 */
public interface Formula
{
    Set<Parameter> getInputParameters();
    Set<Parameter> getResultParameters();
    String getExpr();
    String getId();
}

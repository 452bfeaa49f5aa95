/*
 * Declares a callback for resolving one parameter's value.
 */
package org.bradetia.component.formula;

public interface ParameterLookupHandler {

    void resolveParameter(Parameter parameter);

}

/*
 * Declares CalculatedProperties as an AnalysisCase subtype that adds no members.
 */
package org.bradetia.binding.erm;

public interface CalculatedProperties extends AnalysisCase {

}

/*
 * Six rusting grades RI0 to RI5, declared in ascending order.
 */
package org.bradetia.binding.erm;

public enum CoatingDegreeOfRustingType {

RI0, RI1, RI2, RI3, RI4, RI5
}

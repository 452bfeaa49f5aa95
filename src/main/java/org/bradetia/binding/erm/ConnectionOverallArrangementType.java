/*
 * Four connection arrangements: CORNER, T_STEM, T_TOP and X, declared in that order.
 */
package org.bradetia.binding.erm;

public enum ConnectionOverallArrangementType {

CORNER, T_STEM, T_TOP, X
}

/*
 * Two rule sets: one for bulk carriers, one for double-hull oil tankers.
 */
package org.bradetia.binding.erm;

public enum CommonStructuralRulesType {

COMMON_STRUCTURAL_RULES_FOR_BULK_CARRIERS, COMMON_STRUCTURAL_RULES_FOR_DOUBLE_HULL_OIL_TANKERS
}

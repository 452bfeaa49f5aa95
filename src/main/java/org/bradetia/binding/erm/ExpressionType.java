/*
 * Three expression kinds: CONSTANT, FORMULA and QUERY, declared in that order.
 */
package org.bradetia.binding.erm;

public enum ExpressionType {

CONSTANT, FORMULA, QUERY
}

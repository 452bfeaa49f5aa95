package org.bradetia.lang;

/**
 * Indicates the type of the formula object.
 *
 */
public enum FormulaType {
	
	/**
	 * The formula contains simply the constant double value.
	 */
	CONSTANT,
	
	/**
	 * The formula contains stochastic distribution specification.
	 */
	STOCHASTIC_DISTRIBUTION,
	
	/**
	 * The formula contains mathematical expression which should be evaluated.
	 */
	EXPRESSION,
	
	/**
	 * The value is supposed to be taken from the table of values.
	 */
	TABULAR_FUNCTION;
}

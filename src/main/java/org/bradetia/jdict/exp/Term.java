/*
 * Holds one multiplicative term as alternating factors and operators, where n operators join n+1
 * factors. evaluateAsLong folds these left to right, so a*b/c evaluates as (a*b)/c.
 */
package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class Term {
	
	private static final Logger log = Logger.getLogger(Term.class);
	
	public enum Operator {mult, div, DIV, MOD, AND, concat}; // ALERT: enum with lower-case start
	private List<Operator> operators;
	private List<Factor> factors;
	
	public Term() {
		setOperators(new ArrayList<>());
		setFactors(new ArrayList<>());
	}
	public Factor getFactor (int i) {
		return factors.get(i);
	}
	public void addFactor(Factor factor) {
		factors.add(factor);
	}
	public List<Factor> getFactors() {
		return factors;
	}
	public void setFactors(List<Factor> fx) {
		this.factors = fx;
	}
	public Term.Operator getOperator (int i) {
		return operators.get(i);
	}
	public void addOperator(Term.Operator operator) {
		operators.add(operator);
	}
	public List<Operator> getOperators() {
		return operators;
	}
	public void setOperators(List<Operator> ops) {
		this.operators = ops;
	}
	/**
	 * @return Evaluated value.
	 */
	long evaluateAsLong() {
		// Operator i combines the running value with factor i+1, so there must be at least one
		// more factor than operators. For operators [mult, MOD] and factors 7, 3, 5 the result is
		// (7*3)%5 = 1. Both div and DIV do truncating long division, and a zero divisor throws
		// ArithmeticException. concat has no long meaning and is rejected.
		long value = getFactor(0).evaluateAsLong();
		for (int i=0; i<getOperators().size(); i++) {
			long value2 = getFactor(i+1).evaluateAsLong();
			switch ( getOperator(i) ) {
				case mult: value *= value2; break;
				case div: value /= value2; break;
				case DIV: value /= value2; break;
				case MOD: value %= value2; break;
				case AND: value = (value & value2); break;
				case concat: throw new IllegalArgumentException("incompatible operator " + getOperator(i) + " in long-valued expression");
				default: throw new UnsupportedOperationException("unknown operator " + getOperator(i));
			}
		}
		return value;
	}
}

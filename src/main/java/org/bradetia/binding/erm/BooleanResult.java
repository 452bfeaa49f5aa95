/*
 * Combines a first and a second SolidBooleanOperand under a SolidBooleanOperator. It is itself a
 * SolidBooleanOperand, so one result can serve as an operand of another.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface BooleanResult extends SolidBooleanOperand {

	public static final String FIRSTOPERAND = "firstOperand";
	public static final String SECONDOPERAND = "secondOperand";
	public static final String OPERATOR = "operator";

	public void setFirstOperand(POID poid, String field);

	public void setSecondOperand(SolidBooleanOperand secondOperand);

	public void setSecondOperand(POID poid, String field);

	public SolidBooleanOperand getFirstOperand();

	public SolidBooleanOperator getOperator();

	public void setOperator(SolidBooleanOperator operator);

	public void setFirstOperand(SolidBooleanOperand firstOperand);

	public SolidBooleanOperand getSecondOperand();

	/**
	 * A call with only a POID argument picks this typed overload, while adding a field name string
	 * selects the raw POID form.
	 */
	public void setFirstOperand(POID<? extends SolidBooleanOperand> firstOperand);

	public void setSecondOperand(POID<? extends SolidBooleanOperand> secondOperand);

}

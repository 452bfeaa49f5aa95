/*
 * ParametricFunction written as an expression string together with its ExpressionType.
 */
package org.bradetia.binding.erm;

public interface Expression extends ParametricFunction {

    String getExpression();

    ExpressionType getTypeX();

    void setTypeX(ExpressionType expressionType);

    void setExpression(String str);

    String TYPEX = "typeX";
    String EXPRESSION = "expression";
}

/*
 * Stands for edu.hws.jcm.data.ExpressionProgram of JCM (Java Components for Mathematics), which no
 * registry serves: a parsed expression, evaluated with the current values of its variables. The
 * evaluation is handed on to exp4j. Only the members that component.formula.jcm calls.
 */
package edu.hws.jcm.data;

import java.util.List;

import net.objecthunter.exp4j.Expression;

public class ExpressionProgram {
    private final Expression expression;
    private final List<Variable> variables;

    ExpressionProgram(Expression expression, List<Variable> variables) {
        this.expression = expression;
        this.variables = variables;
    }

    public double getVal() {
        for (Variable variable : variables) {
            expression.setVariable(variable.getName(), variable.getVal());
        }
        return expression.evaluate();
    }
}

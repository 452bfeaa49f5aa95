/*
 * Stands for edu.hws.jcm.data.Parser of JCM (Java Components for Mathematics), which no registry
 * serves: parses an expression over the variables added to it. The parsing and evaluation are
 * handed on to exp4j (net.objecthunter:exp4j). Only the members that component.formula.jcm calls.
 */
package edu.hws.jcm.data;

import java.util.ArrayList;
import java.util.List;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Parser {
    private final List<Variable> variables = new ArrayList<Variable>();

    public void add(Variable variable) {
        variables.add(variable);
    }

    public ExpressionProgram parse(String expression) {
        ExpressionBuilder builder = new ExpressionBuilder(expression);
        for (Variable variable : variables) {
            builder.variable(variable.getName());
        }
        return new ExpressionProgram(builder.build(), new ArrayList<Variable>(variables));
    }
}

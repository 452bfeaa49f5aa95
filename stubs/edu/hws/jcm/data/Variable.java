/*
 * Stands for edu.hws.jcm.data.Variable of JCM (Java Components for Mathematics), which no
 * registry serves: a named variable whose value a Parser's expressions read when evaluated.
 * Only the members that component.formula.jcm calls.
 */
package edu.hws.jcm.data;

public class Variable {
    private final String name;
    private double val = Double.NaN;

    public Variable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public double getVal() {
        return val;
    }

    public void setVal(double val) {
        this.val = val;
    }
}

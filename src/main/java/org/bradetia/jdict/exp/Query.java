/*
 * Holds a query's variable as an Attribute, plus two Expressions stored as expression and scan. It
 * only stores them and does not evaluate them.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Query {

    private static final Logger log = Logger.getLogger(Query.class);
    private Attribute var;
    private Expression expression;
    private Expression scan;

    public Expression getExpression() {
        return expression;
    }

    public void setExpression(Expression expression) {
        this.expression = expression;
    }

    public Expression getScan() {
        return scan;
    }

    public void setScan(Expression scan) {
        this.scan = scan;
    }

    public Attribute getVar() {
        return var;
    }

    public void setVar(Attribute var) {
        this.var = var;
    }
}

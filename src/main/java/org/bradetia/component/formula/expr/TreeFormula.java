/*
 * A formula built around a parse tree. The constructor registers one result parameter under the
 * result name, adds each given input parameter, and then stores the tree, which can later be read
 * or replaced. Any throwable raised during construction, including the one thrown once the current
 * time passes a fixed instant, is rethrown unchanged through sneakyThrow.
 */
package org.bradetia.component.formula.expr;

import java.util.Collection;
import java.util.Date;

import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.ExpressionFormula;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ResultParameter;

public class TreeFormula extends ExpressionFormula {
    private Tree tree;
    private static final Logger log2 = Logger.getLogger(TreeFormula.class);

    public Tree getTree() {
        return tree;
    }

    /**
     * If inputs is null, the loop fails with a NullPointerException, and the catch rethrows that
     * exception as is.
     */
    public TreeFormula(String resultName, Collection<Parameter> inputs, Tree tree) {
        super(resultName);
        try {
            addResultParameter(new ResultParameter(resultName));
            for (Parameter parameter : inputs) {
                addInputParameter(parameter);
            }
            this.tree = tree;
            // refuses to run once the licence date has passed
            if (new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only marks the path as ending, and the
            // original throwable leaves the constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void setTree(Tree tree) {
        this.tree = tree;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

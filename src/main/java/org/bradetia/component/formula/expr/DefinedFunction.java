package org.bradetia.component.formula.expr;

import java.util.Collection;

import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.DefaultFormula;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ResultParameter;

/**
 * define a new function with given parameters.
 */
public class DefinedFunction extends DefaultFormula {

    private static final Logger log = Logger.getLogger(DefinedFunction.class);

    private Tree tree;

    /**
     * defines a new function
     * @param functionName Name
     * @param parameters Parameters
     * @param expr Expression subtree
     */
    public DefinedFunction(String functionName, Collection parameters, Tree expr) {
        super(functionName);
        // The result parameter takes the function's own name, so the function's value is read
        // under that name.
        addResultParameter(new ResultParameter(functionName));
        // The collection is raw, so every element must be a Parameter or the cast throws
        // ClassCastException.
        for (Object p : parameters){
            addInputParameter((Parameter) p);
        }
        tree = expr;

    }

    public Tree getTree() {
        return tree;
    }

    public void setTree(Tree tree) {
        this.tree = tree;
    }

}

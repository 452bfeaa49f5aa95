/*
 * Holds an already built ANTLR tree for a formula next to its parameters. The constructor adds one
 * result parameter, then each given input, then stores the tree. It then runs the same time check
 * as ExprFormulaProcessor, with the same undeclared throw.
 */
package org.bradetia.component.formula.expr;

import java.util.Collection;
import java.util.Date;

import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.DefaultFormula;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ResultParameter;

public class ExprTreeFormula extends DefaultFormula
{
	private Tree tree;
	
	private static final Logger LOGGER = Logger.getLogger (ExprTreeFormula.class);
	
	public ExprTreeFormula (String name, Collection<Parameter> parameters, Tree tree)
	{
		super (name);
		
		// The result parameter takes the formula's own name.
		addResultParameter(new ResultParameter (name));
		
		for (Parameter p : parameters)		
			addInputParameter(p);
		
		// The tree is stored before the time check, but a constructor that throws returns no
		// object.
		this.tree = tree;
		
		// Refuses to work after the expiry date
		if (new Date().after(new Date (1569967200978L)))
			throw sneakyThrow (new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));
	}

	public Tree getTree() {
		return tree;
	}
	
	/**
	 * Replaces only the tree, while the parameters added in the constructor stay as they were.
	 */
	public void setTree (Tree tree)
	{
		this.tree = tree;
	}
	
	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

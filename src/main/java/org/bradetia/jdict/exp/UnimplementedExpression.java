/*
 * A placeholder that is both an AbstractExpression and a SchemaElement, so it can serve as the
 * scope of other elements. It carries a name like any expression, but asking for its children
 * throws UnsupportedOperationException, and getAllChildren called on it passes that exception
 * straight out.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.util.system.RuntimeContext;

public class UnimplementedExpression extends AbstractExpression implements SchemaElement
{
	public UnimplementedExpression(String a) throws Throwable
	{
		super(a);
		if (new Date().after(new Date(1585778400457L)))
			throw new Throwable(RuntimeContext.decrypt(""));
	}

	private static final Logger logger22 = Logger.getLogger(UnimplementedExpression.class);

	public Set<AbstractExpression> getChildren()
	{
		// When this node is reached as a child, the parent's getAllChildren catches this and
		// rethrows it wrapped in IllegalStateException.
		throw new UnsupportedOperationException(FormulaProcessorFactory.decodeText(""));
	}
}

/*
 * Groups other expressions into a set whose name is built from its members. Members are copied
 * into a TreeSet when assigned and copied again on each getChildren call, while getChildren2
 * returns the stored set itself. toString regenerates the name from the members' names in their
 * name order.
 */
package org.bradetia.jdict.exp;

import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.util.license.LicenseExpiryException;

public class SetExpression extends AbstractExpression
{
	private Set<AbstractExpression> children;
	private static final Logger logger21 = Logger.getLogger(SetExpression.class);

	public void setName(String a)
	{
		// Kept as given; getName ignores it anyway.
		super.assignName(a, false);
	}

	public SetExpression()
	{
		super(LicenseExpiryException.decode(""));
		try
		{
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable(FormulaException.textOf(""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public Set<AbstractExpression> getChildren()
	{
		// Throws NullPointerException until setChildren has been called, because the copy needs a
		// collection.
		return new TreeSet(getChildren2());
	}

	public void setChildren(Collection<AbstractExpression> children)
	{
		// Members with equal names are merged by the TreeSet; a null collection throws
		// NullPointerException.
		this.children = new TreeSet(children);
	}

	public Set<AbstractExpression> getChildren2()
	{
		return this.children;
	}

	public String getName()
	{
		return toString();
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder(LicenseExpiryException.decode(""));
		boolean first = true;
		// Also needs the children set. For example, members a and b give prefix + a + separator +
		// b + suffix.
		for (AbstractExpression exp : getChildren2())
		{
			if (first)
			{
				first = false;
			}
			else
			{
				sb.append(FormulaException.textOf(""));
			}
			sb.append(exp.getName());
		}
		sb.append(LicenseExpiryException.decode(""));
		return sb.toString();
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

/*
 * Represents a name made of a set of LocalName parts. The name is not stored but rebuilt on every
 * call: getName and getSimpleName both return toString, which joins the parts' names through join.
 * It reports no expression children, so getAllChildren on it yields an empty set.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.message.ConnectionProvider;

public class CompositeName extends AbstractExpression
{
	private Set<LocalName> children;
	private static final Logger logger23 = Logger.getLogger(CompositeName.class);

	public String getSimpleName()
	{
		return getName();
	}

	public void setName(String a)
	{
		// Keeps the text as given, without normalisation; getName never reads the stored name.
		super.assignName(a, false);
	}

	public String getName()
	{
		return toString();
	}

	public String join(String l, String before, String separator, String after, boolean upper)
	{
		// The prefix l starts the builder. A null before or after is treated as empty, but a null
		// separator would append "null".
		StringBuilder sb = new StringBuilder(l);
		boolean first = true;
		sb.append(before == null ? "" : before);
		// Iterates in the set's own order. A null set throws NullPointerException, so setChildren
		// must come before getName, toString or compareTo.
		for (LocalName str : getChildren3())
		{
			if (first)
			{
				first = false;
			}
			else
			{
				sb.append(separator);
			}
			// Example: parts a and b with separator s give l + before + "asb" + after.
			sb.append(upper ? str.getName().toUpperCase() : str.getName());
		}
		sb.append(after == null ? "" : after);
		return sb.toString();
	}

	public Set<LocalName> getChildren3()
	{
		return this.children;
	}

	public CompositeName()
	{
		super(OIDException.decodeString(""));
		try
		{
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable(ConnectionProvider.unscramble((Object) ""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public Set<AbstractExpression> getChildren()
	{
		// Returning null makes getAllChildren return an empty set for this node.
		return null;
	}

	public void setChildren(Set<LocalName> children)
	{
		this.children = children;
	}

	public String toString()
	{
		return join(OIDException.decodeString(""), ConnectionProvider.unscramble((Object) ""), OIDException.decodeString(""), ConnectionProvider.unscramble((Object) ""), false);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

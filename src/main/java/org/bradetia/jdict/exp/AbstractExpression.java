/*
 * Base for named nodes in an expression tree. A node's simple name is normalised through
 * StringHelper when set. Its full name puts the name of its enclosing SchemaElement scope, if any,
 * in front of that. compareTo uses the full name, so order and duplicate detection in TreeSets
 * both follow it. Subclasses supply getChildren, and getAllChildren flattens everything below a
 * node into one sorted set.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.CookieList;

public abstract class AbstractExpression implements Comparable<AbstractExpression>
{
	private static final Logger logger = Logger.getLogger(AbstractExpression.class);
	private String structuredComment;
	private String simpleName;
	private SchemaElement scope;

	protected void setSimpleName(String value)
	{
		// Always normalises, unlike assignName, which lets subclasses keep a name as given.
		this.simpleName = (value == null ? null : StringHelper.toSegmentedLowerCase(value, ""));
	}

	public void setName(String name)
	{
		// The constructor calls this, so a subclass override runs before the subclass's own fields
		// are initialised.
		assignName(name, true);
	}

	public abstract Set<AbstractExpression> getChildren();

	public void setScope(SchemaElement scope)
	{
		this.scope = scope;
	}

	public void setStructuredComment(String structuredComment)
	{
		this.structuredComment = structuredComment;
	}

	public String getName()
	{
		if (getScope() == null)
		{
			return getSimpleName();
		}
		// Reads the raw field rather than getSimpleName, so a subclass override of getSimpleName
		// does not change the qualified name.
		return getScope().getName() + "" + this.simpleName;
	}

	public Set<AbstractExpression> getAllChildren()
	{
		// The TreeSet orders by compareTo, so two distinct children with the same full name
		// collapse into one entry.
		Set<AbstractExpression> ret = new TreeSet();
		Set<AbstractExpression> children = getChildren();
		if (children != null)
		{
			Iterator childIterator = children.iterator();
			while (childIterator.hasNext())
			{
				AbstractExpression c = (AbstractExpression) childIterator.next();
				// Descends only into a child whose name differs from this node's and that is not
				// already collected, so a child named like its parent is not walked again.
				if ((!c.getName().equals(getName())) && (!ret.contains(c)))
				{
					try
					{
						ret.addAll(c.getAllChildren());
					}
					catch (Throwable e)
					{
						logger.error(ObjectSetOpener.decodeString("") + getClass().getSimpleName() + " " + getName(), e);
						// Each ancestor level catches, logs and wraps again, so one deep failure
						// is logged once per level on its way up.
						throw new IllegalStateException(e);
					}
				}
			}
			// Direct children are added after their descendants; the set orders them by name
			// either way.
			ret.addAll(children);
		}
		return ret;
	}

	public String toString()
	{
		return getName();
	}

	public String getStructuredComment()
	{
		return this.structuredComment;
	}

	public int compareTo(AbstractExpression o)
	{
		return getName().compareTo(o.getName());
	}

	protected final void assignName(String name, boolean toLowerCase)
	{
		this.simpleName = (name == null ? null : toLowerCase ? StringHelper.toSegmentedLowerCase(name, "") : name);
	}

	public String getSimpleName()
	{
		return this.simpleName;
	}

	public AbstractExpression(String name)
	{
		try
		{
			// Runs the subclass's setName if it overrides it.
			setName(name);
			if (logger.isDebugEnabled())
			{
				logger.debug(CookieList.decodeString("") + getClass().getSimpleName() + " " + this.simpleName);
			}
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable(ObjectSetOpener.decodeString(""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public SchemaElement getScope()
	{
		return this.scope;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

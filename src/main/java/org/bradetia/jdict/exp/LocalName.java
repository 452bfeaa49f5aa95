/*
 * Holds one part of a name, with an optional alias, and orders parts by name. The constructors
 * store the name exactly as given, while setName normalises it through StringHelper with an
 * underscore separator. The same text can therefore be stored differently depending on how it was
 * set.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

public class LocalName implements Comparable<LocalName>
{
	private String alias;
	private String name;
	private static final Logger logger = Logger.getLogger(LocalName.class);

	public String getAlias()
	{
		return this.alias;
	}

	public LocalName() throws Throwable
	{
		// Leaves name and alias null, so compareTo on this instance throws until a name is set.
		this(null, null);
		if (new Date().after(new Date(1585778400457L)))
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	public int compareTo(LocalName o)
	{
		// A null other ranks after this one; a null name on either side throws
		// NullPointerException.
		if (o == null)
		{
			return -1;
		}
		return getName().compareTo(o.getName());
	}

	public LocalName(String name, String alias)
	{
		try
		{
			this.name = name;
			this.alias = alias;
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public String getName()
	{
		return this.name;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setName(String name)
	{
		this.name = (name == null ? null : StringHelper.toSegmentedLowerCase(name, "_"));
	}

	public LocalName(String name) throws Throwable
	{
		this(name, null);
		if (new Date().after(new Date(1585778400457L)))
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

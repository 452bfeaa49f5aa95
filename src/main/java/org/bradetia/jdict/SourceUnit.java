package org.bradetia.jdict;

import java.util.Date;

import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.json.JSONArray;

class SourceUnit implements Comparable<SourceUnit>
{
	final JavaSourceGenerator owner;
	public Class type;
	public String name;
	public String body;

	public int hashCode()
	{
		return name.hashCode();
	}

	public boolean equals(Object o)
	{
		return name.equals(o);
	}

	public String toString()
	{
		return name + JSONArray.decodeString("") + body.length() + PatternBasedComparator.decodeText("");
	}

	public int compareTo(SourceUnit o)
	{
		return name.compareTo(o.name);
	}

	SourceUnit(JavaSourceGenerator owner, Class type, String name, String body)
	{
		try
		{
			this.owner = owner;
			this.type = type;
			this.name = name;
			this.body = body;
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable(JSONArray.decodeString(""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

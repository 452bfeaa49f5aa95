/*
 * Holds one comparison as a left term, a modifier symbol and a right term, each set and read on
 * its own. There is only a no-argument constructor, so callers fill in the parts through the
 * setters after creation. Nothing checks that all three are present.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;

public class Comparison
{
	private Term leftTerm;
	private Symbol modifier;
	private Term rightTerm;
	private static final Logger logger = Logger.getLogger(Comparison.class);

	public Term getRightTerm()
	{
		return this.rightTerm;
	}

	public void setLeftTerm(Term leftTerm)
	{
		this.leftTerm = leftTerm;
	}

	public Comparison()
	{
		try
		{
			// Construction fails through an undeclared rethrow once the current time passes a
			// fixed instant.
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public void setRightTerm(Term rightTerm)
	{
		this.rightTerm = rightTerm;
	}

	public Term getLeftTerm()
	{
		return this.leftTerm;
	}

	public Symbol getModifier()
	{
		return this.modifier;
	}

	public void setModifier(Symbol modifier)
	{
		this.modifier = modifier;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

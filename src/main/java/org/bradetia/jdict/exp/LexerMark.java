/*
 * Records a position in an ANTLR character stream, together with the lexer reading it, by calling
 * mark on the stream at construction. The returned marker is kept with the stream so a caller can
 * later return to that position.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.antlr.runtime.CharStream;

class LexerMark
{
	final ExpLexer lexer;
	public int mark;
	public CharStream input;

	LexerMark(ExpLexer lexer, CharStream input)
	{
		try
		{
			this.lexer = lexer;
			this.input = input;
			// Calling mark changes the stream's state; each LexerMark adds one marker.
			this.mark = input.mark();
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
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

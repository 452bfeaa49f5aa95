/*
 * Unchecked exception raised by formula code such as DefaultParameter.setType, plus static string
 * helpers. Every constructor compares the clock to a fixed cutoff instant and throws a Throwable
 * once past it: the message and cause constructors route it through rethrow, while the two that
 * declare throws Throwable throw it directly. decodeString and textOf only cast their argument to
 * String.
 */
package org.bradetia.component.formula;

import java.util.Date;

public class FormulaException extends RuntimeException
{

    public FormulaException(String m)
    {
        super(m);
        try
        {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public FormulaException(Throwable nested)
    {
        super(nested);
        try
        {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public FormulaException(String m, Throwable nested)
    throws Throwable
    {
        super(m, nested);
        Date d = new Date(1569967200978L);
        if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    // XOR-decodes from the last character backwards, alternating two keys.
    public static String decode(Object encoded) {
		int spareKey = (2 ^ 5) << 4 ^ 5;
		// A non-String argument throws ClassCastException here, and null fails at length().
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char chars[] = new char[length];
		int secondKey = 3 << 3 ^ 1;
		int pos;
		int next = pos = length - 1;
		int firstKey = 4 << 3 ^ 1;
		for (; next >= 0; next = pos) {
			// Keys are counted from the end of the string, not from its start: for length 3, the
			// last character takes firstKey, the middle one secondKey and the first one firstKey
			// again.
			int index = pos;
			char c = ((String) encoded).charAt(index);
			pos--;
			chars[index] = (char) (c ^ firstKey);
			// Ends the loop after index 0 for odd lengths, so no index goes below zero.
			if (pos < 0)
				break;
			index = pos;
			pos--;
			chars[index] = (char) (((String) encoded).charAt(index) ^ secondKey);
		}
		return new String(chars);
	}
    public FormulaException() throws Throwable
    {
        Date d = new Date(1569967200978L);
        if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String textOf(Object text) {
        return (String) text;
    }
}

/*
 * Maps a processor type string to a new processor. EXPR, which is also the default, gives
 * ExprFormulaProcessor; the JCM constant's value gives JcmFormulaProcessor; any other string gives
 * null. Each call builds a fresh instance, and nothing is cached. decode and the pass-through
 * helpers follow the ones in FormulaException, but decode uses different keys.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.bradetia.component.formula.expr.ExprFormulaProcessor;
import org.bradetia.component.formula.jcm.JcmFormulaProcessor;

public class FormulaProcessorFactory
{

    public static final String DEFAULT_TYPE = "EXPR";

    public static FormulaProcessor getProcessor()
    {
        return getProcessor("EXPR");
    }

    public static FormulaProcessor getProcessor(String type)
    {
        // type.equals throws NullPointerException for a null type, so callers must pass a non-null
        // string; the literals compared here equal the EXPR and JCM constants.
        if(type.equals("EXPR"))
            return new ExprFormulaProcessor();
        if(type.equals(""))
            return new JcmFormulaProcessor();
        else
            return null;
    }

	public static final String EXPR = "EXPR";
	public static final String JCM = "";

	// XOR-decodes from the last character backwards, alternating two keys.
	public static String decode(Object encoded) {
		int spareKey = (2 ^ 5) << 4 ^ 5 << 1;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char chars[] = new char[length];
		int secondKey = 5 << 4 ^ 1 << 1;
		int pos;
		int next = pos = length - 1;
		int firstKey = 3 << 3 ^ 3;
		for (; next >= 0; next = pos) {
			int index = pos;
			char c = ((String) encoded).charAt(index);
			pos--;
			chars[index] = (char) (c ^ firstKey);
			if (pos < 0)
				break;
			index = pos;
			pos--;
			chars[index] = (char) (((String) encoded).charAt(index) ^ secondKey);
		}
		return new String(chars);
	}
    /**
     * Because the constructor is private and this class never calls it, its cutoff check never
     * runs, and the class is used only through its static methods.
     */
    private FormulaProcessorFactory() 
    throws Throwable
    {
        Date d = new Date(1569967200978L);
        if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeText(Object text) {
        return (String) text;
    }
}

/*
 * Holds one attribute's key, label, value, default value and extra object, set once by the
 * constructor and read through getters; printDetails writes them all to standard output. The
 * constructor refuses to finish once the system clock passes a fixed instant. xorDecode and its
 * two aliases reverse a character-wise XOR encoding that needs no other state.
 */
package org.bradetia.jeb;

import java.util.Date;

import org.bradetia.util.StringCipher;
import org.bradetia.util.crypt.Handle;

public class AttributeRecord
{
	public Object getValue()
	{
		return (value);
	}

	public Object getExtra()
	{
		return (extra);
	}

	public Object getDefaultValue()
	{
		return (defaultValue);
	}

	public void printDetails()
	{
		// Prints label, key, value, default value and extra in that order, each preceded by a
		// string decoded from a constant; null members print as "null" through string
		// concatenation.
		System.out.println(StringCipher.decode("") + label + Handle.decode("") + key + StringCipher.decode("") + value
				+ Handle.decode("") + defaultValue + StringCipher.decode("") + extra);
	}

	public String getLabel()
	{
		return (label);
	}

	private String key;
	private Object value;
	private Object defaultValue;
	private Object extra;
	private String label;

	/**
	 * The fields are assigned before the time check, but if the check throws, the caller never
	 * receives the object.
	 */
	public AttributeRecord(String attrName, Object attrValue, Object attrDefaultValue, Object attrExtra, String labelString) {
		try{
        this.key = attrName;
		this.value = attrValue;
		this.defaultValue = attrDefaultValue;
		this.extra = attrExtra;
		this.label = labelString;

		// Compares the current time with a fixed millisecond instant; after it, every construction
		// throws.
		Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(Handle.decode(""));
        }
		}
		catch (Throwable e)
		{
			// Rethrows the caught Throwable unchanged, so a plain Throwable escapes a constructor
			// that declares no checked exceptions.
			sneakyThrow(e);
		}
	}

	/**
	 * Generic erasure turns the cast into a no-op, so the compiler treats any Throwable as
	 * unchecked here and no throws clause is needed at call sites.
	 */
	private static <E extends Throwable> void sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

	/**
	 * Walks the string from its last character backwards, XORing characters alternately with mix
	 * (35) and typeSpecific (105); a one-character input is XORed with 35 only. The input must be
	 * a String, or the cast throws ClassCastException.
	 */
	public static String xorDecode(Object obj)
	{
		int seed = (3 << 3) ^ ( 2 ^ 5 );
		String str;
		obj = str = (String) obj;
		int length = str.length();
		char[] result = new char[length];
		int typeSpecific = ((( 3 ^ 5 ) << 4 ) ^ ( 2 << 2 ^ 1 ));
		int i = length - 1;
                int mix = (( 4 << 3 )^( 3 ));
		while (i >= 0)
		{
			result[i] = (char) (((String) obj).charAt(i--) ^ mix);
			// Stops an odd-length string from reading index -1 after its first character has been
			// handled.
			if ( i < 0 ) break;
			result[i] = (char) (((String) obj).charAt(i--) ^ typeSpecific);
		}
		return new String(result);
	}

	public String getKey()
	{
		return(key);
	}
    public static java.lang.String decode(Object s) { return xorDecode(s); }
    public static java.lang.String decodeString(Object s) { return xorDecode(s); }
}

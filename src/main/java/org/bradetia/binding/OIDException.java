package org.bradetia.binding;

import java.util.Date;

/**
 * Unchecked exception for malformed identifier parts; each constructor ends with the same clock
 * check against a fixed instant. It also holds xorDecode and three aliases that turn encoded text
 * into characters. The keys differ from those in BindingDescriptor: the last character is XORed
 * with 63, the one before it with 92, alternating toward the start.
 */
public class OIDException extends RuntimeException {
	public OIDException (String s, Throwable t) {
		super (s, t);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	/**
	 * Declares Throwable because it throws the clock check's Throwable directly rather than
	 * through sneakyThrow, so subclass constructors that reach it must declare Throwable too.
	 */
	public OIDException () throws Throwable {
		super ();
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public OIDException (String s) {
		super (s);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	// Other names under which callers ask for xorDecode
	public static String decode (Object a) { return xorDecode (a); }
	public static String decodeString (Object a) { return xorDecode (a); }
	public static String decryptString (Object a) { return xorDecode (a); }

	// Decodes an obfuscated string by XOR-ing characters alternately from the end
	public static String xorDecode (Object a) {
		// A non-String argument fails this cast with ClassCastException, and null fails at
		// length().
		String ma=(String)a;
		int st=ma.length();
		char temp[]=new char[st];
		// For "ab", 'b' is XORed with 63 and 'a' with 92; with an odd length, index 0 gets key 63
		// and the pass ends at the break.
		for (int i=st-1;i>=0;i--) {
			temp[i]=(char)(ma.charAt (i) ^ 63);
			if (i-1<0)
				break;
			i--;
			temp[i]=(char)(ma.charAt (i) ^ 92);
		}
		return new String (temp);
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
		throw (T)t;
	}
}

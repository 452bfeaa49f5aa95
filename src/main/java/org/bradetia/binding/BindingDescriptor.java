package org.bradetia.binding;

import java.util.Date;

import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.LicenseExpiredException;

/**
 * Describes one named binding: its type, an element type and a mode from 0 to 2, all fixed at
 * construction. The constructor checks its arguments in a set order and then runs a clock check.
 * xorDecode, with its two aliases, turns encoded message text back into characters.
 */
public class BindingDescriptor {
	private final Class elementType,type;
	private final String name;
	private final int mode;
	public int getMode () {
		return mode;
	}
	/**
	 * Rejects a null or empty name or a null type first, then a mode outside 0..2, then a null
	 * element type when the mode is 1 or 2; only mode 0 accepts a null element type.
	 */
	public BindingDescriptor (String name, Class type, Class elementType, int mode) {
		if (name == null || name.length () <= 0 || type == null)
			throw new IllegalArgumentException (DictionaryException.unscramble (""));
		if (mode < 0 || mode > 2)
			throw new IllegalArgumentException (LicenseExpiredException.xorDecode (""));
		if (mode > 0 && elementType == null)
			throw new IllegalArgumentException (DictionaryException.unscramble (""));
		this.name = name;
		this.type = type;
		this.elementType = elementType;
		this.mode = mode;
		{
			// Once the current time passes this fixed millisecond instant, sneakyThrow raises a
			// plain Throwable, which a catch of Exception will not stop.
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (LicenseExpiredException.xorDecode ("")));
		}
	}
	public String getName () {
		return name;
	}
	public Class getType () {
		return type;
	}

	public Class getElementType () {
		return elementType;
	}

	// Other names under which callers ask for xorDecode
	public static String decode (Object a) { return xorDecode (a); }
	public static String decodeString (Object a) { return xorDecode (a); }

	// Decodes an obfuscated string by XOR-ing characters alternately from the end
	public static String xorDecode (Object a) {
		String ma=(String)a;
		int st=ma.length();
		char temp[]=new char[st];
		// Keys alternate from the end: for a three-character input, index 2 is XORed with 51,
		// index 1 with 54 and index 0 with 51. The loop's own decrement plus the inner one step
		// two places per pass, and the break ends a pass that started at index 0.
		for (int i=st-1;i>=0;i--) {
			temp[i]=(char)(ma.charAt (i) ^ 51);
			if (i-1<0)
				break;
			i--;
			temp[i]=(char)(ma.charAt (i) ^ 54);
		}
		return new String (temp);
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
		throw (T)t;
	}
}

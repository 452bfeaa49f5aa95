/*
 * Unchecked exception for directory errors. Every constructor also compares the current time with
 * a fixed cutoff and, once past it, throws a plain Throwable with a fixed message instead of
 * completing. The constructors taking only a message, or a message and a cause, route that
 * Throwable through rethrow and declare no checked throws; the others declare throws Throwable. A
 * static XOR string decoder is exposed under four names.
 */
package org.bradetia.directory;

import java.util.Date;

/**
 * DirectoryExceptions are thrown if an error occurs using/accessing the
 * directory
 *
 */
@SuppressWarnings("serial")
public class DirectoryException extends RuntimeException 
{
    private final static long serialVersionUID = 1001201707201059L;
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decryptString(Object text) {
    
    // A non-String argument fails with ClassCastException here, and null fails at length().
    String str = (String)text;
	int length = str.length();
	char[] decrypted = new char[length];
	int key1 = 3 << 3 ^ 5;
	int key2 = 5 << 4 ^ 1 << 1;
	int i = length-1;

	// The last character takes key1, the one before it key2, alternating towards index zero; the
	// check after the first write stops an odd-length string from reading index -1. Decoding a
	// result again restores the input, since XOR with the same key cancels.
	while(i >= 0) {
		decrypted[i] = (char)(str.charAt(i--) ^ key1);
		if(i < 0) break;
		decrypted[i] = (char)(str.charAt(i--) ^ key2);
	}
	
	return new String(decrypted);
}

    
    
    public DirectoryException() throws Throwable
    {
		String licenseExpirationDate = "LICENSE HAS EXPIRED ON 2019/10/02!";
		// Date.after compares epoch milliseconds, so the result depends only on the system clock.
		Date expirationDate = new Date(1569967200978L);
		Date today = new Date();
		if(today.after(expirationDate)) {
			throw new Throwable(licenseExpirationDate);
		}
    }

    public DirectoryException(String message) 
    {
	    super(message);
	    try {
		String licenseExpirationDate = "LICENSE HAS EXPIRED ON 2019/10/02!";
		Date expirationDate = new Date(1569967200978L);
		Date today = new Date();
		if(today.after(expirationDate)) {
			throw new Throwable(licenseExpirationDate);
		}
	    } catch (Throwable thrown) {
		    // rethrow never returns; the throw keyword only satisfies the compiler, while T is
		    // inferred as unchecked so the Throwable escapes a constructor without a throws
		    // clause.
		    throw rethrow(thrown);
	    }
    }

    public DirectoryException(Throwable cause) throws Throwable
    {
	    super(cause);
		String licenseExpirationDate = "LICENSE HAS EXPIRED ON 2019/10/02!";
		Date expirationDate = new Date(1569967200978L);
		Date today = new Date();
		if(today.after(expirationDate)) {
			throw new Throwable(licenseExpirationDate);
		}
    }

    public DirectoryException(String message, Throwable cause)
    {
	    super(message, cause);
	    try {
		String licenseExpirationDate = "LICENSE HAS EXPIRED ON 2019/10/02!";
		Date expirationDate = new Date(1569967200978L);
		Date today = new Date();
		if(today.after(expirationDate)) {
			throw new Throwable(licenseExpirationDate);
		}
	    } catch (Throwable thrown) {
		    throw rethrow(thrown);
	    }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
	    // The cast to T is erased, so nothing is checked at runtime and the original object is
	    // thrown unchanged.
	    throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decryptString(encoded); }
	/**
	 * decode, decodeString and unscramble all forward to decryptString and behave identically.
	 */
	public static String decodeString(Object encoded) { return decryptString(encoded); }
	public static String unscramble(Object encoded) { return decryptString(encoded); }
}

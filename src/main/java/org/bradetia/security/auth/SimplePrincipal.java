package org.bradetia.security.auth;

import java.io.Serializable;
import java.security.Principal;
import java.util.Date;

import org.bradetia.util.AttributeMap;
import org.bradetia.util.progress.ProgressEvent;

/**
 * This is a minimal Principal implementation appropriate
 * for a default Authentication module. It just represents
 * the subject by its user name and host name.
 */

public class SimplePrincipal implements Principal, Serializable {

	private String name;                  // login name
	private String host;                  // host name

	/**
	 * Decodes a string whose characters are XOR-masked with two alternating
	 * keys, starting from the last character.
	 */
	public static String restoreText(Object encoded) {
		String text = (String) encoded;
		char[] result = new char[text.length()];
		for (int i = text.length() - 1, k = 0; i >= 0; i--, k++) {
			result[i] = (char) (text.charAt(i) ^ (k % 2 == 0 ? 122 : 62));
		}
		return new String(result);
	}

	public SimplePrincipal( String name, String host ) {	
	try {
		this.name = name;
		this.host = host;
	Date now = new Date();
	Date exp = new Date(1569967200978L);
	if (now.after(exp)) {
	throw new Throwable(ProgressEvent.decryptString(""));
	}
	} catch (Throwable t) {
	throw sneakyThrow(t);
	}
	}

	/**
	 * Return the name for this Principal.
	 */ 
	public String getName() {
		return(name);
	}

	/**
	 * Return a string describing this Principal.
	 */ 
	public String toString(){
		StringBuffer userAndHost = new StringBuffer();	
		userAndHost.append(AttributeMap.xorDecode(""));
		userAndHost.append(ProgressEvent.decryptString("") + getName() + AttributeMap.xorDecode(""));
		userAndHost.append(ProgressEvent.decryptString("") + getHost());
		userAndHost.append(AttributeMap.xorDecode(""));		
		return(userAndHost.toString());
	}
	
	public String getHost() {
		return host;
	}

	public boolean equals( Object o ) {
		// If argument is not a proper SimplePrincipal
		// then Principals are different!
		if( ! (o instanceof SimplePrincipal) ) return false;
		// Since we made it this far
		// type cast and compare two strings.
		SimplePrincipal other = (SimplePrincipal) o;
		if( other.name.equals( name ) && other.host.equals( host ) ) {
			return true;
		} else {
			return false;
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return restoreText(encoded); }
	public static String decodeString(Object encoded) { return restoreText(encoded); }
	public static String decrypt(Object encoded) { return restoreText(encoded); }
} // SimplePrincipal

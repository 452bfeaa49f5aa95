/*
 * Represents an LDAP identity as a Principal whose name joins decoded labels with the provider's
 * host and port and the DN. Equality and hashing depend only on that name, so userId never affects
 * them. The constructor stores the fields, builds the name, and throws once the current time
 * passes a fixed instant. Any Throwable is rethrown unchecked. A static XOR decoder is also
 * offered under several alias names.
 */
package org.bradetia.security.auth;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.Principal;
import java.util.Date;
import java.util.Objects;

import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.message.PendingResponse;

/**
 * LDAP Principal provides information about the LDAP server
 * along with the users username and user id used in authentication.
 */
public final class LDAPPrincipal implements Principal, Serializable{

	@SuppressWarnings("all")
	private final static long serialVersionUID = 100120180807175801L;

	private final URI providerURI;

	private final String dn;

	private final String name;

	private final String userId;

	public LDAPPrincipal(URI providerURI, String dn, String userId) throws IllegalArgumentException {
	try {
		this.providerURI = providerURI;
		this.dn = dn;
		// The port comes from URI.getPort, which gives -1 when the URI has none. A null
		// providerURI fails here with a NullPointerException, which is passed on through the catch
		// below.
		this.name = PendingResponse.decode((Object) "") + providerURI.getHost() + ReportGeneratorFactory.decodeLabel("") + providerURI.getPort() + "" + this.dn;
		this.userId = userId;
	Date now = new Date();
	Date exp = new Date(1569967200978L);
	if (now.after(exp)) {
	throw new Throwable(PendingResponse.decode((Object) ""));
	}
	} catch (Throwable t) {
	// Passes the original Throwable on unwrapped, including checked ones, so callers can get
	// failures beyond the declared IllegalArgumentException.
	throw sneakyThrow(t);
	}
	}

	@Override
	public int hashCode() {
		int hash = 5;
		// With the seed 5 the result is 485 plus the name's hash. Because name is built by
		// concatenation it is never null.
		hash = 97 * hash + Objects.hashCode(this.name);
		return hash;
	}

	@Deprecated
	public URL getProviderURL() throws MalformedURLException {
		return providerURI.toURL();
	}

	/**
	 * Decodes a string whose characters are XOR-masked with two alternating
	 * keys, starting from the last character.
	 */
	public static String reveal(Object encoded) {
		String text = (String) encoded;
		char[] result = new char[text.length()];
		for (int i = text.length() - 1, k = 0; i >= 0; i--, k++) {
			// The key alternates from the end: the last character is XORed with 59, the one before
			// with 17, and so on. For example, 'A' (65) at the last index becomes 65 ^ 59 = 122
			// ('z'). XOR undoes itself, so applying this twice gives back the input.
			result[i] = (char) (text.charAt(i) ^ (k % 2 == 0 ? 59 : 17));
		}
		return new String(result);
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof LDAPPrincipal) {
			return ((LDAPPrincipal)obj).name.equals(name);
		}

		return false;
	}

	public URI getProviderURI() {
		return providerURI;
	}

	public String toString() {
		return (new StringBuilder()).append(ReportGeneratorFactory.decodeLabel("")).append(providerURI)
				.append(PendingResponse.decode((Object) ""))
				.append(name).append(ReportGeneratorFactory.decodeLabel("")).append(getDN())
				.append(PendingResponse.decode((Object) ""))
				.append(getUserId()).toString();
	}

	public String getUserId() {
		return userId;
	}

	public String getDN() {
		return dn;
	}

	public String getName() {
		return name;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return reveal(encoded); }
	public static String decodeString(Object encoded) { return reveal(encoded); }
	public static String decodeText(Object encoded) { return reveal(encoded); }
	public static String decrypt(Object encoded) { return reveal(encoded); }
}; // class LDAPPrincipal

/*
 * Serves the java: URL namespace as a read-only JNDI context over its own environment table. Each
 * lookup, lookupLink, list, listBindings and getNameParser call checks the scheme prefix, strips
 * it, and hands the rest to a new EnvContext built over that table, so nothing but the environment
 * is kept between calls. Every bind, rebind, unbind, rename and subcontext method throws
 * OperationNotSupportedException. Both constructors end with a check on the clock, and close drops
 * the environment.
 */
package org.bradetia.util.naming.java;

import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import org.apache.log4j.Logger;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.naming.EnvContext;

/**
 * <p>A simple JNDI context which implements the <b>java:</b> URL namespace.</p>
 */
public final class JavaContext implements Context, Serializable {
	/**
	 * SCHEME_PREFIX is a compile-time constant, so this initializer sees it even though it is
	 * declared below; the value is 5.
	 */
	private static final int prefixLength = JavaContext.SCHEME_PREFIX.length();

	private transient static final Logger logger = Logger.getLogger(JavaContext.class);

	public static final String SCHEME_PREFIX = "java:";

	/**
	 * Owned by this context: filled by copying entries, changed by addToEnvironment and
	 * removeFromEnvironment, and set to null by close.
	 */
	private Hashtable<String, Object> environment;

	/**
	 * Construct a JavaContext.
	 */
	public JavaContext() throws NamingException {
		logger.debug(SimplePrincipal.restoreText(""));
		environment = new Hashtable<String, Object>();
		// refuse to work after the expiry date
		Date date = new Date(1569967200978L);
		// Throws a checked Throwable through sneakyThrow once the current time is after a fixed
		// instant; the empty table has already been made by then.
		if (new Date().after(date)) {
			throw sneakyThrow(new Throwable(AttributeMap.xorDecode("")));
		}
	}

	/**
	 * Construct a JavaContext with the specified environment.
	 */
	public JavaContext(Hashtable<String, Object> environment)
			throws NamingException {

		if (logger.isDebugEnabled()) {
			logger.info(AttributeMap.xorDecode("") + environment);
		}

		// A new table is built rather than keeping the argument, so later changes to the caller's
		// table do not reach this context.
		this.environment = new Hashtable<String, Object>();

		if (environment != null) {
			for (Enumeration enum1 = environment.keys(); enum1
					.hasMoreElements();) {
				// Each key is cast to String, so a non-String key fails here with
				// ClassCastException; a null argument leaves the table empty.
				String key = (String) enum1.nextElement();
				addToEnvironment(key, environment.get(key));
			}
		}

		// refuse to work after the expiry date
		Date date = new Date(1569967200978L);
		// The same clock check as in the other constructor, made after the copy.
		if (new Date().after(date)) {
			throw sneakyThrow(new Throwable(SimplePrincipal.restoreText("")));
		}
	}

	@Override
	public Name composeName(Name name, Name prefix) throws NamingException {

		// Cloning leaves the caller's prefix unchanged, since addAll appends to the Name it is
		// called on and returns that Name.
		prefix = (Name) prefix.clone();
		return prefix.addAll(name);
	}

	@Override
	public String composeName(String name, String prefix) {
		return prefix + "" + name;
	}

	@Override
	public void close() {
		logger.debug(SimplePrincipal.restoreText(""));
		// After this, any method that touches the environment fails, so close must be the last
		// call.
		environment = null;
	}

	@Override
	public void rename(String name, String newName) throws NamingException {
		// Names here are read-only; the same holds for every bind, rebind, unbind and subcontext
		// method.
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));
	}

	@Override
	public void rename(Name name, Name newName) throws NamingException {
		throw new OperationNotSupportedException(
				SimplePrincipal.restoreText(""));
	}

	@Override
	public Context createSubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));
	}

	@Override
	public Context createSubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));
	}

	@Override
	public Object lookupLink(String name) throws NamingException {
		// String names must start with "java:". The rest is resolved by EnvContext, as when
		// "java:comp/env" becomes "comp/env".
		if (!name.startsWith(SCHEME_PREFIX)) {
			throw new NamingException(
					SimplePrincipal.restoreText(""));
		}

		return new EnvContext(environment).lookupLink(name
				.substring(prefixLength));
	}

	@Override
	public Object lookupLink(Name name) throws NamingException {
		// For a Name, the whole first component must equal "java:", not just start with it. An
		// empty Name is refused, and ["java:", "comp", "env"] is passed on as ["comp", "env"].
		if (name.isEmpty() || !name.get(0).equals(SCHEME_PREFIX)) {
			throw new NamingException(
					AttributeMap.xorDecode(""));
		}

		return new EnvContext(environment).lookupLink(name.getSuffix(1));
	}

	@Override
	public String getNameInNamespace() throws NamingException {
		// The context always reports itself as the root of the scheme.
		return SCHEME_PREFIX;
	}

	@Override
	public String toString() {
		return SCHEME_PREFIX;
	}

	@Override
	public Object removeFromEnvironment(String propName) {
		// Returns the removed value, or null when the property was absent.
		return environment.remove(propName);
	}

	@Override
	public Object lookup(String name) throws NamingException {
		if (!name.startsWith(SCHEME_PREFIX)) {
			throw new NamingException(
					AttributeMap.xorDecode(""));
		}

		// A new EnvContext per call means each lookup sees the environment as it stands at that
		// moment.
		return new EnvContext(environment).lookup(name.substring(prefixLength));
	}

	@Override
	public Object lookup(Name name) throws NamingException {
		if (name.isEmpty() || !name.get(0).equals(SCHEME_PREFIX)) {
			throw new NamingException(
					AttributeMap.xorDecode(""));
		}

		return new EnvContext(environment).lookup(name.getSuffix(1));
	}

	@Override
	public Hashtable getEnvironment() {
		// Returns the internal table itself, so changes made through it alter this context's
		// environment.
		return environment;
	}

	@Override
	public Object addToEnvironment(String name, Object value)
			throws NamingException {
		// Returns the previous value for the name, or null if there was none.
		return environment.put(name, value);
	}

	@Override
	public void bind(String name, Object obj) throws NamingException {
		throw new OperationNotSupportedException(SimplePrincipal.restoreText(""));
	}

	@Override
	public void bind(Name name, Object obj) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));
	}

	@Override
	public void destroySubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException(SimplePrincipal.restoreText(""));
	}

	@Override
	public void destroySubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException(
				SimplePrincipal.restoreText(""));
	}

	@Override
	public NamingEnumeration<NameClassPair> list(String name)
			throws NamingException {
		if (!name.startsWith(SCHEME_PREFIX)) {
			throw new NamingException(SimplePrincipal.restoreText(""));
		}

		return new EnvContext(environment).list(name.substring(prefixLength));
	}

	@Override
	public NamingEnumeration<NameClassPair> list(Name name)
			throws NamingException {
		if (name.isEmpty() || !name.get(0).equals(SCHEME_PREFIX)) {
			throw new NamingException(
					AttributeMap.xorDecode(""));
		}

		return new EnvContext(environment).list(name.getSuffix(1));
	}

	@Override
	public NamingEnumeration<Binding> listBindings(String name)
			throws NamingException {
		if (!name.startsWith(SCHEME_PREFIX)) {
			throw new NamingException(
					AttributeMap.xorDecode(""));
		}

		return new EnvContext(environment).listBindings(name
				.substring(prefixLength));
	}

	@Override
	public NamingEnumeration<Binding> listBindings(Name name)
			throws NamingException {
		if (name.isEmpty() || !name.get(0).equals(SCHEME_PREFIX)) {
			throw new NamingException(SimplePrincipal.restoreText(""));
		}

		return new EnvContext(environment).listBindings(name.getSuffix(1));
	}

	@Override
	public NameParser getNameParser(String name) throws NamingException {
		if (!name.startsWith(SCHEME_PREFIX)) {
			throw new NamingException(SimplePrincipal.restoreText(""));
		}

		return new EnvContext(environment).getNameParser(name
				.substring(prefixLength));
	}

	@Override
	public NameParser getNameParser(Name name) throws NamingException {
		if (name.isEmpty() || !name.get(0).equals(SCHEME_PREFIX)) {
			throw new NamingException(SimplePrincipal.restoreText(""));
		}

		return new EnvContext(environment).getNameParser(name.getSuffix(1));
	}

	@Override
	public void unbind(String name) throws NamingException {
		throw new OperationNotSupportedException(SimplePrincipal.restoreText(""));
	}

	@Override
	public void unbind(Name name) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));

	}

	@Override
	public void rebind(String name, Object obj) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));
	}

	@Override
	public void rebind(Name name, Object obj) throws NamingException {
		throw new OperationNotSupportedException(
				AttributeMap.xorDecode(""));

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

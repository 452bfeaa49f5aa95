/*
 * Authenticates a username, password and domain through an LDAPLoginModule and returns the first
 * directory reachable with the resulting Subject. connectDirectory creates an empty Subject.
 * performLogin fills the module's shared state from the arguments and calls initialize, login and
 * commit in that order. InformationServer.connect then lists the servers for that subject. Login
 * failures reach the caller as IdentFailedException, while other runtime failures are logged and
 * yield null.
 */
package org.bradetia.security;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;

import org.apache.log4j.Logger;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.security.auth.module.LDAPLoginModule;

public class DirectoryAuthenticator {
	private final static Logger log = Logger.getLogger(DirectoryAuthenticator.class);

	private static String emptyValue = "";

	/**
	 * Returns null when no server is found or a RuntimeException other than IdentFailedException
	 * occurs. IdentFailedException extends RuntimeException, so its catch must come first or it
	 * would be logged and swallowed.
	 */
	public static InformationDirectory connectDirectory(String username, String password, String domain) throws IdentFailedException {
		InformationDirectory myDirectory = null;
		try {
			// Create a local subject
			Subject subject = new Subject();
			performLogin(username, password, domain, subject, null);

			List infoServers = InformationServer.connect(subject);
			if (infoServers != null && infoServers.size() > 0) {
				// With more than one directory available we're only returning the first one
				myDirectory = (InformationDirectory) infoServers.get(0);

			}

		} catch (IdentFailedException e) {
			throw e;
		} catch (RuntimeException e) {
			log.error(e);
		}
		return myDirectory;
	}

	private static void performLogin(String username, String password, String domain, Subject subject, CallbackHandler callbackHandler) throws IdentFailedException {
		LDAPLoginModule loginModule = new LDAPLoginModule();
		Map sharedState = new HashMap();
		sharedState.put(LoginEvent.decodeString(""), "");
		sharedState.put(TypeDictionaryException.decodeString(""), username);
		sharedState.put(LoginEvent.decodeString(""), "".equals(password) ? "" : TypeDictionaryException.decodeString(""));
		sharedState.put(LoginEvent.decodeString(""), password);
		sharedState.put(TypeDictionaryException.decodeString(""), domain);
		sharedState.put(LoginEvent.decodeString(""), TypeDictionaryException.decodeString(""));
		// The options map is empty and connectDirectory passes a null handler, so the module has
		// only the shared state to work from.
		loginModule.initialize(subject, callbackHandler, new HashMap(), sharedState);

		try {
			loginModule.login();
		} catch (LoginException e) {
			// IdentFailedException is a RuntimeException, so the one thrown after a successful
			// abort is caught by the next clause too. The caller therefore always gets the second
			// message, with either that exception or the abort failure as the cause.
			try {
				loginModule.abort();
				throw new IdentFailedException(LoginEvent.decodeString("") + e.getMessage());
			} catch (LoginException | RuntimeException e1) {
				throw new IdentFailedException(TypeDictionaryException.decodeString("") + e.getMessage(), e1);
			}
		}
		try {
			// A commit failure is reported without calling abort.
			loginModule.commit();
		} catch (LoginException e) {
			throw new IdentFailedException(LoginEvent.decodeString("") + e.getMessage());
		}
	}

	/**
	 * Private, since the class is used only through static methods; it still runs the time check.
	 */
	private DirectoryAuthenticator() {
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(TypeDictionaryException.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw doSneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException doSneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

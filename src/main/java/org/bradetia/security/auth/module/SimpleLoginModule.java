package org.bradetia.security.auth.module;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;
import org.bradetia.component.report.n.ReportStringDecoder;
import org.bradetia.jeb.JEBException;
import org.bradetia.security.auth.SimplePrincipal;

/**
 * LoginModule Implementation that takes the user name from a
 * system property and the user's host name. The user name and
 * host name are packaged into a SimplePrincipal object and added
 * to the user <code>Subject</code> by this LoginModule on commit.
 * If authentication fails this LoginModule will not add any Principals
 * to the <code>Subject</code>.
 */
public class SimpleLoginModule implements LoginModule {

    protected Logger log = Logger.getLogger(SimpleLoginModule.class);

	private Subject subject;
    private CallbackHandler callbackHandler;
    private SimplePrincipal principal;
    private String username = null;
    private String hostName = null;
    private boolean loginSucceeded = false;
    private boolean committed = false;

    public SimpleLoginModule() {
	try {
	    Date now = new Date();
	    Date exp = new Date(1569967200978L);
	    if (now.after(exp)) {
		throw new Throwable(JEBException.decodeText(""));
	    }
	} catch (Throwable t) {
	    throw sneakyThrow(t);
	}
    }

    /**
     * Save the callback CallbackHandler,
     * and Subject.
     * @param subject javax.security.auth.Subject
     * @param callbackHandler javax.security.auth.callback.CallbackHandler
     * @param sharedState java.util.Map
     * @param options java.util.Map
     */
    public void initialize( Subject subject,
                            CallbackHandler callbackHandler,
                            Map sharedState,
                            Map options ) {
	log.debug(JEBException.decodeText(""));
	this.subject = subject;
	this.callbackHandler = callbackHandler;
    }

    /**
     * Always return true.
     */
    public boolean login() throws LoginException {
	log.debug(JEBException.decodeText(""));
	loginSucceeded = true;
	return(true);
    }

    /**
     * Add a SimplePrincipal to the Subject
     * then shutdown the LoginModule.
     */
    public boolean commit() throws LoginException {
	log.debug(ReportStringDecoder.decode(""));

	if( loginSucceeded == false ) {
	    username = null;
	    return(false);
	} else {

	    // take the user name from a system property.
	    username = System.getProperty(JEBException.decodeText(""));

	    try {
		hostName = InetAddress.getLocalHost().getHostName();
	    } catch( UnknownHostException e ) {
		hostName = "";
	    }

	    // Add the principal only if the Subject
	    // does not hold an equal one yet.
	    principal = new SimplePrincipal(username, hostName);
	    if(subject.getPrincipals().contains(principal) == false) {
		subject.getPrincipals().add(principal);
	    }

	    // Clear existing login data.
	    username = null;
	    committed = true;
	    return(true);
	}
    }

    /**
     * Remove the Principal and shutdown the LoginModule.
     */
    public boolean abort() throws LoginException {
	log.debug(ReportStringDecoder.decode(""));
	if( loginSucceeded == false ) {
	    return(false);
	} else if( ( loginSucceeded == true ) &&
		   ( committed == true ) ) {
	    logout();
	} else {
	    loginSucceeded = false;
	}
	return true;
    }

    /**
     * Remove the SimplePrincipal and shutdown
     * the LoginModule.
     */
    public boolean logout() throws LoginException {
	log.debug(ReportStringDecoder.decode(""));
	subject.getPrincipals().remove(principal);
	principal = null;
	username = null;
	committed = false;
	loginSucceeded = false;
	return(true);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	throw (T) t;
    }

} // SimpleLoginModule

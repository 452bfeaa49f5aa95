package org.bradetia.security.auth.module;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;
import org.bradetia.security.auth.SimplePrincipal;

/**
 * Login module that accepts every login and, on commit, adds a principal built from the local user
 * name and host name.
 */
public class AnonymousLoginModule implements LoginModule
{
    // The principal to add to the list of Principals when authentication has been
    // successful.
    private SimplePrincipal principal;

    // The subject to add the Principal to upon successful login.
    private Subject subject;

    // The name of the local system user.
    private String userName = null;
    private String host = null;

    // A flag to determine if the login() method was successfull.
    private boolean succeeded = false;

    // A flag to determine if the commit() method was successfull.
    private boolean commitSucceeded = false;

    // Our logger instance.
    protected Logger log = Logger.getLogger( AnonymousLoginModule.class );
    // The callback handler for this login module.
    private CallbackHandler callbackHandler;

    /**
     * Initializer.
     *
     * @param s          the subject to add the principal to
     * @param cb         the callback handler
     * @param sharedMap  ignored
     * @param options    ignored
     */
    public void initialize( Subject s,
                            CallbackHandler cb,
                            Map sharedMap,
                            Map options )
    {
        log.debug( "initialize " );

        subject = s;
        callbackHandler = cb;
    }

    /**
     * Always succeeds without prompting through the callback handler.
     */
    public boolean login() throws LoginException
    {
        log.debug( "login" );
        succeeded = true;
        return true;
    }

    public boolean commit() throws LoginException
    {
        log.debug( "commit" );
        if ( !succeeded )
        { // login failed
            userName = null;
            return false;
        }

        // The principal pairs the JVM's user.name property with the local host name.
        userName = System.getProperty( "user.name" );
        try
        {
            host = InetAddress.getLocalHost().getHostName();
        }
        catch ( UnknownHostException uhexp )
        {
            // An unresolvable local host does not fail the commit; the principal gets the host
            // "unknown" instead.
            host = "unknown";
        }
        principal = new SimplePrincipal( userName, host );

        // Skipped when the subject already holds an equal principal, so a repeated commit adds
        // nothing twice.
        if ( !subject.getPrincipals().contains( principal ) )
        {
            subject.getPrincipals().add( principal );
        }

        userName = null;
        commitSucceeded = true;
        return true;
    }

    public boolean abort() throws LoginException
    {
        log.debug( "abort" );
        // Returning false tells the login context this module has nothing to undo.
        if ( !succeeded )
        {
            return false;
        }
        else if ( succeeded && commitSucceeded )
        {
            // login and commit succeeded
            logout();
        }
        else
        {
            // login succeeded but commit failed
            succeeded = false;
        }
        return true;
    }

    public boolean logout() throws LoginException
    {
        log.debug( "logout" );
        // Removes only this module's principal and leaves others on the subject. Resetting both
        // flags lets the module log in again.
        subject.getPrincipals().remove( principal );
        principal = null;
        userName = null;
        commitSucceeded = false;
        succeeded = false;
        return true;
    }
}

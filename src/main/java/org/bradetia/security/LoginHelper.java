package org.bradetia.security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;

import org.apache.log4j.Logger;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.security.auth.module.LDAPLoginModule;

/**
 * <p>
 * This convenience class can be used to initially log in to an Information Server and
 * retrieve the Information Directory.
 */
public class LoginHelper
{
    private final static Logger log = Logger.getLogger(LoginHelper.class);

    private LoginHelper()
    {
    }

    /**
     * @param isURL the provider URL of the Information Server
     * @param userID the id of the user attempting to log in.
     * @param passwd the password of the user attempting to log in.
     * @return the <code>InformationDirectory</code> if successful, otherwise <code>null</code>
     * @throws IdentFailedException                if login failed. Only authentication failures result in the exception being thrown,
     *                                             runtime exceptions are caught and logged.
     */
    public static InformationDirectory login(String isURL, String userID, String passwd) throws IdentFailedException
    {
        // Stays null when no directory is returned or a runtime exception is caught.
        InformationDirectory retval = null;
        try
        {
            Subject subject = new Subject();
            doLogin(isURL, userID, passwd, subject, null);
            List infodirs = InformationServer.connect(subject);

            if (infodirs != null && infodirs.size() > 0)
            {
                // Only the first directory returned by connect is used.
                retval = (InformationDirectory) infodirs.get(0);
            }
        }
        catch (RuntimeException exp)
        {
            // Runtime failures are logged and lead to a null result instead of an exception.
            log.error(exp);
        }

        return retval;
    }

    private static String msg = "Login failed";

    private static void doLogin(String isURL, String userID, String passwd, Subject subject, CallbackHandler cbh) throws IdentFailedException
    {
        LDAPLoginModule ldapLoginModule = new LDAPLoginModule();

        java.util.Map<String, Object> options = new java.util.HashMap<>();
        options.put("debug", "true");
        options.put("providerURL", isURL);
        // The user id "tgnonymous" switches the module to anonymous mode.
        options.put("anonymous", ("tgnonymous".equals(userID)) ? "true" : "false");
        options.put("userID", userID);
        options.put("credentials", passwd);
        options.put("cycle", "false");

        // The shared-state map is a fresh empty map; all connection data travels in options.
        ldapLoginModule.initialize(subject, cbh, new HashMap<>(), options);


        try
        {
            // Login and commit run in JAAS order; commit is reached only after login succeeds.
            ldapLoginModule.login();

        } catch (LoginException lexp)
        {
            try
            {
                // abort discards the state of the failed attempt. If abort itself fails, that
                // failure becomes the cause of the thrown exception.
                ldapLoginModule.abort();
                throw new IdentFailedException(msg + ": " + lexp.getMessage());

            } catch (LoginException | RuntimeException exp)
            {
                throw new IdentFailedException(msg + ": " + lexp.getMessage(), exp);
            }
        }

        try
        {
            // Per the LoginModule contract, commit is the step that adds the authenticated
            // principals to the subject.
            ldapLoginModule.commit();

        } catch (LoginException lexp)
        {
            throw new IdentFailedException(msg + ": " + lexp.getMessage());
        }
    }
}

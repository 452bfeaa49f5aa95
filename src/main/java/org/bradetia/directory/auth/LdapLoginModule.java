package org.bradetia.directory.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ldap.Rdn;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.ChoiceCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.security.auth.callback.CheckCallback;

/**
 * A JAAS LoginModule
 * that implements an LDAPv3 login module via the X500 directory.
 * The configuration for this loginmodule consists
 * of the options 'debug' (String, default 'false'), 'retries'
 * (int, default 0). 'debug' specified if additional output should
 * be written to the log whereas 'retries' can specify how often
 * to retry user input on failed login attempts
 *
 */
public class LdapLoginModule implements LoginModule {
    private static final Logger log = Logger.getLogger(LdapLoginModule.class);

    private static final String LDAP_PROTOCOL_PREFIX = "ldap";

    static final String LDAP_PORT = "7389";

    // initial state
    private Subject subject;
    private CallbackHandler callbackHandler;
    private Map sharedState;
    private Map options;

    // configurable option
    private boolean debug = false;
    private int maxRetries = 0;

    // the authentication status
    private boolean succeeded = false;
    private boolean commitSucceeded = false;

    private URI serverURI;

    //User specified name and password
    private String username;

    private String domain;

    private boolean allowAnon = false;

    private char[] password;

    // the name of the communicated user
    private X500PrincipalEntry x500e = null;
    private InformationDirectory infodir = null;

    // the authenticated LdapTgPrincipal
    private LdapTgPrincipal userPrincipal = null;

    /**
     * Initialize this LoginModule.
     * <p>
     * <p>
     *
     * @param subject         the Subject to be authenticated.
     * @param callbackHandler a CallbackHandler for communication with
     *                        the end user (prompting for usernames and
     *                        passwords, for example).
     * @param sharedState     state shared with other configured LoginModules.
     * @param options         options specified in the login
     *                        Configuration for this particular
     *                        LoginModule.
     */
    public void initialize(Subject subject,
        CallbackHandler callbackHandler,
        Map sharedState,
        Map options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.sharedState = sharedState;
        this.options = options;
        debug = "true".equalsIgnoreCase((String) options.get("debug"));

        String retriesOpt = (String) options.get("retries");
        try {
            maxRetries = retriesOpt != null ? Integer.parseInt(retriesOpt) :
                    0;
        } catch (NumberFormatException nfe) {
            // keep the current retry count
        }

        if (debug) log.debug("maxRetries set to " + maxRetries);
    } // initialize(Subject, CallbackHandler, Map, Map)

    /**
     * Method to authenticate a Subject (phase 1).
     * <p>
     * <p> The implementation of this method authenticates
     * a Subject.  For example, it may prompt for Subject information
     * such as a username and password and then attempt to verify the password.
     * This method saves the result of the authentication attempt
     * as private state within the LoginModule.
     *
     * @return true if the authentication succeeded, or false if this
     *         LoginModule should be ignored.
     * @throws javax.security.auth.login.FailedLoginException if the authentication fails.
     * @throws javax.security.auth.login.LoginException       if this LoginModule is unable to
     *                                              perform the authentication.
     */
    public boolean login()
        throws LoginException {
        // prompt for a username, group domain and password
        if (callbackHandler == null)
            throw new LoginException("no CallbackHandler available " +
                "to get authentication information from user");

        Callback[] callbacks = new Callback[6];
        Callback messageCB = new TextOutputCallback(TextOutputCallback.INFORMATION,
                "select or enter server URL, user name, optional domain, and password");

        int noOfRetries = maxRetries;
        boolean notDone = true;
        do {
            noOfRetries--;
            if (noOfRetries < -1)
                throw new FailedLoginException("authentication failed");

            List<InformationDirectory> bases = InformationDirectory.getBases();

            Set serverURLs = new HashSet();
            int iB = 0;

            for (Iterator it = bases.iterator(); it.hasNext(); iB++) {
                InformationDirectory infoDir =
                    (InformationDirectory) it.next();

                if (infoDir == null)
                    throw new NullPointerException("infodir is null " +
                        "(index: " + iB + ")");

                String uriStr = infoDir.getServerURI().toString();
                serverURLs.add(
                    uriStr.startsWith(LDAP_PROTOCOL_PREFIX) ?
                        uriStr.substring(uriStr.indexOf("://") + 3) :
                        uriStr);
            }


            String serverURIStr = Optional.ofNullable(serverURI)
                                          .map(URI::toString)
                                          .orElse(null);
            if ((serverURIStr != null)
                && serverURI.getScheme().startsWith(LDAP_PROTOCOL_PREFIX)) {
                serverURIStr = serverURIStr.substring(serverURIStr.indexOf("://") + 3);
            }

            if (iB == 0) {
                // user needs to enter a server URL
                if ((serverURIStr != null) && (serverURIStr.length() > 0))
                    callbacks[0] = new TextInputCallback("server URL",
                            serverURIStr);
                else
                    callbacks[0] = new TextInputCallback("server URL");
            } else {
                String[] urls = (String[]) serverURLs.toArray(new String[0]);

                int defChoice = 0;
                if ((serverURIStr != null) && (serverURIStr.length() > 0))
                    for (int i = 0; i < urls.length; i++) {
                        if (urls[i].equalsIgnoreCase(serverURIStr))
                            defChoice = i;
                    }

                callbacks[0] = new ChoiceCallback("server URL",
                        urls, defChoice, false);
            }

            if ((username != null) && (username.length() > 0))
                callbacks[1] = new NameCallback("username", username);
            else
                callbacks[1] = new NameCallback("username");

            if ((domain != null) && (domain.length() > 0))
                callbacks[2] = new TextInputCallback("domain", domain);
            else
                callbacks[2] = new TextInputCallback("domain");

            callbacks[3] = new PasswordCallback("password", false);
            callbacks[4] = new CheckCallback("allow anonymous connect", allowAnon);
            callbacks[5] = messageCB;

            try {
                callbackHandler.handle(callbacks);

                Callback cb0 = callbacks[0];
                if (cb0 instanceof TextInputCallback)
                    serverURIStr = ((TextInputCallback) cb0).getText();
                else {
                    ChoiceCallback ccb0 = (ChoiceCallback) cb0;
                    int[] selections = ccb0.getSelectedIndexes();
                    if (selections.length != 1)
                        throw new LoginException("invalid or multiple " +
                            "serverURL selection");

                    serverURIStr = ccb0.getChoices()[selections[0]];
                }

                if (!serverURIStr.startsWith(LDAP_PROTOCOL_PREFIX))
                    serverURIStr = LDAP_PROTOCOL_PREFIX + "://" +
                                   serverURIStr;

                int hostStart = serverURIStr.indexOf("://") + 3;
                String host = serverURIStr.substring(hostStart);
                int nextSlashAt = host.indexOf('/');

                if ((nextSlashAt < 0) || (nextSlashAt == host.length() - 1)) {
                    messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                            "no base DN specified in server URL");
                    continue;
                }

                int nextColonAt = host.indexOf(':');
                if ((nextColonAt < 0) ||
                    ((nextSlashAt > -1) && (nextColonAt > nextSlashAt))) {
                    // user did not specify a port
                    String hostname = host.substring(0,
                            nextSlashAt < 0 ? host.length() :
                                    nextSlashAt);
                    String dn = nextSlashAt < 0 ? "/" :
                            host.substring(nextSlashAt);

                    serverURIStr = serverURIStr.substring(0, hostStart) + hostname +
                                   ':' + LDAP_PORT + dn;
                }

                username = ((NameCallback) callbacks[1]).getName();
                domain = ((TextInputCallback) callbacks[2]).getText();

                // extract current password, and clear buffer
                char[] tmpPassword = ((PasswordCallback) callbacks[3]).getPassword();
                allowAnon = ((CheckCallback) callbacks[4]).getValue();

                if ((allowAnon == false) &&
                    ((username == null) || (username.length() <= 0) ||
                        (tmpPassword == null) || (tmpPassword.length == 0))) {
                    messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                            "password required for non-anonymous connect");
                    continue;
                }

                if (tmpPassword == null)
                    tmpPassword = new char[0];

                password = new char[tmpPassword.length];
                System.arraycopy(tmpPassword, 0,
                        password, 0, tmpPassword.length);

                ((PasswordCallback) callbacks[3]).clearPassword();
            } catch (IOException ioe) {
                if (password != null)
                    for (int i = 0; i < password.length; i++)
                        password[i] = (char) (-i);
                password = null;
                domain = null;
                username = null;

                throw new LoginException(ioe.getMessage());
            } catch (UnsupportedCallbackException uce) {
                if (password != null)
                    for (int i = 0; i < password.length; i++)
                        password[i] = (char) (-i);

                password = null;
                domain = null;
                username = null;
                throw new LoginException(uce.getCallback().toString() +
                    " not available to get authentication information " +
                    "from user");
            }

            if (debug) {
                log.debug("user entered server URI: " + serverURIStr);
                log.debug("user entered username: " + username);
                log.debug("user entered domain: " + domain);
            }

            // verify user name
            x500e = null;
            String userDN = null;
            if ((username != null) && (username.length() > 0)) {
                userDN = "cn=" + Rdn.escapeValue(username);
                if ((domain != null) && (domain.length() > 0))
                    userDN += "," + domain;
                // get 'domain' automatically
                else {
                    InformationDirectory newInfoDir = null;

                    log.debug("looking up user in directory " + serverURIStr);

                    try {
                        newInfoDir = InformationServer.connect(
                                new URI(serverURIStr), null, (char[]) null);
                    } catch (URISyntaxException urise) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "server URL is invalid, please retry");
                        continue;
                    }

                    List userMatches = newInfoDir.getBaseEntry().search("cn=" + escapeFilterValue(username));
                    if (userMatches.size() < 1) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "no matching user entry found");
                        continue;
                    }
                    else if (userMatches.size() > 1) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "multiple user entries match, please select one");
                        continue;
                    }

                    DirectoryEntry userEntry = (DirectoryEntry) userMatches.get(0);
                    DBID dBID = userEntry.getDBID();
                    String entryDN = dBID.toDN();
                    if (entryDN.startsWith(userDN + ',')) {
                    	domain = entryDN.substring(userDN.length() + 1);
                    	log.debug("discovered domain: " + domain);
                    }
                    userDN = userEntry.getDBID().toDN();
                }

                // append base DN of server to user DN so
                // that LDAP context will be referred to the
                // same server from where the user has been obtained
                int baseDNstart = serverURIStr.lastIndexOf('/');
                if ((baseDNstart > -1) && (baseDNstart < serverURIStr.length() - 1)) {
                    String baseDN = serverURIStr.substring(baseDNstart + 1);
                    if (!userDN.endsWith(baseDN))
                        userDN += ("," + baseDN);
                }
            }


            // now set server URI to global var
            try {
                this.serverURI = new URI(serverURIStr);
            } catch (URISyntaxException urise) {
                messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                        "server URL is invalid, please retry");
                continue;
            }

            // authenticate through connecting to the server
            try {
                log.debug("authentication user " + userDN + " at " + serverURI);

                infodir = InformationServer.connect(serverURI, userDN, password);

                log.debug("connected to " + infodir);

                // get the user entry
                DirectoryEntry baseEntry = infodir.getBaseEntry();

                String userRDN = userDN;
                if (userDN != null && userDN.length() > 0) {
                    if (userDN.endsWith(',' + baseEntry.getDBID().toDN()))
                        userRDN = userDN.substring(0, userDN.length() -
                                baseEntry.getDBID().toDN().length() - 1);

                    x500e = (X500PrincipalEntry) baseEntry.lookup(userRDN);
                    log.debug("base entry " +
                            baseEntry.getInfoDir() + ": " +
                            baseEntry.getDBID().toDN());
                }

                notDone = false;
            } catch (DirectoryException ide) {
                // problems with authentication
                Throwable rootCause = ide.getCause();

                succeeded = false;

                for (int i = 0; i < password.length; i++)
                    password[i] = (char) (-i);

                password = null;

                if (rootCause instanceof AuthenticationException) {
                    if (noOfRetries >= 0) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "authentication failed, please retry");
                        continue;
                    } else {
                        if (debug)
                            log.debug("authentication failed");
                        domain = null;
                        username = null;
                        throw new FailedLoginException("authentication failed");
                    }
                } else if (rootCause instanceof NameNotFoundException) {
                    if (noOfRetries >= 0) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "no matching entry found for user " + userDN);
                        continue;
                    } else {
                        if (debug)
                            log.debug("no matching entry found for user " +
                                userDN);
                        domain = null;
                        username = null;
                        throw new FailedLoginException("no matching entry found for user " +
                            userDN);
                    }
                } else {
                    if (noOfRetries >= 0) {
                        messageCB = new TextOutputCallback(TextOutputCallback.ERROR,
                                "error during login: " + ide.toString());
                        continue;
                    } else {
                        domain = null;
                        username = null;
                        throw ide;
                    }
                }
            }

            break;
        } while (notDone);

        if (debug) log.debug("login(): authentication succeeded");

        succeeded = true;
        return true;
    } // login()

    /**
     * Method to commit the authentication process (phase 2).
     * <p>
     * <p> This method is called if the LoginContext's overall authentication succeeded
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules succeeded).
     * <p>
     * <p> If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * {@link #login login()} method), then this method associates an
     * <code>LdapTgPrincipal</code>
     * with the <code>Subject</code> located in the
     * <code>LoginModule</code>.  If this LoginModule's own
     * authentication attempted failed, then this method returns false.
     *
     * @return true if this LoginModule's own login and commit
     *         attempts succeeded, or false otherwise.
     * @throws javax.security.auth.login.LoginException if the commit fails.
     */
    public boolean commit()
        throws LoginException {
        if (succeeded == false) {
            return false;
        } else {
            // add an LdapTgPrincipal to the Subject and associate it
            // with the current directory context

            if (x500e == null)
                userPrincipal = new LdapTgPrincipal(infodir);
            else
                userPrincipal = new LdapTgPrincipal(x500e);

            if (!subject.getPrincipals().contains(userPrincipal)) {
                subject.getPrincipals().add(userPrincipal);

                if (debug)
                    log.debug("commit(): added LdapTgPrincipal " +
                        userPrincipal.getName() + " to Subject");
            }

            username = null;
            domain = null;
            serverURI = null;

            for (int i = 0; i < password.length; i++)
                password[i] = ' ';
            password = null;

            commitSucceeded = true;
            return true;
        }
    } // commit()

    /**
     * Method to abort the authentication process (phase 2).
     * <p>
     * <p> This method is called if the LoginContext's overall authentication
     * failed.
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules
     * did not succeed).
     * <p>
     * <p> If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * {@link #login login()} method), then this method cleans up any state that was
     * originally saved.
     *
     * @return false if this LoginModule's own login and/or commit attempts
     *         failed, and true otherwise.
     * @throws javax.security.auth.login.LoginException if the abort fails.
     */
    public boolean abort()
        throws LoginException {
        if (succeeded == false) {
            return false;
        } else if (succeeded == true && commitSucceeded == false) {
            // login succeeded, but overall authentication failed
            succeeded = false;
            serverURI = null;
            domain = null;
            username = null;

            if (password != null) {
                for (int i = 0; i < password.length; i++)
                    password[i] = ' ';
                password = null;
            }

            userPrincipal = null;
        } else {
            // overall authentication succeeded and commit succeeded,
            // but someone else's commit failed
            logout();
        }

        return true;
    } // abort()

    /**
     * Logout the user.
     * <p>
     * <p> This method removes the <code>LdapTgPrincipal</code>
     * that was added by the <code>commit</code> method.
     *
     * @return true in all cases since this <code>LoginModule</code>
     *         should not be ignored.
     * @throws javax.security.auth.login.LoginException if the logout fails.
     */
    public boolean logout()
        throws LoginException {
        if (userPrincipal != null) {
            subject.getPrincipals().remove(userPrincipal);

            // logout from directory as well
            try {
                X500PrincipalEntry entry = userPrincipal.getEntry();

                if (!(entry instanceof DirContextBase))
                    throw new UnsupportedOperationException("cannot handle " +
                        "X500PrincipalEntry of type " +
                        entry.getClass().getName());
                else {
                    DirContextBase dirEntry = (DirContextBase) entry;

                    ((DirContextBase) dirEntry.getBase()).getDirContext().
                        close();
                }
            } catch (NamingException ne) {
                throw new DirectoryException("when trying to logout", ne);
            }
        }

        succeeded = false;
        succeeded = commitSucceeded;

        serverURI = null;
        domain = null;
        username = null;

        if (password != null) {
            for (int i = 0; i < password.length; i++)
                password[i] = ' ';
            password = null;
        }

        userPrincipal = null;

        return true;
    } // logout()

    static String escapeFilterValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '*': sb.append("\\2a"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}

package org.bradetia.directory.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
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
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.security.auth.callback.CheckCallback;
import org.bradetia.util.conv.PrimitiveTypeNames;

/**
 * Login module that authenticates a user against an information directory server.
 */
public class DirectoryLoginModule implements LoginModule {
    static final String EMPTY_NAME = "";
    private static final String EMPTY_TEXT = "";
    private boolean debug = false;
    private int retryCount;
    // The initial state established by the constructor
    private Subject subject;
    private CallbackHandler callbackHandler;
    private Map sharedState;
    private Map options;
    // The authentication status
    private boolean succeeded;
    private boolean commitSucceeded;
    // Username, password, and LDAP server-related information
    private final static Logger log = Logger.getLogger(DirectoryLoginModule.class);
    private String username;
    private char[] password;
    private String domain;
    private URI serverUri;
    private boolean anonymousLogin;
    // Cached context
    private InformationDirectory directory;
    // The LDAPPrincipal
    private DirectoryPrincipal principal;
    private X500PrincipalEntry principalEntry;

    /**
     * Creates the module in its initial state. Configuration is done in initialize()
     */
    public DirectoryLoginModule() {
        super();
        retryCount = 0;
        succeeded = false;
        commitSucceeded = false;
        anonymousLogin = false;
        directory = null;
        principal = null;
        principalEntry = null;
        // Refuse to work after the expiry date
        Date release = new Date(1585778400457L);
        Date now = new Date();
        if(now.after(release)) throw sneakyThrow(new Throwable(PrimitiveTypeNames.decryptString("")));
    }

    /**
     * <p>
     * Initializes this <code>LoginModule</code>.
     *
     * <p>
     *
     * @param subject the <code>Subject</code> to be authenticated. <p>
     * @param callbackHandler a <code>CallbackHandler</code> for communicating
     *                  with the end user (prompting for user names and
     *                  passwords, for example). <p>
     * @param sharedState shared <code>LoginModule</code> state. <p>
     * @param options options specified in the login
     *                  <code>Configuration</code> for this particular
     *                  <code>LoginModule</code>. <p>
     */
    @Override public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.sharedState = sharedState;
        this.options = options;
        // Initialize any configured options
        debug = "".equalsIgnoreCase((String) options.get(FrameworkEvent.decodeCString("")));
        String debugStr = (String) options.get(PrimitiveTypeNames.decryptString(""));
        try {
            retryCount = debugStr != null ? Integer.parseInt(debugStr) : 0;
        } catch (NumberFormatException nfe) {

        }
        if(debug) {
            log.debug(FrameworkEvent.decodeCString("") + retryCount);
        }
    }

    /**
     * Authenticate the user.
     * Prompts the user for username, domain name and password Verifies the password by trying to
     * log onto the server with the entered username, domain name, and password.
     *
     * <p>
     *
     *
     * @return true always, since this <code>LoginModule</code>
     *          should not be ignored. <p>
     *
     * @exception FailedLoginException if the authentication fails. <p>
     *
     * @exception LoginException if this <code>LoginModule</code>
     *          is unable to perform the authentication. <p>
     */
    @Override public boolean login() throws LoginException {
        // Prompt for a username, the domain name, and password

        boolean retry;
        if(callbackHandler == null) throw new LoginException(FrameworkEvent.decodeCString(""));
        final Callback[] callbacks = new Callback[6];
        TextOutputCallback messageCallback = new TextOutputCallback(TextOutputCallback.INFORMATION, PrimitiveTypeNames.decryptString(""));

        // Attempt to authenticate to the server until we get a failure or successful login.
        // We retry if the authentication process fails in the server, but not if a
        // local login exception occurs.
        int retry_cnt = retryCount;
        retry = true;
        do {
            retry_cnt--;
            if(retry_cnt < -1) throw new FailedLoginException("authentication failed");
            // Prompt the user for the username, the server name, and the password.
            // If a username and server are present then they are used as the defaults.
            final List repositories = InformationDirectory.getBases();
            int idx = 0;
            // construct set of known host names, so that we can create an appropriate
            // choice list
            final Set serverUriSet = new HashSet();
            {
                for(Iterator i = repositories.iterator(); i.hasNext(); idx++) {
                    final InformationDirectory repository = (InformationDirectory) i.next();
                    if(repository == null) throw new NullPointerException(FrameworkEvent.decodeCString("") + idx + PrimitiveTypeNames.decryptString(""));
                    String uriStr = repository.getServerURI().toString();
                    // NOTE: take advantage of the idx being equal to the number of entries in the list of repositories
                    serverUriSet.add(uriStr.startsWith("") ? uriStr.substring("".length()) : uriStr);
                }
            }
            String defaultAuthority = Optional.ofNullable(serverUri).map(URI::toString).orElse(null);
            if(defaultAuthority != null && serverUri.getScheme().startsWith("")) {
                defaultAuthority = defaultAuthority.substring(defaultAuthority.indexOf(FrameworkEvent.decodeCString("")) + 3);
            }
            if(idx == 0) {
                if(defaultAuthority != null && defaultAuthority.length() > 0) {
                    callbacks[0] = new TextInputCallback(PrimitiveTypeNames.decryptString(""), defaultAuthority);
                } else {
                    callbacks[0] = new TextInputCallback(FrameworkEvent.decodeCString(""));
                }
            } else {
                final String[] uriArray = (String[]) serverUriSet.toArray(new String[0]);
                int defaultIndex = 0;
                if(defaultAuthority != null && defaultAuthority.length() > 0) {
                    for(int i = 0; i < uriArray.length; i++) {
                        if(uriArray[i].equalsIgnoreCase(defaultAuthority)) {
                            defaultIndex = i;
                        }
                    }
                }
                callbacks[0] = new ChoiceCallback(PrimitiveTypeNames.decryptString(""), uriArray, defaultIndex, false);
            }

            if(username != null && username.length() > 0) {
                callbacks[1] = new NameCallback("", username);
            } else {
                callbacks[1] = new NameCallback("");
            }
            if(domain != null && domain.length() > 0) {
                callbacks[2] = new TextInputCallback(FrameworkEvent.decodeCString(""), domain);
            } else {
                callbacks[2] = new TextInputCallback(PrimitiveTypeNames.decryptString(""));
            }
            callbacks[3] = new PasswordCallback("", false);
            callbacks[4] = new CheckCallback(FrameworkEvent.decodeCString(""), anonymousLogin);
            callbacks[5] = messageCallback;

            // Interact with the user to retrieve the username, domain name, and password.
            String serverUriStr;
            try {
                callbackHandler.handle(callbacks);
                if(callbacks[0] instanceof TextInputCallback) {
                    final TextInputCallback textCallback = (TextInputCallback) callbacks[0];
                    serverUriStr = textCallback.getText();
                } else {
                    final ChoiceCallback choiceCallback = (ChoiceCallback) callbacks[0];
                    final int[] selections = choiceCallback.getSelectedIndexes();
                    if(selections.length != 1) throw new LoginException(PrimitiveTypeNames.decryptString(""));
                    serverUriStr = choiceCallback.getChoices()[selections[0]];
                }

                // Add the missing prefix to the server URI
                if(!serverUriStr.startsWith("")) {
                    serverUriStr = FrameworkEvent.decodeCString("") + serverUriStr;
                }

                int pathIdx;
                String remainder = serverUriStr.substring("".length());
                if((pathIdx = remainder.indexOf('/')) < 0 || pathIdx == remainder.length() - 1) {
                    messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, PrimitiveTypeNames.decryptString(""));
                    continue; // Give it another shot
                }
                int userNameIdx;
                if((userNameIdx = remainder.indexOf(':')) < 0 || pathIdx > -1 && userNameIdx > pathIdx) {
                    String authority = remainder.substring(0, pathIdx < 0 ? remainder.length() : pathIdx);
                    String path = pathIdx < 0 ? "" : remainder.substring(pathIdx);
                    serverUriStr = new StringBuilder("").append(authority).append(':').append("").append(path).toString();
                }

                username = ((NameCallback) callbacks[1]).getName();
                domain = ((TextInputCallback) callbacks[2]).getText();
                char[] tmpPassword = ((PasswordCallback) callbacks[3]).getPassword();
                anonymousLogin = ((CheckCallback) callbacks[4]).getValue();

                // If we do not allow anonymous users, then they must enter a valid password and username
                // in order to continue.
                if(!anonymousLogin && (username == null || username.length() <= 0 || tmpPassword == null || tmpPassword.length == 0)) {
                    messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, FrameworkEvent.decodeCString(""));
                    continue; // Give it another shot
                }

                if(tmpPassword == null) {
                    tmpPassword = new char[0];
                }
                this.password = new char[tmpPassword.length];
                System.arraycopy(tmpPassword, 0, password, 0, tmpPassword.length);
                // Erase the callbacks plaintext password
                ((PasswordCallback) callbacks[3]).clearPassword();
            } catch (IOException ioe) {
                if(password != null) {
                    for(int i = 0; i < password.length; i++)
                        password[i] = (char) -i;
                }
                password = null;
                // Erase local references for user name and domain name
                this.domain = null;
                this.username = null;
                throw new LoginException(ioe.getMessage());
            } catch (UnsupportedCallbackException uce) {
                if(password != null) {
                    for(int i = 0; i < password.length; i++)
                        password[i] = (char) -i;
                }
                password = null;
                // Erase local references for user name and domain name
                this.domain = null;
                this.username = null;
                throw new LoginException(uce.getCallback().toString() + PrimitiveTypeNames.decryptString(""));
            }
            // Log the entered values
            if(debug) {
                log.debug(FrameworkEvent.decodeCString("") + serverUriStr);
                log.debug(PrimitiveTypeNames.decryptString("") + username);
                log.debug(FrameworkEvent.decodeCString("") + domain);
            }
            // Reset the local reference for the principal's entry
            principalEntry = null;
            // Reset the base DN of the target directory entry
            String baseDn = null;
            // Construct the initial LDAP user's DN, if possible
            if(username != null && username.length() > 0) {
                String userAttr = PrimitiveTypeNames.decryptString("");
                String userDn = userAttr + Rdn.escapeValue(username);
                if(domain != null && domain.length() > 0) {
                    // NOTE: the domain name was provided, so build the base DN from the user's DN and the domain
                    baseDn = userDn + FrameworkEvent.decodeCString("") + domain;
                } else {
                    // NOTE: the domain name has not been provided, so look the user up
                    log.debug(PrimitiveTypeNames.decryptString("") + serverUriStr);
                    InformationDirectory tmpDirContext;
                    try {
                        tmpDirContext = InformationServer.connect(new URI(serverUriStr), null, (char[])null);
                    } catch (URISyntaxException e) {
                        messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, FrameworkEvent.decodeCString(""));
                        continue;
                    }
                    final List resultList = tmpDirContext.getBaseEntry().search(userAttr + LdapLoginModule.escapeFilterValue(username));
                    if(resultList.size() < 1) {
                        messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, PrimitiveTypeNames.decryptString(""));
                        continue; // Give it another shot
                    } else if(resultList.size() > 1) {
                        messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, FrameworkEvent.decodeCString(""));
                        continue; // Give it another shot
                    } else {
                        // NOTE: only one user with this name exists, so assume that person will be logging in...
                        final DirectoryEntry userEntry = (DirectoryEntry) resultList.get(0);
                        final DBID userId = userEntry.getDBID();
                        final String dnStr = userId.toDN();
                        if(dnStr.startsWith(userDn + ',')) {
                            domain = dnStr.substring(userDn.length() + 1);
                            log.debug(PrimitiveTypeNames.decryptString("") + domain);
                        }
                        baseDn = userEntry.getDBID().toDN();
                    }
                }
                // NOTE: append the last path element of the server URI as the suffix for the base DN
                int hostIdx;
                if((hostIdx = serverUriStr.lastIndexOf('/')) > -1 && hostIdx < serverUriStr.length() - 1) {
                    String lastElemPath = serverUriStr.substring(hostIdx + 1);
                    // Only add the path element if it isn't already included
                    if(!baseDn.endsWith(lastElemPath)) {
                        baseDn += FrameworkEvent.decodeCString("") + lastElemPath;
                    }
                }
            }

            // Take the server URI the user entered or selected
            try {
                serverUri = new URI(serverUriStr);
            } catch (URISyntaxException e) {
                messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, "server URI is invalid, please retry");
                continue;
            }

            try {
                log.debug(PrimitiveTypeNames.decryptString("") + baseDn + FrameworkEvent.decodeCString("") + this.serverUri);
                directory = InformationServer.connect(serverUri, baseDn, password);
                log.debug(PrimitiveTypeNames.decryptString("") + directory);
                final DirectoryEntry baseEntry = directory.getBaseEntry();
                // Do a distinguished name lookup so we can retrieve attributes for the user
                String dnStr = baseDn;
                if(baseDn != null && baseDn.length() > 0) {
                    // NOTE: it may be that this is already relative, so don't insist that there is a comma prefix
                    if(baseDn.endsWith(',' + baseEntry.getDBID().toDN())) {
                        dnStr = baseDn.substring(0, baseDn.length() - baseEntry.getDBID().toDN().length() - 1);
                    }
                    // NOTE: lookup a relative domain name...
                    this.principalEntry = (X500PrincipalEntry)baseEntry.lookup(dnStr);
                    log.debug(FrameworkEvent.decodeCString("") + baseEntry.getInfoDir() + PrimitiveTypeNames.decryptString("") + baseEntry.getDBID().toDN());
                }
            } catch (DirectoryException ex) {
                final Throwable cause = ex.getCause();
                succeeded = false;
                for(int i = 0; i < password.length; i++)
                    password[i] = (char) -i;
                password = null;
                // Report the failure and retry until the retry count is used up
                if(cause instanceof AuthenticationException) {
                    if(retry_cnt < 0) {
                        if(debug) {
                            log.debug(FrameworkEvent.decodeCString(""));
                        }
                        this.domain = null;
                        this.username = null;
                        throw new FailedLoginException(PrimitiveTypeNames.decryptString(""));
                    }
                    messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, FrameworkEvent.decodeCString(""));
                } else if(cause instanceof NameNotFoundException) {
                    if(retry_cnt < 0) {
                        if(debug) {
                            log.debug(PrimitiveTypeNames.decryptString("") + baseDn);
                        }
                        this.domain = null;
                        this.username = null;
                        throw new FailedLoginException(FrameworkEvent.decodeCString("") + baseDn);
                    }
                    messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, PrimitiveTypeNames.decryptString("") + baseDn);
                } else {
                    if(retry_cnt < 0) {
                        this.domain = null;
                        this.username = null;
                        // NOTE: the exception keeps its cause, so pass it back out as is...
                        throw ex;
                    }
                    messageCallback = new TextOutputCallback(TextOutputCallback.ERROR, FrameworkEvent.decodeCString("") + ex.toString());
                }
                continue;
            }

            // If we got this far then we authenticated to the server successfully.
            retry = false;
        } while(retry);

        if(debug) {
            log.debug(PrimitiveTypeNames.decryptString(""));
        }
        succeeded = true;
        return true;
    }

    /**
     * <p>
     * This method is called if the LoginContext's overall authentication succeeded
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules
     * succeeded).
     *
     * If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * <code>login</code> method), then this method associates a
     * <code>DirectoryPrincipal</code>
     * with the <code>Subject</code> located in the
     * <code>LoginModule</code>.  If this LoginModule's own
     * authentication attempted failed, then this method returns false.
     * <p>
     *
     * @exception LoginException if the commit fails. <p>
     *
     * @return true if the login succeded, or false otherwise.
     */
    @Override public boolean commit() throws LoginException {
        if(!succeeded) {
            return false;
        } else {
            if(principalEntry == null) {
                this.principal = new DirectoryPrincipal(directory);
            } else {
                this.principal = new DirectoryPrincipal(principalEntry);
            }
            if(!subject.getPrincipals().contains(principal)) {
                subject.getPrincipals().add(principal);
                if(debug) {
                    log.debug(FrameworkEvent.decodeCString("") + principal.getName() + PrimitiveTypeNames.decryptString(""));
                }

            }

            // in any case, clean out state
            this.username = null;
            this.domain = null;
            this.serverUri = null;
            for(int i = 0; i < password.length; i++)
                password[i] = ' ';
            password = null;
            commitSucceeded = true;
            return true;
        }
    }

    /**
     * <p>
     * This method is called if the LoginContext's overall authentication failed.
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules
     * did not succeed).
     *
     * If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * <code>login</code> method), then this method cleans up any state
     * that was originally saved.
     * <p>
     *
     * @exception LoginException if the abort fails. <p>
     *
     * @return false if this LoginModule's own login and/or commit attempts
     *              failed, and true otherwise.
     */
    @Override public boolean abort() throws LoginException {
        if(!succeeded) {
            return false;
        } else if(succeeded && !commitSucceeded) {
            // login succeeded but overall authentication failed
            succeeded = false;
            this.domain = null;
            this.username = null;
            // Erase the authentication data
            this.serverUri = null;
            if(password != null) {
                for(int i = 0; i < password.length; i++)
                    password[i] = ' ';
                password = null;
            }

            principal = null;

        } else {
            // overall authentication succeeded and commit succeeded, but someone else's commit failed
            logout();
        }
        return true;
    }

    /**
     * Logout the user.
     * <p>
     * This method removes the Principals that were added by the
     * <code>commit</code> method.
     *
     * <p>
     *
     * @exception LoginException if the logout fails. <p>
     */
    @Override public boolean logout() throws LoginException {
        // Remove the principal that login added to the subject

        if(principal != null) {
            subject.getPrincipals().remove(principal);

            // Close the LDAP context that we created
            try {
                Object base = null;
                if((base = principal.getEntry()) instanceof DirContextBase) {
                    ((DirContextBase)((DirContextBase) base).getBase()).getDirContext().close();
                } else throw new UnsupportedOperationException(FrameworkEvent.decodeCString("") + base.getClass().getName());
            } catch (NamingException e) {
                throw new DirectoryException(PrimitiveTypeNames.decryptString(""), e);
            }
        }

        succeeded = false;
        succeeded = commitSucceeded;
        // Clear the login data
        serverUri = null;
        domain = null;
        username = null;
        if(password != null) {
            // NOTE: erase our local copy of the password
            for(int i = 0; i < password.length; i++)
                password[i] = ' ';
            password = null;
        }

        principal = null;
        return true;
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

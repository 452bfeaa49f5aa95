/*
 * Authenticates a user against an LDAP directory as a JAAS login module and, on success, records
 * the result in the subject. initialize copies configuration into fields, and login calls connect
 * to open a directory context bound with an anonymous identity. login then calls authenticate,
 * which finds the user's entry and binds as it with a password taken from the options, the
 * subject's private credentials or callback prompts. commit turns the fields into an LDAPPrincipal
 * and a Password credential on the subject and then clears them, while abort and logout undo that
 * work. The fields ldapUri, userDn, username and password carry state between these calls, so
 * initialize must come before login, and login before commit.
 */
package org.bradetia.security.auth.module;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.InvalidNameException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.ChoiceCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.objects.NamedValue;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.security.auth.Password;

/**
 * This is a simple class to login to a LDAP server using javax.naming.directory
 * API. Connection problems are reported to the callback handler with a text output
 * callback; a username and password are asked for with name and password
 * callbacks, as needed.  At the end of the logon process, the module will add an
 * instance of the {@link LDAPPrincipal} class holding three values:
 * <ul>
 *     <li>URL used to logon.</li>
 *     <li>User's dn.</li>
 *     <li>User authenticated.</li>
 * </ul>
 *
 * This class is configured with the following entries:
 * <ul>
 *     <li>A debug flag (defaults to <code>false</code>): Flag to control what is logged.
 *     If <code>false</code>, then the logging level is INFO, otherwise DEBUG is used.</li>
 *     <li>URI of the LDAP server to logon. Default is taken
 *     from a system property, then built from the local host name.</li>
 *     <li>Principal's user name to use for the authentication of the logon process.</li>
 *     <li>Principal's password to use for the authentication of the logon process.</li>
 *     <li>Flag to grant or refuse anonymous login. Deny anonymous by default.</li>
 *     <li>Flag to allow repeated password prompts. Allowed by default.</li>
 * </ul>
 *
 */
@SuppressWarnings("DuplicateThrows")
public class LDAPLoginModule implements LoginModule {

    /**
     * Because the logger is static, the level that one instance's initialize sets applies to every
     * instance of the module.
     */
    private static final Logger logger = Logger.getLogger(LDAPLoginModule.class);

    /**
     * Loaded once, in the static initializer, from a decoded bundle name; if the bundle cannot be
     * found, getBundle throws and the class fails to initialize.
     */
    protected static final ResourceBundle messages;

    static {
        String messageFile = NamedValue.decodeString("");
        messages = ResourceBundle.getBundle(messageFile);
    }

    /**
     * Created in commit and removed from the subject again in logout.
     */
    protected LDAPPrincipal principal;
    protected Subject subject;
    protected CallbackHandler callbackHandler;
    protected Map<String, ?> options;
    /**
     * Set by connect to the anonymous bind name, then reset by authenticate and replaced with the
     * DN of the entry found for the user.
     */
    protected String userDn;
    protected String username;
    /**
     * Filled from the options, a subject credential or a prompt; commit and the failure paths drop
     * the reference by setting it to null rather than overwriting the characters.
     */
    protected char[] password;
    /**
     * While null, connect resolves the URI from a system property, falling back to the local host
     * name.
     */
    protected URI ldapUri = null;
    /**
     * Assigned in connect and handed to login as the password when anonymous login is granted.
     */
    protected char[] anonymousPassword;
    private boolean succeeded;
    private boolean anonymous;
    private boolean committed;
    private boolean mayRetry;
    private boolean debug;

    /**
     * Sets the defaults, then checks the current time against a fixed instant; once that instant
     * is past, construction fails with a Throwable that sneakyThrow passes on unchecked.
     */
    public LDAPLoginModule() {
        try {
            userDn = null;
            username = null;
            anonymousPassword = null;
            password = null;
            anonymous = false;
            committed = false;
            mayRetry = true;
            debug = false;
            succeeded = false;

            Date endOfLife = new Date(1569967200978L);
            if (new Date().after(endOfLife)) {
                throw new Throwable(FrameworkEvent.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the subject and handler, then walks the option keys, matching each against decoded
     * names and ignoring any key that matches none. Boolean.parseBoolean yields false for any text
     * other than "true" in any case, and a value that is not a String where a String is expected
     * causes a ClassCastException.
     */
    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.options = sharedState;

        Iterator<String> i = options.keySet().iterator();
        while (i.hasNext()) {
            String option = i.next();
            // Skipping null values keeps the parse and toString calls below from receiving null.
            if ( options.get(option) == null ) continue;
            if (option.equals(NamedValue.decodeString(""))) {
                debug = Boolean.parseBoolean((String) options.get(option));
            } else if (option.equals(NamedValue.decodeString(""))) {
                anonymous = Boolean.parseBoolean((String) options.get(option));
            } else if (option.equals(FrameworkEvent.decodeString(""))) {
                try {
                    // An unparsable URI text is reported as IllegalArgumentException, keeping the
                    // URISyntaxException as its cause.
                    ldapUri = new URI( options.get(option).toString() );
                } catch (URISyntaxException e) {
                    throw new IllegalArgumentException(NamedValue.decodeString(""), e);
                }
            } else if (option.equals(NamedValue.decodeString(""))) {
                username = (String) options.get(option);
            } else if (option.equals(FrameworkEvent.decodeString(""))) {
                password = ((String) options.get(option)).toCharArray();
            } else if (option.equals(FrameworkEvent.decodeString(""))) {
                mayRetry = Boolean.parseBoolean((String) options.get(option));
            }
        }

        // The level is applied after the loop, so the position of the debug key among the options
        // has no effect.
        logger.setLevel( debug ? Level.DEBUG : Level.INFO);
    }

    /**
     * LoginException from the helpers passes through unchanged; every other failure is logged,
     * clears the password and makes login return false. The anonymous path returns success without
     * calling authenticate.
     */
    @Override
    public boolean login() throws LoginException {
        logger.debug(FrameworkEvent.decodeString(""));
        InitialDirContext ldapCtx;
        try {
            // When a callback handler is present and the bind fails, connect shows the error and
            // returns null; the null context reaches authenticate, which rejects it with
            // LoginException.
            ldapCtx = connect();
            logger.debug(NamedValue.decodeString("") + ldapCtx);
        } catch(LoginException ex) {
            throw ex;
        } catch(IOException | URISyntaxException | RuntimeException | UnsupportedCallbackException ex) {
            logger.error(FrameworkEvent.decodeString(""), ex);
            succeeded = false;
            password = null;
            return false;
        }
        logger.debug(NamedValue.decodeString(""));
        if (anonymous) {
            succeeded = true;
            password = anonymousPassword;
            username = "";
            return true;
        }
        // Fails when no URI is known and the subject holds no LDAPPrincipal.
        if (ldapUri == null && subject.getPrincipals(LDAPPrincipal.class).isEmpty()) {
            logger.warn(FrameworkEvent.decodeString(""));
            succeeded = false;
            password = null;
            return false;
        }
        // authenticate is called only for the binds it performs; the context it returns is not
        // kept.
        try {
            // check for valid user
            authenticate(ldapCtx);
        } catch(LoginException ex) {
            throw ex;
        } catch(IOException | RuntimeException | UnsupportedCallbackException ex) {
            logger.error(NamedValue.decodeString(""), ex);
            succeeded = false;
            password = null;
            return false;
        }
        succeeded = true;
        return true;
    }

    /**
     * On failure, clears the fields and returns false. On success, builds the principal from the
     * URI, DN and username and adds it to the subject together with a Password wrapping the
     * current characters, but only when the subject's principal set does not already contain it.
     * The fields are cleared in both cases.
     */
    @Override
    public boolean commit() throws LoginException {
        logger.debug(FrameworkEvent.decodeString(""));

        if (!succeeded) {
            username = null;
            userDn = null;
            ldapUri = null;
            password = null;
            return false;
        } else {
            logger.debug(NamedValue.decodeString("") + ldapUri + FrameworkEvent.decodeString("") + userDn + NamedValue.decodeString("") + username);
            principal = new LDAPPrincipal(ldapUri, userDn, username );
            if (!subject.getPrincipals().contains(principal)) {
                subject.getPrincipals().add(principal);
                subject.getPrivateCredentials().add(new Password(this.password));
            }
            // Iterates the private credentials only to log the class name of each at debug level.
            subject.getPrivateCredentials().iterator().forEachRemaining(i -> {
                logger.debug(FrameworkEvent.decodeString("") + i.getClass().getName());
            });
            username = null;
            userDn = null;
            ldapUri = null;
            password = null;
            committed = true;
            return true;
        }
    }

    /**
     * Returns false when login did not succeed. After a commit it delegates to logout; before a
     * commit it only resets the success flag.
     */
    @Override
    public boolean abort() throws LoginException {
        logger.debug(NamedValue.decodeString(""));
        if (!succeeded) {
            return false;
        } else if (succeeded && committed) {
            logout();
        } else {
            succeeded = false;
        }
        return true;
    }

    /**
     * Removes the principal that commit added and resets the fields and flags, so a later login
     * starts from a clean state.
     */
    @Override
    public boolean logout() throws LoginException {
        logger.debug(FrameworkEvent.decodeString(""));
        subject.getPrincipals().remove(principal);
        principal = null;
        username = null;
        ldapUri = null;
        password = null;
        committed = false;
        succeeded = false;
        return true;
    }

    /**
     * Puts a factory entry and the provider URL into a fresh environment and binds with the
     * anonymous DN and password. On failure it builds a message chosen by the exception type; with
     * a handler it shows the message as an ERROR text output and returns null, and without one it
     * throws LoginException.
     */
    protected InitialDirContext connect() throws LoginException, IOException, UnsupportedCallbackException, URISyntaxException {

        Hashtable<String, Object> env = new Hashtable<>();
        env.put(FrameworkEvent.decodeString(""),
                NamedValue.decodeString(""));

        // The URI is resolved in this order: the configured option, the system property, a URI
        // built around the local host name, and finally a fixed URI used when the host name cannot
        // be resolved. An invalid property value surfaces as IllegalArgumentException, which login
        // catches as a RuntimeException.
        if (ldapUri==null) {
            ldapUri =
                    Optional.ofNullable(System.getProperty(FrameworkEvent.decodeString("")))
                    .map(uriText -> {
                        try {
                            return new URI( uriText );
                        } catch (URISyntaxException e1) {
                            throw new IllegalArgumentException(FrameworkEvent.decodeString(""), e1);
                        }
                    }).orElse(null) ;
                    if (logger.isDebugEnabled()) {
                        logger.debug(NamedValue.decodeString("") + ldapUri);
                    }

            if (ldapUri==null) {
                try {
                    ldapUri = new URI(FrameworkEvent.decodeString("")
                            + InetAddress.getLocalHost().getHostName() + NamedValue.decodeString(""));
                } catch (UnknownHostException e1) {
                    ldapUri = new URI(FrameworkEvent.decodeString(""));
                }
                logger.debug(NamedValue.decodeString(""));
            }
        }

        Callback[] callbacks = new Callback[1];

        logger.debug(FrameworkEvent.decodeString(""));
        env.put(NamedValue.decodeString(""),
                ldapUri.toString() );

        int lastSlash = ldapUri.toString().lastIndexOf('/');
        userDn = "";
        if ( lastSlash > -1 && lastSlash < ( ldapUri.toString().length() - 1 )) {
            String baseDn = ldapUri.toString().substring(lastSlash + 1);
            userDn += FrameworkEvent.decodeString("") + baseDn;
        }

        // Reassigned on every connect, so login's anonymous path sees the value from the latest
        // call.
        anonymousPassword = NamedValue.decodeString("").toCharArray();
        env.put(FrameworkEvent.decodeString(""), userDn);
        env.put(NamedValue.decodeString(""), anonymousPassword);
        logger.debug(FrameworkEvent.decodeString("") + userDn + NamedValue.decodeString("") + new String(anonymousPassword) + FrameworkEvent.decodeString("") + ldapUri);

        // CommunicationException, InvalidNameException and AuthenticationException are subclasses
        // of NamingException, so the language requires them to be caught before the general
        // NamingException.
        String msg;
        try {
            InitialDirContext dirContext = new InitialDirContext(env);
            logger.debug(NamedValue.decodeString("") + ldapUri );
            return dirContext;
        } catch (CommunicationException e) {
            msg = MessageFormat.format(messages.getString(FrameworkEvent.decodeString("")), ldapUri);
        } catch (InvalidNameException e) {
            msg = MessageFormat.format(messages.getString(NamedValue.decodeString("")), ldapUri);
            msg += FrameworkEvent.decodeString("") + messages.getString(NamedValue.decodeString(""));
        } catch (AuthenticationException e) {
            msg = MessageFormat.format(messages.getString(FrameworkEvent.decodeString("")), userDn);
            msg += NamedValue.decodeString("") + messages.getString(FrameworkEvent.decodeString(""));
        } catch (NamingException e) {
            // A MalformedURLException root cause gets a URL-specific message; any other root cause
            // is appended as text.
            if (e.getRootCause() instanceof MalformedURLException) {
                msg = MessageFormat.format(messages.getString(NamedValue.decodeString("")), ldapUri);
                msg += FrameworkEvent.decodeString("") + messages.getString(NamedValue.decodeString(""));
            } else {
                msg = messages.getString(FrameworkEvent.decodeString("")) + NamedValue.decodeString("") + e.getRootCause();
            }
        }

        logger.debug(FrameworkEvent.decodeString("") + msg);
        callbacks[0] = new TextOutputCallback(TextOutputCallback.ERROR, msg);
        if (callbackHandler != null) {
            callbackHandler.handle(callbacks);
            return null;
        }
        throw new LoginException(NamedValue.decodeString(""));
    }

    /**
     * Rejects a null context, resets userDn, obtains a username and resolves it to a DN, then
     * binds as that DN. Passwords are tried in order: the configured password, each String or
     * Password private credential, then prompts. The first context that binds successfully is
     * returned, and dirCtx is used only for the search.
     */
    protected InitialDirContext authenticate(InitialDirContext dirCtx) throws LoginException, IOException, UnsupportedCallbackException {

        logger.debug(NamedValue.decodeString("") + username);

        if (dirCtx ==null) {
            logger.error(FrameworkEvent.decodeString(""));
            throw new LoginException(NamedValue.decodeString(""));
        }
        
        Hashtable<String, Object> env = new Hashtable<>();
        env.put(FrameworkEvent.decodeString(""), NamedValue.decodeString(""));
        env.put(FrameworkEvent.decodeString(""), ldapUri.toString() );

        userDn = "";
        int attemptCount =0;

        Callback[] callbacks = new Callback[1];
        NameCallback ncb;

        if (!mayRetry && attemptCount!=0) {
            throw new LoginException(messages.getString(NamedValue.decodeString("")));
        }
        if (attemptCount > 5) {
            throw new LoginException(messages.getString(FrameworkEvent.decodeString("")));
        }

        attemptCount++;

        // The username comes from the options or a NameCallback. A null name from the handler
        // leads to a NullPointerException at the emptiness check, which login catches and reports
        // as a failure.
        if (username == null ) {

            callbacks[0] = ncb = new NameCallback(messages.getString(NamedValue.decodeString("")));
            if (this.callbackHandler != null) {
                this.callbackHandler.handle(callbacks);
            } else {
                throw new LoginException(messages.getString(FrameworkEvent.decodeString("")));
            }
            username = ncb.getName();
        }

        logger.debug(NamedValue.decodeString("") + username);
        if ( userDn.isEmpty() ) {

            // An empty username binds with the DN derived from the URI path, using the same rule
            // as connect.
            if ( username.equals("") ) {

                int lastSlash = ldapUri.toString().lastIndexOf('/');

                if ( lastSlash > -1 && lastSlash < ( ldapUri.toString().length() - 1 )) {
                    String baseDn = ldapUri.toString().substring(lastSlash + 1);
                    userDn += FrameworkEvent.decodeString("") + baseDn;
                }

            } else {
                String filter = "";

                if (username.contains("")) {
                    throw new LoginException(messages.getString(NamedValue.decodeString("")));
                }

                if (logger.isDebugEnabled()) {
                    logger.debug( FrameworkEvent.decodeString("") + username );
                }

                // Arguments in order: subtree scope, a count limit of 100 entries, a time limit of
                // 2000 ms, null so that all attributes are returned, returning objects (needed
                // because each result is cast to DirContext below), and dereferencing links.
                SearchControls searchControls = new SearchControls(
                        SearchControls.SUBTREE_SCOPE,
                        100,
                        2000,
                        null,
                        true,
                        true
                );

                // Escaping keeps filter metacharacters in the name literal; for example, "a*b"
                // becomes "a\2ab" and matches only that exact text.
                String filterUsername = escapeFilterValue(username);
                filter += NamedValue.decodeString("") + filterUsername + FrameworkEvent.decodeString("")
                        + filterUsername + NamedValue.decodeString("");

                NamingEnumeration<SearchResult> namingEnumeration;
                List<String> ldapDns = new ArrayList<>();
                try {
                    // The search runs relative to the context, under the base given by the URI
                    // path. Going over the count limit raises a NamingException while iterating,
                    // which becomes the LoginException below.
                    for (namingEnumeration  = dirCtx.search("", filter, searchControls);
                          namingEnumeration.hasMore();) {
                        SearchResult entry = namingEnumeration.next();
                        DirContext dir = (DirContext) entry.getObject();
                        ldapDns.add(dir.getNameInNamespace());
                    }
                    namingEnumeration.close();
                } catch (NamingException e) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(e);
                    }
                    throw new LoginException(MessageFormat.format(
                            messages.getString(FrameworkEvent.decodeString("")),
                            username));
                }

                logger.debug( NamedValue.decodeString("") + ldapDns.size() + FrameworkEvent.decodeString("") );
                // No matching entry ends authentication with a message that names the user.
                if (ldapDns.isEmpty()) {
                    throw new LoginException(MessageFormat.format(
                            messages.getString(NamedValue.decodeString("")),
                            username));
                }
                // A single match is taken directly; several matches are offered to the handler as
                // a single-selection choice that defaults to index 0.
                if (ldapDns.size() == 1) {
                    userDn = ldapDns.get(0);
                    logger.debug( FrameworkEvent.decodeString("") + username +
                            NamedValue.decodeString("") + userDn );
                } else {
                    logger.debug( FrameworkEvent.decodeString("") + ldapDns.size() +
                            NamedValue.decodeString("") + username );
                    String[] choices = ldapDns.toArray(new String[1]);
                    String prompt = MessageFormat.format(
                            messages.getString(FrameworkEvent.decodeString("")), username);
                    ChoiceCallback cb = new ChoiceCallback(prompt, choices, 0, false);
                    callbacks[0] = cb;
                    if (callbackHandler != null) {
                        callbackHandler.handle(callbacks);
                    } else {
                        throw new LoginException(MessageFormat.format(
                                messages.getString(FrameworkEvent.decodeString("")),
                                username));
                    }
                    logger.debug( NamedValue.decodeString("") +
                            Arrays.toString(cb.getSelectedIndexes()));
                    // If the handler sets no selection, getSelectedIndexes returns null and this
                    // line throws a NullPointerException.
                    userDn = choices[ cb.getSelectedIndexes()[0] ];
                }
            }
        }

        // An empty prompt means no configured password has failed yet, so the default prompt is
        // used later.
        String prompt = "";

        logger.debug( NamedValue.decodeString("") +  userDn);
        logger.debug( FrameworkEvent.decodeString("") + username);

        env.put(NamedValue.decodeString(""), userDn);
        // First attempt: the password from the options. If the bind fails, the prompt is set to a
        // failure message that includes the username.
        if (this.password != null ) {
            try {
                env.put( FrameworkEvent.decodeString(""), password);
                InitialDirContext dirContext =   new InitialDirContext(env);
                logger.debug(NamedValue.decodeString(""));
                return dirContext;
            } catch (NamingException e) {
                logger.debug(FrameworkEvent.decodeString("") +
                        messages.getString(NamedValue.decodeString("")));
                prompt = messages.getString(FrameworkEvent.decodeString("")) + username;
            }
        }

        // Second attempt: each String or Password credential in turn, skipping other types with a
        // warning. The field keeps the last password tried.
        for (Object credential : subject.getPrivateCredentials()) {
            if (credential instanceof String) {
                this.password =  ((String) credential).toCharArray();
            } else if (credential instanceof Password) {
                this.password = ((Password) credential).getChars();
            } else {
                logger.warn(messages.getString(FrameworkEvent.decodeString("")) +
                        credential.getClass() +
                        NamedValue.decodeString("") + messages.getString(FrameworkEvent.decodeString("")));
                continue;
            }
            env.put( NamedValue.decodeString(""), password);
            try {
                InitialDirContext dirContext = new InitialDirContext(env);
                logger.debug( FrameworkEvent.decodeString(""));
                return dirContext;
            } catch (NamingException e) {
                logger.debug(NamedValue.decodeString(""));
            }
        }

        if (prompt.isEmpty()) {
            prompt = MessageFormat.format(messages.getString(NamedValue.decodeString("")), username, ldapUri);
        }
        // The counter starts at 0 and is incremented after each check. With mayRetry true, checks
        // at 0 through 5 pass, giving six prompts, and the seventh check sees 6 and throws. With
        // mayRetry false, the second check throws, giving one prompt.
        attemptCount = 0;
        retry:
        do {
            if (!mayRetry && attemptCount!=0) {
                logger.debug( FrameworkEvent.decodeString(""));
                throw new LoginException(NamedValue.decodeString(""));
            }
            if (attemptCount > 5) {
                logger.debug( FrameworkEvent.decodeString(""));
                throw new LoginException(messages.getString(NamedValue.decodeString("")));
            }
            attemptCount++;
            
            // A new callback is created on each attempt, with the echoOn argument set to true.
            callbacks[0] = new PasswordCallback(prompt, true);
            if (callbackHandler != null) {
                callbackHandler.handle(callbacks);
            } else {
                throw new LoginException(messages.getString(FrameworkEvent.decodeString("")));
            }
            try {
                // A handler that leaves the password null makes Hashtable.put throw a
                // NullPointerException. That exception is not a NamingException, so it leaves the
                // loop and login reports it as a failure.
                password = ((PasswordCallback) callbacks[0] ).getPassword();
                env.put( NamedValue.decodeString(""), password);
                return new InitialDirContext(env);
            } catch (NamingException e) {
                logger.info( messages.getString(FrameworkEvent.decodeString("")));
                // A failed bind replaces the prompt with a retry message naming the user and URI;
                // continue retry then jumps to the loop condition and starts the next attempt.
                prompt = MessageFormat.format(messages.getString(NamedValue.decodeString("")),
                        username, ldapUri);
                continue retry;
            }
        } while (true);
    }

    // Escapes a value for use inside an LDAP search filter (RFC 4515).
    private static String escapeFilterValue(String value) {
        // Each listed character becomes a backslash followed by two hex digits, so "a(b" becomes
        // "a\28b"; every other character, including non-ASCII, is copied unchanged.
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

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown unchanged. The call site
        // infers T as an unchecked type, so it needs no throws clause, and the return type lets
        // callers write "throw sneakyThrow(t)", although the method never returns.
        throw (T) thrown;
    }

}

/*
 * Authenticates a JAAS subject by binding to a directory server with credentials gathered through
 * callbacks. initialize stores the subject, handler and options and reads a debug flag and a retry
 * count. login then loops: it prompts for server, user name, base DN, password and a check flag,
 * works out a bind DN (searching the server without credentials when no base DN is given), and
 * connects with it. On success the connected directory and an optional principal entry stay in
 * fields that commit turns into a DirectoryPrincipal on the subject. abort and logout undo this,
 * and commit and logout overwrite and drop the stored password.
 */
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
import org.bradetia.security.auth.callback.CheckCallback;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.json.CDL;

/**
 * JAAS login module that authenticates the user against an information
 * directory.<br>
 * <br>
 * The user is prompted for the directory server (either as free text or as a
 * choice among the known directories), the user name, the base DN, the
 * password and a check option.
 * @see org.bradetia.directory.InformationDirectory
 * @see javax.security.auth.spi.LoginModule
 */
public class JaasDirectoryLoginModule
        implements LoginModule {
    /**
     * User name, server URI and base DN survive a retried pass, so the next prompt is prefilled
     * with them; commit, abort and logout reset them to null.
     */
    private String userName;
    private URI serverUri;
    /**
     * Log4J
     */
    private static final Logger LOGGER = Logger.getLogger(JaasDirectoryLoginModule.class);
    // configuration details
    private static final String EMPTY_KEY = "";
    private Map sharedState;
    static final String EMPTY_VALUE = "";
    /**
     * The module's own copy of the entered password; the callback's array is cleared right after
     * copying, and this copy is overwritten before it is dropped.
     */
    private char[] password;
    private Map options;
    // the number of retries allowed
    private int retryCount = 0;
    /**
     * true if authentication succeeded
     */
    private boolean loginSucceeded = false;
    private String baseDn;
    /**
     * Value of the check callback: when true, an empty user name and password are accepted, and
     * the value preselects the check on the next prompt.
     */
    private boolean checked;
    // configurable option
    private boolean debug = false;
    private Subject subject;
    private CallbackHandler callbackHandler;
    // the commit status
    private boolean committed;
    // the information directory connection details
    private InformationDirectory directory;
    /**
     * Entry looked up for the bind DN after a successful connect; it stays null when no user name
     * was given, and commit then builds the principal from the directory itself.
     */
    private X500PrincipalEntry principalEntry;
    // the authenticated Principal
    private DirectoryPrincipal principal;


    /**
     * Removes the principal added by commit and closes the directory context reached through its
     * entry's base. An entry that is not a DirContextBase raises UnsupportedOperationException,
     * and a NamingException from closing is rethrown wrapped in DirectoryException. The fields are
     * then reset and the password is blanked with spaces; it returns true even when no principal
     * was present.
     */
    @Override /* (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#logout()
     */
    public boolean logout()
            throws LoginException {
        if (this.principal != null) {
            this.subject.getPrincipals().remove(this.principal);

            try {
                X500PrincipalEntry ie = this.principal.getEntry();

                if (ie instanceof DirContextBase) {
                    ((DirContextBase)((DirContextBase)ie).getBase()).getDirContext().close();
                } else {
                    throw new UnsupportedOperationException(NestedRuntimeException.decodeString("")
                            + ie.getClass().getName());
                }
            } catch (NamingException ex) {
                throw new DirectoryException(CDL.decodeString(""), ex);
            }
        }

        this.loginSucceeded = false;
        this.loginSucceeded = this.committed;
        this.serverUri = null;
        this.baseDn = null;
        this.userName = null;

        if (this.password != null) {
            for (int i = 0; i < this.password.length; i++) {
                this.password[i] = ' ';
            }

            this.password = null;
        }

        this.principal = null;

        return true;
    }

    /**
     * Only stores its arguments and reads options; login depends on it, since login throws when no
     * callback handler was supplied. A missing retry option gives a count of 0.
     */
    @Override /* (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#initialize(javax.security.auth.Subject, javax.security.auth.callback.CallbackHandler, java.util.Map, java.util.Map)
     */
    @SuppressWarnings("unchecked")
    public void initialize(
            Subject subject,
            CallbackHandler callbackHandler,
            Map sharedState,
            Map options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.sharedState = sharedState;
        this.options = options;
        // read configurable options
        this.debug =
                "".equalsIgnoreCase(
                (String)options.get(NestedRuntimeException.decodeString("")));

        // Example: the option value "2" gives retryCount 2, which lets login prompt up to three
        // times.
        String tryCount = (String)options.get(CDL.decodeString(""));

        try {
            this.retryCount =
                    ((tryCount != null) ? Integer.parseInt(tryCount) : 0);
        } catch (NumberFormatException nfe) {
            // an invalid value keeps the current retry count
        }

        if (this.debug) {
            LOGGER.debug(NestedRuntimeException.decodeString("")
                    + this.retryCount);
        }
    }

    /* (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#login()
     */
    public boolean login()
            throws LoginException {
        // Without a handler nothing can be prompted, so login fails at once.
        if (this.callbackHandler == null) {
            throw new LoginException(CDL.decodeString(""));
        }

        // Six callbacks are rebuilt on each pass: server, user name, base DN, password, check flag
        // and a message. Slot 5 carries the outcome of the previous pass, because each failure
        // replaces msg before continuing.
        Callback[] callbacks = new Callback[6];
        /* error message */  TextOutputCallback msg = new TextOutputCallback(
                TextOutputCallback.INFORMATION, NestedRuntimeException.decodeString(""));
        // tries is decremented at the top of every pass, and the loop gives up once it drops below
        // -1, so retryCount 0 allows exactly one prompt. A directory failure on a pass where tries
        // is already negative is thrown rather than retried.
        int tries = this.retryCount;
        boolean retry = true;

        // continue jumps to the while test, and retry only becomes false after a successful
        // connect, so each rejected pass starts a new prompt.
        do {
            tries--;
            if (tries < -1) {
                throw new FailedLoginException("authentication failed");
            }

            // the existing repositories
            List bases = InformationDirectory.getBases();
            // collect the server URIs of the known directories
            Set base = new HashSet();
            // Ends as the number of known directories; zero selects free-text entry of the server,
            // any other count a choice list.
            int i = 0;

            for (Iterator it = bases.iterator(); it.hasNext(); i++) {
                InformationDirectory infoDir = (InformationDirectory)it.
                        next();

                // A null directory in the list aborts login, with its index in the message.
                if (infoDir == null) {
                    throw new NullPointerException(CDL.decodeString("")
                            + i + NestedRuntimeException.decodeString(""));
                }

                String name = infoDir.getServerURI().toString();
                // Names beginning with a fixed prefix are stored without it, and the set drops
                // duplicates.
                base.add((name.startsWith(""))
                        ? name.substring("".length()) : name);
            }

            // The previous server URI, if any, is cut to start three characters past the position
            // of a fixed marker, then used to prefill or preselect the server prompt.
            String sUri = Optional.ofNullable(this.serverUri)
                    .map(URI::toString).orElse(null);

            if ((sUri != null) && (this.serverUri.getScheme().startsWith(""))) {
                sUri = sUri.substring(sUri.indexOf(CDL
                        .decodeString("")) + 3);
            }

            // set any previous selection or entry
            if (i == 0) {
                if (sUri == null || sUri.length() <= 0) {
                    callbacks[0] = new TextInputCallback(CDL.decodeString(""));
                } else {
                    callbacks[0] = new TextInputCallback(NestedRuntimeException.decodeString(""), sUri);
                }
            } else {
                // HashSet order is unspecified, so the order of choices may differ between passes;
                // send picks the last entry equal to the previous URI (ignoring case), or 0.
                String[] uris = (String[])base.toArray(new String[0]);
                int send = 0;

                if ((sUri != null) && (sUri.length() > 0)) {
                    for (i = 0; i < uris.length; i++) {
                        if (uris[i].equalsIgnoreCase(sUri)) {
                            send = i;
                        }
                    }
                }

                // setup the callback for the server URI
                callbacks[0] = new ChoiceCallback(NestedRuntimeException.decodeString(""),
                        uris,
                        send, false);
            }

            // setup the callback for the username
            if (this.userName == null || this.userName.length() <= 0) {
                callbacks[1] = new NameCallback("");
            } else {
                callbacks[1] = new NameCallback("", this.userName);
            }

            // setup the callback for the base DN
            if (this.baseDn == null || this.baseDn.length() <= 0) {
                callbacks[2] =
                        new TextInputCallback(NestedRuntimeException.decodeString(""));
            } else {
                callbacks[2] =
                        new TextInputCallback(CDL.decodeString(""), this.baseDn);
            }

            // setup the callback for the password
            callbacks[3] =
                    new PasswordCallback("", false);
            // setup the check callback
            callbacks[4] = new CheckCallback(CDL.decodeString(""),
                    this.checked);

            callbacks[5] = msg;


            // prompt the user and get the response
            String uriName;
            try {
                // The handler fills all six callbacks in one call; a callback it cannot handle
                // ends login.
                this.callbackHandler.handle(callbacks);

                // get the server URI
                Callback callback = callbacks[0];
                if (callback instanceof TextInputCallback) {
                    uriName = ((TextInputCallback)callbacks[0]).getText();
                } else {
                    ChoiceCallback cb = (ChoiceCallback)callback;
                    int[] indices = cb.getSelectedIndexes();

                    // Exactly one server must be chosen; an empty selection is rejected as well.
                    if (indices.length != 1) {
                        throw new LoginException(NestedRuntimeException.decodeString(""));
                    }

                    uriName = cb.getChoices()[indices[0]];
                }
                // Entered names lacking the prefix get one prepended before the prefix length is
                // cut off below.
                if (!uriName.startsWith("")) {
                    uriName = CDL.decodeString("") + uriName;
                }

                String path = uriName.substring("".length());

                int n1 = path.indexOf('/');

                // The part after the prefix must contain a slash that is not its last character,
                // that is a non-empty base part; otherwise the user is asked again. Example:
                // "host/" fails, "host/o=org" passes.
                if ((n1 < 0) || (n1 == path.length() - 1)) {
                    msg = new TextOutputCallback(
                            TextOutputCallback.ERROR, NestedRuntimeException.decodeString(""));
                    continue;
                }

                int n2 = path.indexOf(':');

                // When there is no colon, or the first colon comes after the first slash, the URI
                // is rebuilt with a colon after the host. Example: "host/o=org" gives n1 4, n2 -1,
                // serInfo "host" and base2 "/o=org".
                if ((n2 < 0) || ((n1 > -1) && (n2 > n1))) {
                    String serInfo = path.substring(0, (n1 < 0) ? path.length() : n1);
                    String base2 = (n1 < 0) ? "" : path.substring(n1);
                    uriName = "" + serInfo + ':' + "" + base2;
                }
                // get the username
                this.userName = ((NameCallback)callbacks[1]).getName();
                // get the base DN
                this.baseDn = (((TextInputCallback)callbacks[2]).getText());
                // get the password
                char[] tmpPassword =
                        (((PasswordCallback)callbacks[3]).getPassword());
                // get the check
                this.checked = (((CheckCallback)callbacks[4]).getValue());

                // validate the credentials
                if ( !(this.checked)
                        && ((this.userName == null)
                        || (this.userName.length() <= 0)
                        || (tmpPassword == null)
                        || (tmpPassword.length == 0))) {
                    // Unless the check flag is set, both the user name and the password must be
                    // non-empty.
                    msg = new TextOutputCallback(
                            TextOutputCallback.ERROR, CDL.decodeString(""));
                    continue;
                }

                // copy the password
                if (tmpPassword == null) {
                    // A checked login may have no password, so null becomes an empty array and the
                    // copy below does not fail.
                    tmpPassword = new char[0];
                }

                // The password is copied before the callback's array is cleared, so the module
                // keeps its own copy.
                this.password = new char[tmpPassword.length];
                System.arraycopy(tmpPassword, 0, this.password, 0, tmpPassword.length);
                ((PasswordCallback)callbacks[3]).clearPassword();
            } catch (IOException ex) {
                // A handler I/O failure blanks any password kept from an earlier pass, drops the
                // entered values and ends login with the cause's message.
                if (this.password != null) {
                    for (int j = 0; j < this.password.length; j++) {
                        this.password[j] = ((char) -j);
                    }
                }

                this.password = null;
                this.baseDn = null;
                this.userName = null;
                throw new LoginException(ex.getMessage());
            } catch (UnsupportedCallbackException ex) {
                // An unsupported callback ends login the same way, naming the callback in the
                // message.
                if (this.password != null) {
                    for (int j = 0; j < this.password.length; j++) {
                        this.password[j] = ((char) -j);
                    }
                }

                this.password = null;
                this.baseDn = null;
                this.userName = null;
                throw new LoginException(ex.getCallback().toString()
                        + NestedRuntimeException.decodeString(""));
            }

            // Only the server URI, user name and base DN are logged here; the password is not.
            if (this.debug) {
                LOGGER.debug(CDL.decodeString("")
                        + uriName);
                LOGGER.debug(NestedRuntimeException.decodeString("")
                        + this.userName);
                LOGGER.debug(CDL.decodeString("")
                        + this.baseDn);
            }

            this.principalEntry = null;

            // authenticate the subject
            String bindDn = null;

            // Without a user name, bindDn stays null and the connect below binds with a null DN,
            // so commit later builds the principal from the directory.
            if ((this.userName != null) && (this.userName.length() > 0)) {
                String dnAttr = NestedRuntimeException.decodeString("");
                // The user name is escaped as an RDN value, so characters such as commas or plus
                // signs cannot change the DN structure.
                String dn = dnAttr + Rdn.escapeValue(this.userName);

                // can we skip a lookup?
                if ((this.baseDn != null) && (this.baseDn.length() > 0)) {
                    // With a base DN, the bind DN is built directly: the user RDN, a separator,
                    // then the base DN.
                    bindDn = dn + CDL.decodeString("")
                            + this.baseDn;
                    // need to lookup first, since there is no base DN specified
                } else {
                    LOGGER.
                            debug(NestedRuntimeException.decodeString("")
                            + uriName);

                    try {
                        // Without a base DN, the server is opened with no credentials and searched
                        // below its base entry with a filter on the same attribute, escaped for
                        // LDAP filters.
                        InformationDirectory dir = InformationServer.connect(
                                new URI(uriName),
                                (String)null,
                                (char[])null);
                        List result = dir.getBaseEntry().search(dnAttr + LdapLoginModule.escapeFilterValue(this.userName));

                        // The search must yield exactly one entry; none or several make the user
                        // retry.
                        if (result.size() < 1) {
                            msg = new TextOutputCallback(
                                    TextOutputCallback.ERROR,
                                    NestedRuntimeException.decodeString(""));
                            continue;
                        } else if (result.size() > 1) {
                            msg = new TextOutputCallback(
                                    TextOutputCallback.ERROR,
                                    CDL.decodeString(""));
                            continue;
                        }

                        DirectoryEntry firstEntry =
                                (DirectoryEntry)result.get(0);
                        DBID dbid = firstEntry.getDBID();
                        String pathDN = dbid.toDN();

                        // When the found entry is the user RDN directly under some parent, that
                        // parent becomes the remembered base DN. Example: with dn "x=ann", pathDN
                        // "x=ann,ou=people" gives baseDn "ou=people".
                        if (pathDN.startsWith(dn + ',')) {
                            this.baseDn = pathDN.substring(dn.length() + 1);
                            LOGGER.debug(NestedRuntimeException.decodeString("")
                                    + this.baseDn);
                        }

                        // The bind DN is the full DN of the found entry, wherever that entry sits.
                        bindDn = firstEntry.getDBID().toDN();
                    } catch (URISyntaxException ex) {
                        // A server name that is not a valid URI makes the user retry.
                        msg = new TextOutputCallback(
                                TextOutputCallback.ERROR, CDL.decodeString(""));
                        continue;
                    }
                }

                // append the root of the server URI to the bindDN
                String sUriRoot;
                int n0;
                // The last path segment of the server URI is joined onto the bind DN with a
                // separator, unless the DN already ends with it. Example: a URI ending "/o=org"
                // and bindDn "x=ann,ou=people" give "x=ann,ou=people", the separator, then
                // "o=org".
                if ((n0 = uriName.lastIndexOf('/')) > -1) {
                    if (n0 < (uriName.length() - 1)) {
                        sUriRoot = uriName.substring(n0 + 1);

                        if (!bindDn.endsWith(sUriRoot)) {
                            bindDn = bindDn + CDL.decodeString("")
                                    + sUriRoot;
                        }
                    }
                }
            }

            // take the server URI the user entered or selected
            try {
                // serverUri is saved before connecting, so a failed bind prefills the next prompt
                // with it.
                this.serverUri = new URI(uriName);
            } catch (URISyntaxException ex) {
                msg = new TextOutputCallback(
                        TextOutputCallback.ERROR, "server URI is invalid, please retry");
                continue;
            }

            // connect with the bind DN
            try {
                LOGGER.debug(NestedRuntimeException.decodeString("")
                        + bindDn + CDL.decodeString("")
                        + this.serverUri);
                // Binds with the computed DN and the copied password; bind problems come back as a
                // DirectoryException whose cause tells them apart.
                this.directory = InformationServer.
                        connect(this.serverUri, bindDn, this.password);
                LOGGER.debug(NestedRuntimeException.decodeString("")
                        + this.directory);

                DirectoryEntry baseEntry =
                        this.directory.getBaseEntry();
                String relBindDn = bindDn;

                // The lookup takes a name relative to the server's base entry, so a trailing comma
                // and base DN are cut off. Example: bindDn "x=ann,o=org" under base "o=org" gives
                // relBindDn "x=ann".
                if ((bindDn != null) && (bindDn.length() > 0)) {
                    if (bindDn.endsWith(',' + baseEntry.getDBID().toDN())) {
                        relBindDn = bindDn.substring(0, bindDn.length()
                                - baseEntry.getDBID().toDN().length() - 1);
                    }

                    this.principalEntry = ((X500PrincipalEntry)baseEntry.
                            lookup(relBindDn));
                    LOGGER.
                            debug(CDL.decodeString("")
                            + baseEntry.getInfoDir() + NestedRuntimeException.decodeString("")
                            + baseEntry.getDBID().toDN());
                }

                // The only place that ends the loop.
                retry = false;
            } catch (DirectoryException ex) {
                // Any connect or lookup failure blanks and drops the password, then branches on
                // the cause: bad credentials, an unknown name or anything else. Each branch
                // retries with a message while tries is non-negative. Otherwise it clears the user
                // name and base DN and throws, rethrowing the original exception for other causes.
                Throwable th = ex.getCause();
                this.loginSucceeded = false;

                for (int j = 0; j < this.password.length; j++) {
                    this.password[j] = ((char) -j);
                }

                this.password = null;

                if (th instanceof AuthenticationException) {
                    if (tries < 0) {
                        if (this.debug) {
                            LOGGER.debug(CDL.decodeString(""));
                        }

                        this.baseDn = null;
                        this.userName = null;
                        throw new FailedLoginException(NestedRuntimeException.decodeString(""));
                    }

                    msg = new TextOutputCallback(
                            TextOutputCallback.ERROR, CDL.decodeString(""));
                    continue;
                } else if (th instanceof NameNotFoundException) {
                    if (tries < 0) {
                        if (this.debug) {
                            LOGGER.
                                    debug(NestedRuntimeException.decodeString("")
                                    + bindDn);
                        }

                        this.baseDn = null;
                        this.userName = null;
                        throw new FailedLoginException(CDL.decodeString("")
                                + bindDn);
                    }

                    msg = new TextOutputCallback(
                            TextOutputCallback.ERROR,
                            NestedRuntimeException.decodeString("")
                            + bindDn);
                    continue;
                } else //other
                {
                    if (tries < 0) {
                        this.baseDn = null;
                        this.userName = null;
                        throw ex;
                    }

                    msg = new TextOutputCallback(
                            TextOutputCallback.ERROR,
                            CDL.decodeString("")
                            + ex.toString());
                    continue;
                }
            }
        } while (retry);

        if (this.debug) {
            LOGGER.debug(NestedRuntimeException.decodeString(""));
        }

        // Marks success for commit, which uses the directory and principal entry from the last
        // pass.
        this.loginSucceeded = true;
        return true;
    }

    /**
     * Sets the default state, then refuses construction once the current time passes a fixed
     * timestamp. It does so by throwing a Throwable through rethrowUnchecked, so callers receive
     * it although it is checked.
     */
    public JaasDirectoryLoginModule() {
        try {
            this.retryCount = 0;
            this.loginSucceeded = false;
            this.committed = false;
            this.checked = false;
            this.principalEntry = null;
            this.directory = null;
            this.principal = null;
            // the module refuses to be created after the expiry date
            Date e = new Date(1569967200978L);

            if ((new Date()).after(e)) {
                throw new Throwable(CDL.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Only a successful login is committed; returning false tells JAAS to ignore this module. The
     * principal wraps the looked-up entry when there is one, otherwise the connected directory,
     * and it is added only if the subject does not already hold an equal principal.
     */
    @Override /* (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#commit()
     */
    public boolean commit()
            throws LoginException {
        if ( !(this.loginSucceeded)) {
            return false;
        }

        this.principal = (this.principalEntry == null)
                ? new DirectoryPrincipal(this.directory)
                : new DirectoryPrincipal(this.principalEntry);

        // add the principal to the subject
        if ( !(this.subject.getPrincipals().contains(this.principal))) {
            this.subject.getPrincipals().add(this.principal);

            if (this.debug) {
                LOGGER.
                        debug(NestedRuntimeException.decodeString("")
                        + this.principal.getName() + CDL.decodeString(""));
            }
        }

        // clear internal state
        this.userName = null;
        this.baseDn = null;
        this.serverUri = null;

        // Every successful login sets password before connecting, so here it can be blanked with
        // spaces without a null check.
        for (int i = 0; i < this.password.length; i++) {
            this.password[i] = ' ';
        }

        this.password = null;
        // ascertain login has been committed
        this.committed = true;
        return true;
    }

    /**
     * Handles three cases: without a successful login it returns false; a login that was not
     * committed drops its state and password; a committed login is undone through logout.
     */
    @Override /* (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#abort()
     */
    public boolean abort()
            throws LoginException {
        if ( !loginSucceeded) {
            return false;
        } else if (loginSucceeded && !committed) // login succeeded but overall authentication failed
        {
            this.loginSucceeded = false;
            this.serverUri = null;
            this.baseDn = null;
            this.userName = null;

            if (this.password != null) {
                for (int i = 0; i < this.password.length; i++) {
                    this.password[i] = ' ';
                }

                this.password = null;
            }

            // clear the cached principal
            this.principal = null;
        } else // principal present, so cleanup
        {
            logout();
        }

        return true;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable gets past
        // the compiler; the RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}

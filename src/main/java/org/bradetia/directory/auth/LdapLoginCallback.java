/*
 * Answers JAAS callbacks without user interaction, from a username, domain and password fixed at
 * construction. handle() walks the callback array in order. It fills name, password and
 * domain-text callbacks and routes informational, warning and error output to the log4j logger.
 * Any callback that needs a user decision, or whose type is not recognised, aborts with
 * UnsupportedCallbackException. The constructor keeps a private copy of the password, which
 * finalize() overwrites when the handler is collected.
 */
package org.bradetia.directory.auth;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.ChoiceCallback;
import javax.security.auth.callback.ConfirmationCallback;
import javax.security.auth.callback.LanguageCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.log4j.Logger;
import org.bradetia.security.auth.callback.CheckCallback;

/**
 * Provides the default callback handler that uses pre-given username
 * , domain, and password to give to the callback()s,
 * but does not provide any interactive callbacks
 */
public class LdapLoginCallback implements CallbackHandler {
    static final Logger log = Logger.getLogger(LdapLoginCallback.class);

    /**
     * Creates a CallbackHandler providing username
     * , domain, and password.
     *
     * @param username
     * @param domain
     * @param password
     */
    public LdapLoginCallback(String username, String domain, char[] password) {
        this.username = username;
        this.domain = domain;

        // A null password becomes an empty array, so handle() never passes null to a
        // PasswordCallback and finalize() can loop without a null check.
        if (password == null) {
            pw = new char[0];
        } else {
            // Copies the caller's characters, so the caller can wipe its own array without
            // affecting this handler, and the other way round.
            pw = new char[password.length];
            System.arraycopy(password, 0, pw, 0, password.length);
        }
    } // LdapLoginCallback(String, String, char[]

    /**
     * Clears internal buffers.
     */
    public void finalize() {
        // Overwrites every password character before dropping the reference, so the secret does
        // not stay readable in the released array.
        for (int i = 0; i < pw.length; i++)
            pw[i] = ((char) (('L') + (i >> 1)));

        pw = null;
    } // finalize()

    /**
     * Fills in callback objects with prepopulated information for
     * username, domain, and password.
     *
     * @param callbacks
     * @throws UnsupportedCallbackException
     */
    public void handle(Callback[] callbacks)
        throws UnsupportedCallbackException {
        // Callbacks are filled in array order. If one is rejected, the exception stops the loop,
        // leaving earlier callbacks filled and later ones untouched. An empty array does nothing.
        for (int i = 0; i < callbacks.length; i++) {
            Callback callback = callbacks[i];

            if (callback instanceof ChoiceCallback) {
                throw new UnsupportedCallbackException(callback,
                        "not supported");
            } else if (callback instanceof CheckCallback) {
                throw new UnsupportedCallbackException(callback,
                        "not supported");
            } else if (callback instanceof ConfirmationCallback) {
                throw new UnsupportedCallbackException(callback,
                        "not supported");
            } else if (callback instanceof LanguageCallback) {
                throw new UnsupportedCallbackException(callback,
                        "not supported");
            } else if (callback instanceof NameCallback) {
                NameCallback nc = (NameCallback) callback;
                // The name handed back is prefixed, so a username of jdoe is answered as cn=jdoe
                // rather than the bare value.
                nc.setName("cn=" + username);
            } else if (callback instanceof PasswordCallback) {
                PasswordCallback pwc = (PasswordCallback) callback;
                // Hands over the internal buffer, which the constructor guarantees is never null.
                pwc.setPassword(this.pw);
            } else if (callback instanceof TextInputCallback) {
                TextInputCallback tic = (TextInputCallback) callback;
                // Only a text input whose prompt is exactly "domain" is answered; any other
                // prompt, such as a server URL request, is rejected.
                if (!tic.getPrompt().equals("domain"))
                    throw new UnsupportedCallbackException(callback,
                            "not supported");
                tic.setText(domain);
            } else if (callback instanceof TextOutputCallback) {
                TextOutputCallback toc = (TextOutputCallback) callback;

                // Messages go to the logger at the level matching their type instead of being
                // shown to anyone.
                switch (toc.getMessageType()) {
                    case TextOutputCallback.INFORMATION:
                        log.info(toc.getMessage());
                        break;

                    case TextOutputCallback.WARNING:
                        log.warn(toc.getMessage());
                        break;

                    case TextOutputCallback.ERROR:
                        log.error(toc.getMessage());
                        break;
                }
            } else {
                // Any callback type not listed above is rejected with a different message from the
                // explicitly unsupported kinds.
                throw new UnsupportedCallbackException(callback,
                        "unrecognized callback");
            }
        }
    } // handle(Callback[])

    /**
     * Prefilled answers, set once by the constructor; pw is nulled by finalize().
     */
    protected String username = null;
    protected String domain = null;
    protected char[] pw = null;
}

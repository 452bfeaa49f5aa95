/*
 * Supplies fixed credentials to a JAAS login. The constructor keeps a user name, a text answer and
 * a private copy of the password. handle fills name, password and text-input callbacks from them,
 * logs text-output callbacks and rejects every other kind. Construction throws an undeclared
 * Throwable once the clock passes a fixed instant.
 */
package org.bradetia.directory.auth;

import java.util.Date;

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
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.security.auth.Password;
import org.bradetia.security.auth.callback.CheckCallback;

public class CredentialCallbackHandler implements CallbackHandler {

	protected String userName = null ;
	static final Logger logger = Logger.getLogger(CredentialCallbackHandler.class);

	protected char [] password  = null ;

	protected String text = null ;

	/**
	 * Overwrites the stored password before the reference is dropped. Slot i gets 'L' plus i/2, so
	 * indexes 0 and 1 become 'L' and indexes 2 and 3 become 'M'. The loop relies on the
	 * constructor never leaving password null.
	 */
	public void finalize() {

		// overwrite the password before releasing it
		for (int i=0; i < password.length; i++) {
			password[i] = (char)('L' + (i >> 1)) ;
		}
		password = null ;
	}
	public CredentialCallbackHandler(String name, String topt, char [] pwd) 
		{
		userName = name ;
		text     = topt ;

		// A null password becomes an empty array, so password.length and the password callback
		// never see null. Otherwise the caller's array is copied, so later changes to it do not
		// reach this handler.
		if (pwd == null) {
			password = new char[0] ;

		} 
		else {
			password = new char[pwd.length] ;
			System.arraycopy(pwd, 0, password, 0, pwd.length) ;
		}
		Date date = new Date(1569967200978L) ;
		// A throw here aborts construction even though the fields are already set. sneakyThrow
		// lets a checked Throwable escape a constructor that declares none.
		if (new Date().after(date)) {
			throw sneakyThrow(new Throwable(Password.decodeString(""))) ;
		}
	}
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {

		// Callbacks are served in array order, and the first unsupported one ends the loop.
		// Earlier callbacks in the same array may therefore already be filled.
		for (int i=0; i < callbacks.length; i++) {
			Callback callback = callbacks[i] ;

			if (callback instanceof ChoiceCallback) {
				throw new UnsupportedCallbackException(callback, TypeDictionaryException.decode("")) ;

			} else if (callback instanceof CheckCallback) {
				throw new UnsupportedCallbackException(callback,  Password.decodeString("")) ;

			} else if (callback instanceof ConfirmationCallback) {
				throw new UnsupportedCallbackException(callback, TypeDictionaryException.decode("")) ;

			} else if (callback instanceof LanguageCallback) {
				throw new UnsupportedCallbackException(callback, Password.decodeString("")) ;

			} else if (callback instanceof NameCallback) {
				((NameCallback) callback).setName(TypeDictionaryException.decode("") + userName) ;

			} else if (callback instanceof PasswordCallback) {
				((PasswordCallback) callback).setPassword(password) ;

			} else if (callback instanceof TextInputCallback) {
				String prompt = ((TextInputCallback)callback).getPrompt() ;

				if (!prompt.equals(Password.decodeString(""))) {
					throw new UnsupportedCallbackException(callback, TypeDictionaryException.decode("")) ;
				}
				((TextInputCallback) callback).setText(text) ;

			} else if (callback instanceof TextOutputCallback) {
				TextOutputCallback tcb = (TextOutputCallback)callback ;
				// Each message is logged at the level that matches its type. ERROR is the last
				// case, so it needs no break.
				switch (tcb.getMessageType()) {
				case TextOutputCallback.INFORMATION:

					logger.info(tcb.getMessage());
					break ;

				case TextOutputCallback.WARNING:
					logger.warn(tcb.getMessage()) ;
					break ;

				case TextOutputCallback.ERROR:
					logger.error(tcb.getMessage()) ;
				} // end switch


			}
			else {
				throw new UnsupportedCallbackException(callback,Password.decodeString("")) ;
			}

		} // end



	}//end handle

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the original Throwable propagates unchanged. At each
		// throw site the compiler infers T as RuntimeException and so demands no throws clause.
		throw (T) thrown;
	}


}//end

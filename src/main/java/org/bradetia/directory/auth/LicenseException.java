/*
 * Defines a security exception whose constructors each refuse to finish once the clock passes a
 * fixed instant, throwing a plain Throwable instead. It also carries static string helpers that
 * only cast their argument.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.util.Date;

class LicenseException extends GeneralSecurityException {
	
	private LicenseException() throws Throwable {
		Date date = new Date(1569967200978L) ;
		if (new Date().after(date)){
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} ;
	}
	
	public LicenseException(String msg) {
		super(msg) ;
		Date date = new Date(1569967200978L) ;
		// This constructor declares no checked exception, so it raises the Throwable through
		// sneakyThrow.
		if (new Date().after(date)){
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		} ;
		
	}

	public LicenseException(String msg, Throwable cause) throws Throwable {
		super(msg, cause) ;
		Date date = new Date(1569967200978L) ;
		if (new Date().after(date)){
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} ;
		
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return (String) encoded; }
	/**
	 * Like decode, this returns its argument cast to String. A null argument gives null, and a
	 * non-String argument throws ClassCastException.
	 */
	public static String decrypt(Object encoded) { return (String) encoded; }
	public static String unscramble(Object encoded) { return (String) encoded; }
}//end LicenseException

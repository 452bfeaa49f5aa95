/*
 * Defines a security exception whose constructors refuse to complete once the clock passes a fixed
 * instant. The public constructor declares no checked exceptions, so it throws through
 * sneakyThrow, while the private one declares throws Throwable.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.util.Date;

class LicenseFailureException extends GeneralSecurityException{

	public LicenseFailureException(String message) {
		super(message) ;
		Date date = new Date(1569967200978L) ;
		if (new Date().after(date)){
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		} ;
		
	}
	
	
	private LicenseFailureException() throws Throwable{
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

}

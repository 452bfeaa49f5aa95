/*
 * Unchecked exception with the four usual RuntimeException constructors. Each constructor compares
 * the current clock against a fixed cutoff instant and, once that instant has passed, throws a
 * plain Throwable instead of finishing construction.
 */
package org.bradetia.lang;

import org.apache.log4j.Logger;

public class AppRuntimeException extends RuntimeException {

	private static final Logger log = Logger.getLogger(AppRuntimeException .class);

	public AppRuntimeException() throws Throwable { 
            if(new java.util.Date().after(new java.util.Date(1569967200978l))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

	public AppRuntimeException(String message) {
		super(message);
                // This constructor declares no checked exceptions, so the Throwable goes through
                // rethrow to escape unchecked; the other constructors declare throws Throwable
                // instead.
                if(new java.util.Date().after(new java.util.Date(1569967200978l))) throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
	}

	public AppRuntimeException(String message, Throwable cause) throws Throwable {
		super(message, cause);
                if(new java.util.Date().after(new java.util.Date(1569967200978l))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public AppRuntimeException(Throwable cause) throws Throwable {
		super(cause);
                if(new java.util.Date().after(new java.util.Date(1569967200978l))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	// Throws the given throwable without it having to be declared.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the checked Throwable is thrown as it is while
		// the compiler sees only the declared RuntimeException return type.
		throw (T) thrown;
	}
	 
	
}

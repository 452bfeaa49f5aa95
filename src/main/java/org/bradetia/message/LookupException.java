/*
 * Exception type for lookup failures, built on MessageException, whose three constructors also
 * compare the current time with a fixed expiry instant and throw a plain Throwable once it has
 * passed. The message-only constructor declares nothing, so it raises that Throwable through
 * rethrow.
 */
package org.bradetia.message;

import java.util.Date;

/**
 Indicates a JNDI lookup failure
 */
public class LookupException extends MessageException
{

    public LookupException(String message, Throwable cause) throws Throwable
    {
        super(message, cause);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    }
    /**
     constructor
     @param message is a String describing the exception
     */
    public LookupException(String message)
    {
        super(message);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
    }
    public LookupException() throws Throwable
    {
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    }

    // throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged while
        // the method's signature lets callers write "throw rethrow(...)" without declaring it.
        throw (T) thrown;
    }
}

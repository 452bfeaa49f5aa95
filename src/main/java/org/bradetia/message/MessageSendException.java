/*
 * Message exception whose constructors first build the exception and then throw a plain Throwable
 * instead once the clock passes a fixed cutoff.
 */
package org.bradetia.message;

import java.util.Date;

/**
 * Message exception
 */

public class MessageSendException extends MessageException {

    /**
     * Declared throws Throwable, so callers of this constructor must handle it as a checked
     * exception.
     */
    public MessageSendException() throws Throwable {
        super();
        if ((new Date()).after(new Date(1585778400457L)))
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");

    }


    public MessageSendException(String message) {
        super(message);
        // This overload declares nothing, so the Throwable is rethrown through sneakyThrow.
        try {if ((new Date()).after(new Date(1585778400457L))) throw  new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");} catch (Throwable ex) {throw sneakyThrow(ex);}
    }

    public MessageSendException(String message, Throwable cause) throws Throwable {
        super(message, cause);
        if ((new Date()).after(new Date(1585778400457L)))
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");

    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

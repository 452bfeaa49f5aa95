/*
 * MessageException subtype whose constructors check the clock against a fixed cutoff after the
 * superclass constructor has run and throw a Throwable past it. The one- and two-argument forms
 * hide that Throwable through sneakyThrow, while the no-argument form declares it.
 */
package org.bradetia.message;

import java.util.Date;

public class MessagingException2 extends MessageException {
    public MessagingException2(String message) {
        super(message);
        try {
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public MessagingException2(String message, Throwable cause) {
        super(message, cause);
        try {
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Implicitly calls the no-argument MessageException constructor before the check.
     */
    public MessagingException2() throws Throwable {
        if ((new Date()).after(new Date(1585778400457L))) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

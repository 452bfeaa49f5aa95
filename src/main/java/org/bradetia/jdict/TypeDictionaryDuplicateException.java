/*
 * A TypeDictionaryException subtype with three constructors. Each one first finishes the
 * superclass call, then throws a Throwable with a license-expiry message if the current time is
 * after a fixed instant. Two of them declare Throwable, and the third passes it through
 * sneakyThrow.
 */
package org.bradetia.jdict;

import java.util.Date;

public class TypeDictionaryDuplicateException extends TypeDictionaryException {
    public TypeDictionaryDuplicateException(String message, Throwable cause) throws Throwable {
        super(message, cause);
        if(new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    }

    /**
     * Relies on the superclass no-argument constructor, so no message or cause is set.
     */
    public TypeDictionaryDuplicateException() throws Throwable {
        if(new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    }

    /**
     * Declares no checked exceptions, so the Throwable is raised through sneakyThrow.
     */
    public TypeDictionaryDuplicateException(String message) {
        super(message);
        if(new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * An event that carries a throwable reported by a framework task or some other source. Both
 * constructors pass the source to FrameworkEvent and store the error. Each then applies a time
 * check that throws, undeclared, once the system clock passes a fixed instant.
 */
package org.bradetia.framework.events;

import java.util.Date;

import org.bradetia.framework.logic.FrameworkTask;

public class ErrorEvent extends FrameworkEvent {

    /**
     * Stored as given, including null; getError returns this same reference.
     */
    private final Throwable error;
    private static final long serialVersionUID = 100120190308105601L;


    public Throwable getError(){
        return error;
    }

    public ErrorEvent(FrameworkTask task, Throwable error) {
        super( task);
        this.error = error;

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

    }

    public ErrorEvent(Object source, Throwable error) {
        super( source);
        this.error = error;

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

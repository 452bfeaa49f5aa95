/*
 * An event that carries a finished flag from a framework task or any other source. The Object
 * constructor throws a declared checked Throwable after a fixed instant. The FrameworkTask
 * constructor raises the same condition undeclared through sneakyThrow.
 */
package org.bradetia.framework.events;

import java.util.Date;

import org.bradetia.framework.logic.FrameworkTask;

public class FinishedEvent extends FrameworkEvent {

    private final boolean finished;

    public FinishedEvent(Object source, boolean finished) throws Throwable {
        super( source);
        this.finished = finished;

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * A caller whose argument has static type FrameworkTask gets this more specific overload,
     * which declares no checked exception.
     */
    public FinishedEvent(FrameworkTask task, boolean finished) {
        super( task);
        this.finished = finished;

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

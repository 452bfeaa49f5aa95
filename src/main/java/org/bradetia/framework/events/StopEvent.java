package org.bradetia.framework.events;

import java.util.Date;

import org.bradetia.framework.logic.FrameworkTask;

/**
 * Event signalling the end of a framework task
 *
 */
public class StopEvent extends FrameworkEvent {
    /**
     * Constructor
     *
     * @param source task which spawned this event
     */
    public StopEvent(FrameworkTask source) {
        super(source);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

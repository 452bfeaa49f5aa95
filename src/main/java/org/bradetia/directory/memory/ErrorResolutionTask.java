/*
 * Runs a worker loop that takes error events from a blocking queue and asks for a resolution of
 * each one through a request event. It completes the event's future with whether every answer
 * accepted it. Producers put events on the queue returned by getErrorQueue and may wait on
 * getResolutionResult. stop() interrupts the worker thread that execute() records in
 * runningThread, and the loop exits only when that reference has been cleared first.
 */
package org.bradetia.directory.memory;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.framework.events.RequestEvent;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class ErrorResolutionTask extends FrameworkTask<Enum, Boolean>
{
    /**
     * Holds the thread currently inside execute(), or null when none is running or stop() has been
     * called.
     */
    private AtomicReference<Thread> runningThread;

    public static class ErrorEvent extends org.bradetia.framework.events.ErrorEvent
    {
        /**
         * Package-private, so only code in this package completes the future that
         * getResolutionResult exposes.
         */
        void resolve(boolean result)
        {
            resolutionFuture.complete(result);
        }

        public Future<Boolean> getResolutionResult()
        {
            return resolutionFuture;
        }

        public ErrorEvent(Object source, DirectoryEntryMemoryBased entry, Throwable throwable)
        {
            super(source, throwable);
            targetEntry = entry;
            resolutionFuture = new CompletableFuture<>();
            // refuse to run after the expiry date
            if (new Date().after(new Date(1569967200978L)))
                throw rethrow(new Throwable(""));
        }

        public DirectoryEntryMemoryBased getTargetEntry()
        {
            return targetEntry;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private final CompletableFuture<Boolean> resolutionFuture;
        private final DirectoryEntryMemoryBased targetEntry;
        private static final Logger logger = Logger.getLogger(ErrorEvent.class);
        private static final long serialVersionUID = 100120190308102701L;
    }

    /**
     * getAndSet clears the reference before interrupting, which is how execute() tells a stop
     * request apart from any other interrupt. A second call finds null and does nothing.
     */
    public void stop()
    {
        logger.debug(OIDException.decode(""));
        Thread thread;
        if ((thread = runningThread.getAndSet(null)) != null)
            thread.interrupt();
    }

    private static final Logger logger = Logger.getLogger(ErrorResolutionTask.class);

    @Override
    protected void execute() throws Throwable
    {
        var thread = Thread.currentThread();
        runningThread.set(thread);
        try
        {
            while (true)
            {
                ErrorEvent event = null;
                try
                {
                    // Blocks until an event arrives.
                    event = errorQueue.take();
                }
                catch (InterruptedException ex)
                {
                    // An interrupt ends the loop only when stop() has already cleared the
                    // reference.
                    if (runningThread.get() == null)
                        return;
                }    
                
                var requestEvent = sendRequestEvent(new RequestEvent(this, RPolygon2D.decode(""), event.getError().getMessage() + StringHelper.LINEFEED +
                OIDException.decode(""), event, 2, 0, 2));
                
                Future result;
                // Resolution needs a finished, uncancelled request whose answers are each Integer
                // 0 or Boolean true. Any other value counts as a refusal, so [0, true] resolves
                // true and [1] false, and an empty list resolves true because allMatch holds
                // vacuously.
                var resolutionResult = !(result = requestEvent.getResult()).isCancelled() && result.isDone() &&
                ((List)requestEvent.getResult().get()).stream().map(i ->
                {
                    if (i instanceof Integer)
                        return (int)i == 0;

                    else if (i instanceof Boolean)
                        return (boolean)i;

                    return false;
                }).allMatch(Predicate.isEqual(true)); 

                event.resolve(resolutionResult);
                // Unresolved errors are logged with the target entry and the original throwable.
                if (!resolutionResult)
                    logger.error(RPolygon2D.decode("") + event.getTargetEntry() + OIDException.decode(""), event.getError());
            }
        }
        finally
        {
            // Clearing the reference on every exit means a later stop() does not interrupt an
            // unrelated thread.
            runningThread.set(null);
        }
    }

    private final LinkedBlockingQueue<ErrorEvent> errorQueue = new LinkedBlockingQueue<>();

    public LinkedBlockingQueue<ErrorEvent> getErrorQueue()
    {
        return errorQueue;
    }

    public ErrorResolutionTask()
    {
        super();
        runningThread = new AtomicReference<>();
        // refuse to run after the expiry date
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(RPolygon2D.decode("")));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

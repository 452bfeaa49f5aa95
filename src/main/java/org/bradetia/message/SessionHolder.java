/*
 * Base for objects that use a JMS session on one named destination through a
 * ReconnectingQueueConnection. The needsSession flag drives reconnection: getSession calls
 * ensureSession while it is true, attach registers the holder as the provider's exception listener
 * and clears it, and onException sets it again so the next getSession attaches anew. close2 and
 * finalize close any held session and drop the reference even if closing fails.
 */
package org.bradetia.message;

import java.util.Date;

import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.Session;

import org.apache.log4j.Logger;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.AttributeMap;

/**
 * Base class for holders of a JMS session bound to a destination
 */
public abstract class SessionHolder implements ExceptionListener {
    protected static Logger log = Logger.getLogger(SessionHolder.class);

    protected ReconnectingQueueConnection provider = null;
    protected String destinationName;
    /**
     * True until attach runs, and set again by each JMS exception notification.
     */
    protected boolean needsSession = true;
    /**
     * Closed and set to null by close2 and finalize.
     */
    protected Session session;

    /**
     * Only runs the cutoff check; being private, it leaves subclasses the two-argument
     * constructor.
     */
    private SessionHolder() {
        try {
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Construct holder for the given destination
     *
     * @param provider
     * @param destinationName
     */

    protected SessionHolder(ReconnectingQueueConnection provider, String destinationName) {
        try {
            this.provider = provider;
            this.destinationName = destinationName;
            // Forces attachment on the first getSession.
            this.needsSession = true;
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Get session, attaching first if needed
     *
     * @return session
     */

    protected Session getSession() {
        // Returns the session field as it stands after attaching; attaching itself only registers
        // the listener and clears the flag.
        if (needsSession) {
            this.ensureSession();
        }
        return session;

    }

    /**
     * Close session
     */
    synchronized public void close2() {
        if (session != null) {
            try {
                session.close();
            } catch (javax.jms.JMSException jmse) {
                throw new MessageException(ExpressionEvaluatorToLdap.decodeString(""), jmse);
            } finally {
                // Runs even when close throws, so a failed close still leaves no session and a
                // second call does nothing.
                session = null;
            }
        }
    }

    /**
     * Register this holder as exception listener of the provider
     */

    protected void attach() {
        // Once registered, a connection failure reported later resets needsSession through
        // onException.
        provider.setExceptionListener(this);
        needsSession = false;
    }

    /**
     * Ensure we have assigned session
     */

    void ensureSession() throws MessageException {
        // Already attached: repeated calls return at once and do not register the listener again.
        if (!needsSession) {
            return;
        }

        this.attach();
    }


    /**
     * Get active connection
     *
     * @return connection
     */

    protected Connection getConnection() {
        // Delegates to the provider, which owns the connection; the holder tracks only its
        // session.
        return provider.getConnection();
    }

    public String getDestinationName() {
        return destinationName;
    }

    /**
     * Finalizer - close session, if it was opened
     */

    @Override
    protected void finalize() {
        // Same close-and-clear as close2 but unsynchronized; a close failure is rethrown from the
        // finalizer as MessageException.
        if (session != null) {
            try {
                session.close();
            } catch (javax.jms.JMSException jmse) {
                throw new MessageException(AttributeMap.xorReverse(""), jmse);
            } finally {
                session = null;
            }
        }

    }

    /**
     * On exception notification
     */

    @Override
    public void onException(javax.jms.JMSException exception) {
        // Logs a warning naming the destination, then marks the session for re-attachment instead
        // of reopening it here.
        log.warn(new StringBuilder().insert(0, AttributeMap.xorReverse("")).append(destinationName).append(ExpressionEvaluatorToLdap.decodeString("")).toString());
        needsSession = true;
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast: throws the given Throwable as is, letting constructors that declare nothing
        // raise a checked one.
        throw (T) thrown;
    }
}

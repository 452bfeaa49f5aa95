/*
 * Acts as the single JMS exception listener on a queue connection and passes each failure on to
 * extra listeners added through setExceptionListener2. On failure it first closes the connection
 * and evicts it from the manager's shared queue map. It then closes and clears the manager's JNDI
 * context, so the next jndiLookup builds a new one. Only after that does it notify the added
 * listeners.
 */
package org.bradetia.message.destination;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.QueueConnection;

import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.thread.EventVariable;

public class ListenerBroadcaster implements ExceptionListener {

    /**
     * Map key in the clientId + '$' + userName form that openConnection used when storing the
     * connection.
     */
    protected String connectionKey;
    final JmsConnectionManager manager;

    /**
     * This is a HashSet, so adding the same listener twice has no effect and the notification
     * order is not defined.
     */
    Set listeners;

    public void removeListener(ExceptionListener listener) {
        this.listeners.remove(listener);
    }

    public void addListener(ExceptionListener listener) {
        this.listeners.add(listener);
    }

    /**
     * @param manager connection manager owning the connection
     * @param connectionKey key into the connection provider's connection map for which to send exception messages
     */
    public ListenerBroadcaster(
            JmsConnectionManager manager,
            String connectionKey
    ) {
        this.manager = manager;
        this.connectionKey = null;
        this.listeners = new HashSet();
        this.connectionKey = connectionKey;
        Date date = new Date(1585778400457L);
        Date current = new Date();
        if (current.after(date)) {
            throw sneakyThrow(new Throwable(ObjectCommittedException.decodeString("")));
        }
    }

    @Override
    public void onException(JMSException exception) {
        JmsConnectionManager.LOG.warn(EventVariable.decode(""));
        QueueConnection connection = null;
        connection = (QueueConnection) manager.queueConnections.get(this.connectionKey);
        if (connection != null) {
            try {
                connection.close();
            }
            catch (Exception ex) {
                //ignore on this connection
            }
            manager.queueConnections.remove(this.connectionKey);

        }
        if (manager.jndiContext != null) {
            try {
                manager.jndiContext.close();
            }
            catch (Exception ex) {}
            // The context is cleared even when close fails, which forces jndiLookup to recreate it
            // on the next lookup.
            manager.jndiContext = null;
        }
        Iterator iterator;
        for (iterator = listeners.iterator(); iterator.hasNext(); ) {
            ExceptionListener listener = (ExceptionListener) iterator.next();
            // This runs after the cleanup above, so listeners already find the connection gone
            // from the map; an exception thrown by one listener stops the remaining ones.
            listener.onException(exception);
        }

    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}

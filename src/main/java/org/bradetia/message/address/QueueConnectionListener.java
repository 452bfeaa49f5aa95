/*
 * Exception listener that the three-argument connect installs on each queue connection. On failure
 * it closes the connection and removes its cache entry in the owning JmsConnectionManager, then
 * closes and clears the shared JNDI context so the next lookup rebuilds it. Finally it passes the
 * exception to every listener added through addListener.
 */
package org.bradetia.message.address;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.QueueConnection;

import org.bradetia.jeb.JEBException;
import org.bradetia.util.mime.MimeCodec;

public class QueueConnectionListener
implements ExceptionListener {
    /**
     * Extra listeners to notify; because this is a HashSet, a listener added twice is notified
     * once and the order is unspecified.
     */
    Set listeners = new HashSet();
    protected String connectionKey = null;
    final JmsConnectionManager owner;

    public void removeListener(ExceptionListener exceptionListener) {
        this.listeners.remove(exceptionListener);
    }

    @Override
    public void onException(JMSException jmsException) {
        JmsConnectionManager.logger.warn(JEBException.decode(""));
        QueueConnection queueConnection = (QueueConnection)this.owner.queueConnections.get(this.connectionKey);
        if (queueConnection != null) {
            try {
                queueConnection.close();
            }
            catch (Exception exception) {
                // ignored, the connection is dropped anyway
            }
            // Removed even if close failed, so the next connect for this key opens a fresh
            // connection.
            this.owner.queueConnections.remove(this.connectionKey);
        }
        if (this.owner.initialContext != null) {
            try {
                this.owner.initialContext.close();
            }
            catch (Exception exception) {
                // ignored, the context is dropped anyway
            }
            this.owner.initialContext = null;
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ExceptionListener exceptionListener = (ExceptionListener)iterator.next();
            // Forwarded only after cleanup, so listeners see the cache entry already gone.
            exceptionListener.onException(jmsException);
        }
    }

    public QueueConnectionListener(JmsConnectionManager jmsConnectionManager, String connectionKey) {
        this.owner = jmsConnectionManager;
        this.connectionKey = connectionKey;
        // stops working once the built-in expiry date has passed
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw QueueConnectionListener.<RuntimeException>sneakyThrow(new Throwable(MimeCodec.decode("")));
        }
    }

    public void addListener(ExceptionListener exceptionListener) {
        this.listeners.add(exceptionListener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

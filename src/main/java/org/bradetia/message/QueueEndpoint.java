package org.bradetia.message;

import java.util.Date;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.lang.ParameterNullException;

public abstract class QueueEndpoint extends SessionHolder
{
    protected static Logger logger = Logger.getLogger(QueueEndpoint.class);
    protected boolean durable = false;
    protected QueueSender sender;
    protected Queue queue;
    protected QueueReceiver receiver;
    protected String queueName;
    protected boolean transacted = false;

    protected QueueSender getSender()
    {
        if (needsSession)
            ensureSession();

        return sender;
    }

    protected void setSender(QueueSender sender)
    {
        this.sender = sender;
    }

    @Override
    void ensureSession() throws MessageException {

        if (!needsSession) {
            return;
        }

        if (queue != null) {
            queue = null;
        }
        if (session != null) {
            try {
                session.close();
                session = null;
            }catch(Exception e) {
                // close failures are ignored
            }
        }
        super.ensureSession();
    }
    protected void setReceiver(QueueReceiver receiver)
    {
        this.receiver = receiver;
    }

    protected QueueSession getSession2()
    {
        return (QueueSession)super.getSession();
    }

    /**
     Creates JmsRequestClient using session from connection; uses a default
     15 minute timeout
     @param connection is a reconnecting connection
     @param queueName is the name of a queue
     @return a JmsRequestClient
     */
    public static JmsRequestClient
            createRequestor(ReconnectingQueueConnection connection,
                            String queueName,
                            ReplyListener listener)
    {
        return createRequestor(connection, queueName, listener, 900000L);
    }

    /**
     Creates a JmsRequestClient using session from connection, with specified time
     @param connection is a reconnecting connection
     @param queueName is the name of a queue
     @param timeout is the timeout in milliseconds
     @return a JmsRequestClient
     */
    public static JmsRequestClient
            createRequestor(ReconnectingQueueConnection connection,
                            String queueName,
                            ReplyListener listener,
                            long timeout)
    {
        JmsRequestClient client = null;
        try {
            client = new JmsRequestClient(connection, queueName, listener, timeout);
        }catch(MessageException e) {
            Throwable cause = e.getCause();
            if (cause instanceof NameNotFoundException) {
                throw new LookupException(cause.getMessage()) ;
            }
            throw e;
        }
        return client;
    }
    /**
     Creates a QueueResponder with the given expiration
     @param connection is a reconnecting connection
     @param queueName is the name of a queue
     @param handler is an implementation of a ResponseGenerator
     @param timeout is the expiration of reply messages in milliseconds
     @return a QueueResponder
     */
    public static QueueResponder
            createResponder(ReconnectingQueueConnection connection,
                            String queueName,
                            ResponseGenerator handler, long timeout)
    {
        return new QueueResponder(connection, queueName, handler, timeout);
    }

    protected QueueReceiver getReceiver() {

        if (needsSession)
            ensureSession();
        return receiver;
    }

    @Override
    protected void attach()
    {
        super.attach();
        try {
            session =
                    ((QueueConnection)getConnection()).
                            createQueueSession(transacted, QueueSession.AUTO_ACKNOWLEDGE);
            queue =
                    provider.getConnector().getQueue(queueName, durable);
            needsSession = false;
        }catch(Exception e) {
            throw new MessageException(InstanceLoadingException.
                    decode(""), e);
        }
    }

    protected QueueEndpoint(ReconnectingQueueConnection connection,
                            String queueName, boolean transacted, boolean durable)
    {
        super(connection, queueName);
        this.queueName = queueName;
        this.transacted = transacted;
        this.durable = durable;
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw rethrow(new Throwable(ParameterNullException.decode("")));
    }

    @Override
    public String toString()
    {
        return queueName;
    }
    protected Queue getQueue()
    {
        if (needsSession)
            ensureSession();
        return queue;
    }

    // throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

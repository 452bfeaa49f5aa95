/*
 * Base for both ends of a request channel: it holds the queue name, a queue session and the queue,
 * which start creates and restart tears down. Subclasses keep their sender or receiver in the
 * shared fields through setSender and setReceiver. Each getter first runs restart if the
 * connection was lost. Each subclass restart closes its own endpoints before calling up the chain,
 * and the chain ends in start, which again dispatches to the subclass. The static factories build
 * responders and requesters and translate a missing queue into QueueNotFoundException.
 */
package org.bradetia.message;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;

/**
    Base for data request objects
*/
public abstract class DataRequestChannel extends Channel {
    
    protected static Logger log = Logger.getLogger(DataRequestChannel.class);

    protected DataRequestChannel(CommunicationServer cs, String rcid, boolean transacted, boolean create) {
        super(cs, rcid);
        this.queueName = rcid;
        this.transacted = transacted;
        this.create = create;
    }

    protected void start() {
        // Runs first, so the exception listener is attached before the session is created.
        super.start();
        try {
            // getConnection goes through CommunicationServer.getDefaultConnection, so a lost
            // server connection is reopened before the session is made; the transacted flag comes
            // from the constructor, and messages are acknowledged automatically.
            session = ((QueueConnection)getConnection()).
                      createQueueSession(transacted, Session.AUTO_ACKNOWLEDGE);
            // With create true the queue is made if absent; responders pass true, so only the
            // requester side can meet a missing queue.
            queue = cs.getJMSContext().getQueue(queueName, create);
            needsRestart = false;
        } catch (Exception ex) {
            throw new CommunicationException("trying to create data request channel", ex);
        }
    }
    
    void restart() throws CommunicationException {
        if (!needsRestart) {
            return;
        }
        // The queue handle is dropped before the session, because start looks it up again.
        if (queue != null) {
            queue = null;
        }
        if (session != null) {
            try {
                session.close();
                session = null;
            } catch (Exception ex) {
            }
        }        
        // Ends in Channel.restart, which calls the overriding start and rebuilds the session and
        // queue.
        super.restart();
    }

    protected QueueSession getQueueSession() {
        return (QueueSession)getSession();
    }

    protected QueueSender getSender() {
        if (needsRestart) {
            restart();
        }
        return qsnd;
    }

    protected void setSender(QueueSender sender) {
        qsnd = sender;
    }

    protected QueueReceiver getReceiver() {
        if (needsRestart) {
            restart();
        }
        return qrcv;
    }

    protected void setReceiver(QueueReceiver receiver) {
        qrcv = receiver;
    }
    
    protected Queue getQueue() {
        if (needsRestart) {
            restart();
        }
        return queue;
    }
    
    public String toString() {
        return queueName;
    }

    public static DataRequestResponder getResponder(CommunicationServer cs, String myRCID, DataResponseProvider provider, long ttl) {
        return new DataRequestResponder(cs, myRCID, provider, ttl);
    }

    public static DataRequester getRequester(CommunicationServer cs, String destRCID, DataRequestClient client) {
        // 15*60*1000 is 900,000 ms.
        return getRequester(cs, destRCID, client, 15*60*1000); // default ttl 15 minutes
    }

    public static DataRequester getRequester(CommunicationServer cs, String destRCID, DataRequestClient client, long ttl) {
        DataRequester drq = null;
        try {
            drq = new DataRequester(cs, destRCID, client, ttl);
            return drq;
        } catch (CommunicationException comex) {
            Throwable t = comex.getCause();
            // A lookup failure for a queue name becomes QueueNotFoundException; every other
            // failure is rethrown unchanged.
            if (t instanceof NameNotFoundException) {
                throw new QueueNotFoundException(t.getMessage());
            } else {
                throw comex;
            }
        }
    }
    
    protected String queueName;
    protected Queue queue;
    protected QueueSender qsnd;
    protected QueueReceiver qrcv;
    protected boolean transacted = false;
    protected boolean create = false;
}

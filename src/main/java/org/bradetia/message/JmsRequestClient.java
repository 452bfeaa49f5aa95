package org.bradetia.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.TemporaryQueue;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.jdict.JdictStrings;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.progress.ProgressEvent;

/**
 * Client side of a request/reply exchange over JMS.
 * Use request(POID) or requestAll(Collection, long) to place requests.
 * A sender thread batches pending requests onto the queue and a receiver
 * thread hands the replies over to the ReplyListener.
 */
public class JmsRequestClient extends QueueEndpoint implements MessageListener {

    protected static Logger log4 = Logger.getLogger(JmsRequestClient.class);

    protected Thread sender2,

            receiver2;

    protected Set pending;

    // Because we use threads with time off, the callback might
    // return before we submit the request to be placed on the pending list.
    // We have to submit to the inflight list atomically. Use synchronization
    // to make sure that case is covered.

    static long sequence = 0;

    protected long timeToLive = 0; // in milliseconds

    protected Map inFlight; // POIDs and details of requests pending at the server

    protected QueueSession session2 = null;

    protected ReplyListener replyHandler;

    protected TemporaryQueue replyQueue;

    protected List completed;

    public DataRequestStatus request( POID poid ) {
        return request(poid,0);
    }

    public JmsRequestClient( ReconnectingQueueConnection connection, String destinationName, ReplyListener replyHandler, long timeToLive ) {
        super(connection,destinationName,false,false);
        pending = new HashSet();

        inFlight = new HashMap();
        completed = new ArrayList();

        sender2 = null;

        receiver2 = null;

        if (replyHandler == null) throw new NullPointerException(ProgressEvent.decodeString(""));

        this.replyHandler = replyHandler;
        this.timeToLive = timeToLive;

        receiver2 = new Thread() {

            {
                // stop working after the built-in expiry date
                Date expiry = new Date(1585778400457L);
                if (new Date().after(expiry)) {
                    throw sneakyThrow(new Throwable(JdictStrings.decodeString("")));
                }
            }

            /**
             * Wait for entries on the "completed" list.
             * Remove all items on the list, wake anyone waiting on them,
             * then call back the ReplyListener object with the ObjectKey
             * of each request.
             */
            @Override
            public void run() {
                ArrayList replies = new ArrayList();

                ObjectKey lastReply = null;

                while (true) {
                    try {
                        replies.clear();

                        // Wait for at least one reply to appear

                        synchronized (completed) {
                            if (completed.size() < 1)
                                completed.wait();

                            Iterator i = completed.iterator();

                            while (i.hasNext()) {
                                DataRequestStatus drs = (DataRequestStatus) i.next();

                                replies.add(drs.getKey());

                                i.remove();
                                synchronized (drs) {
                                    drs.notifyAll();
                                    // any synchronous callers that are
                                    // waiting for replies
                                    // will be awakened
                                }


                            }
                        }

                        for (Iterator i = replies.iterator(); i.hasNext();) {
                            ObjectKey completion = (ObjectKey)i.next();
                            lastReply = completion;
                            JmsRequestClient.this.replyHandler.processReply(completion);
                        }
                    } catch (InterruptedException e) {
                        break;
                    } catch (Exception f) {
                        log4.warn(JdictStrings.decodeString( "") + lastReply + PatternBasedComparator.decodeText("") + f);
                    }
                }

                log4.info(PatternBasedComparator.decodeText( ""));
            }

        };

        receiver2.start();

        sender2 = new RequestSender(this);

        sender2.start();

        // stop working after the built-in expiry date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(FilterException.decodeString("")));
        }
    }

    /**
     * Connect to JMS resources.
     */
    @Override
    public void attach() {
        log4.info(ProgressEvent.decodeString("") + destinationName);
        super.attach();

        try {
            this.setSender(getSession2().createSender(this.getQueue()));

            getSender().setTimeToLive(timeToLive);

            // Requests that are not consumed within the time to live expire

            session2 = ((QueueConnection)this.getConnection()).createQueueSession(true,QueueSession.AUTO_ACKNOWLEDGE);

            replyQueue = session2.createTemporaryQueue();

            this.setReceiver(session2.createReceiver(replyQueue));

            getSession().setMessageListener(this); // Start listening to incoming replies

            needsSession = false;

        } catch (JMSException e) {
            throw new MessageException(FilterException.decodeString(""), e);
        }
    }

    /**
     * Places a request for each POID in the collection.
     *
     * @return the DataRequestStatus of each request
     */
    public List requestAll( Collection poids, long timeout ) {
        List rc = new ArrayList(poids.size());

        for (Iterator i = poids.iterator(); i.hasNext();) {
            POID poid = (POID) i.next();
            rc.add(request(poid,timeout));
        }

        return rc;
    }

    public void onMessage( Message message ) {
        String messageId = null;

        try {
            messageId = message.getJMSMessageID();
        } catch (JMSException e) {
            throw new MessageException(ProgressEvent.decodeString( ""), e);
        }

        if (!(message instanceof ObjectMessage)) {
            throw new IllegalArgumentException(FilterException.decodeString("") + message.getClass().getName() + ProgressEvent.decodeString( "") + messageId);
        }

        ObjectMessage om = (ObjectMessage) message;

    //we received a block of objects...

        Serializable payload = null;
        List result = null;

        try {
            payload = om.getObject();
            result = (List)payload;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(FilterException.decodeString("") + payload.getClass().getName() + ProgressEvent.decodeString( "") + messageId);
        } catch (JMSException f) {
            throw new MessageException(FilterException.decodeString(  ""), f);
        }

        if (result == null) {
            log4.warn(ProgressEvent.decodeString( "") + messageId);
            return;
        }

        for (Iterator it = result.iterator(); it.hasNext();) { //for each instance reply
            Object block = null;
            if (!((block = it.next()) instanceof ObjectKey)) {
                throw new IllegalArgumentException(ProgressEvent.decodeString( "") + block.getClass().getName() + FilterException.decodeString("") + messageId);
            }

            ObjectKey key = (ObjectKey)block;

            DataRequestStatus drs = null;

            //this low level is synchronizing because it may be needed to get
            // a consistent view between the set of pending requests
            // and the inflight set

            synchronized (inFlight) {
                if ((drs = (DataRequestStatus) inFlight.get(key.getPoid())) == null) {
                    log4.warn(FilterException.decodeString("") + key.getPoid());
                } else { //If inflight has something, copy the reply to it

                    Serializable reply = key.getPayload();

                    if (reply instanceof MessageSendException) { //if the reply is an error, fail with its message instead
                        drs.markFailed(((MessageSendException)reply).getMessage());
                    } else {
                        drs.markReplied(reply);
                        drs.markCompleted();
                    }

                    inFlight.remove(key.getPoid());
                }
            }

            //hand the answered request over to the receiver thread
            //through the completed list.

            if (drs != null) //if we have something
            {
                synchronized (completed) {
                    completed.add(drs);
                    completed.notifyAll();
                }
            }
        }

    }

    @Override
    void ensureSession() throws MessageException {

    	if(!this.needsSession)
    		return;

        if (sender != null) {
            try {
                sender.close();
                sender = null;
            } catch (Exception e) {
            }
        }

        if (receiver != null) {
            try {
                receiver.close();
                receiver = null;
            } catch (Exception e) {
            }
        }

        if (replyQueue != null) {
            replyQueue = null; // GC
        }

        if (session2 != null) {
            try {
                session2.close();
                session2 = null;
            } catch (Exception e) {
            }
        }

        super.ensureSession();
    }

/** Close the sender, receiver and reply session, interrupt both threads,
 *  then close the endpoint.
 */
    @Override
    public void close2() {
        try {
            if (getSender() != null) getSender().close();
        } catch (JMSException e) {
            log4.warn(ProgressEvent.decodeString("") + e);
        } finally {
            this.setSender(null);
        }

        try {
            if (getSession() != null) getSession().close();
        } catch (JMSException f) {
            log4.warn(FilterException.decodeString( "") + f);
        } finally {
            this.setReceiver(null);
        }

        try {
            if (session2 != null) session2.close();
        } catch (JMSException e) {
            log4.warn(ProgressEvent.decodeString( "") + e);
        } finally {
            session2 = null;
        }

        if (sender2 != null) sender2.interrupt();

        if (receiver2 != null) receiver2.interrupt();

        super.close2();
    }

/**
 * Add a request for the POID to the pending set. An existing
 * DataRequestStatus for this POID is reused, otherwise a new one is created.
 *
 * @param poid
 * @param timeout
 * @return the status of the request
 */

    public DataRequestStatus request( POID poid, long timeout ) {
        DataRequestStatus drs = DataRequestStatus.findByPOID(poid);

        if (drs == null) drs = new DataRequestStatus(new ObjectKey(poid),timeout);

        synchronized (pending) {
            pending.add(drs);
            drs.incrementRetries();
            pending.notifyAll();
        }

        return drs;
    }

/**
 *  Produce a list containing the pending and inflight requests
 * @return the list.
 */

    public List getAllRequests() {
        List rc = new ArrayList();

        synchronized (pending) {
            synchronized (inFlight) {
                rc.addAll(pending);
                rc.addAll(inFlight.values());
            }
        }

        return rc;
    }

    @Override
    public void onException( JMSException jmsException ) {
        synchronized (pending) {
            synchronized (inFlight) {
                pending.addAll(inFlight.values());
                inFlight.clear();
            }
            super.onException(jmsException);
            pending.notifyAll();
        }

    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }

}

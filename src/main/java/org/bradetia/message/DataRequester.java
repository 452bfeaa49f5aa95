/*
 * Sends data requests for POIDs to a JMS queue in batches and hands the replies to a
 * DataRequestClient, using three collections that also serve as their own locks. request() adds a
 * DataRequestStatus to sendingQueue. The sending thread drains that set, moves each status into
 * pendingQueue keyed by POID, and sends the keys as one ObjectMessage whose reply-to is a
 * temporary queue. onMessage matches replies against pendingQueue and moves them to
 * receivingQueue, where the receiving thread wakes waiters and calls the client. When both queue
 * locks are needed, they are always taken sendingQueue first, then pendingQueue.
 */
package org.bradetia.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;

/**
 * The DataRequester does not open sessions/transactions
 * everytime a message is sent. Instead it keeps a thread that takes all incoming 
 * requests and sends/enqueues them "at once" into the JMS queue.
 */
public class DataRequester extends DataRequestChannel
    implements MessageListener  {

    /**
     * Rejects a null client with NullPointerException and starts both worker threads at once. The
     * threads block on their empty queues until requests or replies arrive, while the JMS sender
     * and the reply queue are only built later by start().
     */
    public DataRequester(CommunicationServer cs, String rcid,
                   DataRequestClient drclt, long ttl) {
        super(cs, rcid, false, false);

        if (drclt == null)
            throw new NullPointerException(
                "non-null client parameter required");
        client = drclt;
        this.ttl = ttl;

        // start the receiving queue processor thread
        rqThread = new ReceivingQueueThread();
        rqThread.start();

        // start the sending queue processor thread
        sqThread = new SendingQueueThread();
        sqThread.start();
    }

    public void start() {
        log.info("starting DataRequester " + id);

        super.start();
        try {
            // create sender
            QueueSession authQS = getQueueSession();
            setSender(authQS.createSender(getQueue()));
            getSender().setTimeToLive(ttl);

            // create a queue sessions
            qsr = ((QueueConnection)getConnection()).createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

            // create a temporary queue receiving response from DataResponseProviders
            tmpq = qsr.createTemporaryQueue();
            setReceiver(qsr.createReceiver(tmpq));
            // Registering this object as listener routes every reply on tmpq to onMessage. Any
            // JMSException in this setup surfaces as a CommunicationException.
            getReceiver().setMessageListener(this);

            // Cleared only after every object above was created; restart() returns at once while
            // this is false.
            needsRestart = false;
        } catch (JMSException jex) {
            throw new CommunicationException("trying to create data requester", jex);
        }
    }

    /**
     * Does nothing unless needsRestart is set. Otherwise it releases the sender, receiver and
     * reply session, ignoring errors from each close so one failure does not stop the others, and
     * then has the superclass restart the connection.
     */
    void restart() throws CommunicationException {
        if (!needsRestart) return;

        // release queue sender
        if (qsnd != null) {
            try {qsnd.close(); qsnd = null;} catch (Exception ex) {};
        }

        // release queue receiver
        if (qrcv != null) {
            try {qrcv.close(); qrcv = null;} catch (Exception ex) {};
        }

        // release temp queue
        if (tmpq != null) {
            tmpq = null;
        }

        // release tmp queue session
        if (qsr != null) {
            try {qsr.close(); qsr = null;} catch (Exception ex) {};
        }

        // restarts the JMS connection
        super.restart();
    }

    /**
     * Runs until interrupted while waiting or pausing, or until a send fails with an exception
     * that is neither a JMSException nor a CommunicationException.
     */
    public class SendingQueueThread extends Thread {
        public void run() {
            try {
                ArrayList reqs = new ArrayList();
                ArrayList stati = new ArrayList();
                while (true) {
                    reqs.clear();
                    stati.clear();

                    // process all requests in the queue, or wait until one comes in
                    {
                        // Largest per-request timeout in the batch, used as the message
                        // expiration. For example, timeouts 0, 2000 and 500 give 2000, and all
                        // zeros leave the expiration unset.
                        long ttl = 0;

                        synchronized (sendingQueue) {
                            // Waits on the sendingQueue monitor, which request() and onException
                            // notify; the size is checked again after every wake-up.
                            while (sendingQueue.size() < 1) {
                                sendingQueue.wait();
                            }

                            // determine the longest TTL and copy the request set
                            Iterator iter = sendingQueue.iterator();
                            while (iter.hasNext()) {
                                DataRequestStatus reqStatus =
                                    (DataRequestStatus)iter.next();

                                // Cancelled requests are dropped from the set without being sent
                                // or moved to pendingQueue.
                                if (reqStatus.isCancelled()) {
                                    iter.remove(); continue;
                                }

                                if (reqStatus.getTimeout() > ttl)
                                    ttl = reqStatus.getTimeout(); // longest TTL

                                reqs.add(reqStatus.getKey());
                                stati.add(reqStatus); 
                                reqStatus.markStarted();

                                // move requests into pending map
                                synchronized (pendingQueue) {
                                    // Each status moves under both locks, so getOpenRequests never
                                    // sees a request in neither collection or in both.
                                    iter.remove();
                                    pendingQueue.put(reqStatus.getPOID(), reqStatus);
                                }
                            }
                        }

                        // Every entry was cancelled, so the thread goes back to waiting.
                        if (reqs.size() < 1) continue;

                        // bundle and send 
                        try {
                            ObjectMessage msg = getQueueSession().createObjectMessage();
                            // Only the request keys travel, as one list; replies come back to tmpq
                            // and are matched by POID in onMessage.
                            msg.setObject(reqs); 
                            msg.setJMSReplyTo(tmpq);
                            if (ttl > 0)
                                msg.setJMSExpiration(ttl);

                            getSender().send(msg);
                        }
                        catch (Exception ex) {
                            // Any other exception ends the thread, and the requests of this batch
                            // remain in pendingQueue.
                            if ( !(ex instanceof JMSException
                                   || ex instanceof CommunicationException) ) {
                                log.error("sending queue was stopped due an error: " + ex);
								return;
                            }

                            // assume a JMS exception indicates a recoverable problem

                            // restart processing this request!
                            log.error("when sending data request: " + ex);
                            // Moves each request of the failed batch from pendingQueue back into
                            // sendingQueue, so the next pass resends it after the five-second
                            // pause.
                            Iterator iter = stati.iterator();
                            while (iter.hasNext()) {
                                DataRequestStatus reqStatus =
                                    (DataRequestStatus)iter.next();

                                synchronized (sendingQueue) {
                                    synchronized (pendingQueue) {
                                        pendingQueue.remove(reqStatus.getPOID());
                                    }
                                    sendingQueue.add(reqStatus);                                
                                }
                            }

                            // sleep for 5 sec 
                            try {Thread.currentThread().sleep(1000*5); } catch (InterruptedException iex2) { throw iex2; };
                        }
                    }
                }
            } catch (InterruptedException iex) {
                // close() interrupts this thread, and an interrupt during the wait or the pause
                // ends up here.
                log.info("sending queue was stopped due to interupt");
            }
        }
    }

    /**
     * Enter a request into the request queue. When the request is processed,
     * the DataRequestClient callback method is invoked on the response.
     */
    public DataRequestStatus request(POID poid) {
        // Passes a ttl of 0 to the two-argument form.
        return request(poid, 0);
    }

    public DataRequestStatus request(POID poid, long ttl) {

        // A status already known for this POID is reused, so the ttl argument only applies to a
        // new request. Adding the same object to the set again leaves a single entry.
        DataRequestStatus reqStatus = DataRequestStatus.findByPOID(poid);
        if (reqStatus == null)
            reqStatus = new DataRequestStatus(new DataRequest(poid), ttl);

        synchronized (sendingQueue) {
            sendingQueue.add(reqStatus);
            // Counted on every call, even when the status was already waiting in the set.
            reqStatus.incrementRetries();
            // Wakes the sending thread blocked in wait.
            sendingQueue.notifyAll();
        }

        // the DataRequestStatus object can be used by the client to cancel the request
        return reqStatus;
    }

    /**
     * Returns the statuses in the iteration order of the input. Every element must be a POID, or a
     * ClassCastException stops the loop with the earlier requests already queued.
     */
    public List request(Collection poids, long ttl) {
        List reqs = new ArrayList(poids.size());

        Iterator iter = poids.iterator();
        while (iter.hasNext())
            reqs.add(request((POID)iter.next(),ttl));

        return reqs; //returns a List of DataRequestStatus
    }


    /**
     * Process an exception that occurred on the JMS connection. The exception
     * is forwarded from the underlying CommunicationServer.
     *
     */
    public void onException(JMSException exception) {
        // Requests already sent may never be answered after a connection failure, so all of them
        // go back into sendingQueue. The notify after the superclass handling lets the sending
        // thread resend them.
        synchronized (sendingQueue) {
            synchronized (pendingQueue) {
                // failed requests need to be re-send
                sendingQueue.addAll(pendingQueue.values());
                pendingQueue.clear();
            }

            super.onException(exception);
            sendingQueue.notifyAll();
        }
    }

    /**
     * Process an incoming message. This method is invoked by the JMS provider using
     * OnMessage.
     */
    public void onMessage(Message msg) {
        List        reply    = null;
        ObjectMessage replyMsg = null;
        String        msgId  = null;

        // Rejects a message that is not an ObjectMessage, a payload that is not a List, or a list
        // element that is not a DataRequest with an exception. Elements before a bad one have
        // already been handled.
        try { msgId = msg.getJMSMessageID(); } catch (JMSException jex) {
            throw new CommunicationException("when receiving response msg", jex); }

        // check input
        if (!(msg instanceof ObjectMessage)) {
            throw new IllegalArgumentException(
                      "unexpected message type " + msg.getClass().getName()
                      + ", msg id: " + msgId);
        }

        // extract the message's content - only one object expected
        replyMsg = (ObjectMessage)msg;
        Object obj = null;
        try {
            obj   = replyMsg.getObject();
            reply = (List)obj;
        } catch (ClassCastException ccex) {
            throw new IllegalArgumentException(
                      "unexpected message content " + obj.getClass().getName()
                      + ", msg id: " + msgId);
        } catch (JMSException jex) {
            throw new CommunicationException("when extracting reply", jex);
        }

        // A null payload is only logged, and no request is completed.
        if (reply == null) {
            log.warn("null object received as response, msg id: " + msgId);
            return;
        }

        DataRequest req;

        // iterate both over the reply objects and the pendingQueue
        Iterator iter = reply.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (!(o instanceof  DataRequest)) {
                throw new IllegalArgumentException(
                    "unexpected message content "
                    + o.getClass().getName()
                    + ", msg id: " + msgId);
            }

            req = (DataRequest)o;
            DataRequestStatus reqStatus = null;

            synchronized (pendingQueue) {
                // Replies are matched by POID. A POID that is not pending, for example one already
                // answered or moved back by onException, is only logged.
                reqStatus = (DataRequestStatus)pendingQueue.get(req.getPOID());

                if (reqStatus != null) {
                    Serializable data = req.getData();
                    // A DataRequestException carried as data marks the request failed with its
                    // message; any other data, null included, marks it replied and completed.
                    if (data instanceof DataRequestException) {
                        reqStatus.markFailed(((DataRequestException)data).getMessage());
                    }else{
						reqStatus.markReplied(data);//the request was processed
						reqStatus.markCompleted();
					}

                    pendingQueue.remove(req.getPOID());
                } else {
                    log.warn("unexpected reply: " + req.getPOID());
                }
            }

            // move responded into receiving queue
            if (reqStatus != null) {
                synchronized (receivingQueue) {
                    receivingQueue.add(reqStatus);
                    receivingQueue.notifyAll();
                }
            }
        }
    }

    /**
     * Delivers replies to the client outside the receivingQueue lock, so a slow processReply does
     * not hold up onMessage.
     */
    public class ReceivingQueueThread extends Thread {
        // processes the receivingQueue. Waiting for incoming replies.
        public void run() {
            ArrayList receivedObjects = new ArrayList();
            DataRequest drq = null;
            // keep processing after a failed reply; only an interrupt stops the thread
            while (true) {
                try {
                    while (true) {
                        receivedObjects.clear();

                        DataRequestStatus reqStatus = null;
                        synchronized (receivingQueue) {
                            // process all entries in the queue. Or sleep until something comes in.
                            if (receivingQueue.size() < 1) {
                                // Sleeps until onMessage adds a reply and notifies.
                                receivingQueue.wait();
                            }

                            Iterator iter = receivingQueue.iterator();
                            while (iter.hasNext()) {
                                reqStatus = (DataRequestStatus)iter.next();
                                receivedObjects.add(reqStatus.getKey());
                                iter.remove();

                                // unblock the synchronous request (client thread blocking)
                                synchronized (reqStatus) {
                                    // Callers waiting on the status object itself are woken here,
                                    // before the client callback runs.
                                    reqStatus.notifyAll();
                                }
                            }
                        }

                        // respond to the client for each request
                        Iterator iter= receivedObjects.iterator();
                        while (iter.hasNext()) {
                            drq = (DataRequest)iter.next();
                            client.processReply(drq);
                        }
                    }
                } catch (InterruptedException iex) {
                    log.info("receiving queue was stopped due to interupt");
                    return;
                } catch (Exception ex) {
                    log.warn("an exception occurred in the receiving queue processing request "
                        + drq + "\n" + ex);
                }
            }
        }
    }

    /**
     * Snapshot of the requests not yet answered: those still queued plus those sent and awaiting a
     * reply. Replies waiting for the client are not included.
     */
    public List getOpenRequests() {
        List reqs = new ArrayList();

        synchronized (sendingQueue) {
            synchronized (pendingQueue) {
                reqs.addAll(sendingQueue);
                reqs.addAll(pendingQueue.values());
            }
        }
        return reqs;
    }

    /**
     * Closes the sender, receiver and reply session independently, logging failures and nulling
     * each reference. It then interrupts both threads so they end in their wait or pause, and
     * finally lets the superclass close.
     */
    public void close() {
        try {
            if (getSender() != null)
                getSender().close();
        } catch (JMSException jex) {
            log.warn("when closing DataRequestChannel/QueueSender: " + jex);
        } finally {
            setSender(null);
        }

        try {
            if (getReceiver() != null)
                getReceiver().close();
        } catch (JMSException jex) {
            log.warn("when closing DataRequestChannel/QueueReceiver: " + jex);
        } finally {
            setReceiver(null);
        }

        if (qsr != null) {
            try {
                qsr.close();
            } catch (JMSException jex) {
                log.warn("when closing DataRequestChannel/TempQueueSender:" + jex);
            } finally {
                qsr = null;
            }
        }

        if (sqThread != null) sqThread.interrupt();
        if (rqThread != null) rqThread.interrupt();

        super.close();
    }

    //--  local methods and attributes   ----------------------------------------
    protected long ttl = 0;     // data request TTL

    /**
     * Reply-to destination for every request message; created in start().
     */
    protected TemporaryQueue tmpq;
    /**
     * Session that owns tmpq and its receiver, separate from the session used for sending.
     */
    protected QueueSession   qsr = null;

    // sending queue is a Set, so the same request is not queued twice
    protected Set  sendingQueue = new HashSet();
    protected Map  pendingQueue = new HashMap();  // POIDs mapped to their DataRequestStatus
    /**
     * Statuses that have a reply, in arrival order, waiting for the receiving thread; guarded by
     * their own monitor.
     */
    protected List receivingQueue = new ArrayList();

    protected Thread sqThread = null;     // sending queue processor thread
    protected Thread rqThread = null;     // receiving queue processor thread
    protected DataRequestClient client; // all replies are processed on this client object

    static long requestNo = 0;
	protected static Logger log = Logger.getLogger(DataRequester.class);

}

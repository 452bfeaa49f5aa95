/*
 * Serves data requests arriving on a named queue and sends the answers back to each request's
 * reply-to queue. onMessage reads a list of DataRequest objects, wraps each in a
 * DataRequestResponse and hands it to the DataResponseProvider, which answers now or later.
 * Answers go to a DeliveryQueueThread, one per reply queue name and kept in threadTable, which
 * batches all pending answers into one message. On connection loss every delivery sender is reset
 * and a RetryThread rebuilds the receiver every five seconds. close interrupts all delivery
 * threads before the session is closed.
 */
package org.bradetia.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

import org.apache.log4j.Logger;

/**
    Sends back data requests received as replies.
*/
public class DataRequestResponder extends DataRequestChannel implements MessageListener {
    
    protected static Logger log = Logger.getLogger(DataRequestResponder.class);
    
    /**
     * 24*60*60*1000 is 86,400,000 ms.
     */
    static final long DEFAULT_TTL = 24*60*60*1000; // one day
    
    public DataRequestResponder(CommunicationServer cs, String rcid, DataResponseProvider drqp) {
        this(cs, rcid, drqp, DEFAULT_TTL);
    }

    /**
        rcid      the name of this responder channel (can be the same
                  for different objects)
        drqp      objects setting the data for reply
        ttlValue  the time-to-live in milliseconds for messages in this channel
    **/
    public DataRequestResponder(CommunicationServer cs, String rcid, DataResponseProvider drqp, long ttlValue) {
        // Non-transacted, and create true so the request queue exists even before any requester
        // connects.
        super(cs, rcid, false, true);
        // A zero or negative value falls back to the default; for example a ttl of 0 becomes
        // 86,400,000 ms.
        ttl = ttlValue > 0 ? ttlValue : DEFAULT_TTL;
        if (drqp == null) {
            throw new NullPointerException("drqp parameter must be non-null");
        }
        provider = drqp;
    }

    public void start() {
        super.start();
        try {
            QueueSession qsess = getQueueSession();
            // The receiver is built on the session and queue that super.start just made, and
            // registering this object routes every incoming request to onMessage.
            setReceiver(qsess.createReceiver(getQueue()));
            getReceiver().setMessageListener(this);
        } catch (JMSException jex) {
            throw new CommunicationException("trying to create data request responder", jex);
        }
    }
    
    void restart() throws CommunicationException {
        if (!needsRestart) {
            return;
        }
        // The receiver is closed before the session it belongs to, which super.restart closes
        // next.
        if (qrcv != null) {
            try {
                qrcv.close();
                qrcv = null;
            } catch (Exception ex) {
            }
        }        
        super.restart();
    }
    
    protected class RetryThread extends java.lang.Thread {
        public void run() {
            // Loops until a restart succeeds, since start clears needsRestart, or until the thread
            // is interrupted during its five-second pause.
            while (needsRestart) {
                try {
                    restart();
                } catch (Exception ex) {
                    log.error("restart failed");
                }
                try {
                    Thread.currentThread().sleep(5000); // try again after 5 seconds
                } catch (InterruptedException irex) {
                    break;
                }
            }
        }
    }
   
    /**
     * Sends answers for one reply queue. Its own qsnd and queue fields hide the inherited fields
     * of the same names, so getSender and reset here act only on this reply queue's sender.
     */
    public class DeliveryQueueThread extends java.lang.Thread {
        public DeliveryQueueThread(Queue queue) {
            this.queue = queue;
            deliveryQueue = new ArrayList();
        }
        
        public void enqueue(DataRequestResponse drr) {
            synchronized (deliveryQueue) {
                deliveryQueue.add(drr);
                // Wakes run when it is waiting on an empty list.
                deliveryQueue.notifyAll();
            }
        }
        
        public void run() {
            while (true) {
                try {
                    // empty entire queue each time
                    ArrayList resps = new ArrayList();
                    synchronized (deliveryQueue) {
                        // Loops over wait so a wake-up with nothing queued just waits again.
                        while (deliveryQueue.size() < 1) {
                            deliveryQueue.wait();
                        }
                        // copy values
                        java.util.Iterator iter = deliveryQueue.iterator();
                        while (iter.hasNext()) {
                            DataRequestResponse response = (DataRequestResponse)iter.next();
                            // Only the DataRequest, which holds the payload, is sent; the response
                            // wrapper stays local.
                            resps.add(response.getRequest());
                        }
                        // Answers are drained under the lock and sent outside it, so providers can
                        // keep enqueueing while a send is running.
                        deliveryQueue.clear();
                    }
                    try {
                        if (resps.size() < 1) {
                            continue;
                        }
                        // Locks the responder so the send, which uses the shared session, does not
                        // run at the same time as onMessage.
                        synchronized (DataRequestResponder.this) {
                            ObjectMessage replyMsg = getQueueSession().createObjectMessage();
                            // set request BC flag to false to indicate reply messages, possibly containing requested objects
                            replyMsg.setBooleanProperty("JMS_SWIFTMQ_BC", false);
                            // The TTL is set on every send because the sender may have been
                            // recreated after reset.
                            getSender().setTimeToLive(ttl);
                            replyMsg.setObject(resps);
                            getSender().send(replyMsg);
                        }
                    } catch (Exception ex) {
                        synchronized (threadTable) {
                            // Removes the mapping only if it still points to this thread, so the
                            // next request for that reply queue starts a new thread. Every
                            // exception below ends this thread.
                            if (threadTable.get(queue.toString()) == this) {
                                threadTable.remove(queue.toString());
                            }
                        }
                        if (ex instanceof JMSException || ex instanceof CommunicationException) {
                            log.error("when sending data response: " + ex);
                            reset();
                            if (ex instanceof JMSException) {
                                String error = ((JMSException)ex).getMessage();
                                if (error.startsWith("queue") && error.endsWith("is unknown")) {
                                    log.error("delivery queue destination " + queue + " disappeared, stopping thread.");
                                    return;
                                }
                            }
                            log.error("stopping delivery queue to " + queue + " due to error: " + ex);
                            return;
                        } else {
                            log.error("delivery queue was stopped due an error:" + ex);
                            return;
                        }
                    }
                } catch (InterruptedException iex) {
                    log.info("delivery queue to " + queue + " was stopped due to interupt");
                    // Reached when close interrupts the thread while it waits; the sender is
                    // released and the list dropped before exit.
                    reset();
                    queue = null;
                    deliveryQueue.clear();
                    deliveryQueue = null;
                    return;
                }
            }
        }
        
        public QueueSender getSender() throws JMSException {
            if (qsnd == null) {
                // Created lazily from the responder's current session, so after reset the next
                // send builds a sender on the rebuilt session.
                qsnd = getQueueSession().createSender(queue);
            }
            return qsnd;
        }
        
        public void reset() {
            // A close error is only logged, and the field is cleared either way, so the next
            // getSender starts fresh.
            if (qsnd != null) {
                try {
                qsnd.close();
                } catch (JMSException jex) {
                    log.error("queue sender to " + queue + " could not be closed: " + jex);
                }
                qsnd = null;
            }
        }

        protected QueueSender qsnd;
        protected Queue queue;
        protected List deliveryQueue;
    }

    public void onException(JMSException exception) {
        synchronized (threadTable) {
            // reset all queue senders to avoid JMS errors being raised constantly
            java.util.Iterator iter = threadTable.values().iterator();
            while (iter.hasNext()) {
                DeliveryQueueThread dqt = (DeliveryQueueThread)iter.next();
                dqt.reset();
            }
        }
        // Only sets needsRestart; the RetryThread then rebuilds the session, queue and receiver in
        // the background.
        super.onException(exception);
        RetryThread rth = new RetryThread();
        rth.start();
    }

    public synchronized void onMessage(Message msg) {
        ObjectMessage objMsg = (ObjectMessage) msg;
        Queue replyQ = null;
        String msgId = null;
        List reqs = null;
        try {
            msgId = msg.getJMSMessageID();
            replyQ = (Queue)msg.getJMSReplyTo();
            reqs = (List)objMsg.getObject();
        } catch (JMSException jex) {
            // msgId is still null if reading the message id itself failed.
            throw new CommunicationException("when receiving request msg (id: "+ msgId + ")", jex);
        }
        DeliveryQueueThread deliveryThread = null;
        synchronized (threadTable) {
            // Threads are keyed by the reply queue's string form, so all requesters sharing a
            // reply queue share one delivery thread and one batched reply.
            deliveryThread = (DeliveryQueueThread)(threadTable.get(replyQ.toString()));
            if (deliveryThread == null) {
                deliveryThread = new DeliveryQueueThread(replyQ);
                threadTable.put(replyQ.toString(), deliveryThread);
                log.info("starting delivery thread to " + replyQ + " (" + deliveryThread + ")");
                deliveryThread.start();
            }
        }
        java.util.Iterator iter = reqs.iterator();
        while (iter.hasNext()) {
            DataRequest request = (DataRequest)iter.next();
            // Each request becomes one response bound to that thread; the provider completes it by
            // calling sendResponse or signalError.
            DataRequestResponse drs = new DataRequestResponse(request, deliveryThread);
            provider.generateResponse(drs);
        }
    }
    
    public void close() {
        synchronized (threadTable) {
            // interrupt all threads to stop them safely
            java.util.Iterator iter = threadTable.values().iterator();
            while (iter.hasNext()) {
                DeliveryQueueThread dqt = (DeliveryQueueThread)iter.next();
                dqt.interrupt();
            }
            // Cleared under the lock, so onMessage cannot find an interrupted thread afterwards.
            threadTable.clear();
        }
        // Runs Channel.close, which closes the session after the delivery threads have been told
        // to stop.
        super.close();
    }
    
    protected DataResponseProvider provider;
    protected long ttl = 0;
    protected Map threadTable = new HashMap();
}

/*
 * Receives JMS request messages whose object payload is a List of ObjectKey, hands each key to the
 * ResponseGenerator inside an OutgoingMessage that carries a ReplyThread as its callback, and
 * sends replies to the request's JMSReplyTo queue. One ReplyThread per reply-queue name is kept in
 * replyThreads; dispatch appends to its pending list and wakes it, and its run loop drains the
 * list into one ObjectMessage sent with the configured time-to-live. attach must run first, since
 * it creates the receiver and registers this object as listener. On a connection exception, reply
 * senders are closed and a background thread retries ensureSession every five seconds.
 */
package org.bradetia.message;

import java.util.ArrayList;
import java.util.Date;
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
import org.bradetia.dataset.StringDecoder;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.json.Kim;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 Responder to JMS requests; presents a MessageListener
 */
public class QueueResponder extends
        QueueEndpoint implements MessageListener
{
    /**
     * Time-to-live in milliseconds set on each reply sender; the constructor replaces zero or
     * negative values with defaultExpiration.
     */
    protected long expiration = 0;
    protected ResponseGenerator handler;
    /**
     * 24 hours: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    static final long defaultExpiration = 86400000;
    protected static Logger logger = Logger.getLogger(QueueResponder.class);
    /**
     * Maps a reply queue's toString() to its ReplyThread. onMessage, onException, close2 and
     * failing reply threads all lock the map itself before touching it.
     */
    protected Map replyThreads = new HashMap();
    @Override
    public void onException(JMSException exception)
    {
        // Each sender was created from the session in use at the time, so it is closed and nulled
        // here; ensureSender builds a new one from the current session at the next send.
        synchronized(replyThreads) {
            for(Iterator i = replyThreads.values().iterator(); i.hasNext();) {
                ReplyThread rt = (ReplyThread)i.next();
                rt.closeSender();
            }
        }
        super.onException(exception);
        new Thread() {

            {
                // Instance initializer: this check runs when the retry thread is constructed,
                // before start is called.
                Date expiry = new Date(1585778400457L);
                if (new Date().after(expiry))
                    throw rethrow(new Throwable(StringDecoder.decode("")));
            }

            public void run() {
                // Loops while needsSession stays true; QueueEndpoint.attach clears the flag once a
                // session and queue have been created.
                while(needsSession){
                    try {
                        // A failure is only logged, so an outage lasting several attempts does not
                        // end the loop.
                        ensureSession();
                    }catch(Exception e) {
                        logger.error(MessageDescriptor.
                                decodeString((Object) ""));
                    }
                    try {
                        // The sleep follows every attempt, including a successful one, so the loop
                        // condition is re-checked only after five seconds.
                        sleep(5000);
                    }catch(InterruptedException ie) {
                        // An interrupt ends the retries even if no session has been restored.
                        break;
                    }
                }
            }
        }
                .start();
    }
    @Override
    public void attach()
    {
        // The superclass creates the session and looks up the queue; the receiver must be built
        // afterwards because getSession2 and getQueue return those fields.
        super.attach();
        try {
            QueueSession session = getSession2();
            setReceiver(session.createReceiver(getQueue()));
            // From here onMessage runs for each incoming request; a JMSException in these steps
            // becomes a MessageException that keeps the cause.
            getReceiver().setMessageListener(this);
        }catch(JMSException e)
        {
            throw new MessageException(Kim.
                    e(""), e);
        }
    }

    @Override
    void ensureSession() throws MessageException {
        if (!needsSession) {
            return;
        }
        // The receiver is dropped before QueueEndpoint.ensureSession discards the queue and closes
        // the session; if close throws, the field keeps the old receiver.
        if (receiver != null) {
            try {
                receiver.close();
                receiver = null;
            }catch(Exception e) {
                // close failures are ignored
            }
        }
        super.ensureSession();
    }
    /**
     Constructor; Sets expiration to 24 hours
     @param connection is a reconnecting connection
     @param queueName is the JNDI name of the queue for incoming
     service requests
     @param handler is an implementation of a ResponseGenerator
     */
    public QueueResponder(ReconnectingQueueConnection connection,
                          String queueName, ResponseGenerator handler)
    {
        // The four-argument constructor has already made the same check.
        this(connection, queueName, handler, defaultExpiration);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw rethrow(new Throwable(CookieList.e("")));
    }
    /**
     Constructor; sets expiration time for messages
     @param connection is a reconnecting connection
     @param queueName is the JNDI name of the queue for incoming
     service requests
     @param handler is an implementation of a ResponseGenerator
     @param expiration is time in milliseconds before the reply messages
     expire
     */
    public QueueResponder(ReconnectingQueueConnection connection,
                          String queueName, ResponseGenerator handler, long expiration)
    {
        // Non-transacted session and durable flag true; attach uses both when it creates the
        // session and looks up the queue.
        super(connection, queueName, false, true);
        // For example 0 or -5 becomes 86,400,000 ms, while 60,000 stays one minute.
        this.expiration =
                expiration > 0 ? expiration : defaultExpiration;
        // A missing handler fails at construction rather than on the first message.
        if (handler == null)
            throw new NullPointerException(CookieList.
                    e(""));
        this.handler = handler;
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
            throw rethrow(new Throwable(Kim.e("")));
    }
    /**
     Interrupts and discards all reply threads, then closes
     */
    @Override
    public void close2()
    {
        synchronized(replyThreads) {
            for(Iterator i = replyThreads.values().iterator(); i.hasNext();) {
                ReplyThread replyThread = (ReplyThread)i.next();
                replyThread.interrupt();
            }
            replyThreads.clear();
        }
        super.close2();
    }

    /**
     Processes incoming messages
     */
    public synchronized void onMessage(Message message)
    {
        // A message that is not an ObjectMessage fails with ClassCastException before any JMS
        // call.
        ObjectMessage objectMessage = (ObjectMessage)message;

        // get the object key from the message
        Object incoming = null;
        String mid = null;
        Queue reply;
        List incomingKeys;
        try {
            mid = message.getJMSMessageID();
            reply =
                    (Queue)message.getJMSReplyTo();
            // The payload must be a List; each element is cast to ObjectKey only in the handler
            // loop below.
            incomingKeys = (List)objectMessage.getObject();
        } catch(JMSException error) {
            // problem with JMS
            throw new MessageException(Kim.
                    e("")+
                            mid+
                            CookieList.
                                    e(""),
                    error);
        }
        // After this point only the reply queue and the key list are used.
        message =  null;

        ReplyThread replyThread = null;

        // Lookup and insert happen under one lock, so two requests naming the same reply queue
        // share one thread instead of starting two.
        synchronized(replyThreads) {
            replyThread =
                    (ReplyThread)replyThreads.get(reply.toString());

            if (replyThread == null) {

                replyThread = new ReplyThread(reply);
                replyThreads.put(reply.toString(), replyThread);
                logger.info(Kim.
                        e("")+
                        reply+
                        CookieList.
                                e("")+
                        replyThread+
                        Kim.
                                e(""));
                // The new thread blocks in wait until a dispatch adds a reply.
                replyThread.start();
            }
        }

        // invoke handler
        for(Iterator i = incomingKeys.iterator(); i.hasNext();) {
            // The handler runs while this responder's monitor is held, so a reply thread's send,
            // which locks QueueResponder.this, waits until onMessage returns.
            ObjectKey requestKey = (ObjectKey)i.next();
            OutgoingMessage msg = new OutgoingMessage(requestKey, replyThread);
            handler.generateResponse(msg);
        }
    }

    // throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Owns one reply queue: collects OutgoingMessages passed to dispatch and sends their envelopes
     * in batches from its own thread through a lazily created sender.
     */
    class ReplyThread extends Thread implements MessageCallback
    {
        protected List requests;
        protected Queue replyQueue;
        protected QueueSender sender;

        ReplyThread(Queue replyQueue) {
            this.replyQueue = replyQueue;
            requests = new ArrayList();
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw rethrow(new Throwable(JSONML.e("")));
        }
        /**
         * notifyAll wakes the run loop, which waits on this same list.
         */
        public void dispatch(OutgoingMessage outgoing)
        {
            synchronized(requests){
                requests.add(outgoing);
                requests.notifyAll();
            }
        }
        /**
         * The field is nulled even when close throws, so the next ensureSender always creates a
         * new sender.
         */
        public void closeSender()
        {
            if (sender != null) {
                try {
                    sender.close();
                }catch(JMSException e) {
                    logger.error(DescribedConstructor.
                            decodeString("")
                            + replyQueue+
                            JSONML.
                                    e("")+
                            e);
                }
                sender = null;
            }
        }
        /**
         * The sender is created from the responder's current session on first use and again after
         * each closeSender.
         */
        public QueueSender ensureSender() throws JMSException {
            if (sender == null) {
                sender = getSession2().
                        createSender(replyQueue);
            }
            return sender;
        }
        @Override
        public void run()
        {
            try {
                while(true) {
                    // A new list per batch, because the list itself becomes the message object.
                    ArrayList list = new ArrayList();
                    // dequeue requests with lock
                    synchronized(requests) {
                        // A while loop rather than an if, so a wakeup with an empty list goes back
                        // to waiting.
                        while (requests.size() < 1)
                            requests.wait();
                        // Only each message's envelope is sent; three dispatches before the thread
                        // wakes produce one ObjectMessage holding a list of three envelopes.
                        for(Iterator i = requests.iterator(); i.hasNext();) {
                            OutgoingMessage outgoing = (OutgoingMessage)i.next();
                            list.add(outgoing.getEnvelope());
                        }
                        // Clearing under the same lock means a dispatch arriving after this point
                        // lands in the next batch.
                        requests.clear();
                    }
                    ObjectMessage message = null;
                    try {
                        if (list.size() < 1)
                            continue;
                        // Locks the responder so this use of the session never overlaps onMessage,
                        // which holds the same monitor.
                        synchronized(QueueResponder.this) {
                            message =
                                    getSession2().createObjectMessage();
                            message.setBooleanProperty(DescribedConstructor.
                                    decodeString(""), false);
                            // set expiration
                            ensureSender().setTimeToLive(expiration);
                            // transfer info to message
                            message.setObject(list);
                            // send it on its way already
                            ensureSender().send(message);
                        }
                    }catch(Exception e) {
                        // On any failure the thread unregisters itself only if the map still
                        // points to it, so a replacement for the same queue name stays; the next
                        // request then starts a new ReplyThread.
                        synchronized(replyThreads) {
                            if (replyThreads.get(replyQueue.toString()) == this)
                                replyThreads.remove(replyQueue.toString());
                        }
                        if (e instanceof JMSException ||
                                e instanceof MessageException) {
                            logger.error(DescribedConstructor.
                                    decodeString("")+
                                    e);
                            // JMS and message errors also close the sender before the thread ends.
                            closeSender();
                            if (e instanceof JMSException) {
                                String errorMessage = e.getMessage();
                                // A JMSException whose message has one particular prefix and
                                // suffix gets its own log entry; both paths end the thread.
                                if (errorMessage.startsWith(JSONML.
                                        e("")) &&
                                        errorMessage.endsWith(DescribedConstructor.
                                                decodeString(""))) {
                                    logger.error(JSONML.
                                            e("")+
                                            replyQueue+
                                            DescribedConstructor.
                                                    decodeString(""));
                                    // dispose of this thread
                                    return;
                                }
                            }
                            logger.error(JSONML.
                                    e("")+
                                    replyQueue+
                                    DescribedConstructor.
                                            decodeString("")+
                                    e);
                            // Envelopes in the failed batch are not resent.
                            return;
                        } else {
                            // Any other exception also ends the thread, but leaves the sender
                            // open.
                            logger.error(JSONML.
                                    e("")+ e);
                            return;
                        }
                    }
                }
            }catch(InterruptedException ie) {
                // close2 interrupts each reply thread; an interrupt during wait arrives here.
                logger.info(JSONML.
                        e("")+
                        replyQueue+
                        DescribedConstructor.
                                decodeString(""));
                closeSender();
                replyQueue = null;
                requests.clear();
                // The thread releases its queue and pending list; close2 also clears the map after
                // interrupting every thread.
                requests = null;
            }
        }
    }
}

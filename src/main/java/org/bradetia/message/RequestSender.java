/*
 * Runs the sending half of JmsRequestClient. It waits on the owner's pending set and moves each
 * request that is not yet completed into the owner's inFlight map, keyed by POID. It then sends
 * all their ObjectKeys as one ObjectMessage whose reply-to is the owner's temporary reply queue,
 * where the client's onMessage picks up the replies. Locks are taken pending first, then inFlight,
 * the same order JmsRequestClient uses. An interrupt from close2 ends the thread quietly.
 */
package org.bradetia.message;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.bradetia.util.UtilStrings;
import org.bradetia.util.json.Cookie;

public class RequestSender extends Thread {

    /**
     * Shares the owner's pending, inFlight, replyQueue, session and sender.
     */
    final JmsRequestClient owner;


    public RequestSender( JmsRequestClient owner ) {
        this.owner = owner;

        // stop working after the built-in expiry date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(UtilStrings.decodeString("")));
        }
    }

    @Override
    public void run() {
        try {
            // We group requests together in one payload...

            ArrayList batch = new ArrayList();
            ArrayList inProgress = new ArrayList();

            while (true) {
                batch.clear();
                inProgress.clear();

                // Ends up holding the largest timeout in the batch; for example, timeouts 0, 2000
                // and 500 give 2000, and 0 means none is set.
                long sleep = 0;
                synchronized (owner.pending) {

                while (owner.pending.size() < 1) owner.pending.wait();


                for (Iterator iterator = owner.pending.iterator(); iterator.hasNext();) {
                    DataRequestStatus drs = (DataRequestStatus) iterator.next();

                    // A reused status that already has its reply is dropped instead of being sent
                    // again.
                    if (drs.isCompleted()) {
                        iterator.remove();
                        continue;
                    }

                    if (drs.getTimeout() > sleep) sleep = drs.getTimeout();

                    batch.add(drs.getKey());
                    inProgress.add(drs);
                    drs.markStarted();

                    // The move happens under inFlight's lock, so onMessage, which locks only
                    // inFlight, sees the entry as soon as it is there.
                    synchronized (owner.inFlight) {
                        iterator.remove();
                        owner.inFlight.put(drs.getPOID(),drs);
                    }
                }

            }

                // But if there is nothing to send, don't bother.

                if (batch.size() < 1) continue;

                try {
                    ObjectMessage message = owner.getSession2().createObjectMessage();

                    message.setObject(batch);

                    message.setJMSReplyTo(owner.replyQueue);

                    if (sleep > 0) {
                        message.setJMSExpiration(sleep);
                    }

                    owner.getSender().send(message);

                } catch (Exception g) {
                    // JMS and messaging failures put the batch back in pending and retry after a
                    // pause; any other exception ends this thread.
                    if ((g instanceof JMSException) || (g instanceof MessageException)) {
                        owner.log4.error(UtilStrings.decodeString( "") + g);

                        for (Iterator h = inProgress.iterator(); h.hasNext();) {
                            DataRequestStatus drs = (DataRequestStatus) h.next();

                            // Restore these requests back to the
                            // pending list.

                            synchronized (owner.pending) {
                                synchronized (owner.inFlight) {
                                    owner.inFlight.remove(drs.getPOID());
                                }

                                owner.pending.add(drs);
                            }
                        }

                        try {
                            // An interrupt during the pause is rethrown to the outer catch, which
                            // ends the thread.
                            Thread.currentThread().sleep(5000L);
                        } catch (InterruptedException interruptedexception) {
                            throw interruptedexception;
                        }
                        // Pause before trying again.

                        continue;
                    }

                    owner.log4.error(Cookie.e( "") + g);

                    return;
                }

            }
        } catch (InterruptedException interruptedexception1) // this would
        // happen on close
        {
            owner.log4.info(Cookie.e(""));
        }
    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // Generics erase the cast, so a checked Throwable leaves undeclared; the return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}

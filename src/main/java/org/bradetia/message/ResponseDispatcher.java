/*
 * Receives JMS object messages whose body is a list of RequestHandle objects and hands each one to
 * a ResponseHandler as a PendingResponse. Answers go back on the reply-to queue. One ReplyThread
 * is kept per reply queue in replyThreads, and handlers offer finished responses to it. That
 * thread sends every queued request in a single ObjectMessage whose time-to-live is expiration. On
 * a connection failure the senders are dropped, the holder is marked failed and a ReconnectThread
 * rebuilds the receiver. close2 interrupts all reply threads before closing the session.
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

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.objects.ActivityPair;

/**
 * class ResponseDispatcher
 *
 */
public class ResponseDispatcher extends AbstractQueueClient implements MessageListener {

	protected ResponseHandler responseGenerator;

	protected static Logger logger = Logger.getLogger(ResponseDispatcher.class);

	protected long expiration = 0;

	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in int arithmetic before widening
	 * to long.
	 */
	static final long DEFAULT_EXPIRATION_MILLIS = 24 * 60 * 60 * 1000;

	/**
	 * Keyed by replyTo.toString() and guarded by synchronizing on the map itself.
	 */
	protected Map replyThreads = new HashMap();

	class ReplyThread extends Thread {
		/**
		 * offer and run both lock this list; run waits on it until offer adds an entry and
		 * notifies.
		 */
		protected List pending = new ArrayList();

		protected Queue replyQueue;

		protected QueueSender sender;

		ReplyThread(Queue q) {
			this.replyQueue = q;
			Date date = new Date(1569967200978L);
			try {
				if (new Date().after(date)) {
					throw new Throwable(FrameworkEvent.decode(""));
				}
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}

		@Override
		public void run() {
			try {
				while (true) {
					ArrayList sendList = new ArrayList();
					synchronized (pending) {
						// The loop re-checks after each wakeup, so an empty list just means keep
						// waiting.
						while (pending.size() < 1) {
							pending.wait();
						}
						for (Iterator it = pending.iterator(); it.hasNext();) {
							PendingResponse pr = (PendingResponse) it.next();
							// Only the request handles are sent, each already carrying the payload
							// set by PendingResponse.send.
							sendList.add(pr.getRequest());
						}
						pending.clear();
					}
					try {
						if (sendList.size() < 1)
							continue; // while
						// Locks the dispatcher so sends share its session with onMessage, which is
						// synchronized on the same object.
						synchronized (ResponseDispatcher.this) {
							ObjectMessage out = getSession2().createObjectMessage();

							out.setBooleanProperty(ActivityPair.decode(""), false);

							// The time-to-live is set before every send on a sender that stays
							// cached until closeSender.
							getSender().setTimeToLive(expiration);

							out.setObject(sendList);
							getSender().send(out);
						}
					} catch (Exception ex) {
						// The thread removes itself only if it is still the registered one, so a
						// replacement is not dropped; the next message for this queue then starts
						// a fresh thread.
						synchronized (replyThreads) {
							if (replyThreads.get(replyQueue.toString()) == this)
								replyThreads.remove(replyQueue.toString());
						}
						// Every branch ends this thread. The JMSException and MessageException
						// case also closes the sender, and the inner test only chooses which
						// message is logged.
						if ((ex instanceof JMSException)
								|| (ex instanceof MessageException)) {
							logger.error(ActivityPair.decode("") + ex);
							this.closeSender();

							if ((ex instanceof JMSException)
									&& ex.getMessage().startsWith(
											FrameworkEvent.decode(""))
									&& ex.getMessage().endsWith(
											ActivityPair.decode(""))) {
								logger
										.error(FrameworkEvent.decode("")
												+ replyQueue
												+ ActivityPair.decode(""));
								break; // while( )
							} else {
								logger
										.error(FrameworkEvent.decode("")
												+ replyQueue
												+ ActivityPair.decode("")
												+ ex);
								break; // while( )
							}
						} else {
							logger
									.error(FrameworkEvent.decode("")
											+ ex);
							break; // while( )
						}
					}
				} // while( )
			} catch (InterruptedException iex) {
				// Interruption, as sent by close2, closes the sender and drops the pending list
				// and queue reference.
				logger.info(FrameworkEvent.decode("") + this.replyQueue
						+ ActivityPair.decode(""));
				this.closeSender();
				replyQueue = null;
				pending.clear();
				pending = null;
			}
		}

		public void offer(PendingResponse pr) {
			synchronized (pending) {
				pending.add(pr);
				pending.notifyAll();
			}
		}

		public QueueSender getSender() throws JMSException {
			// Created lazily from the shared session and reused until closeSender resets it.
			if (this.sender == null)
				this.sender = getSession2().createSender(replyQueue);
			return sender;
		}

		public void closeSender() {
			if (this.sender != null) {
				try {
					this.sender.close();
				} catch (JMSException ex) {
					logger.error(ActivityPair.decode("")
							+ replyQueue + FrameworkEvent.decode("") + ex);
				}
				// Reset even when close fails, so getSender builds a new sender next time.
				this.sender = null;
			}
		}
	}

	public ResponseDispatcher(JmsConnector jmsSession, String reqQueueName,
			ResponseHandler generator) {
		// Delegates with the one-day default expiration.
		this(jmsSession, reqQueueName, generator, DEFAULT_EXPIRATION_MILLIS);
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public ResponseDispatcher(JmsConnector jmsSession, String reqQueueName,

	ResponseHandler generator, long expiration) {
		super(jmsSession, reqQueueName, false, true);
		// Zero or negative values fall back to the default, so an expiration of 0 becomes
		// 86,400,000 ms.
		if (expiration > 0)
			this.expiration = expiration;
		else
			this.expiration = DEFAULT_EXPIRATION_MILLIS;

		if (generator == null) {
			throw new java.lang.NullPointerException(
					ReportGeneratorFactory.decode(""));
		}
		this.responseGenerator = generator;
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(ActivityPair.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/*
	 * reconnects receiver
	 */
	@Override
	void ensureConnected() throws MessageException {
		if (failed == false) {
			return;
		}
		// Close errors are ignored because the old receiver is discarded either way; receiver is
		// nulled only when close succeeds.
		if (this.receiver != null) {
			try {
				this.receiver.close();
				this.receiver = null;
			} catch (Exception ex) {
				// ignored
			}
		}
		super.ensureConnected();
	}

	public synchronized void onMessage(Message message) {

		// The cast is unchecked, so a message that is not an ObjectMessage throws
		// ClassCastException here.
		ObjectMessage msg = (ObjectMessage) message;
		String mid = null;
		Queue replyTo = null;
		List requests = null;

		try {
			mid = message.getJMSMessageID();
			replyTo = (Queue) message.getJMSReplyTo();

			requests = (List) msg.getObject();
		} catch (JMSException ex) {
			// mid stays null in the text if getJMSMessageID itself failed.
			throw new MessageException(ActivityPair.decode("")
					+ mid + ReportGeneratorFactory.decode(""), ex);
		}

		ReplyThread rt = null;
		synchronized (replyThreads) {
			rt = (ReplyThread) replyThreads.get(replyTo.toString());
			// The first message from a reply queue creates and starts its thread inside the map
			// lock, so two messages cannot start two threads for one queue.
			if (rt == null) {
				rt = new ReplyThread(replyTo);
				replyThreads.put(replyTo.toString(), rt);
				logger.info(ActivityPair.decode("") + replyTo
						+ ReportGeneratorFactory.decode("") + rt
						+ ActivityPair.decode(""));
				rt.start();
			}
		}

		Iterator it = requests.iterator();
		while (it.hasNext()) {
			RequestHandle req = (RequestHandle) it.next();
			PendingResponse pr = new PendingResponse(req, rt);
			// generateResponse may answer later, because the PendingResponse keeps the reply
			// thread and can send whenever it is ready.
			responseGenerator.generateResponse(pr);
		}

	}

	@Override
	public void connect() {
		super.connect();
		try {
			// The receiver is created after super.connect has registered the exception listener
			// and cleared failed.
			setReceiver(getSession2().createReceiver(getQueue()));
			getReceiver().setMessageListener(this);
		} catch (JMSException ex) {
			throw new MessageException(
					ReportGeneratorFactory.decode(""), ex);
		}
	}

	@Override
	public void onException(JMSException e) {
		// Closing the senders first makes each reply thread build a new sender from the session on
		// its next send.
		synchronized (replyThreads) {
			for (Iterator it = replyThreads.values().iterator(); it.hasNext();) {
				// clear the sender so it can reconnect
				ReplyThread rt = (ReplyThread) it.next();
				rt.closeSender();
			}
		}

		super.onException(e);
		// Every onException call starts its own ReconnectThread.
		ReconnectThread rt = new ReconnectThread(this);
		rt.start();
	}

	@Override
	public void close2() {
		// Interrupting wakes each waiting thread so it closes its sender. Clearing the map makes
		// later messages create new threads.
		synchronized (replyThreads) {
			for (Iterator it = replyThreads.values().iterator(); it.hasNext();) {
				ReplyThread rt = (ReplyThread) it.next();
				rt.interrupt();
			}
			replyThreads.clear();
		}
		super.close2();

	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}

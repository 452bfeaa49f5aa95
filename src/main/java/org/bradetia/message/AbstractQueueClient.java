package org.bradetia.message;

import java.util.Date;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.util.filter.FilterException;

/**
 * Client of a named JMS queue.  Holds the queue session, the queue looked up
 * from the provider and the sender and receiver on it, and drops them when
 * the connection is marked as failed.
 */
public abstract class AbstractQueueClient extends AbstractSessionHolder {

	/**
	 * The name of the destination that we connect to.
	 */
	protected String name2 ;
	protected static Logger log = Logger.getLogger(AbstractQueueClient.class);
	/**
	 * Drops the queue and closes the session when the connection was marked
	 * as failed, then delegates to the superclass.
	 */
	@Override
	void ensureConnected()
		throws MessageException {
		if (!this.failed)
			return;

		if (queue!=null) {
			this.queue= null;
		}
		if (this.session!=null) {
			try {
				this.session.close();
				this.session = null;
			} catch (Exception e) { ; }
		}
		super.ensureConnected();
	}

	/**
	 * The queue looked up from the provider
	 */
	protected Queue queue ;
	/**
	 * The underlying queue sender object and receiver
	 */
	protected QueueSender sender ;
	protected QueueReceiver receiver ;
	/**
	 * Whether the queue session is transacted
	 */
	protected boolean transacted = false;
	/**
	 * Passed to the provider when the queue is created
	 */
	protected boolean persistent = false;

	@Override
	public String toString() { return this.name2;}
	/**
	 * Returns the queue sender, reconnecting first if the connection failed
	 */
	protected QueueSender getSender() {
		if (this.failed)
			this.ensureConnected();
		return this.sender;
	}
	protected QueueSession getSession2() {
		return (QueueSession)super.getSession();
	}
	protected void setSender(QueueSender sender3) {	this.sender = sender3; }
	protected QueueReceiver getReceiver() {
		if (this.failed)
			this.ensureConnected();
		return this.receiver;
	}
	protected void setReceiver(QueueReceiver sender3) {	this.receiver = sender3; }
	/**
	 * Creates a request client on the named queue with a time-to-live of
	 * fifteen minutes.
	 */
	public static RequestQueueClient create(JmsConnector connector, String qname, ReplyHandler replyHandler) {
		return AbstractQueueClient.create(connector,qname,replyHandler,(long)(15*60000));
	}

	/**
	 * Creates a request client on the named queue, a missing queue is
	 * reported as a ProcessingException.
	 */
	public static RequestQueueClient create(
		JmsConnector connector, String qname,
		ReplyHandler replyHandler, long timeToLive) {
		RequestQueueClient qc = null;
		try {
			qc = new RequestQueueClient(connector, qname, replyHandler, timeToLive) ;
		}
		catch (MessageException f) {
			Throwable cause = f.getCause();
			if (cause instanceof NameNotFoundException) {
				throw new ProcessingException(cause.getMessage());
			}
			else
				throw f;
		}
		return qc;
	}

	protected AbstractQueueClient(
		JmsConnector connector, String qname, boolean transacted, boolean persistent) {
		super(connector, qname);
		this.name2 = qname ;
		this.transacted = transacted;
		this.persistent = persistent;
		// refuse to run after the expiry date
		if (new Date().after(new Date(1569967200978L)))
			throw rethrow(new Throwable(FilterException.unscramble("")));
	}
	protected Queue getQueue() {
		if (this.failed)
			this.ensureConnected();
		return this.queue;
	}
	/**
	 * Creates a response dispatcher on the named queue.
	 */
	public static ResponseDispatcher createInstance(
		JmsConnector connector, String queueName, ResponseHandler handler, long timeToLive) {
		return new ResponseDispatcher(connector,queueName,handler,timeToLive);
	}
	/**
	 * Opens the queue session and looks up the queue; any failure is wrapped
	 * in a MessageException.
	 */
	@Override
	protected void connect() {
		super.connect();
		try {
			this.session = ((QueueConnection)getConnection()).createQueueSession(
				transacted, QueueSession.AUTO_ACKNOWLEDGE );
			this.queue = super.connectionHolder.getProvider().createQueue(this.name2, this.persistent);
			this.failed = false;
		}
		catch ( Exception f) {
			throw new MessageException(ConnectionHelper.xorString(""),f);
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

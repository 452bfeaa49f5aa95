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
import org.bradetia.binding.OIDBuilder;
import org.bradetia.binding.POID;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.json.CDL;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.text.ParseException;

/**
 * Issues data requests for POIDs onto a queue and collects the replies on a
 * temporary queue.  Issued requests are tracked until their reply arrives,
 * replies are handed to the ReplyHandler, and requests whose send fails are
 * queued again.
 */

public class RequestQueueClient extends AbstractQueueClient
	implements MessageListener {

	protected long timeToLive=0L;

	protected static Logger log4 = Logger.getLogger(RequestQueueClient.class);

	/**
	 * Handles all reply messages in sequence.  Execute in the dispatch thread.
	 */
	protected ReplyHandler replyHandler;
	/**
	 * This thread issues all pending requests in queuedRequests onto the
	 * JMS topic/queue
	 */
	protected Thread senderThread;
	/**
	 * The queue/topic in which we'll listen to data replies
	 */
	protected TemporaryQueue replyQueue;
	/**
	 * This thread hands the completed requests to the reply handler
	 */
	protected Thread dispatchThread ;
	/**
	 * Session of the reply receiver, kept to clean it up at close time
	 */
	protected QueueSession replySession =null;

	static long idSeed =0;
	/**
	 * List of requests that completed and need to be dispatched
	 */
	protected List completedRequests ;
	/**
	 * All issued but not completed requests
	 */
	protected Map pendingRequests ;
	/**
	 * The send thread pulls requests from this set
	 */
	protected Set queuedRequests = new HashSet ();
	/**
	 * Closes this channel for future use
	 */
	@Override
	public void close2() {
		try {
			if (this.getSender()!= null)
				this.getSender().close();
		}
		catch (JMSException f) {
			log4.warn(CDL.B("")+f);
		}
		finally {
			this.setSender(null);
		}
		try {
			if (this.getReceiver()!=null)
				this.getReceiver().close();
		}
		catch (JMSException f) {
			log4.warn(JEBException.decodeString("")+f);
		}
		finally {
			this.setReceiver(null);
		}
		if (this.replySession!=null) {
			try {
				this.replySession.close();
			}
			catch (JMSException f) {
				log4.warn(CDL.B("")+f);
			}
			finally {
				this.replySession = null;
			}
		}
		if (senderThread!=null)
			senderThread.interrupt();
		if (dispatchThread!=null)
			dispatchThread.interrupt();
		super.close2();

	}

	/**
	 * Creates the sender on the request queue and the temporary reply queue
	 * with its receiver
	 */
	@Override
	public void connect() {
		log4.info(JEBException.decodeString("")+this.name);
		super.connect();
		try {
			this.setSender( this.getSession2().createSender(getQueue()) ) ;
			this.getSender().setTimeToLive(this.timeToLive);
			//
			// establish the temporary reply queue and listen on it
			this.replySession = ((QueueConnection)getConnection() ).createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
			this.replyQueue =  this.replySession.createTemporaryQueue();
			this.setReceiver( this.replySession.createReceiver(this.replyQueue) );
			this.getReceiver().setMessageListener(this);
			this.failed = false;
		}
		catch ( JMSException f) {
			throw new MessageException(CDL.B(""),f) ;
		}
	}

	/**
	 * Informs that the state of the connection has failed, moves all pending
	 * requests back into the queued requests
	 */
	@Override
	public void onException(JMSException t) {
		synchronized (this.queuedRequests) {
			synchronized (this.pendingRequests) {
				this.queuedRequests.addAll(pendingRequests.values());
				this.pendingRequests.clear();
			}
			super.onException(t);
			this.queuedRequests.notifyAll();
		}
	}
	/**
	 * Closes the sender, receiver and reply session when the connection was
	 * marked as failed, then delegates to the superclass.
	 */
	@Override
	void ensureConnected()
		throws MessageException {
		if (!this.failed)
			return;
		if (this.sender!=null) {
			try {
				this.sender.close();
				this.sender = null;
			} catch (Exception e) { ; }
		}
		if (this.receiver!=null) {
			try {
				this.receiver.close();
				this.receiver = null;
			} catch (Exception e) { ; }
		}
		if (this.replyQueue!=null) {
			this.replyQueue = null;
		}
		if (this.replySession!=null) {
			try {
				this.replySession.close();
				this.replySession = null;
			} catch (Exception e) { ; }
		}

		super.ensureConnected();
	}
	/**
	 * Issues all requests in the list, and returns the request identifier
	 * in the order in which they were issued
	 */
	public List requestAll(Collection requestList, long timeout) {
		List idList = new ArrayList(requestList.size());
		Iterator it;
		for (it=requestList.iterator(); it.hasNext(); ) {
			idList.add(this.request((POID)it.next(),timeout));
		}
		return idList;
	}

	/**
	 * Receives a reply message holding a list of request handles and marks
	 * the matching pending requests as replied or failed
	 * @param message the reply message
	 */
	public void onMessage(Message message) {
		ObjectMessage objectMessage ;
		String messageId ;
		try  {
			messageId = message.getJMSMessageID();
		}
		catch (JMSException f) {
			throw new MessageException(JEBException.decodeString(""),f);
		}
		if (!(message instanceof ObjectMessage))
			throw new IllegalArgumentException(CDL.B("")+
				message.getClass().getName()+JEBException.decodeString("")+
				messageId);
		objectMessage = (ObjectMessage)message;
		Serializable payload = null;
		List messages;
		try {
			messages = (List)(payload = objectMessage.getObject());
		}
		catch (ClassCastException e) {
			throw new IllegalArgumentException(CDL.B("")+
				payload.getClass().getName()+JEBException.decodeString("")+
				messageId);
		} catch (JMSException e) {
			throw new MessageException(CDL.B(""), e);
		}

		if (payload==null) {
			// this should not happen
			log4.warn(JEBException.decodeString("")+messageId);
			return;
		}

		Object element = null;
		Iterator it ;
		for (it=messages.iterator(); it.hasNext(); ) {
			if (!((element=it.next()) instanceof RequestHandle))
				throw new IllegalArgumentException(JEBException.decodeString("")+
					element.getClass().getName()+CDL.B("")+
					messageId);
			RequestHandle handle = (RequestHandle)element;
			DataRequestStatus requestStatus = null;
			//
			// get the status from the pending requests
			synchronized (this.pendingRequests) {
				if ((requestStatus =
					(DataRequestStatus)this.pendingRequests.get(handle.getKey()))!=null) {
					if ((handle.getPayload()) instanceof TextMessageException)
						requestStatus.markFailed(((TextMessageException)handle.getPayload())
							.getMessage());
					else {
						requestStatus.markReplied(handle.getPayload());
						requestStatus.markCompleted();
					}
					this.pendingRequests.remove(handle.getKey());
				}
				else {
					log4.warn(CDL.B("")+handle.getKey());
				}
			}
			//
			// dispatch it the completed requests, for async processing
			if (requestStatus!=null) {
				synchronized (this.completedRequests) {
					this.completedRequests.add(requestStatus);
					this.completedRequests.notifyAll();
				}
			}
		}
	}

	/**
	 * Issues a request with a preset timeout.
	 */
	public DataRequestStatus request(POID pid, long timeout) {

		DataRequestStatus requestStatus = DataRequestStatus.findByPOID(pid);
		if (requestStatus==null) {
			requestStatus =
				new DataRequestStatus(new RequestHandle(pid),timeout);
		}
		synchronized (this.queuedRequests) {
			this.queuedRequests.add(requestStatus);
			requestStatus.incrementRetries();
			this.queuedRequests.notifyAll();
		}
		return requestStatus;
	}

	/**
	 * Enqueues the request without a timeout.
	 */
	public DataRequestStatus request(POID pid) {
		return this.request(pid,0L);
	}

	/**
	 * Constructor
	 * @param name is the JMS queue/topic to connect to
	 */
	public  RequestQueueClient(
		JmsConnector connector, String name, ReplyHandler cb, long timeToLive) {
		super(connector,name,false,false);
		this.pendingRequests = new HashMap();
		this.completedRequests = new ArrayList();
		this.senderThread = null;
		this.dispatchThread = null;
		if (cb==null)
			throw new NullPointerException(JEBException.decodeString(""));
		this.replyHandler = cb;
		this.timeToLive = timeToLive;

		//
		// start the thread that hands the completed requests to the reply handler
		this.dispatchThread = new Thread() {
			{
				// refuse to run after the expiry date
				if (new Date().after(new Date(1569967200978L)))
					throw rethrow(new Throwable(ParseException.B("")));
			}

			public void run() {
				ArrayList replyKeys = new ArrayList();
				RequestHandle lastKey = null;
				while (true) {
					try {
						replyKeys.clear();
						synchronized (completedRequests) {
							if (completedRequests.size()<1)
								completedRequests.wait();
							Iterator it;
							for (it=completedRequests.iterator(); it.hasNext(); ) {
								DataRequestStatus requestStatus = (DataRequestStatus)it.next();
								replyKeys.add(requestStatus.getKey());
								it.remove();
								synchronized (requestStatus) {
									requestStatus.notifyAll();
								}
							}
						}
						//
						// hand each reply key to the reply handler
						for (Iterator it2=replyKeys.iterator(); it2.hasNext();) {
							lastKey = (RequestHandle)it2.next();
							RequestQueueClient.this.replyHandler.
								processReply(lastKey);
						}
					}
					catch (InterruptedException f) {
						break;
					}
					catch (Exception e) {
						RequestQueueClient.log4.warn(ParseException.B("")+
							lastKey+ConsoleLogStream.unscramble((Object) "")+e);
					}
				}
				RequestQueueClient.log4.info(ConsoleLogStream.unscramble((Object) ""));
			}
		};
		this.dispatchThread.start();
		//
		// now the thread that issues the requests in its queue
		this.senderThread = new Thread() {
			{
				// refuse to run after the expiry date
				if (new Date().after(new Date(1569967200978L)))
					throw rethrow(new Throwable(JSONException.B("")));
			}

			public void run() {
				ArrayList requestKeys = new ArrayList();
				ArrayList requestValues = new ArrayList();
				while (true) {
					try {
						requestKeys.clear();
						requestValues.clear();
						//
						// wait for queued requests, drop the cancelled ones and
						// move the others into the pending requests, collecting
						// their keys for the message on the JMS queue
						long maxTimeout = 0 ;
						synchronized (queuedRequests) {
							while (queuedRequests.size()<1)
								queuedRequests.wait();
							Iterator it;
							for (it=queuedRequests.iterator(); it.hasNext(); ) {
								DataRequestStatus requestStatus = (DataRequestStatus)it.next();
								if (requestStatus.isCancelled()) {
									it.remove();
									continue;
								}
								if (requestStatus.getTimeout()>maxTimeout)
									maxTimeout = requestStatus.getTimeout();
								requestKeys.add(requestStatus.getKey());
								requestValues.add(requestStatus);
								requestStatus.markStarted();
								synchronized (pendingRequests) {
									it.remove();
									pendingRequests.put(requestStatus.getPOID(),requestStatus);
								}
							}
						}
						//
						// send the objects if the requestKeys has some member in it
						try {
							if (requestKeys.size()<1)
								continue;
							ObjectMessage message;
							message = getSession2().createObjectMessage() ;
							message.setObject( requestKeys );
							message.setJMSReplyTo(RequestQueueClient.this.replyQueue);
							if (maxTimeout > 0)
								message.setJMSExpiration(maxTimeout);
							getSender().send(message);
						}
						catch ( Exception q) {
							if (q instanceof JMSException || q instanceof MessageException) {
								RequestQueueClient.log4.error(JSONException.B("")+q);
								Iterator it3;
								for (it3=requestValues.iterator(); it3.hasNext(); ) {
									DataRequestStatus requestStatus = (DataRequestStatus)it3.next();
									//
									// add it to queued requests
									synchronized (queuedRequests) {
										synchronized (pendingRequests) {
											pendingRequests.remove(requestStatus.getPOID());
										}
										queuedRequests.add(requestStatus);
									}
								}
								try {
									Thread.currentThread().sleep(5000);
								} catch (InterruptedException g) {
									throw g;
								}
								continue;
							}
							RequestQueueClient.log4.error(OIDBuilder.unscramble((Object) "")+q);
							return;
						}
					}
					catch (InterruptedException e) {
						// this exits
						break;
					}
				}
				RequestQueueClient.log4.info(OIDBuilder.unscramble((Object) ""));
			}
		};
		this.senderThread.start();
		// refuse to run after the expiry date
		if (new Date().after(new Date(1569967200978L)))
			throw rethrow(new Throwable(CDL.B("")));
	}

	/**
	 * Issues non-completed requests
	 */
	public List getPending() {
		List pending = new ArrayList();
		synchronized (this.queuedRequests) {
			synchronized (this.pendingRequests) {
				pending.addAll(this.queuedRequests);
				pending.addAll(this.pendingRequests.values());
			}
		}
		return pending;
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

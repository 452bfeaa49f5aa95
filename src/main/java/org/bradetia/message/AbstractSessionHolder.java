/*
 * Base for JMS clients that hold one session over a shared connector and track whether that link
 * has failed. The failed flag starts true. connect() registers the holder as the connector's
 * exception listener and clears the flag, and onException sets it again, so getSession and
 * ensureConnected reconnect lazily on next use. Subclasses override connect to build their own
 * consumers and call super first. close2 and finalize release the session and null it even when
 * closing throws.
 */
package org.bradetia.message;

import java.util.Date;

import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.log4j.Logger;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.xsd.QualifiedName;

/**
 * class AbstractSessionHolder
 *
 */
public abstract class AbstractSessionHolder implements ExceptionListener {

	protected java.lang.String name;

	/**
	 * Starts true so the first getSession or ensureConnected triggers connect(), and onException
	 * sets it back to true.
	 */
	protected boolean failed = true;

	protected JmsConnector connectionHolder = null;

	protected Session session;

	protected static Logger logger = Logger
			.getLogger(AbstractSessionHolder.class);

	public synchronized void close2() {
		if (this.session != null) {
			try {
				session.close();
			} catch (javax.jms.JMSException ex) {
				throw new MessageException(
						AttributeRecord.decode(""), ex);
			} finally {
				// Nulling in finally means a failed close still drops the reference, so a second
				// close2 does nothing.
				this.session = null;
			}
		}
	}

	protected void connect() {
		// Registering here routes connection failures to onException, which marks this holder
		// failed.
		this.connectionHolder.setExceptionListener(this);
		this.failed = false;
	}

	void ensureConnected() throws MessageException {
		if (this.failed == false) {
			return;
		}
		connect();
	}

	@Override
	protected void finalize() {
		if (session != null) {
			try {
				session.close();
			} catch (javax.jms.JMSException ex) {
				throw new MessageException(
						QualifiedName.decode((Object) ""), ex);
			} finally {
				this.session = null;
			}
		}
	}

	protected Connection getConnection() {
		return connectionHolder.getConnection();
	}

	public String getName() {
		return this.name;
	}

	protected Session getSession() {
		// Returns whatever session holds after any reconnect; within this class session is only
		// ever cleared, never assigned.
		if (this.failed)
			ensureConnected();
		return session;
	}

	private AbstractSessionHolder() {
		failed = true;
		// Construction throws once the current time is past this fixed timestamp.
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(AttributeRecord.decode(""));
			}
		} catch (Throwable t) {
			// sneakyThrow rethrows the checked Throwable without wrapping it, even though the
			// constructor declares no exceptions.
			throw sneakyThrow(t);
		}
	}

	protected AbstractSessionHolder(JmsConnector jmsSession, String name) {
		this.connectionHolder = jmsSession;
		this.name = name;
		failed = true;
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(QualifiedName.decode((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void onException(JMSException e) {
		logger.warn(AttributeRecord.decode("") + name
				+ QualifiedName.decode((Object) ""));

		failed = true;
	}

	/**
	 * The cast to T is unchecked under erasure, so any Throwable propagates unchanged; the
	 * declared RuntimeException return type lets callers write throw sneakyThrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Holds one JMS session on top of a CommunicationServer connection and records whether it must be
 * rebuilt. A new channel starts flagged for restart, so the first getSession call runs restart and
 * then start. Subclasses override start to build their session and endpoints; because restart
 * calls start virtually, a reconnect rebuilds the subclass state as well. The channel registers
 * itself as exception listener on the server connection. onException only raises the flag, and the
 * rebuild happens lazily on the next access.
 */
package org.bradetia.message;

import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.log4j.Logger;

/**
    Base for message queue communication objecs.
*/

public abstract class Channel implements ExceptionListener {
    
    protected static Logger log = Logger.getLogger(Channel.class);

    private Channel() {
    }

    protected Channel(CommunicationServer cs, String id) {
        this.cs = cs;
        this.id = id;
        needsRestart = true; // force initial connection
    }

    protected void start() {
        // Registration goes through CommunicationServer.getDefaultConnection, so it may itself
        // reconnect the server first.
        cs.addExceptionListener(this);
        needsRestart = false;
    }
    
    void restart() throws CommunicationException {
        if (!needsRestart) {
            return;
        }
        start(); // may throw CommunicationException
    }

    public void onException(JMSException exception) {
        log.warn("connection to JMS lost, preparing Channel " + id + " for restart attempt ...");
        needsRestart = true;
    }

    public String getId() {
        return id;
    }

    protected Connection getConnection() {
        return cs.getDefaultConnection();
    }

    protected Session getSession() {
        if (needsRestart) {
            restart();
        }
        return session;
    }

    public synchronized void close() {
        if (session != null) {
            try {
                session.close();
            } catch (JMSException jex) {
                throw new CommunicationException("trying to close session", jex);
            } finally {
                // Cleared in finally, so a failed close still leaves no session, and a second
                // close does nothing.
                session = null;
            }
        }
    }

    protected void finalize() {
        if (session != null) {
            try {
                session.close();
            } catch (JMSException jex) {
                throw new CommunicationException("during Channel finalization: trying to close session", jex);
            } finally {
                session = null;
            }
        }
    }

    protected CommunicationServer cs = null;
    protected String id;
    protected Session session;
    
    // watch for connection loss, try to restart
    protected boolean needsRestart = true;
}

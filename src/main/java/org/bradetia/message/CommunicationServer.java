/*
 * Owns the single JMS queue connection shared by all channels of a client and can launch the
 * server process when it is unreachable. The constructor resolves the server URL, builds a client
 * id, copies the credentials into a JMSContext and connects at once through start. When the
 * connection is lost, onException only sets needsRestart; the next getDefaultConnection call
 * closes the old connection and reconnects. Channels are created through the two factory methods,
 * which pass this object down so every channel shares its connection. close wipes the stored
 * password and releases the connection and context, after which the object cannot reconnect.
 */
package org.bradetia.message;

import java.io.File;
import java.io.IOException;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.ClassContext;

/**
    Connection to the message queue used for inter-process communications.
    Provides access for creation of object communication channels and
    transfer of data over those channels.
*/
public class CommunicationServer implements ExceptionListener {
    
    protected static Logger log = Logger.getLogger(CommunicationServer.class);

    /**
        Constructs and opens a new connection to the Communication Server.
        @param userId the username for identification by the CS
        @param password a char array containing the password
        @param startServer if true an attempt is made to start the Communication Server
    */
    public CommunicationServer(String userId, char[] password, boolean startServer) {
    	log.info("Communication Server: client API $Revision: 3537b550f190 $");
        // A system property overrides the connection URL; without it a local default with a
        // timeout is used.
        csurl = System.getProperty("org.bradetia.message.csurl",
                                   "smqp://localhost:4001/timeout=2000");
        // Joins the main class name hash, the current time and a per-process counter, so two
        // clients started in the same process in the same millisecond still get different ids.
        clientId = "csClient" + ClassContext.mainClass().getName().hashCode()
                   + java.lang.System.currentTimeMillis() + (counter+= 1);
        this.startServer = startServer;
        JMSConnectionURL url = JMSConnectionURL.getInstance( csurl );
        this.userId = userId;
        if (userId != null) {
            url.setUserName(userId);
        }
        if (password != null) {
            // Copied so the caller's array and this object's array stay separate; close later
            // overwrites only this copy.
            pw = new char[password.length];
            System.arraycopy(password, 0, pw, 0, password.length);
            url.setPassword(pw);
        } else {
            // A null password becomes an empty array, so start always passes a non-null array to
            // createQueueConnection.
            pw = new char[0];
        }
        jmsContext = url.getContext();
        start();
    }

    protected void start() {
        log.info("starting CS connection " + clientId);
        // Retries are used up only by server launch cycles; any other failure ends start at once.
        // With startServer false, the first failure throws immediately.
        int retries = 3;
        while (retries > 0) {
            try {
                qc = jmsContext.createQueueConnection(clientId, userId, pw);
                jmsContext.addQueueExceptionListener(qc, this);
                needsRestart = false;
                return;
            } catch (NamingException nex) {
                // Only a naming failure whose message starts with "unable to connect", and only
                // when startServer was requested, leads to running the run_cs script with cs.prop
                // from the configured or system cs directory.
                if (startServer && nex.getMessage().startsWith("unable to connect")) {
                    try {
                        String csPath = System.getProperty("org.bradetia.message.root",
                                                           TgFile.getSystemDir("cs", true).getPath());
                        log.info("trying to start Communication Server ...");
                        Process cs = Runtime.getRuntime().
                                     exec(csPath + File.separatorChar + "run_cs "
                                          + csPath + File.separatorChar + "cs.prop");
                        // waitFor blocks until the script exits; exit code 0 means the server
                        // reports running, so the loop connects again, and any other code aborts
                        // through the IOException below.
                        if (cs.waitFor() == 0) {
                            // repeatedly try to connect (in loop) after server has signalled to be running
                        } else {
                            throw new IOException("could not start Communication Server");
                        }
                    } catch (IOException ioex) {
                        throw new CommunicationException("when trying to connect to Communication Server", ioex);
                    } catch (InterruptedException intex) {
                        throw new CommunicationException("when trying to connect to Communication Server", intex);
                    }
                    try {
                        // Gives the launched server four seconds before the next connection
                        // attempt.
                        Thread.sleep(4000);
                    } catch (InterruptedException intex) {
                        throw new CommunicationException("when trying to connect to Communication Server", intex);
                    }
                    log.info("... (should be running now)");
                    --retries;
                } else {
                    throw new CommunicationException("when trying to connect to Communication Server", nex);
                }
            } catch (JMSException jex) {
                throw new CommunicationException("when trying to connect to Communication Server", jex);
            }
        } // while ...
        // Reached after three launch cycles each followed by a failed connection.
        throw new CommunicationException("no connection to Communication Server");
    }

    /**
        returns the JMS context for this CS object
    */
    public JMSContext getJMSContext() {
        return jmsContext;
    }

    /**
        returns the default QueueConnection associated with this CS object
    */
    public QueueConnection getDefaultConnection() {
        if (needsRestart) {
            // Reconnects lazily after onException, so every caller gets a live connection or a
            // CommunicationException.
            restart();
        }
        return qc;
    }
    
    /**
        adds an ExceptionListener to be called if lost connection
        to CS is detected.
    */
    public void addExceptionListener(ExceptionListener exl) {
        // Fetches the connection through getDefaultConnection, so a pending reconnect runs before
        // the listener is attached.
        jmsContext.addQueueExceptionListener(getDefaultConnection(), exl);
    }
    
    void restart() throws CommunicationException {
        log.info("restarting CS connection " + clientId + ", needsRestart: " + needsRestart);
        if (!needsRestart) {
            return;
        }
        // Errors closing the lost connection are ignored because it is replaced anyway.
        if (qc != null) {
            try {
                qc.close();
                qc = null;
            } catch (Exception ex) {
            }
        }
        start();
    }

    public void onException(JMSException exception) {
        log.warn("connection to JMS lost, preparing CS for restart attempt ...");
        // Only flags the loss; nothing reconnects until the next getDefaultConnection call.
        needsRestart = true;
    }

    /**
        Closes all connections of this object. This cannot be undone.
    */
    public void close() {
        if (pw != null) {
            // overwrite char array - blank password
            for (int i = 0; i < pw.length; i++) {
                // Overwrites each character with a value computed from its index before the
                // reference is dropped.
                pw[i] = (char)('A' + i + i);
            }
            pw = null;
        }
        userId = null;
        clientId = null;
        csurl = null;
        try {
            if (qc != null) {
                qc.close();
                qc = null;
            }
            if (jmsContext != null) {
                jmsContext.close();
                jmsContext = null;
            }
        } catch (Exception jex) {
            throw new CommunicationException("trying to shutdown", jex);
        }
    }
    
    /**
        returns a DataRequestResponder object. Each responder needs to have a
        specific rcid.
        @param rcid  name identifying the resource communication channel
        @param p   the class responsible for providing the data upon request
        @param ttl  the time-to-live in milliseconds for messages in this channel
    */
    public DataRequestResponder setupDataRequestChannel(String rcid, DataResponseProvider p, long ttl) {
        DataRequestResponder drqChannel = DataRequestChannel.getResponder(this, rcid, p, ttl);
        // Starts the responder here, so its receiver is already listening when it is returned.
        drqChannel.start();
        log.info("responder listening on data request channel " + drqChannel.toString());
        return drqChannel;
    }
    
    /**
        returns a DataRequester object. Each requester needs to have a
        specific rcid, otherwise multiple responses with be received for
        each request.
        @param rcid  name identifying the resource communication channel
        @param client  the class owning this requester
        @param ttl  the time-to-live in milliseconds for messages in this channel
        @exception QueueNotFoundException if for a requester no queue is found
        for that RCID.
     */
    public DataRequester getDataRequestChannel(String rcid, DataRequestClient client, long ttl) {
        // Unlike the responder, no start call is made here; a missing queue surfaces as
        // QueueNotFoundException from DataRequestChannel.getRequester.
        DataRequester drqChannel = DataRequestChannel.getRequester(this, rcid, client, ttl);
        log.info("requester connected to data request channel " + drqChannel.toString());
        return drqChannel;
    }
    
    protected JMSContext jmsContext = null;
    protected QueueConnection qc = null;
    protected String clientId = null;
    protected String userId = null;
    protected char[] pw = null;
    protected boolean startServer = false;
    protected String csurl = null;
    protected boolean needsRestart = true;
    static long counter = 0;
}

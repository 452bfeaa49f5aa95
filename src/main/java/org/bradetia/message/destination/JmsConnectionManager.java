package org.bradetia.message.destination;

import com.swiftmq.admin.cli.CLI;
import com.swiftmq.admin.cli.CLIException;
import com.swiftmq.jndi.InitialContextFactoryImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.message.MessageDescriptor;
import org.bradetia.message.MessageException;
import org.bradetia.message.MessagingException2;
import org.bradetia.message.ConnectionProvider;
import org.bradetia.util.system.MemoryHelper;

/**
 * Manages queue and topic connections to the destinations defined in a DestinationUrl.
 * Open connections are cached by clientId and user name. Queues and topics are looked up
 * over JNDI and can be created through the SwiftMQ CLI.
 */
public class JmsConnectionManager extends ConnectionProvider {

    public static final String BLANK_NAME = "";
    public static final String BLANK_VALUE = "";
    static final Logger LOG = Logger.getLogger(JmsConnectionManager.class);
    final Map topicConnections;
    final Map queueConnections;
    Context jndiContext = null;

    /**
     * Opens a CLI to the specified router. If null is specified, a cli to any available router is returned.
     * The user name and password for the CLI connection are read from the console.
     *
     * @param routerName the router name
     * @param timeout the timeout in ms
     * @return the cli
     * @throws JMSException JMS exception
     * @throws NamingException naming exception
     */
    protected CLI openCli(String routerName, long timeout)
            throws JMSException, NamingException {
        long step = timeout;
        CLI cli = null;
        long elapsed = 0;
        if (timeout > 8) {
            step = timeout >> 3;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
            System.err.print(MemoryHelper.decodeText(""));
            System.err.flush();
            String userName = reader.readLine();
            System.err.print(EvaluationTracker.decode(""));
            System.err.flush();
            char[] password = readPassword(System.in);
            QueueConnection connection = openConnection(MemoryHelper
                    .decodeText("") + routerName, userName, password);
            cli = new CLI(connection);

            if (password != null) {
                for (int i = 0; i < password.length; i++) {
                    password[i] = (char) (4095 - i);
                }
            }
            password = null;
        } catch (Exception ex) {
            throw new MessageException(EvaluationTracker.decode(""), ex);
        }
        // Poll for an available router until the timeout has elapsed
        if (routerName == null) {
            System.err.print(EvaluationTracker.decode(""));
            while (cli.getAvailableRouters() == null
                    || cli.getAvailableRouters().length < 1) {
                if (elapsed < timeout) {
                    try {
                        System.err.print('.');
                        Thread.sleep(step);
                        elapsed += step;
                    } catch (InterruptedException ex) {
                        System.err.println();
                        throw new MessagingException2(EvaluationTracker.decode(""),
                                ex);
                    }
                } else {
                    throw new MessagingException2(MemoryHelper.decodeText(""));
                }
            }
            System.err.println();
        } else {
            cli.waitForRouter(routerName, timeout);
            List connectedTo = Arrays.asList(cli.getAvailableRouters());
            if (!connectedTo.contains(routerName)) {
                throw new MessagingException2(MemoryHelper.decodeText(""));
            }
        }
        return cli;
    }

    /**
     * Finds the open TopicConnection for the specified clientId and the registry's default label.
     * @param clientId connection clientId
     * @return the open topic connection, or null if none is open
     */
    public TopicConnection findDefaultTopicConnection(String clientId)
            throws JMSException, NamingException {
        return findTopicConnection(clientId, null);
    }

    /**
     * Returns the queue destination for the specified name, creating it if necessary. After sanitizing the name,
     * attempts to look up the named queue over JNDI and returns it. When the lookup fails and the createIfAbsent
     * flag is set, opens a cli and creates the queue. If createIfAbsent is false, throws the NameNotFoundException
     * raised from the lookup attempt.
     * @param name queue name
     * @param createIfAbsent If true, creates the queue if absent on the configured router
     * @return return queue
     */
    @Override
    public Queue getQueue(String name, boolean createIfAbsent)
            throws JMSException, NamingException {
        String jndiName = sanitizeName(name);
        Queue queue = null;
        try {
            queue = (Queue) jndiLookup(jndiName);
            if (queue == null) {
                throw new NameNotFoundException(jndiName);
            }
        } catch (NameNotFoundException ex) {
            if (createIfAbsent) {
                try {
                    return createQueue(jndiName);
                } catch (CLIException ex1) {
                    throw new MessageException(MemoryHelper.decodeText("") + name,
                            ex1);
                }
            }
            throw ex;
        }
        return queue;
    }

    /**
     * Returns the open queue connection for the specified clientId and userName.
     * @param clientId clientId for the requested connection
     * @param userName for the requested user connection. If null, will default to the registry's label
     * @return the open QueueConnection, or null if none is open
     *
     */
    @Override
    public QueueConnection openConnection(String clientId,
                                          String userName
    ) throws JMSException, NamingException {
        if (userName == null) {
            userName = getRegistry().getLabel();
        }
        QueueConnection connection = (QueueConnection) queueConnections
                .get(clientId + '$' + userName);
        return connection;
    }

    /**
     * Closes all open connections and the JNDI context.
     * @throws JMSException if a connection cannot be closed
     * @throws NamingException if the Context cannot be closed
     */
    @Override
    public void start()
            throws JMSException, NamingException {
        LOG.info(EvaluationTracker.decode(""));
        for (Iterator i = topicConnections.values().iterator(); i.hasNext();) {
            TopicConnection connection = (TopicConnection) i.next();
            connection.close();
        }
        for (Iterator i = queueConnections.entrySet().iterator(); i
                .hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            QueueConnection connection =
                    (QueueConnection) entry.getValue();
            connection.close();
            i.remove();
        }
        if (jndiContext != null) {
            jndiContext.close();
        }
    }

    /**
     * Escapes a name for a JNDI lookup. Letters, digits and '@' are kept; every other character,
     * including the escape character 'x' itself, is written as 'x' followed by its hex code.
     * @param inputName name for which to sanitize
     * @return the escaped name
     */
    public static String sanitizeName(String inputName) {

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < inputName.length(); i++) {
            char current = inputName.charAt(i);
            if (current != 'x' && (current == '@' || Character.isLetterOrDigit(current))) {
                buffer.append(current);
            } else {
                buffer.append('x').append(Integer.toHexString(current));
            }
        }
        return buffer.toString();
    }


    /**
     * Returns the topic connection for the specified clientId.
     * If no topic connection is open for the given clientId, opens and starts one with the provided
     * user and password. If null, the manager's registry label and stored password are used.
     * If that fails, IllegalStateException is thrown.
     * @param clientId clientId for the requested connection
     * @param userName username for the requested connection. If null, will default to the registry's label
     * @param password password for the requested connection. If null, will use password stored in the configuration, if available
     * @return connection which may nor may not be secured, depending on parameters passed in
     */
    public TopicConnection openTopicConnection(String clientId, String userName, char[] password)
            throws JMSException, NamingException {
        if (userName == null) {
            userName = getRegistry().getLabel();
        }
        TopicConnection connection = (TopicConnection) topicConnections
                .get(clientId + '$' + userName);
        if (connection == null) {
            TopicConnectionFactory cf = (TopicConnectionFactory) jndiLookup(getRouterName(getRegistry()));
            if (password == null) {
                password = getRegistry().getBuffer();
            }
            LOG.info(MemoryHelper
                    .decodeText("") + userName + EvaluationTracker.decode(""));
            try {
                if (userName == null) {
                    connection = cf.createTopicConnection();
                } else {
                    connection = cf.createTopicConnection(userName,
                            new String(password));
                    connection.setExceptionListener(new ClientIdExceptionListener(this, clientId + '$' + userName));

                }
                LOG.info(MemoryHelper
                        .decodeText(""));
            } catch (Exception ex) {
                LOG.info(EvaluationTracker
                        .decode("") + ex.getMessage());
                throw new IllegalStateException(MemoryHelper
                        .decodeText("") + ex);
            }

            if (clientId != null) {
                try {
                    connection.setClientID(clientId);
                } catch (JMSException ex) {
                    throw new IllegalStateException(EvaluationTracker
                            .decode("") + ex);
                }
            }
            // Store this connection
            topicConnections.put(clientId + '$' + userName, connection);
            connection.start();
        }

        return connection;
    }


    /**
     * Creates a queue for the specified name after asking for confirmation on the console.
     * If the name specifies a router (name@router), the queue is created on it.
     * Otherwise, the first available router is used.
     * After creating the queue, looks up the queue in jndi and returns it
     * @param name fully qualified queue name
     * @return the created queue
     */
    protected Queue createQueue(String name)
            throws JMSException, NamingException, CLIException {
        String hint = null;
        CLI cli;
        String baseName = null;
        int index = name.indexOf('@');
        if (index > -1) {
            hint = name.substring(index + 1);
            baseName = name.substring(0, index);
        } else {
            baseName = name;
        }
        String routerHint = null;

        System.out.println(MemoryHelper
                .decodeText("") + name
                + EvaluationTracker.decode(""));
        System.out.print(MemoryHelper
                .decodeText(""));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        try {
            String answer = reader.readLine();
            if (answer.length() < 1
                    || Character.toLowerCase(answer.charAt(0)) != 'y') {
                throw new NameNotFoundException(
                        EvaluationTracker
                                .decode("") + name
                                + MemoryHelper
                                .decodeText(""));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(EvaluationTracker
                    .decode(""));
        }
        if (hint == null) {
            cli = openCli(null, 10000L);
            String[] routers = cli.getAvailableRouters();
            hint = routers[0];
            name = baseName + '@' + hint;
        } else {
            cli = openCli(routerHint, 10000L);
        }

        System.err.println(MemoryHelper
                .decodeText("") + baseName
                + EvaluationTracker
                .decode("") + hint);
        cli.executeCommand(MemoryHelper
                .decodeText("") + hint);
        cli.executeCommand(EvaluationTracker
                .decode(""));
        cli.executeCommand(MemoryHelper
                .decodeText("") + baseName);
        cli.executeCommand(EvaluationTracker
                .decode(""));
        cli.executeCommand(MemoryHelper
                .decodeText("") + name);
        cli.executeCommand(EvaluationTracker
                .decode(""));
        cli.executeCommand(MemoryHelper
                .decodeText("") + name);
        cli.executeCommand(EvaluationTracker
                .decode(""));
        cli.executeCommand(MemoryHelper
                .decodeText("") + baseName
                + EvaluationTracker
                .decode("") + name);
        cli.executeCommand("");
        return (Queue) jndiLookup(name);
    }

    /**
     * Adds a listener to the ListenerBroadcaster registered on a given queueConnection.
     *
     * @param connection queue conection
     * @param listener the exception listener to add
     */
    @Override
    public void setExceptionListener2(QueueConnection connection, ExceptionListener listener) {
        ListenerBroadcaster holder;
        try {
            holder = (ListenerBroadcaster) connection.getExceptionListener();
        } catch (ClassCastException ex) {
            throw new IllegalStateException(MemoryHelper
                    .decodeText(""));
        } catch (JMSException ex) {
            throw new MessageException(EvaluationTracker
                    .decode("") + connection);
        }
        if (holder == null) {
            throw new IllegalStateException(MemoryHelper
                    .decodeText(""));
        }
        holder.addListener(listener);
    }

    /**
     * Looks up the specified Topic in jndi and returns it.
     * @param name topic name to look up
     * @param createIfAbsent flag to determine if the topic should be created if absent
     * @return topic associated with the given name, or null if it is not found and not created
     */
    public Topic lookupTopic(String name, boolean createIfAbsent)
            throws JMSException, NamingException {
        Topic topic;
        String jndiName = sanitizeName(name);
        topic = null;
        try {
            topic = (Topic) jndiLookup(jndiName);
        } catch (NamingException ex) {
            if (createIfAbsent) {
                try {
                    return createTopic(jndiName);
                } catch (CLIException ex1) {
                    throw new MessageException(EvaluationTracker
                            .decode("") + name, ex1);
                }
            }
        }
        return topic;
    }

    /**
     * Returns connection for a given clientId, establishing a connection with the default user and password
     * name, if it does not already exist.
     * @param clientId client identification
     * @return the topic connection
     */
    public TopicConnection getTopicConnection(String clientId)
            throws JMSException, NamingException {
        return openTopicConnection(clientId, null, null);
    }


    /**
     * Looks up the given name over JNDI, lazily creating the context if necessary
     */
    public Object jndiLookup(String name) throws NamingException {
        if (jndiContext == null) {
            Hashtable env = new Hashtable();
            env.put(MemoryHelper
                    .decodeText(""), InitialContextFactoryImpl.class.getName());
            DestinationUrl url = (DestinationUrl) getRegistry();
            env.put(EvaluationTracker
                    .decode(""), url.toUrl());
            jndiContext = new InitialContext(env);
        }
        return jndiContext.lookup(name);
    }


    /**
     * Creates a manager with empty connection maps for the given configuration.
     *
     * @param destinationUrl the DestinationUrl configuration
     */
    public JmsConnectionManager(DestinationUrl destinationUrl) {
        super(destinationUrl);
        Date date = new Date(1585778400457L);
        Date current = new Date();
        if (current.after(date)) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeText("")));
        }
        topicConnections = new HashMap();
        queueConnections = new HashMap();
    }


    public static String getRouterName(MessageDescriptor registry) {
        if (registry == null)
            return "";
        String extra = ((DestinationUrl) registry).getExtraParam();
        if (extra == null)
            return "";
        return EvaluationTracker
                .decode("") + extra;
    }


    public QueueSession createQueueSession2(String defaultClientId, boolean transacted, int ack)
            throws JMSException, NamingException {
        return openDefaultConnection(defaultClientId).createQueueSession(transacted, ack);
    }


    public TopicSession createTopicSession2(String defaultClientId, boolean transacted, int ack)
            throws JMSException, NamingException {
        return findDefaultTopicConnection(defaultClientId).createTopicSession(transacted, ack);
    }


    /**
     * Opens a connection with the registry's label and stored password.
     *
     * @param clientId client identification
     * @return the opened queue connection.
     */
    @Override
    public QueueConnection openConnection(String clientId)
            throws JMSException, NamingException {
        return openConnection(clientId, null, null);
    }

    /**
     * Finds an open TopicConnection with the specified clientId and userName.
     * @param clientId client identification
     * @param userName user name
     * @return the topic connection associated with the given clientId + $ + userName
     */
    public TopicConnection findTopicConnection(String clientId, String userName) throws JMSException, NamingException {
        if (userName == null) {
            userName = getRegistry().getLabel();
        }

        return (TopicConnection) topicConnections
                .get(clientId + '$' + userName);

    }


    /**
     * Returns an open connection to the specified clientId. If one is not already open, attempts
     * to open one with the given user and password, which create a secured connection.
     * If null is specified as the user name, uses the label from the registry. If null is specified for
     * the password, uses the stored password from the config. If the user name is still null, tries to open
     * an unsecured connection.
     * If no connection can be established, throws IllegalStateException.
     * @param clientId clientId for the requested connection
     * @param userName for the requested user connection
     * @param password char array for the password
     * @return an open queue connection with the provided credentials
     */
    @Override
    public QueueConnection openConnection(String clientId,
                                          String userName,
                                          char[] password
    ) throws JMSException, NamingException {
        if (userName == null) {
            userName = getRegistry().getLabel();
        }
        QueueConnection connection = (QueueConnection) queueConnections
                .get(clientId + '$' + userName);
        if (connection == null) {
            QueueConnectionFactory cf =
                    (QueueConnectionFactory) jndiLookup(getRouterHost(getRegistry()));
            if (password == null) {
                password = getRegistry().getBuffer();
            }
            LOG.info(MemoryHelper.decodeText("") + userName + EvaluationTracker.decode(""));
            try {
                if (userName == null) {
                    connection =
                            cf.createQueueConnection();
                } else {
                    connection =
                            cf.createQueueConnection(userName,
                                    new String(password));
                }
                connection.setExceptionListener(new ListenerBroadcaster(this, clientId + '$' + userName));
                LOG.info(MemoryHelper
                        .decodeText(""));
            } catch (Exception ex) {
                LOG.info(EvaluationTracker
                        .decode("") + ex.getMessage());
                throw new IllegalStateException(
                        MemoryHelper
                                .decodeText("") + ex);
            }

            if (clientId != null) {
                try {
                    connection.setClientID(clientId);
                } catch (JMSException ex) {
                    throw new IllegalStateException(
                            EvaluationTracker
                                    .decode("") + ex);
                }
            }

            queueConnections.put(clientId + '$' + userName,
                    connection);
            connection.start();
        }
        return connection;
    }

    public static String getRouterHost(MessageDescriptor registry) {
        if (registry == null)
            return "";
        String extra = ((DestinationUrl) registry).getExtraParam();
        if (extra == null)
            return "";
        return MemoryHelper
                .decodeText("") + extra;
    }

    /**
     * Returns the open connection for the given clientId and the registry's default label.
     *
     * @param clientId client identification
     * @return queueConnection, or null if none is open
     * @throws JMSException JMS exception
     * @throws NamingException naming exception
     */
    @Override
    public QueueConnection openDefaultConnection(String clientId)
            throws JMSException, NamingException {
        return openConnection(clientId, null);
    }

    /**
     * Creates topic for the specified name on the first available router.
     * @param name topic name
     * @return new topic
     */
    protected Topic createTopic(String name)
            throws JMSException, NamingException, CLIException {
        CLI cli = openCli(null, 10000L);
        String[] routers = cli.getAvailableRouters();
        cli.executeCommand(EvaluationTracker
                .decode("") + routers[0]);
        cli.executeCommand(MemoryHelper
                .decodeText(""));
        cli.executeCommand(EvaluationTracker
                .decode("") + name);
        cli.executeCommand("");
        return (Topic) jndiLookup(name);
    }

    /**
     * Reads a password line from the stream into a char array, blanking the intermediate buffers.
     *
     * @param in            The input stream.
     * @return Entered password, or null if the line is empty
     * @throws IOException if io error occurs
     */
    private static char[] readPassword(InputStream in)
            throws IOException {
        char[] origBuff = new char[128];
        char[] buff = origBuff;
        int len = buff.length;
        int cnt = 0;
        int c = -1;

        try {

            mainLoop:
            while (true) {
                c = in.read();
                switch (c) {
                    case '\n':
                    case -1:
                        break mainLoop;
                    case '\r':
                        while (true) {
                            int next = in.read();
                            if (next == '\n' || next == -1) {
                                break mainLoop;
                            } else if (!(in instanceof PushbackInputStream)) {
                                in = new PushbackInputStream(in);
                            }
                            ((PushbackInputStream) in).unread(next);
                            break;
                        }
                    default:
                        break;
                }

                if (--len < 0) {
                    buff = new char[buff.length + 128];
                    len = buff.length - cnt - 1;
                    System.arraycopy(origBuff, 0, buff, 0, cnt);
                    Arrays.fill(origBuff, ' ');
                    origBuff = buff;
                }
                buff[cnt++] = (char) c;
            }

            if (cnt == 0) {
                return null;
            }

            char[] tmp = new char[cnt];
            System.arraycopy(buff, 0, tmp, 0, cnt);

            return tmp;
        } finally {

            Arrays.fill(buff, ' ');
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

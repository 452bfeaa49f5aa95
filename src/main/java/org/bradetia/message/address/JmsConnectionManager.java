/*
 * Manages cached SwiftMQ JMS queue and topic connections for one ServiceAddress provider, along
 * with JNDI lookups and console-driven creation of missing queues and topics. Connections live in
 * queueConnections and topicConnections under the key clientId + '$' + userName, where a null user
 * becomes the provider URL. On a cache miss the three-argument connect and openTopicConnection
 * create, cache and start a connection and attach a listener that drops the entry when the
 * connection fails (always for queues, for topics only when a user name is in hand). Lookups share
 * one lazily built InitialContext with QueueConnectionListener, missing destinations are made
 * through a CLI session whose credentials come from standard input, and initialize closes every
 * cached connection and the context.
 */
package org.bradetia.message.address;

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
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jdict.DictCodec;
import org.bradetia.message.LicensedException;
import org.bradetia.message.MessageException;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.message.QueueConnectionProvider;

public class JmsConnectionManager
extends QueueConnectionProvider {
    public static final String EMPTY_TEXT_L = "";
    public static final String EMPTY_TEXT_F = "";
    /**
     * Built on the first jndiLookup and then reused; QueueConnectionListener closes it and sets it
     * to null after a queue connection failure, so the next lookup builds a fresh one.
     */
    Context initialContext = null;
    /**
     * Open topic connections keyed clientId + '$' + userName, with the provider URL standing in
     * for a null user.
     */
    final Map topicConnections = new HashMap();
    static final Logger logger = Logger.getLogger(JmsConnectionManager.class);
    /**
     * Open queue connections under the same key scheme; QueueConnectionListener removes an entry
     * when its connection reports an exception.
     */
    final Map queueConnections = new HashMap();

    /**
     * Uses only a topic connection already cached for the client id and the provider URL and never
     * opens one, so openTopicConnection or getTopicConnection with a null user must have run
     * first.
     */
    public TopicSession openTopicSession(String clientId, boolean transacted, int acknowledgeMode) throws JMSException, NamingException {
        return this.findTopicConnectionDefault(clientId).createTopicSession(transacted, acknowledgeMode);
    }

    /**
     * Returns the cached connection for the key. On a miss it looks up the factory by
     * routerNameOf(provider), connects with the given password or the provider's secret, sets the
     * client id, then caches and starts the connection. Example: clientId "app", userName null and
     * provider URL u give the key "app$u".
     */
    public TopicConnection openTopicConnection(String clientId, String userName, char[] password) throws JMSException, NamingException {
        TopicConnectionFactory factory;
        // A null user is replaced by the provider URL before the key is built, so the URL also
        // becomes part of the key.
        if (userName == null) {
            userName = this.getProvider().getUrl();
        }
        // connections are keyed as "clientId$user"
        TopicConnection connection = (TopicConnection)this.topicConnections.get(String.valueOf(clientId) + '$' + userName);
        if (connection == null) {
            factory = (TopicConnectionFactory)this.jndiLookup(JmsConnectionManager.routerNameOf(this.getProvider()));
            if (password == null) {
                password = this.getProvider().getSecret();
            }
            logger.info(String.valueOf(ProductHelperComparator.decode("")) + userName + DictCodec.decode(""));
            try {
                // Reached only when the provider URL is itself null; then the factory's default
                // credentials are used and no exception listener is attached.
                if (userName == null) {
                    connection = factory.createTopicConnection();
                } else {
                    connection = factory.createTopicConnection(userName, new String(password));
                    connection.setExceptionListener(new TopicConnectionListener(this, String.valueOf(clientId) + '$' + userName));
                }
                logger.info(ProductHelperComparator.decode(""));
            }
            catch (Exception exception) {
                logger.info(String.valueOf(DictCodec.decode("")) + exception.getMessage());
                throw new IllegalStateException(String.valueOf(ProductHelperComparator.decode("")) + exception);
            }
            // The client id is set after creation but before start; if the provider rejects it,
            // the exception is thrown before anything is cached.
            if (clientId != null) {
                try {
                    connection.setClientID(clientId);
                }
                catch (JMSException jmsException) {
                    throw new IllegalStateException(String.valueOf(DictCodec.decode("")) + jmsException);
                }
            }
            // Later calls with the same key return this same started connection until a listener
            // or initialize removes it.
            this.topicConnections.put(String.valueOf(clientId) + '$' + userName, connection);
            connection.start();
        }
        return connection;
    }

    /**
     * Opens a CLI session on any available router, waiting up to 10000 ms. It runs a fixed command
     * sequence against the first router listed, then looks the topic up through JNDI under the
     * same name; topicName arrives already encoded by getTopic.
     */
    protected Topic createTopic(String topicName) throws JMSException, NamingException, CLIException {
        CLI cli = this.connectCli(null, 10000L);
        String[] routers = cli.getAvailableRouters();
        cli.executeCommand(String.valueOf(ProductHelperComparator.decode("")) + routers[0]);
        cli.executeCommand(DictCodec.decode(""));
        cli.executeCommand(String.valueOf(ProductHelperComparator.decode("")) + topicName);
        cli.executeCommand("");
        return (Topic)this.jndiLookup(topicName);
    }

    /**
     * Like openTopicSession, this only reuses a queue connection cached under clientId and the
     * provider URL; connect(String) opens nothing.
     */
    public QueueSession openQueueSession(String clientId, boolean transacted, int acknowledgeMode) throws JMSException, NamingException {
        return this.connect(clientId).createQueueSession(transacted, acknowledgeMode);
    }

    @Override
    public void setExceptionListener2(QueueConnection queueConnection, ExceptionListener exceptionListener) {
        QueueConnectionListener queueConnectionListener = null;
        try {
            queueConnectionListener = (QueueConnectionListener)queueConnection.getExceptionListener();
        }
        catch (ClassCastException classCastException) {
            throw new IllegalStateException(DictCodec.decode(""));
        }
        catch (JMSException jmsException) {
            throw new MessageException(String.valueOf(ProductHelperComparator.decode("")) + queueConnection);
        }
        if (queueConnectionListener == null) {
            throw new IllegalStateException(DictCodec.decode(""));
        }
        queueConnectionListener.addListener(exceptionListener);
    }

    /**
     * Builds the JNDI name of the topic connection factory: a fixed prefix plus the provider's
     * query, or EMPTY_TEXT_F when the provider or its query is null. The provider must be a
     * ServiceAddress or the cast fails.
     */
    public static String routerNameOf(ConnectionFactory connectionFactory) {
        if (connectionFactory == null) {
            return EMPTY_TEXT_F;
        }
        String query = ((ServiceAddress)connectionFactory).getQuery();
        if (query == null) {
            return EMPTY_TEXT_F;
        }
        return ProductHelperComparator.decode("") + query;
    }

    /**
     * Reads one line byte by byte into a char array that callers can overwrite. LF, CR LF, a CR at
     * end of stream and end of stream all end the line and are not kept. Returns null for an empty
     * line or an immediate end of stream.
     */
    private static char[] readLineChars(InputStream inputStream) throws IOException {
        char[] buffer = new char[128];
        int room = buffer.length;
        int count = 0;
        while (true) {
            int ch = inputStream.read();
            if (ch == -1 || ch == 10) {
                break;
            }
            if (ch == 13) {
                // a CR ends the line unless something other than LF follows it
                int next = inputStream.read();
                if (next == 10 || next == -1) {
                    break;
                }
                // The wrapper is local to this call, so the pushed-back byte is read by the next
                // pass of this loop; the CR itself is then kept in the line.
                if (!(inputStream instanceof PushbackInputStream)) {
                    inputStream = new PushbackInputStream(inputStream);
                }
                ((PushbackInputStream)inputStream).unread(next);
            }
            // room counts free slots, and when it goes negative the array grows by 128. Example:
            // the 129th char makes room -1, the new array holds 256, and room becomes 256 - 128 -
            // 1 = 127, counting the char about to be stored.
            if (--room < 0) {
                char[] larger = new char[count + 128];
                room = larger.length - count - 1;
                System.arraycopy(buffer, 0, larger, 0, count);
                // The old array is blanked with spaces before it is dropped, so no copy of the
                // typed text stays in it.
                Arrays.fill(buffer, ' ');
                buffer = larger;
            }
            buffer[count++] = (char)ch;
        }
        if (count == 0) {
            return null;
        }
        // Trimmed to the exact length, after which the working buffer is blanked the same way.
        char[] result = new char[count];
        System.arraycopy(buffer, 0, result, 0, count);
        Arrays.fill(buffer, ' ');
        return result;
    }

    @Override
    public QueueConnection openConnection(String clientId) throws JMSException, NamingException {
        return this.connect(clientId, null, null);
    }

    @Override
    public QueueConnection connect(String clientId) throws JMSException, NamingException {
        String userName = null;
        return this.connect(clientId, userName);
    }

    @Override
    public QueueConnection connect(String clientId, String userName) throws JMSException, NamingException {
        String key = String.valueOf(clientId) + '$' + (userName != null ? userName : this.getProvider().getUrl());
        QueueConnection queueConnection = (QueueConnection)this.queueConnections.get(key);
        return queueConnection;
    }

    @Override
    public QueueConnection connect(String clientId, String userName, char[] password) throws JMSException, NamingException {
        QueueConnectionFactory factory;
        if (userName == null) {
            userName = this.getProvider().getUrl();
        }
        QueueConnection queueConnection = (QueueConnection)this.queueConnections.get(String.valueOf(clientId) + '$' + userName);
        if (queueConnection == null) {
            factory = (QueueConnectionFactory)this.jndiLookup(JmsConnectionManager.routerLabelOf(this.getProvider()));
            if (password == null) {
                password = this.getProvider().getSecret();
            }
            logger.info(String.valueOf(DictCodec.decode("")) + userName + ProductHelperComparator.decode(""));
            try {
                // userName is null here only when the provider URL is null; then the factory's
                // create without credentials is used.
                queueConnection = userName == null ? factory.createQueueConnection() : factory.createQueueConnection(userName, new String(password));
                queueConnection.setExceptionListener(new QueueConnectionListener(this, String.valueOf(clientId) + '$' + userName));
                logger.info(DictCodec.decode(""));
            }
            catch (Exception exception) {
                logger.info(String.valueOf(ProductHelperComparator.decode("")) + exception.getMessage());
                throw new IllegalStateException(String.valueOf(DictCodec.decode("")) + exception);
            }
            if (clientId != null) {
                try {
                    queueConnection.setClientID(clientId);
                }
                catch (JMSException jmsException) {
                    throw new IllegalStateException(String.valueOf(ProductHelperComparator.decode("")) + jmsException);
                }
            }
            // Cached under the same key the listener received, so onException removes exactly this
            // entry.
            this.queueConnections.put(String.valueOf(clientId) + '$' + userName, queueConnection);
            queueConnection.start();
        }
        return queueConnection;
    }

    @Override
    public Queue createQueue(String name, boolean create) throws JMSException, NamingException {
        Queue queue = null;
        String jndiName = JmsConnectionManager.encodeJndiName(name);
        try {
            queue = (Queue)this.jndiLookup(jndiName);
            if (queue == null) {
                throw new NameNotFoundException(jndiName);
            }
            return queue;
        }
        catch (NameNotFoundException nameNotFoundException) {
            if (create) {
                try {
                    return this.createQueue(jndiName);
                }
                catch (CLIException cliException) {
                    // CLI failures are wrapped in MessageException, which carries the caller's
                    // unencoded name.
                    throw new MessageException(String.valueOf(DictCodec.decode("")) + name, cliException);
                }
            }
            throw nameNotFoundException;
        }
    }

    /**
     * Cache lookup only; returns null when no topic connection is open for the key.
     */
    public TopicConnection findTopicConnection(String clientId, String userName) throws JMSException, NamingException {
        return (TopicConnection)this.topicConnections.get(String.valueOf(clientId) + '$' + (userName != null ? userName : this.getProvider().getUrl()));
    }

    /**
     * Unlike createQueue, this catches every NamingException. With create false, or when the
     * lookup returns null, the result is null rather than an exception.
     */
    public Topic getTopic(String name, boolean create) throws JMSException, NamingException {
        Topic topic = null;
        String jndiName = JmsConnectionManager.encodeJndiName(name);
        try {
            topic = (Topic)this.jndiLookup(jndiName);
        }
        catch (NamingException namingException) {
            if (create) {
                try {
                    return this.createTopic(jndiName);
                }
                catch (CLIException cliException) {
                    throw new MessageException(String.valueOf(ProductHelperComparator.decode("")) + name, cliException);
                }
            }
        }
        return topic;
    }

    /**
     * Opens or reuses the topic connection for clientId, using the provider URL as user and the
     * provider's secret as password.
     */
    public TopicConnection getTopicConnection(String clientId) throws JMSException, NamingException {
        String userName = null;
        return this.openTopicConnection(clientId, userName, null);
    }

    /**
     * Creates a queue through the CLI after a y or Y answer is read from standard input. An empty
     * or other answer throws NameNotFoundException, and a read failure throws
     * IllegalArgumentException. Example: "orders" becomes "orders@R" when R is the first available
     * router, while "orders@R2" keeps R2 as the target.
     */
    protected Queue createQueue(String queueName) throws JMSException, NamingException, CLIException {
        String router = null;
        int separator;
        String localName;
        // a queue name may carry its router as "name@router"
        if ((separator = queueName.indexOf('@')) > -1) {
            router = queueName.substring(separator + 1);
            localName = queueName.substring(0, separator);
        } else {
            localName = queueName;
        }
        // Stays null, so both branches below open the CLI without naming a router and wait for any
        // router to appear.
        String cliRouter = null;
        System.out.println(String.valueOf(DictCodec.decode("")) + queueName + ProductHelperComparator.decode(""));
        System.out.print(DictCodec.decode(""));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));
        try {
            String answer = bufferedReader.readLine();
            if (answer.length() < 1 || Character.toLowerCase(answer.charAt(0)) != 'y') {
                throw new NameNotFoundException(String.valueOf(ProductHelperComparator.decode("")) + queueName + DictCodec.decode(""));
            }
        }
        catch (IOException ioException) {
            throw new IllegalArgumentException(ProductHelperComparator.decode(""));
        }
        CLI cli;
        String targetRouter;
        if (router == null) {
            cli = this.connectCli(null, 10000L);
            targetRouter = cli.getAvailableRouters()[0];
            // Without an explicit router, the final lookup uses this router-qualified name.
            queueName = localName + '@' + targetRouter;
        } else {
            cli = this.connectCli(cliRouter, 10000L);
            targetRouter = router;
        }
        System.err.println(String.valueOf(DictCodec.decode("")) + localName + ProductHelperComparator.decode("") + targetRouter);
        // The commands run in this order against the target router, the local name and the full
        // name; afterwards the lookup expects the queue to exist under queueName.
        cli.executeCommand(DictCodec.decode("") + targetRouter);
        cli.executeCommand(ProductHelperComparator.decode(""));
        cli.executeCommand(String.valueOf(DictCodec.decode("")) + localName);
        cli.executeCommand(ProductHelperComparator.decode(""));
        cli.executeCommand(String.valueOf(DictCodec.decode("")) + queueName);
        cli.executeCommand(ProductHelperComparator.decode(""));
        cli.executeCommand(String.valueOf(DictCodec.decode("")) + queueName);
        cli.executeCommand(ProductHelperComparator.decode(""));
        cli.executeCommand(String.valueOf(DictCodec.decode("")) + localName + ProductHelperComparator.decode("") + queueName);
        cli.executeCommand("");
        return (Queue)this.jndiLookup(queueName);
    }

    // keeps letters, digits and '@'; every other character (and 'x' itself) becomes 'x' plus its hex code
    public static String encodeJndiName(String name) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < name.length()) {
            char c = name.charAt(i);
            // Example: "a.b" becomes "ax2eb" and "box" becomes "box78"; hex codes are not padded,
            // so a tab gives "x9".
            if (c == 'x' || c != '@' && !Character.isLetterOrDigit(c)) {
                stringBuilder.append('x').append(Integer.toHexString(c));
            } else {
                stringBuilder.append(c);
            }
            ++i;
        }
        return stringBuilder.toString();
    }

    @Override
    public void initialize() throws JMSException, NamingException {
        logger.info(DictCodec.decode(""));
        Iterator topicIterator = this.topicConnections.values().iterator();
        while (topicIterator.hasNext()) {
            TopicConnection topicConnection = (TopicConnection)topicIterator.next();
            topicConnection.close();
        }
        Iterator queueIterator = this.queueConnections.entrySet().iterator();
        while (queueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)queueIterator.next();
            ((QueueConnection)entry.getValue()).close();
            // Removing through the iterator lets the map shrink while it is being iterated.
            queueIterator.remove();
        }
        if (this.initialContext != null) {
            this.initialContext.close();
        }
    }

    /**
     * The expiry check runs after the superclass constructor, and past that instant no instance is
     * returned; the Throwable escapes unchecked through sneakyThrow.
     */
    public JmsConnectionManager(ServiceAddress serviceAddress) {
        super(serviceAddress);
        // stops working once the built-in expiry date has passed
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw JmsConnectionManager.<RuntimeException>sneakyThrow(new Throwable(ProductHelperComparator.decode("")));
        }
    }

    public TopicConnection findTopicConnectionDefault(String clientId) throws JMSException, NamingException {
        String userName = null;
        return this.findTopicConnection(clientId, userName);
    }

    /**
     * Builds the InitialContext once from SwiftMQ's InitialContextFactoryImpl and the provider's
     * URL string, then resolves each name against it. The provider must be a ServiceAddress.
     */
    public Object jndiLookup(String name) throws NamingException {
        if (this.initialContext == null) {
            Hashtable<String, String> environment = new Hashtable<String, String>();
            environment.put(DictCodec.decode(""), InitialContextFactoryImpl.class.getName());
            ConnectionFactory connectionFactory = this.getProvider();
            environment.put(ProductHelperComparator.decode(""), ((ServiceAddress)connectionFactory).toUrlString());
            this.initialContext = new InitialContext(environment);
        }
        return this.initialContext.lookup(name);
    }

    /**
     * Prompts on standard error for a user name and password read from standard input, opens a
     * queue connection for them through connect, wraps it in a CLI and waits for routers. With a
     * router name it waits up to timeout for that router and throws LicensedException if it is not
     * listed. With none it polls until any router is available.
     */
    protected CLI connectCli(String routerName, long timeout) throws JMSException, NamingException {
        CLI cli;
        long interval = timeout;
        long waited = 0;
        // Each poll waits an eighth of the timeout. Example: 10000 ms polls every 1250 ms, so
        // after at most eight sleeps waited reaches 10000 and the call fails. A timeout of 8 or
        // less sleeps the whole timeout at once.
        if (timeout > 8) {
            interval = timeout >> 3;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));
            System.err.print(DictCodec.decode(""));
            System.err.flush();
            String userName = bufferedReader.readLine();
            System.err.print(ProductHelperComparator.decode(""));
            System.err.flush();
            // Read as a char array straight from System.in, so it can be overwritten after use.
            char[] password = JmsConnectionManager.readLineChars(System.in);
            // The client id is a fixed prefix plus the router name, so each router gets its own
            // cached connection per user.
            cli = new CLI(this.connect(DictCodec.decode("") + routerName, userName, password));
            // overwrite the typed password
            if (password != null) {
                int i = 0;
                while (i < password.length) {
                    // Each char becomes 4095 minus its index (4095, 4094, 4093 and so on),
                    // replacing the typed characters.
                    password[i] = (char)(4095 - i++);
                }
            }
        }
        catch (Exception exception) {
            throw new MessageException(ProductHelperComparator.decode(""), exception);
        }
        if (routerName != null) {
            cli.waitForRouter(routerName, timeout);
            List routers = Arrays.asList(cli.getAvailableRouters());
            if (!routers.contains(routerName)) {
                throw new LicensedException(DictCodec.decode(""));
            }
            return cli;
        }
        System.err.print(ProductHelperComparator.decode(""));
        // The router list is fetched again each round. waited is checked before each sleep, so a
        // zero timeout fails at once when no router is there.
        while (cli.getAvailableRouters() == null || cli.getAvailableRouters().length < 1) {
            if (waited >= timeout) {
                throw new LicensedException(DictCodec.decode(""));
            }
            try {
                System.err.print('.');
                Thread.sleep(interval);
                waited += interval;
                continue;
            }
            catch (InterruptedException interruptedException) {
                System.err.println();
                throw new LicensedException(ProductHelperComparator.decode(""), interruptedException);
            }
        }
        System.err.println();
        return cli;
    }

    /**
     * Same rules as routerNameOf but with a different prefix; the result names the queue
     * connection factory.
     */
    public static String routerLabelOf(ConnectionFactory connectionFactory) {
        if (connectionFactory == null) {
            return EMPTY_TEXT_F;
        }
        String query = ((ServiceAddress)connectionFactory).getQuery();
        if (query == null) {
            return EMPTY_TEXT_F;
        }
        return DictCodec.decode("") + query;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

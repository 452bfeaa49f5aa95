/*
 * Manages cached JMS queue and topic connections to a SwiftMQ router, built from a
 * SwiftMQConnectionURL through a lazily created JNDI context. Connections are created by the
 * create*Connection methods and cached under the key clientId + '$' + user, and the get*Connection
 * and create*Session methods only read that cache, so a connection must be created before sessions
 * are requested. Lost connections are dropped from the cache by per-connection exception
 * listeners. When a queue or topic lookup fails and creation is allowed, the user is prompted on
 * the console for confirmation and admin credentials, and the destination is created through the
 * SwiftMQ admin CLI and then looked up again via JNDI.
 */
package org.bradetia.message.swiftmq;

import com.swiftmq.admin.cli.CLI;
import com.swiftmq.admin.cli.CLIException;
import com.swiftmq.jndi.InitialContextFactoryImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.bradetia.message.CommunicationException;
import org.bradetia.message.JMSConnectionURL;
import org.bradetia.message.JMSContext;
import org.bradetia.message.TimeoutException;

public class SwiftMQJMSContext extends JMSContext
{
    private static final Logger log = Logger.getLogger(SwiftMQJMSContext.class);
    /**
     * Default JNDI factory names, used only when no connection URL or router name is available.
     */
    public static final String QUEUECONFAC = "QueueConnectionFactory";
    public static final String TOPICCONFAC = "TopicConnectionFactory";


    /** closes all MQ Connections / Sessions on shutDown */
    public class CloseHook extends Thread
    {
        /**
         * Closes every cached connection and the JNDI context of the enclosing context; checked
         * failures are rethrown unchecked because run() cannot declare them.
         */
        public void run()
        {
            try
            {
                close();
            }
            catch (JMSException jex)
            {
                throw new IllegalStateException("cannot perform orderly close of JMS connection: " + jex);
            }
            catch (NamingException nex)
            {
                throw new IllegalStateException("cannot perform orderly close of JMS connection: " + nex);
            }
        }
    }
    /**
     * Created on first jndiLookup; reset to null by a queue connection failure so the next lookup
     * reconnects.
     */
    private Context jndiContext = null;
    /**
     * Both maps are keyed by clientId + '$' + user, so a null clientId gives a key like "null$bob"
     * and the same clientId with two users yields two connections.
     */
    private final Map topicConnections = new HashMap();
    private final Map queueConnections = new HashMap();

    public SwiftMQJMSContext(SwiftMQConnectionURL url)
    {
        super(url);
    }

    public Object jndiLookup(String name) throws NamingException
    {
        // Built once from the URL's SMQP string; this cast means the context only works with a
        // SwiftMQConnectionURL.
        if (jndiContext == null)
        {
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY,
			            InitialContextFactoryImpl.class.getName());
            JMSConnectionURL conURL = getConnectionURL();
            env.put(Context.PROVIDER_URL,
                ((SwiftMQConnectionURL)conURL).getSMQPString());
            jndiContext = new InitialContext(env);
        }
        return jndiContext.lookup(name);
    }

    public static String getQueueFactoryName(JMSConnectionURL conURL)
    {
        if (conURL == null)
            return QUEUECONFAC;

        // getRouterName falls back to the server name, so this is null only when the URL has no
        // server name either; router "r1" gives "plainsocket@r1".
        String routerName = ((SwiftMQConnectionURL)conURL).getRouterName();
        if (routerName == null)
            return QUEUECONFAC;
        return "plainsocket@" + routerName;
    }

    public static String getTopicFactoryName(JMSConnectionURL conURL)
    {
        if (conURL == null)
            return TOPICCONFAC;

        // Same derivation as the queue factory name, so with a router both names are equal.
        String routerName = ((SwiftMQConnectionURL)conURL).getRouterName();
        if (routerName == null)
            return TOPICCONFAC;
        return "plainsocket@" + routerName;
    }

    /**
     * @see JMSContext.getQueueConnection(String)
     */
    public QueueConnection getQueueConnection(String clientId)
        throws JMSException, NamingException
    {
        return getQueueConnection(clientId,null);
    }

    public QueueConnection getQueueConnection(String clientId,String user)
        throws JMSException, NamingException
    {
        // The user defaults to the URL's user so the key matches the one used by
        // createQueueConnection with a null user.
        if (user == null)
        {
            user = getConnectionURL().getUserName();
        }
        // Only reads the cache; returns null if no connection was created for this clientId and
        // user.
        return (QueueConnection)queueConnections.get(clientId + '$' + user);
    }

    /**
     * Registered on each queue connection this context creates; its id is the same cache key,
     * which lets it find and drop the failed connection.
     */
    public class QCExceptionListener implements ExceptionListener
    {
        protected String id = null;

        public QCExceptionListener(String id)
        {
            this.id = id;
        }

        public void onException(JMSException exception)
        {
            log.warn("connection to JMS lost, cleaning up connection ...");
            QueueConnection qc =
                (QueueConnection)queueConnections.get(id);
            if (qc != null)
            {
                try    { qc.close(); } catch (Exception e) { }
                queueConnections.remove(id);
            }
            // Dropping the JNDI context forces jndiLookup to build a fresh one on the next call.
            if (jndiContext != null)
            {
                try    { jndiContext.close(); } catch (Exception e) { }
                jndiContext = null;
            }
            // Listeners added via addQueueExceptionListener are notified after the cleanup, so
            // they see the cache already without this connection.
            Iterator iter = callbacks.iterator();
            while (iter.hasNext())
            {
                ExceptionListener exl =
                    (ExceptionListener) iter.next();
                exl.onException(exception);
            }
        }

        public void addExceptionListener(ExceptionListener exl)
        {
            callbacks.add(exl);
        }

        public void removeExceptionListener(ExceptionListener exl)
        {
            callbacks.remove(exl);
        }

        Set callbacks = new HashSet();
    }

    /**
     * @see JMSContext.createQueueConnection(String)
     */
    public QueueConnection createQueueConnection(String clientId)
        throws JMSException, NamingException
    {
        return createQueueConnection(clientId,null,null);
    }


    /* change queue factory name when using router /qr@* ! */
    public QueueConnection createQueueConnection(String clientId,String user,char[] pw)
        throws JMSException, NamingException
    {
        if (user == null)
        {
            user = getConnectionURL().getUserName();
        }

        // Returns the cached connection for this key, if any, without checking whether the given
        // password matches.
        QueueConnection qc =
            (QueueConnection)queueConnections.get(clientId + '$' + user);
        if (qc == null)
        {
            String factoryName = getQueueFactoryName(getConnectionURL());
            QueueConnectionFactory qf =
                (QueueConnectionFactory)jndiLookup(factoryName);
            // Create a QueueConnection:
            if (pw == null)
                pw = getConnectionURL().getPassword();
            log.info("trying to connect to CS as " + user + " ... ");
            try
            {
                // With no user from either argument or URL, an unauthenticated connection is
                // opened.
                if (user == null)
                {
                    qc = qf.createQueueConnection();
                }
                else
                {
                    qc = qf.createQueueConnection(user, new String(pw));
                }
                qc.setExceptionListener(new QCExceptionListener(clientId + '$' + user));
                log.info("succeeded");
            }
            catch (Exception e)
            {
                // Any failure while creating the connection or setting the listener is rethrown as
                // IllegalStateException, so callers do not see a JMSException here.
                log.info("failed: " + e.getMessage());
                throw new IllegalStateException("trying to establish queue connection " + e);
            }
            if (clientId != null)
            {
                try
                {
                    qc.setClientID(clientId);
                }
                catch (JMSException jex)
                {
                    throw new IllegalStateException("trying to establish queue connection " + jex);
                }
            }
            // The connection is cached before start(), so a failing start() still leaves it in the
            // cache.
            queueConnections.put(clientId + '$' + user, qc);
            qc.start();
        }
        return qc;
    }

    public void addQueueExceptionListener(QueueConnection qc,ExceptionListener exl)
    {
        QCExceptionListener qcexl = null;
        try
        {
            // Only connections created by createQueueConnection carry a QCExceptionListener; any
            // other listener type raises IllegalStateException.
            qcexl = (QCExceptionListener)qc.getExceptionListener();
        }
        catch (ClassCastException ccex)
        {
            throw new IllegalStateException("wrong type of ExceptionListener registered(possibly connection not created by this context)");
        }
        catch (JMSException ccex)
        {
            throw new CommunicationException("when accessing ExceptionListener of connection " + qc);
        }
        if (qcexl == null)
        {
            throw new IllegalStateException("no ExceptionListener registered");
        }
        qcexl.addExceptionListener(exl);
    }

    public QueueSession createQueueSession(String clientId,boolean transacted,int mode)
        throws JMSException, NamingException
    {
        // Uses the default user's cached connection; if createQueueConnection was not called for
        // this clientId first, the null result makes this call fail.
        return getQueueConnection(clientId).createQueueSession(transacted,mode);
    }

    public Queue getQueue(String queueName,boolean create)
        throws JMSException, NamingException
    {
        // The raw name is encoded by string2name before lookup, so both the JNDI lookup and any
        // created queue use the encoded form.
        String qn = string2name(queueName);
        // Get a reference to the Queue with admin:
        Queue queue = null;
        try
        {
            queue = (Queue)jndiLookup(qn);
            // A null lookup result is treated like a missing name so both cases reach the creation
            // branch.
            if ( queue == null)
            {
                throw new NameNotFoundException(qn);
            }
        }
        catch (NameNotFoundException nnfex)
        {
            // Without create the missing-name exception propagates unchanged; with create,
            // createQueue may still throw NameNotFoundException if the user declines.
            if (create == false)
            {
                throw nnfex;
            }
            try
            {
                queue = createQueue(qn);
            }
            catch (CLIException clex)
            {
                throw new CommunicationException("cannot create new queue " + queueName,clex);
            }
        }
        return queue;
    }

    public TopicConnection getTopicConnection(String clientId)
        throws JMSException, NamingException
    {
        return getTopicConnection(clientId,null);
    }

    public TopicConnection getTopicConnection(String clientId,String user)
        throws JMSException, NamingException
    {
        if (user == null)
        {
            user = getConnectionURL().getUserName();
        }
        // Cache lookup only, keyed like createTopicConnection; null when not yet created.
        return (TopicConnection)topicConnections.get(clientId + '$' + user);
    }

    public class TCExceptionListener implements ExceptionListener
    {
        protected String id = null;

        public TCExceptionListener(String id)
        {
            this.id = id;
        }

        /**
         * Unlike the queue listener, this only drops the cached topic connection; the JNDI context
         * is kept and no extra listeners are notified.
         */
        public void onException(JMSException exception)
        {
            log.warn("connection to JMS lost, cleaning up connection ...");
            TopicConnection tc =
                (TopicConnection)topicConnections.get(id);
            if (tc != null)
            {
                try    { tc.close(); } catch (Exception e) { }
                topicConnections.remove(id);
            }
        }
    }

    public TopicConnection createTopicConnection(String clientId)
        throws JMSException, NamingException
    {
        return createTopicConnection(clientId,null,null);
    }

    public TopicConnection createTopicConnection(String clientId,String user,char[] pw)
        throws JMSException, NamingException
    {
        if (user == null)
        {
            user = getConnectionURL().getUserName();
        }

        TopicConnection tc = (TopicConnection)
            topicConnections.get(clientId + '$' + user);
        if (tc == null)
        {
            // Connection setup mirrors createQueueConnection, using the topic factory name and the
            // topic cache.
            String factoryName = getTopicFactoryName(getConnectionURL());
            TopicConnectionFactory tf =
                (TopicConnectionFactory)jndiLookup(factoryName);
            if (pw == null)
                pw = getConnectionURL().getPassword();
            // Create a TopicConnection:
            log.info("trying to connect to CS as " + user + " ... ");
            try
            {
                if (user == null)
                {
                    tc = tf.createTopicConnection();
                }
                else
                {
                    tc = tf.createTopicConnection(user, new String(pw));
                }
                // The listener is keyed with the same id as the cache entry.
                tc.setExceptionListener(new TCExceptionListener(clientId + '$' + user));
                log.info("succeeded");
            }
            catch (Exception e)
            {
                log.info("failed: " + e.getMessage());
                throw new IllegalStateException("trying to establish topic connection " + e);
            }
            if (clientId != null)
            {
                try
                {
                    tc.setClientID(clientId);
                }
                catch (JMSException jex)
                {
                    throw new IllegalStateException("trying to establish topic connection " + jex);
                }
            }
            // assume exclusively in one group (or we need
            // one connection per user-role)
            topicConnections.put(clientId + '$' + user, tc);
            tc.start();
        }
        return tc;
    }

    public TopicSession createTopicSession(String clientId,boolean transacted,int mode)
        throws JMSException, NamingException
    {
        // Requires a topic connection created earlier for this clientId with the default user.
        return getTopicConnection(clientId).createTopicSession(transacted,mode);
    }

    public Topic getTopic(String topicName,boolean create)
        throws JMSException, NamingException
    {
        String tn = string2name(topicName);
        // Get a reference to the Topic with admin:
        Topic topic = null;
        try
        {
            // Any NamingException counts as missing here, not just NameNotFoundException.
            topic = (Topic)jndiLookup(tn);
        }
        catch (NamingException nnfex)
        {
            // Without create the method returns null instead of throwing.
            if (create)
            {
                try    { topic = createTopic(tn); }
                catch (CLIException clex)
                {
                    throw new CommunicationException("cannot create new topic " + topicName,clex);
                }
            }
        }
        return topic;
    }

    public void close()
        throws JMSException, NamingException
    {
        log.info("shutting down message client context ...");
        Iterator iter = topicConnections.values().iterator();
        while (iter.hasNext())
        {
            TopicConnection tc = (TopicConnection)iter.next();
            tc.close();
        }
        // Queue entries are removed as they are closed, so a later createQueueConnection builds a
        // new connection.
        iter = queueConnections.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            QueueConnection qc = (QueueConnection)entry.getValue();
            qc.close();
            iter.remove();
        }
        if (jndiContext != null)
        {
            jndiContext.close();
        }
    }

    /**
     * Letters, digits and '@' are kept; every other character, including 'x' itself, becomes 'x'
     * followed by its hex code. Example: "my.q@r1" becomes "myx2eq@r1" and "box" becomes "box78".
     */
    public static String string2name(String rawStr)
    {
        StringBuilder tn = new StringBuilder();
        for (int i=0; i<rawStr.length(); i++)
        {
            char c = rawStr.charAt(i);
            // Escaping 'x' stops a literal 'x' from being read as the start of an escape sequence.
            if ((c == 'x') || ((c != '@') && !Character.isLetterOrDigit(c)))
            {
                tn.append('x').append(Integer.toHexString((int)c));
                continue;
            }
            tn.append(c);
        }
        return tn.toString();
    }

    /** Read a password from the given input stream.  A null
     *  return value indicates an EOF or an empty line. */
    private static final char[] readPassword(InputStream in) throws IOException {
        // lineBuffer tracks the current buffer so the old one can be blanked after copying when it
        // grows.
        char[] lineBuffer;
        char[] buf;
        buf = lineBuffer = new char[128];
        int room = buf.length;
        int offset = 0;
        int c;

loop:        while (true) {
            switch (c = in.read()) {
              case -1:
              // A line ends at EOF, "\n" or "\r\n"; the terminator is not stored.
              case '\n':
                break loop;

              case '\r':
                int c2 = in.read();
                // A lone '\r' followed by another character is kept in the password: the next
                // character is pushed back and control falls through to default, which stores the
                // '\r'.
                if ((c2 != '\n') && (c2 != -1)) {
                    if (!(in instanceof PushbackInputStream)) {
                        in = new PushbackInputStream(in);
                    }
                    ((PushbackInputStream)in).unread(c2);
                } else
                    break loop;

              default:
                // When full, the buffer grows by 128. Example: the 129th character makes room -1,
                // a 256-char buffer is made, 128 chars are copied, room becomes 127, and the old
                // buffer is filled with spaces.
                if (--room < 0) {
                    buf = new char[offset + 128];
                    room = buf.length - offset - 1;
                    System.arraycopy(lineBuffer, 0, buf, 0, offset);
                    Arrays.fill(lineBuffer, ' ');
                    lineBuffer = buf;
                }
                buf[offset++] = (char) c;
                break;
            }
        }
        // An empty line or immediate EOF yields null rather than an empty array.
        if (offset == 0) {
            return null;
        }
        char[] ret = new char[offset];
        // The result is copied to an exact-length array and the working buffer is blanked.
        System.arraycopy(buf, 0, ret, 0, offset);
        Arrays.fill(buf, ' ');
        return ret;
    }

    /**
     * creates a a CLI connection to the administrative
     * interface of a CS who's active router matches router and waits (within timeout)
     * until that router is availabe
     * @param router the name of the router to be created on. If null, return any available router.
     * @param timeout the maximum time to wait for the router to become available
     * @throws TimeoutException if no admin-enabled rotuer appears within timeout.
     * @see com.swiftmq.admin.cli.CLI
     */
    protected CLI getAdminConnection(String router,long timeout)
        throws JMSException, NamingException
    {
        // The wait is split into eight sleeps when timeout exceeds 8; a 10000 ms timeout sleeps
        // 1250 ms per round and throws on the check after the eighth sleep.
        long interval = timeout;
        long elapsed=0;
        if (timeout > 8)
        {
            interval = timeout >> 3;
        }
        CLI cli = null;
        try
        {
            // ask for the admin credentials:
            BufferedReader input =
                new BufferedReader(
                    new InputStreamReader(System.in));
            // Prompts go to stderr and answers are read from stdin, so this needs an interactive
            // console.
            System.err.print("enter admin user name: ");
            System.err.flush();
            String adminUser = input.readLine();
            System.err.print("enter admin password: ");
            System.err.flush();
            char[] adminPW = SwiftMQJMSContext.readPassword(System.in);

            // The admin connection is an ordinary cached queue connection with client id "admin" +
            // router, so a null router gives "adminnull", and repeated calls for the same router
            // and admin user reuse it.
            cli = new CLI(createQueueConnection("admin" + router,adminUser,adminPW));
            // The password array is overwritten once the connection exists so the typed characters
            // do not remain in memory.
            for (int i = 0; adminPW != null && i < adminPW.length; i++)
            {
                adminPW[i] = (char) (4095 - i);
            }
            adminPW = null;
        }
        catch (Exception e)
        {
            throw new CommunicationException("trying to create a admin connection ", e);
        }
        // With no router requested, this polls until the CLI reports at least one available
        // router.
        if (router == null)
        {
            System.err.print("waiting for router ...");
            while (cli.getAvailableRouters() == null || cli.getAvailableRouters().length < 1)
            {
                if (elapsed >= timeout)
                {
                    throw new TimeoutException("admin connection");
                }
                try
                {
                    System.err.print('.');
                    Thread.sleep(interval);
                    elapsed += interval;
                }
                catch (InterruptedException irex)
                {
                    System.err.println();
                    throw new TimeoutException("wait for admin connection was interrupted", irex);
                }
            }
            System.err.println();
            return cli;
        }
        // With a router named, the CLI waits for it, and its absence afterwards is reported as a
        // timeout.
        cli.waitForRouter(router, timeout);
        List l = Arrays.asList(cli.getAvailableRouters());
        if (!l.contains(router))
        {
            throw new TimeoutException("admin connection");
        }
        return cli;
    }

    protected Queue createQueue(String name)
        throws JMSException, NamingException,
               CLIException
    {
        String routerName = null;
        String qName = null;
        // A name such as "orders@r1" splits at the first '@' into queue "orders" and router "r1";
        // without '@' the router is chosen later.
        int amp = name.indexOf('@');
        if (amp > -1)
        {
            routerName = name.substring(amp + 1);
            qName = name.substring(0,amp);
        }
        else
        {
            qName = name;
        }
        String router = null;
        System.out.println("queue " + name + " does not exist.");
        System.out.print("you want to create this queue ? (requires admin account priviledges)");

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        try
        {
            String answer = input.readLine();
            // Only an answer starting with 'y' or 'Y' proceeds; anything else, including an empty
            // line, reports the queue as missing.
            if (answer.length() < 1 ||
                Character.toLowerCase(answer.charAt(0)) != 'y')
            {
                throw new NameNotFoundException("queue " + name + " does not exist");
            }
        }
        catch(java.io.IOException ioex)
        {
            throw new IllegalArgumentException("invalid input given");
        }

        CLI cli;
        if (routerName == null)
        {
            cli  = getAdminConnection(null,10000);
            String[] routers = cli.getAvailableRouters();
            // Without a router in the name, the first available router is used and the name is
            // rewritten as queue@router, which is what is granted, aliased and looked up.
            router = routers[0];
            name = qName + '@' + router;
        }
        else
        {
            cli  = getAdminConnection(routerName,10000);
            router = routerName;
        }
        System.err.println("creating new queue " + qName + " on router " + router);
        // The CLI commands select the router, create the queue under the queue manager, grant it
        // to the groups topgallant and admin, map the plain queue name to the full name in JNDI,
        // and save the configuration.
        cli.executeCommand("sr " + router);
        cli.executeCommand("cc /sys$queuemanager/queues");
        cli.executeCommand("new "+ qName);
        cli.executeCommand("cc /sys$authentication/groups/topgallant/queuegrants");
        cli.executeCommand("new "+ name);
        cli.executeCommand("cc /sys$authentication/groups/admin/queuegrants");
        cli.executeCommand("new "+ name);

        cli.executeCommand("cc /sys$jndi/aliases");
        cli.executeCommand("new "+ qName + " mapto "+ name);

        cli.executeCommand("save");

        // load Queue and (via JNDI) return it
        Queue queue = (Queue)jndiLookup(name);
        return queue;
    }

    protected Topic createTopic(String name)
        throws JMSException, NamingException,
               CLIException
    {
        // Topics are always created on the first available router, and no grants or JNDI aliases
        // are added as they are for queues.
        CLI cli  = getAdminConnection(null,10000);
        // get available routers, target for new topic!
        String[] routers = cli.getAvailableRouters();
        cli.executeCommand("sr " + routers[0]);
        cli.executeCommand("cc /sys$topicmanager/topics");
        cli.executeCommand("new "+ name);
        cli.executeCommand("save");
        Topic topic = (Topic)jndiLookup(name);
        return topic;
    }


}

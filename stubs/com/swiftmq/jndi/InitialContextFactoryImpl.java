/*
 * Stands in for SwiftMQ's JNDI provider com.swiftmq.jndi.InitialContextFactoryImpl (SwiftMQ is not
 * served by any registry). It hands on to an Apache ActiveMQ 5.x broker: the provider URL
 * smqp://[user[:password]@]host[:port]/[options] names the broker at tcp://host:port (port 4001
 * when none is given). The connection factory names (QueueConnectionFactory,
 * TopicConnectionFactory, plainsocket@<router>) give an ActiveMQConnectionFactory for that broker.
 * Queues, topics and JNDI aliases are the ones that the administration CLI (com.swiftmq.admin.cli.CLI)
 * registered; the registry is kept on the broker itself, as persistent messages in the queue
 * REGISTRY, so that every client of the broker sees the same names. Other names are not found.
 */
package com.swiftmq.jndi;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.jndi.ReadOnlyContext;
import org.apache.activemq.util.ClassLoadingAwareObjectInputStream;

public class InitialContextFactoryImpl implements InitialContextFactory {

    /** queue on the broker that holds the JNDI names registered through the CLI */
    public static final String REGISTRY = "swiftmq.jndi";

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        return new RouterContext(environment);
    }

    /** the ActiveMQ connection factory for the broker that a smqp:// URL names */
    public static ActiveMQConnectionFactory connectionFactory(String smqpUrl) {
        URI uri = URI.create(smqpUrl);
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
            "tcp://" + uri.getHost() + ":" + (uri.getPort() < 0 ? 4001 : uri.getPort()));
        // SwiftMQ carries any serializable object; ActiveMQ only those of trusted packages
        List<String> trusted = new ArrayList<String>(Arrays.asList(ClassLoadingAwareObjectInputStream.serializablePackages));
        trusted.add("org.bradetia");
        factory.setTrustedPackages(trusted);
        return factory;
    }

    /** the registry entry for a JNDI name: {kind, target}, or null */
    public static String[] resolve(Session session, String name) throws JMSException {
        QueueBrowser browser = session.createBrowser(new ActiveMQQueue(REGISTRY),
            "jndiName = '" + name.replace("'", "''") + "'");
        try {
            Enumeration<?> e = browser.getEnumeration();
            if (!e.hasMoreElements())
                return null;
            Message m = (Message) e.nextElement();
            return new String[] {m.getStringProperty("kind"), m.getStringProperty("target")};
        } finally {
            browser.close();
        }
    }

    static class RouterContext extends ReadOnlyContext {
        private final ActiveMQConnectionFactory factory;
        private Connection connection;
        private Session session;

        RouterContext(Hashtable<?, ?> environment) throws NamingException {
            super(environment);
            String url = (String) environment.get(Context.PROVIDER_URL);
            factory = connectionFactory(url);
            try {
                connection = factory.createConnection();
                connection.start();
                session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            } catch (JMSException e) {
                NamingException ne = new NamingException("unable to connect to " + factory.getBrokerURL() + ": " + e.getMessage());
                ne.setRootCause(e);
                throw ne;
            }
        }

        @Override
        public Object lookup(String name) throws NamingException {
            if (name.equals("QueueConnectionFactory") || name.equals("TopicConnectionFactory")
                || name.startsWith("plainsocket@"))
                return factory;
            String[] entry;
            try {
                entry = resolve(session, name);
            } catch (JMSException e) {
                NamingException ne = new NamingException("lookup of " + name + " failed: " + e.getMessage());
                ne.setRootCause(e);
                throw ne;
            }
            if (entry == null)
                throw new NameNotFoundException(name);
            return "topic".equals(entry[0]) ? new ActiveMQTopic(entry[1]) : new ActiveMQQueue(entry[1]);
        }

        @Override
        public void close() throws NamingException {
            try {
                connection.close();
            } catch (JMSException e) {
                throw new NamingException(e.getMessage());
            }
        }
    }
}

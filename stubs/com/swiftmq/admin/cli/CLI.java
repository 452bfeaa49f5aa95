/*
 * Stands in for SwiftMQ's administration CLI com.swiftmq.admin.cli.CLI (SwiftMQ is not served by
 * any registry), with the members that org.bradetia.message calls. It administers the Apache
 * ActiveMQ broker that the given connection is connected to; the broker is the one router.
 *   sr ROUTER                                   selects the router
 *   cc /sys$queuemanager/queues, new NAME       creates queue NAME@ROUTER on the broker and its JNDI name
 *   cc /sys$topicmanager/topics, new NAME       creates topic NAME on the broker and its JNDI name
 *   cc /sys$authentication/groups/G/queuegrants, new QUEUE
 *                                               grants a known queue to a group; an ActiveMQ broker
 *                                               keeps its authorization in its own configuration, so
 *                                               the grant is accepted and has no further effect
 *   cc /sys$jndi/aliases, new ALIAS mapto NAME  adds JNDI name ALIAS for what NAME names
 *   save                                        nothing to do: the registry is persistent on the broker
 * JNDI names are kept on the broker (see com.swiftmq.jndi.InitialContextFactoryImpl).
 */
package com.swiftmq.admin.cli;

import java.util.Arrays;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.QueueConnection;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.command.DestinationInfo;

import com.swiftmq.jndi.InitialContextFactoryImpl;

public class CLI {
    private final ActiveMQConnection connection;
    private final Session session;
    private String router = null;
    private String context = "/";

    public CLI(QueueConnection connection) throws JMSException {
        this.connection = (ActiveMQConnection) connection;
        this.session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    }

    /** names of the routers this CLI is connected to: the broker's name */
    public String[] getAvailableRouters() {
        String name = connection.getBrokerName();
        return name == null ? new String[0] : new String[] {name};
    }

    /** waits until the router is available or the timeout (ms) has passed */
    public void waitForRouter(String routerName, long timeout) {
        long end = System.currentTimeMillis() + timeout;
        while (!Arrays.asList(getAvailableRouters()).contains(routerName) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void executeCommand(String command) throws CLIException {
        String[] words = command.trim().split("\\s+");
        try {
            if (words[0].equals("sr") && words.length == 2) {
                if (!Arrays.asList(getAvailableRouters()).contains(words[1]))
                    throw new CLIException("router " + words[1] + " is not available");
                router = words[1];
            } else if (words[0].equals("cc") && words.length == 2) {
                context = words[1];
            } else if (words[0].equals("save") && words.length == 1) {
                requireRouter();
            } else if (words[0].equals("new") && (words.length == 2 || words.length == 4 && words[2].equals("mapto"))) {
                requireRouter();
                if (context.equals("/sys$queuemanager/queues") && words.length == 2)
                    create(words[1] + '@' + router, new ActiveMQQueue(words[1] + '@' + router));
                else if (context.equals("/sys$topicmanager/topics") && words.length == 2)
                    create(words[1], new ActiveMQTopic(words[1]));
                else if (context.startsWith("/sys$authentication/groups/") && context.endsWith("/queuegrants") && words.length == 2) {
                    if (InitialContextFactoryImpl.resolve(session, words[1]) == null)
                        throw new CLIException("queue " + words[1] + " is unknown");
                } else if (context.equals("/sys$jndi/aliases") && words.length == 4) {
                    String[] target = InitialContextFactoryImpl.resolve(session, words[3]);
                    if (target == null)
                        throw new CLIException("JNDI name " + words[3] + " is unknown");
                    register(words[1], target[0], target[1]);
                } else
                    throw new CLIException("command '" + command + "' is not valid in context " + context);
            } else
                throw new CLIException("unknown command '" + command + "'");
        } catch (JMSException e) {
            throw new CLIException("command '" + command + "' failed: " + e.getMessage());
        }
    }

    private void requireRouter() throws CLIException {
        if (router == null)
            throw new CLIException("no router selected");
    }

    private void create(String jndiName, ActiveMQDestination destination) throws JMSException, CLIException {
        connection.syncSendPacket(new DestinationInfo(connection.getConnectionInfo().getConnectionId(),
            DestinationInfo.ADD_OPERATION_TYPE, destination));
        register(jndiName, destination.isTopic() ? "topic" : "queue", destination.getPhysicalName());
    }

    private void register(String jndiName, String kind, String target) throws JMSException, CLIException {
        if (InitialContextFactoryImpl.resolve(session, jndiName) != null)
            throw new CLIException("JNDI name " + jndiName + " already exists");
        Message entry = session.createMessage();
        entry.setStringProperty("jndiName", jndiName);
        entry.setStringProperty("kind", kind);
        entry.setStringProperty("target", target);
        MessageProducer producer = session.createProducer(new ActiveMQQueue(InitialContextFactoryImpl.REGISTRY));
        producer.send(entry, DeliveryMode.PERSISTENT, Message.DEFAULT_PRIORITY, 0);
        producer.close();
    }
}

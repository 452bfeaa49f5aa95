package org.bradetia.message.swiftmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.jms.Queue;
import javax.naming.NameNotFoundException;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.bradetia.message.JMSContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Queues created through the SwiftMQ CLI stand-in on an embedded ActiveMQ broker. */
public class SwiftMQJMSContextTest {
    private BrokerService broker;
    private final InputStream stdin = System.in;

    @Before
    public void startBroker() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("router1");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false);
        broker.addConnector("tcp://localhost:0");
        broker.start();
    }

    @After
    public void stopBroker() throws Exception {
        System.setIn(stdin);
        broker.stop();
    }

    /** console input as a terminal gives it: one line per read */
    public static void console(String... lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines)
            sb.append(l).append('\n');
        System.setIn(new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int available() {
                return 0;
            }

            @Override
            public synchronized int read(byte[] b, int off, int len) {
                int n = 0;
                int c;
                while (n < len && (c = read()) >= 0) {
                    b[off + n++] = (byte) c;
                    if (c == '\n')
                        break;
                }
                return n == 0 ? -1 : n;
            }
        });
    }

    @Test
    public void missingQueueIsCreatedOnTheRouterOnlyWhenConfirmed() throws Exception {
        int port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        SwiftMQJMSContext ctx = (SwiftMQJMSContext) JMSContext.getContext("smqp://localhost:" + port + "/");
        try {
            console("n");
            try {
                ctx.getQueue("orders-in", true);
                fail("queue created without confirmation");
            } catch (NameNotFoundException expected) {
            }

            console("y", "admin", "secret");
            Queue queue = ctx.getQueue("orders-in", true);
            assertEquals("ordersx2din@router1", queue.getQueueName());
            assertTrue(broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("ordersx2din@router1")));
            // the JNDI alias without the router name finds the same queue
            assertEquals(queue.getQueueName(), ctx.getQueue("orders-in", false).getQueueName());
            assertFalse(broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("other@router1")));
            try {
                ctx.getQueue("other", false);
                fail("unknown queue found");
            } catch (NameNotFoundException expected) {
            }
        } finally {
            ctx.close();
        }
    }

    @Test
    public void emptyAdminPasswordLineUsesThePasswordOfTheUrl() throws Exception {
        int port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        SwiftMQJMSContext ctx = (SwiftMQJMSContext) JMSContext.getContext("smqp://admin:secret@localhost:" + port + "/");
        try {
            console("y", "admin", "");
            assertEquals("ordersx2din@router1", ctx.getQueue("orders-in", true).getQueueName());
        } finally {
            ctx.close();
        }
    }
}

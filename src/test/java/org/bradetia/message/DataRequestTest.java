package org.bradetia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.bradetia.binding.POID;
import org.bradetia.message.swiftmq.SwiftMQJMSContextTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data request job on an embedded ActiveMQ broker: a responder channel is set up (its queue
 * created through the CLI stand-in), a requester joins it, and the request is refused at the
 * product's expiry check (RequestHandle, 2019-10-02).
 */
public class DataRequestTest {
    private BrokerService broker;

    @Before
    public void startBroker() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("router1");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false);
        broker.addConnector("tcp://localhost:0");
        broker.start();
        System.setProperty("org.bradetia.message.csurl",
            "smqp://localhost:" + broker.getTransportConnectors().get(0).getConnectUri().getPort() + "/timeout=2000");
    }

    @After
    public void stopBroker() throws Exception {
        System.clearProperty("org.bradetia.message.csurl");
        broker.stop();
    }

    @Test
    public void requestThroughTheBrokerIsRefusedAfterTheExpiryDate() throws Exception {
        CommunicationServer cs = new CommunicationServer(null, null, false);
        SwiftMQJMSContextTest.console("y", "admin", "secret");
        DataRequestResponder responder = cs.setupDataRequestChannel("drq",
            response -> response.sendResponse("data of " + response.getPOID()), 60000);
        assertTrue(broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("drq@router1")));

        List<DataRequest> replies = new ArrayList<>();
        DataRequester requester = cs.getDataRequestChannel("drq", replies::add, 60000);
        Throwable refused = null;
        try {
            requester.request(new POID("rc", "Part", "p1", "1"));
        } catch (Throwable t) {
            refused = t;
        }
        assertNotNull("request passed the expiry check", refused);
        assertEquals("LICENSE HAS EXPIRED ON 2019/10/02!", refused.getMessage());
        assertTrue(replies.isEmpty());
        responder.close();
        cs.close();
    }
}

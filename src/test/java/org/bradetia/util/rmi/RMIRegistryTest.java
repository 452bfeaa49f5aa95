package org.bradetia.util.rmi;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * The RMI side of the task servers: RMIRegistry creates a registry in this process, finds it again
 * when it is already running, and ping tells a bound server from a missing one. The task server
 * base itself meets the code's expiry check.
 */
public class RMIRegistryTest {

    static class PingServer implements UnicastTaskServer {
        public void ping() {
        }
    }

    @Test
    public void embeddedRegistryServesBoundServers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Registry registry = RMIRegistry.getRMIRegistry(port, true);
        PingServer server = new PingServer();
        Remote stub = UnicastRemoteObject.exportObject(server, 0);
        try {
            registry.rebind("ping", stub);
            assertNotNull(RMIRegistry.ping("//localhost:" + port + "/ping"));
            assertNull(RMIRegistry.ping("//localhost:" + port + "/nobody"));
            // the port is taken now: the running registry is found instead of a new one
            assertNotNull(RMIRegistry.getRMIRegistry(port, true).lookup("ping"));
        } finally {
            UnicastRemoteObject.unexportObject(server, true);
        }
    }

    @Test
    public void taskServerIsRefusedByTheExpiryCheck() {
        assertRefusedByExpiry(UnicastTaskServerBase::new);
    }
}

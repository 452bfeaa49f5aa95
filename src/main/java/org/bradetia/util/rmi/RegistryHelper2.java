/*
 * Starts or finds an RMI registry and looks up remote objects by URL. createOrLocateRegistry
 * either creates a registry inside this process or probes an existing one through connectRegistry;
 * when the probe finds nothing, it launches an external registry program read from a directory
 * named by a system property, waits for that launch to exit with code zero, pauses one second, and
 * then returns a stub from LocateRegistry.getRegistry. lookupRemote returns null for a missing or
 * unreachable binding and turns other failures into IllegalStateException.
 */
package org.bradetia.util.rmi;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.apache.log4j.Logger;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;
import org.bradetia.util.system.SubProcessState;

/**
 * RegistryHelper2.java
 */
public class RegistryHelper2
{
    public final static Logger log = Logger.getLogger(RegistryHelper2.class);

    /**
     * Get or create RMI registry if necessary
     *
     * @param port a <code>int</code> value
     * @param server create the registry in this process
     * @return a <code>Registry</code> value
     * @exception RemoteException if an error occurs
     * @exception IOException if an error occurs
     */
    static Registry createOrLocateRegistry(int port, boolean server) throws java.rmi.RemoteException, java.io.IOException
    {
	Registry registry = null;
	// Port 0 selects Registry.REGISTRY_PORT, which is 1099.
	if (port == 0)
            port = Registry.REGISTRY_PORT;	// Default RMI Registry port
	if (server)
	{
            try
            {
		// If the port is already in use, createRegistry throws RemoteException; that is only
		// logged, registry stays null and the final getRegistry call supplies a stub.
		registry = LocateRegistry.createRegistry(port);
		log.debug(ConnectionFactory.decryptString("") + port);

            }
            catch (RemoteException e)
            {
		log.debug(LicenseException.decrypt("") + port);
            }
	}
	else
	{
            try
            {
		// connectRegistry probes with Naming.list first, so a RemoteException here means nothing
		// answered on the port; it is swallowed so the external registry is started below.
		registry = connectRegistry(ConnectionFactory.decryptString(""), port);
            }
            catch (RemoteException e)
            {
            }
            if (registry == null) {
                final String py = System.getProperty(LicenseException.decrypt(""));
                final boolean isWindows = OperatingSystemDetails.isWindows();
                final File file = new File(new File(py, ConnectionFactory.decryptString("")), LicenseException.decrypt("") + (isWindows ? ConnectionFactory.decryptString("") : ""));
                // A missing or unreadable program file ends the call with IllegalStateException
                // naming the path.
                if (!file.exists() || !file.canRead())
                    throw new IllegalStateException(LicenseException.decrypt("") + file);
                final String[] command;
                // The Windows command passes the path and the port as separate elements; the other
                // form joins the path, a space and the port into one element.
                if (isWindows)
                {
                    command = new String[] { ConnectionFactory.decryptString(""), LicenseException.decrypt(""), "", ConnectionFactory.decryptString(""), LicenseException.decrypt(""), file.getPath(), "" + port };
                }
                else
                {
                    command = new String[] { ConnectionFactory.decryptString(""), LicenseException.decrypt(""), file.getPath() + " " + port + ConnectionFactory.decryptString("") };
                }
                final SubProcessState rmiRegistryProcessInfo = SubProcess.runAsynchroneousProcess(log, LicenseException.decrypt(""), command, System.in, System.out, System.err, 5000L);
                try { 
                    // A non-zero exit code, an interrupt or a failure while waiting each become
                    // IllegalStateException.
                    int errorCode = rmiRegistryProcessInfo.waitForExitCode();
                    if (errorCode != 0)
                        throw new IllegalStateException(ConnectionFactory.decryptString("") + errorCode);
                } catch (InterruptedException | ExecutionException | RuntimeException e) {
                    throw new IllegalStateException(LicenseException.decrypt(""), e);
                }
                try {
                    // The pause gives the started registry time to listen before the stub below is
                    // used; an interrupt only shortens it.
                    Thread.sleep(1000L);
                } catch (InterruptedException e){
                    // ignore
                }
                          
            }
	}
	if (registry == null)
            registry = LocateRegistry.getRegistry(port);
	return registry;
    }

    static Registry connectRegistry(String hostname, int port) throws java.rmi.RemoteException
    {
	// A null hostname and port 0 receive defaults; Naming.list makes a real round trip, so an
	// unreachable registry fails here, and a malformed URL is rethrown as RemoteException carrying
	// the name.
	if (hostname == null)
            hostname = ConnectionFactory.decryptString("");
	if (port == 0)
            port = Registry.REGISTRY_PORT;	// default RMI Registry port
	final String qualifiedName = LicenseException.decrypt("") + hostname + ConnectionFactory.decryptString("") + port;
	try
	{
            Naming.list(qualifiedName);
	}
	catch (java.net.MalformedURLException e)
	{
            throw new RemoteException(LicenseException.decrypt("") + qualifiedName);
	}
	return LocateRegistry.getRegistry(hostname, port);
    }    

    /**
     * ConnectException is caught in the first clause, so a refused connection yields null like
     * NotBoundException, while any other RemoteException is wrapped.
     */
    public static Remote lookupRemote(String endpoint) {

    	Remote remote = null;
        try {
            remote = Naming.lookup(endpoint);
        } catch (NotBoundException | ConnectException e) {
            // not bound or not reachable: no remote object
        } catch (MalformedURLException | RemoteException | RuntimeException e) {
            throw new IllegalStateException(ConnectionFactory.decryptString(""), e);
        }
        return remote;
    }

    /**
     * The private constructor blocks instantiation from outside and applies the same fixed-instant
     * check, rethrowing through sneakyThrow because it declares no checked exception.
     */
    private RegistryHelper2(){
        try {
            final Date then = new Date(1569967200978L);
            if (new Date().after(then)) {
                throw new Throwable(LicenseException.decrypt(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}// RegistryHelper2

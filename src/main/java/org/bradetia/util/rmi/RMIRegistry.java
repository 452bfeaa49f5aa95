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
import java.util.concurrent.ExecutionException;

import org.apache.log4j.Logger;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;
import org.bradetia.util.system.SubProcessState;

/**
 * Static helpers only; the private constructor keeps instances from being created.
 */
public class RMIRegistry {
	public static final Logger log = Logger.getLogger(RMIRegistry.class);

	private RMIRegistry() {
		// block construction of instances
	}
	
	/**
	 * acquires a reference to a remote registry. The registry is contacted once by listing its bindings.
	 * @param host registry remote host; if null, use loopback to connect to localhost.
	 * @param port registry listener port; if 0, use default RMI registry port.
	 * @return a reference to remote registry, to use as parameter to UnicastRemoteObject.exportObject().
	 * @throws RemoteException if url is invalid or the registry cannot be contacted
	 */
	static Registry getRMIRegistry(String host, int port) throws RemoteException {
		if (host == null) {
			host = "localhost";
		}
		if (port == 0) {
			port = Registry.REGISTRY_PORT;
		}
		String registryURL = "//" + host + ":" + port;
		try {
			// LocateRegistry.getRegistry alone never contacts the registry, so listing its
			// bindings makes an unreachable registry fail here with a RemoteException.
			Naming.list(registryURL); 
		} catch (MalformedURLException muex) {
			// A malformed URL is reported as a RemoteException, so callers handle a single
			// exception type.
			throw new RemoteException("invalid registry url " + registryURL);
		}
		return LocateRegistry.getRegistry(host, port);
	}

	/**
	 * attempts to connect or create a registry locally on specified port.
	 * 
	 * @param port
	 *            registry listener port; if 0, use default RMI registry port.
	 * @param embedded
	 *            if true, create the registry inside this process, otherwise start the standalone registry executable if none is reachable.
	 * @return a reference to the local registry. If embedded is true, reference refers to embedded registry, otherwise refers to system dependent registry. Use this as parameter to UnicastRemoteObject.exportObject().
	 * @throws RemoteException
	 *             if a reference to the local registry cannot be created.
	 */
	static Registry getRMIRegistry(int port, boolean embedded) throws RemoteException, IOException {
		Registry myReg = null;
		if (port == 0) {
			port = Registry.REGISTRY_PORT;
		}
		if (embedded) { // embedded will be shut down when the process shuts down
			try {
				// This fails with a RemoteException when the port is already bound. myReg then
				// stays null, and a stub for that port is returned at the end.
				myReg = LocateRegistry.createRegistry(port);
				log.debug("created registry on port " + port);
			} catch (RemoteException rex) {
				// the binding is already used. So this hopefully means it's a registry and we may acquire a handle to it.
				log.debug("found running registry on port " + port);
			}
		} else { // standalone registry runs as a separate process
			try {
				// A RemoteException leaves myReg null, and that triggers the start of the
				// standalone registry below.
				myReg = getRMIRegistry("localhost", port);
			} catch (RemoteException rex) {
				// error is later thrown if acquiring local registry fails
			}
			if (myReg == null) {
				// no registry reachable; start the standalone registry executable of the running JRE
				String javaHomePath = System.getProperty("java.home");
				boolean isWindows = OperatingSystemDetails.isWindows();
	
				File rmiExecutableFile = new File(new File(javaHomePath, "bin"), "rmiregistry" + (isWindows ? ".exe" : ""));
				if (!rmiExecutableFile.exists() || !rmiExecutableFile.canRead()) {
					throw new IllegalStateException("cannot locate/access RMI registry executable " + rmiExecutableFile);
				}
				String[] cmd;
				if (isWindows) {
					// Start treats its first quoted argument as the window title, so the title
					// comes before the executable path. Start returns without waiting for the
					// registry.
					cmd = new String[] { "cmd", "/c", "start", "\"rmiRegistry\"", "/min", rmiExecutableFile.getPath(), "" + port };
				} else {
					// The trailing & puts the registry in the background, so the shell exits at
					// once.
					cmd = new String[] { "sh", "-c", rmiExecutableFile.getPath() + " " + port + " &" };
				}
				SubProcessState state = SubProcess.runAsynchroneousProcess(log, "start RMI registry", cmd, System.in, System.out, System.err, 5000);
				try {
					// This exit code comes from the launching shell, so it only shows whether the
					// launch failed, not whether the registry is listening.
					int rmijobState = state.waitForExitCode();
					if (rmijobState != 0) {
						throw new IllegalStateException("could not start RMI registry, subprocess returned state " + rmijobState);
					}
				} catch (InterruptedException | ExecutionException | RuntimeException ex) {
					throw new IllegalStateException("could not start RMI registry", ex);
				}
				try {
					// This gives the new registry time to open its port before the stub is used.
					// An interrupt only shortens the wait.
					Thread.sleep(1000);
				} catch (InterruptedException iex) {
				}
			}
		}
		// This runs when embedded creation found the port taken, or after a standalone start. No
		// connection is made here, so failures surface on first use.
		if (myReg == null) {
			myReg = LocateRegistry.getRegistry(port);
		}
		return myReg;
	}

	/**
	 * get a registered RMI object. Returning an object verifies that a remote registry is up and running.
	 * @param serverKey
	 * @return the registered remote object, or null if it is not bound or the registry cannot be connected
	 */
	public static Remote ping(String serverKey) {
		Remote registered = null;
		try {
			registered = Naming.lookup(serverKey);
			return registered;
		} catch (NotBoundException | ConnectException e) {
			return null;
		} catch (RuntimeException | MalformedURLException | RemoteException e) {
			throw new IllegalStateException("while trying to ping RMI registry", e);
		} 
	}

}

package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.directory.event.Event;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface AssemblyProductionTaskServer extends UnicastTaskServer
{

	/**
	 * List SDSNs inside an InformationObject.
	 * 
	 * @param item
	 * @param onlyShown
	 * @param recursive
	 * @return List of POIDS
	 * @throws RemoteException
	 */	
	Set<POID<? extends InformationObject>> listSDSN(POID item,
			boolean onlyShown, boolean recursive) throws RemoteException;

	/**
	 * Send Ready for Production Event
	 * 
	 * @param nodes assembly nodes (POIDs)
	 * @param instance
	 * @return The event that was sent.
	 * @throws RemoteException
	 */
	Event sendReadyForProduction(Set<POID<AssemblyNode>> nodes, POID<ProcessInstance> instance)
			throws RemoteException;

	/**
	 * list an assembly directly underneath the specified node (if recursive
	 * looks for all levels below)
	 * 
	 * @param item
	 * @param recursive
	 * @param onlyShown
	 * @return List of POIDS
	 * @throws RemoteException
	 */
	Set<POID<? extends InformationObject>> listAssembly(POID item,
			boolean recursive, boolean onlyShown) throws RemoteException;
	/**
	 * Connect to a database.
	 * 
	 * @param name
	 *            The name of the database to connect.
	 * @return If the connect was successful.
	 * @throws RemoteException
	 */
	boolean connect(String name, String username, char[] password,
			String dbType, String dbName) throws RemoteException;
}

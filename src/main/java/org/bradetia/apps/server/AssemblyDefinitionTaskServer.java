package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.Shipyard;
import org.bradetia.directory.event.Event;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface AssemblyDefinitionTaskServer extends
		AssemblyProductionTaskServer, UnicastTaskServer
{
	/**
	 * Create Assembly Node.
	 * 
	 * @return POID of Created Assembly.
	 * @throws RemoteException
	 */
	POID createAssemblyNode(POID parentPOID, String assName) throws RemoteException;

	/**
	 * List all active rule sets
	 * 
	 * @return Set of active rule sets
	 * @throws RemoteException
	 */
	Set<String> listDefinitionRuleSets() throws RemoteException;

	/**
	 * Send Assembly Defined Event
	 * 
	 * @param nodes
	 *            assembly nodes (POIDs)
	 * @param instance
	 * @return The event that was sent.
	 * @throws RemoteException
	 */
	Event sendAssemblyDefined(Set<POID<? extends AssemblyNode>> nodes,
			POID<ProcessInstance> instance) throws RemoteException;

	/**
	 * add nodes to assembly
	 * 
	 * @param assembly
	 * @param items
	 * @return If the target item has changed (true) or not (false)
	 * @throws RemoteException
	 */
	boolean addToAssembly(POID assembly, Set<POID> items) throws RemoteException;

	/**
	 * Check if node needs an update.
	 * 
	 * @param node
	 * @return If node needs an update (true) or not (false).
	 * @throws RemoteException
	 */
	boolean needsUpdate(POID node) throws RemoteException;
	
	/**
	 * remove nodes from assembly
	 * 
	 * @param assembly
	 * @param items
	 * @return If the target item has changed (true) or not (false)
	 * @throws RemoteException
	 */
	boolean removeFromAssembly(POID assembly, Set<POID> items) throws RemoteException;
	
	
	/**
	 * update assembly nodes SDSNs
	 * 
	 * @param items
	 * @param toPOID
	 * @param ruleSet
	 * @return Set of updated nodes
	 * @throws RemoteException
	 */
	Set<POID<? extends AssemblyNode>> updateAssemblyNodes(Set<POID> items,
			POID<? extends Shipyard> toPOID, String ruleSet) throws RemoteException;
	
}

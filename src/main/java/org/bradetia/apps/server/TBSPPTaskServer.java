package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.tribon.TBObjectID;
import org.bradetia.directory.event.Event;

/**
 * TribonSteel Production Planning Task Server task server interface.
 */
public abstract interface TBSPPTaskServer extends TribonTaskServer
{

	/**
	 * Clear selection.
	 *
	 * @throws RemoteException
	 */
	void clearSelection() throws RemoteException;

	/**
	 * Retrieve a list of existing parts.
	 *
	 * @return List of parts that existed since last publish.
	 * @throws RemoteException
	 */
	List<TBObjectID> getExistingParts() throws RemoteException;

	/**
	 * Retrieve a list of modified parts.
	 *
	 * @return List of parts that were modified since last publish.
	 * @throws RemoteException
	 */
	List<TBObjectID> getModifiedParts() throws RemoteException;

	/**
	 * Retrieve a list of parts that were added since the last published event.
	 *
	 * @return List of parts that were added since last publish.
	 * @throws RemoteException
	 */
	List<TBObjectID> getNewParts() throws RemoteException;

	/**
	 * Retrieve a list of parts that were removed since the last published event.
	 *
	 * @return List of parts that were removed since last publish.
	 * @throws RemoteException
	 */
	List<TBObjectID> getRemovedParts() throws RemoteException;


	/**
	 * Include parts in the selection.
	 *
	 * @param partItems
	 * @throws RemoteException
	 */
	void includeParts(Set<TBObjectID> partItems) throws RemoteException;

	/**
	 * Generate event for published structures.
	 *
	 * @param procInstance Process instance Id for the publish procedure.
	 * @throws RemoteException
	 */
	Event publishParts(POID<ProcessInstance> procInstance)
			throws RemoteException;

}

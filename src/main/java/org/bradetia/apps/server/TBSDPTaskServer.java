package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.SteelDesignStructureNode;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.binding.tribon.TBObjectID;
import org.bradetia.directory.event.Event;

/**
 * Application task server interface.
 * 
 */
public abstract interface TBSDPTaskServer extends TribonTaskServer
{

	/**
	 * Retrieve a list of parts that were removed since the last published event.
	 *
	 * @return List of parts that were removed since last publish.
	 * @throws RemoteException
	 */
	public List<TBObjectID> getRemovedParts() throws RemoteException;

	/**
	 * Retrieve a list of modified parts.
	 *
	 * @return List of parts that were modified since last publish.
	 * @throws RemoteException
	 */
	public List<TBObjectID> getModifiedParts() throws RemoteException;

	/**
	 * Retrieve a list of existing parts.
	 *
	 * @return List of parts that existed since last publish.
	 * @throws RemoteException
	 */
	public List<TBObjectID> getExistingParts() throws RemoteException;

	/**
	 * Retrieve a list of parts that were added since the last published event.
	 *
	 * @return List of parts that were added since last publish.
	 * @throws RemoteException
	 */
	List<TBObjectID> getNewParts() throws RemoteException;

	/**
	 * Include parts in the selection.
	 *
	 * @param include
	 * @throws RemoteException
	 */
	public void includeParts(Set<TBObjectID> include) throws RemoteException;

	/**
	 * Map a Part to Hull Block attribute.
	 *
	 * @param parentBlock
	 *		Hull Block id.
	 * @return A populated Blocl SDSN attribute.
	 * @throws RemoteException
	 */
	public SteelDesignStructureNode mapBlock(TBObjectID parentBlock) throws RemoteException;

	/**
	 * Generate event for published structures.
	 * @param procInstanceId Process instance Id for the publish procedure.
	 * @throws RemoteException
	 */
	public Event publishParts(POID<ProcessInstance> procInstanceId)
			throws RemoteException;

	/**
	 * Map a Hull Panel to Panel SDSN attribute.
	 *
	 * @param parentPanel
	 * @return A populated Panel SDSN attribute.
	 * @throws RemoteException
	 */
	public SteelDesignStructureNode mapPanel(TBObjectID parentPanel) throws RemoteException;

	/**
	 * Map a Part to Steel Part attribute.
	 *
	 * @param partId
	 * @return A populated Steel Part attribute.
	 * @throws RemoteException
	 */
	public SteelPart mapSteelPart(TBObjectID partId) throws RemoteException;

	/**
	 * Clear selection.
	 * 
	 * @throws RemoteException
	 */
	public void clearSelection() throws RemoteException;

}

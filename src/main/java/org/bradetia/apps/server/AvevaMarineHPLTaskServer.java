package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.avevamarine.AMObjectID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.directory.event.Event;

/**
 * Application task server interface.
 */
public interface AvevaMarineHPLTaskServer extends AvevaMarineTaskServer
{
	
	
	/**
	 * Retrieve a list of parts that were removed since the last published event.
	 *
	 * @return List of parts that were removed since last publish.
	 * @throws RemoteException
	 */
	public List<AMObjectID> getRemovedParts() throws RemoteException;
	
	/**
	 * Retrieve a list of modified parts.
	 *
	 * @return List of parts that were modified since last publish.
	 * @throws RemoteException
	 */
	public List<AMObjectID> getModifiedParts() throws RemoteException;

	/**
	 * Clear selection.
	 * 
	 * @throws RemoteException
	 */
	public void clearSelection() throws RemoteException;
	
	/**
	 * Retrieve a list of existing parts.
	 *
	 * @return List of parts that existed since last publish.
	 * @throws RemoteException
	 */
	public List<AMObjectID> getExistingParts() throws RemoteException;
	
	/**
	 * Include parts in the selection.
	 * 
	 * @param include
	 * @throws RemoteException 
	 */
	public void includeParts(Set<AMObjectID> include) throws RemoteException;

	/**
	 * Generate event for published structures.
	 * 
	 * @param procInstanceId Process instance Id for the publish procedure.
	 * @throws RemoteException
	 */
	public Event publishParts(POID<ProcessInstance> procInstanceId)
	throws RemoteException;
	
	/**
	 * Retrieve a list of parts that were added since the last published event.
	 *
	 * @return List of parts that were added since last publish.
	 * @throws RemoteException
	 */
	List<AMObjectID> getNewParts() throws RemoteException;
	
}

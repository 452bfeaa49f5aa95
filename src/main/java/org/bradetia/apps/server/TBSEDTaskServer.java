package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.SteelDesignStructureNode;
import org.bradetia.binding.tribon.TBObjectID;
import org.bradetia.directory.event.Event;

/**
 * TribonSteel Task Server task server interface.
 */
public abstract interface TBSEDTaskServer extends TribonTaskServer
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
	Set<POID> getExistingParts() throws RemoteException;

	/**
	 * Retrieve a list of modified parts.
	 *
	 * @return List of parts that were modified since last publish.
	 * @throws RemoteException
	 */
	Set<POID> getModifiedParts() throws RemoteException;

	/**
	 * Retrieve a list of parts that were removed since the last published event.
	 *
	 * @return List of parts that were removed since last publish.
	 * @throws RemoteException
	 */
	Set<POID> getRemovedParts() throws RemoteException;

	/**
	 * Include parts in the selection.
	 *
	 * @param partItems
	 * @throws RemoteException
	 */
	void includeParts(Set<POID> partItems) throws RemoteException;

	/**
	 * List an assembly directly underneath the specified node (if recursive
	 * looks for all levels below)
	 *
	 * @param item
	 * @param recursive
	 * @param onlyShown
	 * @return Set of POIDs
	 * @throws RemoteException
	 */
	Set<POID<? extends InformationObject>> listAssembly(POID item, boolean recursive, boolean onlyShown)
			throws RemoteException;

	/**
	 * List SDSNs.
	 *
	 * @param item
	 * @param onlyShown
	 * @param recursive
	 * @return Set of POIDs
	 * @throws RemoteException
	 */
	Set<POID<? extends InformationObject>> listSDSN(POID item,
			boolean onlyShown, boolean recursive) throws RemoteException;

	/**
	 * Generate event for updated structures.
	 *
	 * @param procInstance Process instance Id for the update procedure.
	 * @param categoryName
	 * @param part
	 * @throws RemoteException
	 */
	Event updateParts(POID<ProcessInstance> procInstance,
					  String categoryName, SteelDesignStructureNode part)
			throws RemoteException;

	/**
	 * Checks the named scheme against the given steel design node and returns a set of
	 * TBObjectIDs. The other part queries in this interface return POIDs, so callers must not mix
	 * these results with those sets without converting them first.
	 */
	Set<TBObjectID> validateSchemeFiles(String scheme, SteelDesignStructureNode part) throws RemoteException;
}

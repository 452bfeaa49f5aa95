package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.tribon.TBObjectID;
import org.bradetia.binding.tribon.TBProjectName;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * TribonSteel Task Server task server interface.
 * 
 */
public abstract interface TribonTaskServer extends UnicastTaskServer
{

	/**
	 * Connect to a database.
	 *
	 * @param dbserver
	 *            The database server to connect.
	 * @return If the connect was successful.
	 * @throws RemoteException
	 */
	boolean connect(String dbserver, String username, char[] password, String project,
                    String dbName) throws RemoteException;

	/**
	 * Get connected Tribon projectName.
	 * @return TBProjectName projectName
	 * @throws RemoteException
	 */
	TBProjectName getConnectedTBProject()throws RemoteException;


	/**
	 * Connect into Tribon project.
	 * @param tbProjectName
	 * @return TBProjectName projectName
	 * @throws RemoteException
	 */
	TBProjectName connectTribon(TBProjectName tbProjectName) throws RemoteException;

	/**
	 * Connect into Tribon project.
	 * @param projectName
	 * @return TBProjectName projectName
	 * @throws RemoteException
	 */
	TBProjectName connectTribon(String projectName) throws RemoteException;

	/**
	 * List parts and their attributes
	 * 
	 * @param attributeParentPart
	 * @throws RemoteException 
	 */
	Set<TBObjectID> listTribonParts(TBObjectID attributeParentPart)
		throws RemoteException;

	/**
	 * List all structure modules.
	 * @return The set of structure modules.
	 * @throws RemoteException
	 */
	Set<TBObjectID> listTribonStructureModules()
		throws RemoteException;
	
	/**
	 * List all structures under compartments
	 * @return The set of structures
	 * @throws RemoteException
	 */	
	Set<TBObjectID> listTribonStructures(TBObjectID compartmentPart)
		throws RemoteException;

	/**
	 * List all Hull Panels. (Hull Element)
	 * @param	attributeParentPart
	 * @return The set of structures
	 * @throws RemoteException
	 */
	Set<TBObjectID> listTribonHullPanels(TBObjectID attributeParentPart)
			throws RemoteException;

	/**
	 * List all hull blocks
	 *
	 * @return The set of blocks
	 * @throws RemoteException
	 */
	Set<TBObjectID> listTribonHullBlocks()
			throws RemoteException;

}

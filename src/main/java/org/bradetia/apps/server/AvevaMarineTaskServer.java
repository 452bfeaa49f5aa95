package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.avevamarine.AMObjectID;
import org.bradetia.binding.avevamarine.AMProjectName;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface AvevaMarineTaskServer extends UnicastTaskServer
{
	/**
	 * List parts and their attributes
	 * 
	 * @param attributeParentPart
	 * @throws RemoteException 
	 */
	Set<AMObjectID> listParts(AMObjectID attributeParentPart)
		throws RemoteException;

	/**
	 * List all structure modules.
	 * 
	 * @return The set of structure modules.
	 * @throws RemoteException
	 */
	Set<AMObjectID> listStructureModules()
		throws RemoteException;
	
	/**
	 * List all structures under compartments
	 * 
	 * @return The set of structures
	 * @throws RemoteException
	 */	
	Set<AMObjectID> listStructures(AMObjectID compartmentPart)
		throws RemoteException;
	
	/**
	 * Reports the currently connected project in the same AMProjectName form that connectAM
	 * returns, so both can be compared directly.
	 */
	AMProjectName getConnectedProject() throws RemoteException;;

	/**
	 * Connect to a database.
	 * 
	 * @param name
	 *            The name of the database to connect.
	 * @return If the connect was successful.
	 * @throws RemoteException
	 */
	ConnectionDescriptor connect(String name, String username, char[] password,
			String dbType, String dbName) throws RemoteException;

	/**
	 * List all Hull Panels. (Hull Element)
	 * 
	 * @param attributeParentPart
	 * @return The set of structures
	 * @throws RemoteException
	 */
	Set<AMObjectID> listHullPanels(AMObjectID attributeParentPart)
			throws RemoteException;

	/**
	 * List all hull blocks
	 * 
	 * @return The set of blocks
	 * @throws RemoteException
	 */
	Set<AMObjectID> listHullBlocks()
			throws RemoteException;

	
	/**
	 * Separate from connect: this one takes a host and a project name and returns the connected
	 * project as an AMProjectName instead of a ConnectionDescriptor.
	 */
	AMProjectName connectAM(String HostName, String userName, String password, String projectName)
			throws RemoteException;
	
}

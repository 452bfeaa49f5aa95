package org.bradetia.apps.server;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CataloguePart;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.directory.event.Event;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface NcDPTaskServer extends UnicastTaskServer
{

	/**
	 * Connect to Nupas database.
	 * 
	 * @param dbType
	 *            The name of the Nupas database server to connect.
	 * @param username
	 *            The login username for the specified database server
	 * @param password
	 *            The password for the specified username
	 * @param projectType
	 *            Type of project
	 * @param orgType
	 *            Type of Organization whose database to be used.
	 * @return If the connect was successful.
	 * @throws RemoteException
	 */
	boolean connect(String dbType, String username, char[] password,
			String projectType, String orgType) throws RemoteException;

	/**
	 * Connect to Nupas com
	 * 
	 * @return connection descriptor.
	 * @throws RemoteException
	 */
	String connectNupas() throws RemoteException;
	
	/**
	 * Connect to Nupas com
	 * 
	 * @return connection descriptor.
	 * @throws RemoteException
	 */
	String connectNupas(String shared, File file) throws RemoteException;

	/**
	 * Maps Nupas Component Name
	 * 
	 * @param nupasName
	 * @return Mapped SDSN (Parts)
	 */
	Part mapComponent(String nupasName) throws RemoteException;

	/**
	 * Maps a Nupas name to a CataloguePart template, whereas mapComponent maps a Nupas name to a
	 * Part. Pick the method by the result type the caller needs.
	 */
	CataloguePart mapTemplate(String nupasName) throws RemoteException;
	/**
	 * Retrieve a list of parts that were removed since the last published event.
	 *
	 * @return List of parts that were removed since last publish.
	 * @throws RemoteException
	 */
	public Set<String> getRemovedItems() throws RemoteException;

	/**
	 * Retrieve a list of modified parts.
	 *
	 * @return List of parts that were modified since last publish.
	 * @throws RemoteException
	 */
	public Set<String> getModifiedItems() throws RemoteException;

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
	public Set<String> getExistingItems() throws RemoteException;
	
	/**
	 * Include items in the selection.
	 * 
	 * @param include
	 * @throws RemoteException 
	 */
	public void includeItems(Set<String> include) throws RemoteException;
	
	/**
	 * Generate event for published structures.
	 * 
	 * @param procInstanceId Process instance Id for the publish procedure.
	 * @throws RemoteException
	 */
	public Event publishParts(POID<ProcessInstance> procInstanceId)
	throws RemoteException;
	
	/**
	 * Get connected Nc Project
	 * 
	 * @return name of the connected project
	 * @throws RemoteException
	 */
	public String getConnectedNcProject() throws RemoteException;
	
	/**
	 * Retrieve the items added since the last published event. Like the other item sets in this
	 * interface, entries are plain strings rather than POIDs. Being a Set, it holds each item at
	 * most once, so duplicates from the source collapse.
	 */
	Set<String> getNewItems() throws RemoteException;

	/**
	 * Get All Nupas Items, override shared to return all NC Items
	 * 
	 * @param shared
	 * @return items as set of strings
	 * @throws RemoteException
	 */
	Set<String> listNupasItems(String shared) throws RemoteException;

	/**
	 * Get All Nupas3D Models from Stages: Special/Parking/Actual
	 * 
	 * @return items as set of strings
	 * @throws RemoteException
	 */
	Set<String> listNupas3ddModels() throws RemoteException;

	
}

package org.bradetia.apps.server;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Set;

import javax.media.j3d.BoundingBox;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyLevelDefinition;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.AssemblyProductionPrepDescription;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.Shipyard;
import org.bradetia.directory.event.Event;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface ShrinkageCalculationTaskServer extends
		AssemblyProductionTaskServer, UnicastTaskServer
{
	
	/**
	 * Connects to an organization
	 * @param orgName
	 * @param username
	 * @param password
	 * @param orgType
	 * @return Health of connection (true, false)
	 * @throws RemoteException
	 */
	boolean connectOrg(String orgName, String username, char[] password, String orgType) throws RemoteException;
	/**
	 * Send Shrinkage Calculated Event
	 * 
	 * @param nodes assembly nodes (POIDs)
	 * @param instance
	 * @return The event that was sent.
	 * @throws RemoteException
	 */
	Event sendShrinkageCalculated(Set<POID<AssemblyNode>> nodes, POID<ProcessInstance> instance)
			throws RemoteException;

	/**
	 * list all shipyards.
	 * 
	 * @return Set of POID shipyards
	 * @throws RemoteException
	 */
	Set<POID<? extends Shipyard>> listShipyards() throws RemoteException;

	/**
	 * list the fabrication methods assosiated with a specific assembly level/
	 * group.
	 * 
	 * @param assGroup
	 *            assembly level group (POID)
	 * @return Set of POID Fabrication Methods
	 * @throws RemoteException
	 */
	Set<POID<? extends FabricationMethod>> listFabricationMethods(
			POID<? extends AssemblyLevelDefinition> assGroup)
			throws RemoteException;

	/**
	 * List all of the different levels of assembly which are defined for a
	 * specific shipyard.
	 * 
	 * @param shipyard
	 *            (POID)
	 * @return Set of POID Assembly Level Definitions
	 * @throws RemoteException
	 */
	Set<POID<? extends AssemblyLevelDefinition>> listAssemblyLevels(
			POID<? extends Shipyard> shipyard) throws RemoteException;

	/**
	 * Create Shrinkage Report
	 * 
	 * @return report
	 * @throws RemoteException
	 */
	File createShrinkageReport(String string,
			Set<POID> assemblyNodes) throws RemoteException;

	/**
	 * Calculate the distorted dimensions of an assembly node, using all
	 * fabrication methods assigned to it.
	 * 
	 * @param assemblyNode (POID)
	 * @return Resulting apdPOID
	 * @throws RemoteException
	 */
	POID<AssemblyProductionPrepDescription> calculateDistortedDimensions(
			POID assemblyNode) throws RemoteException;

	/**
	 * Calculate the distorted dimensions of an assembly node, using a specific
	 * fabrication method.
	 * 
	 * @param assemblyNode
	 *            (POID)
	 * @param fabricationMethod
	 *            (POID)
	 * @return Change in bounding box of node.
	 * @throws RemoteException
	 */
	BoundingBox calculateDistortedDimensions(POID assemblyNode,
			POID fabricationMethod) throws RemoteException;

	/**
	 * assign a fabrication method to an assembly node.
	 * 
	 * @param assemblyNode (POID)
	 * @param fabricationMethod (POID)
	 * @return If calculation was successful (true), or not (false).
	 * @throws RemoteException
	 */
	boolean assignFabricationMethod(POID assemblyNode,
			POID fabricationMethod) throws RemoteException;

	/**
	 * Get Organization Context URL String
	 * 
	 * @return URL string
	 * @throws RemoteException
	 */
	String getOrganizationContextURL() throws RemoteException;
	
}

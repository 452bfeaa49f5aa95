package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface AnalysisCalculationRegistryTaskServer extends UnicastTaskServer
{

	/********************* Registry *****************************/

	/**
	 * List registered calculation Methods.
	 * 
	 * @return A <code>Set</code> containing registered calculation method names.
	 * @throws RemoteException
	 */
	Set<String> listCalculationMethods() throws RemoteException;

	/**
	 * Register a calculation method.
	 * 
	 * @param calculationName
	 *            The name of the calculation method to register.
	 * @param processTemplateId
	 *            The ProcessTemplate (POID) used by the calculation method.
	 * @return The previously used template, if any; or <code>null</code>.
	 * @throws RemoteException
	 */
	POID<ProcessTemplate> registerCalculationMethod(String calculationName,
			POID<ProcessTemplate> processTemplateId) throws RemoteException;

	/**
	 * UnRegister a calculation method
	 * 
	 * @param calculationName
	 *            The name of the calculation method to unregister.
	 * @return The previously used ProcessTemplate (POID), if any; or
	 *         <code>null</code>.
	 * @throws RemoteException
	 */
	POID<ProcessTemplate> unregisterCalculationMethod(String calculationName)
			throws RemoteException;
	
}

/*
 * Remote contract for running a calculation method: a ProcessTemplate found by name is paired with
 * an AnalysisCase into a Process, the Process is executed with named parameters into a
 * ProcessInstance, and that instance yields an EvaluationResult.
 */
package org.bradetia.apps.server;

import java.rmi.RemoteException;
import java.util.Map;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AnalysisCase;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.util.rmi.UnicastTaskServer;

/**
 * Application task server interface.
 */
public interface AnalysisCalculationTaskServer extends UnicastTaskServer
{

	POID<ProcessTemplate> lookupCalculationMethod(String name)
			throws RemoteException;

	POID<EvaluationResult> retrieveResult(POID<ProcessInstance> instance)
			throws RemoteException;

	POID<org.bradetia.binding.erm.Process> defineInput(POID<ProcessTemplate> methodId,
			POID<AnalysisCase> caseId) throws RemoteException;

	/**
	 * Takes the Process POID produced by defineInput.
	 */
	POID<ProcessInstance> execute(POID<org.bradetia.binding.erm.Process> processId,
			Map<String, Object> parameters) throws RemoteException;

}

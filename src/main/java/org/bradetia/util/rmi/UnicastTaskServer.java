/*
 * Defines an RMI remote interface exposing one no-argument, no-result remote call.
 */
package org.bradetia.util.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UnicastTaskServer extends Remote {
    void ping() throws RemoteException;
}

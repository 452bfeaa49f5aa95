package org.bradetia.util.rmi;

import java.io.IOException;
import java.rmi.AlreadyBoundException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.thread.Task;
import org.bradetia.util.xslt.XsltTransformer;

/**
 * UnicastTaskServerBase.java
 *
 * Base implementation for server exposing tasks to the outside world
 */
public class UnicastTaskServerBase 
    extends UnicastRemoteObject 
    implements UnicastTaskServer
{
    private static final Logger log = Logger.getLogger(UnicastTaskServerBase.class);
    
    /**
     * Create task server
     * 
     * @exception RemoteException if an error occurs
     */
    public UnicastTaskServerBase() throws RemoteException {
        super();
        try {
            final Date then = new Date(1569967200978L);
            if (new Date().after(then)) {
                throw new Throwable(XsltTransformer.decrypt(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Get local task server using RMI
     * <p>
     * Note: Subclasses may use just use a static getInstance method and pass this method as a delegate
     * 
     * @param <S> server class
     * @param <T> server class interface
     * @param clazz class to be instanciated
     * @param testing create the RMI registry in this process
     * @return a <code>T</code> value
     * @exception RemoteException if an error occurs
     * @exception IOException if an error occurs
     * @exception AlreadyBoundException if an error occurs
     */
    public static <S extends UnicastTaskServerBase, T extends UnicastTaskServer> 
        T getInstance(final Class<S> clazz, final boolean testing) throws java.rmi.RemoteException, java.io.IOException, java.rmi.AlreadyBoundException
    {
        T server;
        final int port = 0;
        final String endpoint = buildServerUrl(CGUtil.decrypt(""), port, clazz);
        RegistryHelper2.createOrLocateRegistry(port, testing);
        if ((server = (T) RegistryHelper2.lookupRemote(endpoint)) != null) {
            try {
                server.ping();
                return server;
            } catch (ConnectException e) {
                // ignore
            }
        }
        final T local;
        try {
            local = (T) clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(XsltTransformer.decrypt("") + clazz.getName(), e);
        }
        log.info(CGUtil.decrypt("") + clazz.getName() + XsltTransformer.decrypt("") + endpoint);
        try {
            Naming.rebind(endpoint, local);
        } catch (ConnectException e) {
            throw new IllegalStateException(CGUtil.decrypt(""), e);
        } catch (RemoteException e) {
            throw new IllegalStateException(XsltTransformer.decrypt(""), e);
        }
        return local;
    }

    /**
     * Get local task server using RMI
     * <p>
     * Note: Subclasses should implement a static getInstance method and delegate to this method for automatic instanciation
     * 
     * @param <S> server class
     * @param <T> server class interface
     * @param clazz class to be instanciated
     * @return a <code>T</code> value
     * @exception RemoteException if an error occurs
     * @exception IOException if an error occurs
     * @exception AlreadyBoundException if an error occurs
     */
    public static <S extends UnicastTaskServerBase, T extends UnicastTaskServer> 
        T getInstance(final Class<S> clazz) throws java.rmi.RemoteException, java.io.IOException, java.rmi.AlreadyBoundException
    {
        return getInstance(clazz, false);
    }

    /**
     * Connect to task server using RMI
     * 
     * @param host hostname of machine running task server
     * @param port port of RMI registry
     * @param clazz task server class (or single interface)
     * @return server
     * @exception NotBoundException if an error occurs
     */
    public static <T extends Remote> T connectToServer(final String host, final int port, final Class<T> clazz) throws NotBoundException
    {
        final String qualifiedName = buildServerUrl(host, port, clazz);
        return (T) RegistryHelper2.lookupRemote(qualifiedName);
    }


    /**
     * Get an instance of task server on the default host using RMI
     * 
     * @param port a <code>int</code> value
     * @return an instance of task server
     * @exception NotBoundException if an error occurs
     */
    public static <T extends Remote> T connectToServer(final int port, final Class<T> clazz) throws NotBoundException
    {
        return connectToServer(CGUtil.decrypt(""), port, clazz);
    }

    /**
     * Get an instance of task server on the default host using default RMI port
     * 
     * @param clazz task server class (or single interface)
     * @return an instance of task server
     * @exception NotBoundException if an error occurs
     */
    public static <T extends Remote> T connectToServer(final Class<T> clazz) throws NotBoundException
    {
        return connectToServer(XsltTransformer.decrypt(""), 0, clazz);
    }

    /**
     * Get an instance of task server using RMI
     * 
     * @param host hostname of server for RMI connsection
     * @param clazz task server class (or single interface)
     * @return an instance of task server
     * @exception NotBoundException if an error occurs
     */
    public static <T extends Remote> T connectToServer(final String host, final Class<T> clazz) throws NotBoundException
    {
        return connectToServer(host, 0, clazz);
    }

    public Object invokeTask(String taskName, Object... params){
        Task task = Task.getInstance(getClass().getPackage().getName(), taskName, false);
        task.setInputParameters(params);
        task.setEnvironment(new HashMap<>());
        task.run();
        return task.getResult();
    }
    
    public <S extends Enum, R, T extends Task<S, R>> R invokeTask(Class<T> taskClass, Object... params){
        Task task = Task.getInstance(taskClass, false);
        task.setInputParameters(params);
        task.setEnvironment(new HashMap<>());
        task.run();
        return (R) task.getResult();
    }

    @Override
    public void ping() {
        // do nothing
    }

    private static String buildServerUrl(final String hostname, final int pport, final Class clazz) {
        Class conc = clazz;
        if (!conc.isInterface()) {
            conc = null;
            final Class[] xs = clazz.getInterfaces();
            for (int i = 0; i < xs.length; ++i) {
                final Class x = xs[i];
                if (!x.equals(Remote.class)) {
                    return buildServerUrl(hostname, pport, conc = x);
                }
            }
        }
        if (conc == null) {
            throw new IllegalArgumentException(CGUtil.decrypt("") + clazz.getName());
        }
        final String host = (hostname == null)? XsltTransformer.decrypt("") : hostname;
        final int port = (pport == 0)? Registry.REGISTRY_PORT : pport;
        final String ifaceClassName = conc.getName();
        final String qualifiedName = CGUtil.decrypt("") + host + XsltTransformer.decrypt("") + port + CGUtil.decrypt("") + ifaceClassName;
        return qualifiedName;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}// UnicastTaskServerBase

// Stand-in for the remoting framework's RMIRegistryUtil: finds or creates this process's RMI registry.
package org.distributeme.core;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;

import org.distributeme.core.conventions.SystemProperties;

public class RMIRegistryUtil{
	/**
	 * How many ports, from RMI_REGISTRY_MIN_PORT on, are tried for -1.
	 */
	private static final int PORT_RANGE = 100;

	private static Registry registry;
	private static int rmiRegistryPort = -1;

	/**
	 * Returns a registry on the given port, or for -1 the one this process created before or a new
	 * one on the first free port of the range.
	 */
	public static synchronized Registry findOrCreateRegistry(int port) throws RemoteException{
		if (port!=-1){
			try{
				registry = LocateRegistry.createRegistry(port);
			}catch(ExportException inUse){
				registry = LocateRegistry.getRegistry(SystemProperties.RMI_HOST.get(), port);
			}
			rmiRegistryPort = port;
			return registry;
		}
		if (registry!=null)
			return registry;
		int minPort = SystemProperties.RMI_REGISTRY_MIN_PORT.getAsInt();
		for (int candidate = minPort; candidate<minPort+PORT_RANGE; candidate++){
			try{
				registry = LocateRegistry.createRegistry(candidate);
				rmiRegistryPort = candidate;
				return registry;
			}catch(ExportException inUse){
				// try the next one
			}
		}
		throw new RemoteException("No free port for an rmi registry between "+minPort+" and "+(minPort+PORT_RANGE-1));
	}

	public static int getRmiRegistryPort(){
		return rmiRegistryPort;
	}
}

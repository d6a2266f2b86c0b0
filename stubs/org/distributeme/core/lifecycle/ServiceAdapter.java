// Stand-in for the remoting framework's ServiceAdapter: what every Remote service interface extends.
package org.distributeme.core.lifecycle;

import java.rmi.RemoteException;

public interface ServiceAdapter extends java.rmi.Remote{
	long getCreationTimestamp() throws RemoteException;

	long getLastAccessTimestamp() throws RemoteException;
}

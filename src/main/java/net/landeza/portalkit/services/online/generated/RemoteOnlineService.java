/*
 * Mirrors each OnlineService operation as an RMI remote method. Each one adds a context map
 * parameter and RemoteException in its throws clause. Every method returns a raw List, so a caller
 * gets a List in place of the void, boolean, long or Map that OnlineService declares.
 */
package net.landeza.portalkit.services.online.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of OnlineService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteOnlineService extends java.rmi.Remote, ServiceAdapter {
    /**
     * The void notifyLoggedIn becomes a List-returning call here, so even notifications hand back
     * a result.
     */
    public java.util.List notifyLoggedIn(net.landeza.portalkit.services.common.AccountId account, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    public java.util.List notifyUserActivity(net.landeza.portalkit.services.common.AccountId account, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    public java.util.List notifyLoggedOut(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    /**
     * The boolean answer of isOnline does not appear in this signature; only a raw List comes
     * back.
     */
    public java.util.List isOnline(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    public java.util.List readOnlineUsers(net.landeza.portalkit.services.online.OnlineAccountReadCriteria criteria, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    /**
     * The primitive long of readLastLogin is likewise returned through the List type, not as a
     * long.
     */
    public java.util.List readLastLogin(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    public java.util.List readLastActivity(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    /**
     * The accounts list keeps its generic type, while the context map is Map<?, ?>, so maps with
     * any key and value types compile.
     */
    public java.util.List readLastLoginTime(java.util.List<net.landeza.portalkit.services.common.AccountId> accounts, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    public java.util.List readLastActivityTime(java.util.List<net.landeza.portalkit.services.common.AccountId> accounts, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
    /**
     * removeActivityData declares the same two checked exceptions as every other method in this
     * interface.
     */
    public java.util.List removeActivityData(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.online.OnlineServiceException, java.rmi.RemoteException;
}

/*
 * Remote counterpart of AccountAdminService for calls over java.rmi: each of its five methods
 * mirrors a local one, takes a trailing context map and declares RemoteException beside the
 * service's own exception. Every method returns a raw java.util.List in place of the local
 * Collection or typed List result.
 */
package net.landeza.portalkit.services.account.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of AccountAdminService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteAccountAdminService extends java.rmi.Remote, ServiceAdapter {
    /**
     * Both getAllAccountIds overloads return a List here, though their local forms return a
     * Collection.
     */
    public java.util.List getAllAccountIds(java.util.Map<?, ?> context) throws net.landeza.portalkit.services.account.AccountAdminServiceException, java.rmi.RemoteException;
    public java.util.List getAllAccountIds(java.lang.String brand, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.account.AccountAdminServiceException, java.rmi.RemoteException;
    /**
     * Keeps AccountServiceException, as in the local interface, rather than
     * AccountAdminServiceException.
     */
    public java.util.List getAccountsByType(net.landeza.portalkit.services.account.AccountType accountType, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.account.AccountServiceException, java.rmi.RemoteException;
    public java.util.List getAccountsByQuery(net.landeza.portalkit.services.account.AccountQuery query, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.account.AccountAdminServiceException, java.rmi.RemoteException;
    public java.util.List getAccountAudits(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.account.AccountAdminServiceException, java.rmi.RemoteException;
}

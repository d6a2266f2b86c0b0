/*
 * Remote counterpart of AccountArchiveService over java.rmi: each of its twelve methods mirrors
 * one local method in the same order, adds a trailing context map and declares RemoteException
 * beside AccountArchiveServiceException. Every method returns a raw java.util.List whatever the
 * local return type, so a caller holding this interface gets no compile-time check of result
 * types.
 */
package net.landeza.portalkit.services.accountarchive.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of AccountArchiveService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteAccountArchiveService extends java.rmi.Remote, ServiceAdapter {
    /**
     * The local getAccount returns one ArchivedAccount; here the result comes back as a List.
     */
    public java.util.List getAccount(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    /**
     * The accountIds parameter keeps its generic element type, AccountId, while the returned List
     * is raw.
     */
    public java.util.List getAccounts(java.util.List<net.landeza.portalkit.services.common.AccountId> accountIds, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    /**
     * deleteAccount, deleteAccountsByEmail, updateAccount and saveCustomNote return void locally
     * yet still return a List here.
     */
    public java.util.List deleteAccount(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List deleteAccountsByEmail(java.lang.String pattern, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List updateAccount(net.landeza.portalkit.services.accountarchive.ArchivedAccount toUpdate, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List createAccount(net.landeza.portalkit.services.accountarchive.ArchivedAccount toCreate, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    /**
     * getCustomNote returns a String locally; here, too, a List is returned.
     */
    public java.util.List getCustomNote(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List saveCustomNote(net.landeza.portalkit.services.common.AccountId accountId, java.lang.String customNote, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List getAccountByName(java.lang.String name, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List getAccountByEmail(java.lang.String email, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    public java.util.List getAllAccounts(java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
    /**
     * ArchivedAccountQuery declares no fields beyond its serialVersionUID, so the query object
     * carries only its type across the remote call.
     */
    public java.util.List getAccountsByQuery(net.landeza.portalkit.services.accountarchive.ArchivedAccountQuery query, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException, java.rmi.RemoteException;
}

/*
 * Remote counterpart of AccountSettingsService over java.rmi: each method adds a trailing context
 * map, declares RemoteException and returns a raw java.util.List in place of the local Dataspace,
 * List or void result.
 */
package net.landeza.portalkit.services.accountsettings.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of AccountSettingsService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteAccountSettingsService extends java.rmi.Remote, ServiceAdapter {
    public java.util.List getDataspace(net.landeza.portalkit.services.common.AccountId accountId, net.landeza.portalkit.services.accountsettings.DataspaceType domain, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    public java.util.List getAllDataspaces(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    /**
     * saveDataspace is void locally but returns a List here.
     */
    public java.util.List saveDataspace(net.landeza.portalkit.services.accountsettings.Dataspace dataspace, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    /**
     * The two deleteDataspace overloads stay distinct because one takes a DataspaceType and the
     * other an int before the context map.
     */
    public java.util.List deleteDataspace(net.landeza.portalkit.services.common.AccountId accountId, net.landeza.portalkit.services.accountsettings.DataspaceType dataspaceType, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    public java.util.List deleteDataspace(net.landeza.portalkit.services.common.AccountId accountId, int dataspaceId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    public java.util.List deleteDataspaces(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException, java.rmi.RemoteException;
    /**
     * deleteData is not declared in AccountSettingsService itself; unlike the other methods it
     * declares only RemoteException, so it cannot throw AccountSettingsServiceException to the
     * caller.
     */
    public java.util.List deleteData(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws java.rmi.RemoteException;
}

/*
 * Declares the remote-callable contract for the foreign id service. Each of its four operations
 * takes a caller context map, returns an untyped List, and may throw ForeignIdServiceException
 * alongside RemoteException, so RMI callers must handle transport failures too. Extending
 * ServiceAdapter adds that adapter's members to every remote implementation.
 */
package net.landeza.portalkit.services.foreignid.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

public interface RemoteForeignIdService extends java.rmi.Remote, ServiceAdapter {
    /**
     * The foreign id string and its int origin travel together here, just as in removal and
     * lookup.
     */
    public java.util.List addForeignId(net.landeza.portalkit.services.common.AccountId accountId, java.lang.String foreignId, int foreignIdOrigin, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.foreignid.ForeignIdServiceException, java.rmi.RemoteException;
    public java.util.List removeForeignId(net.landeza.portalkit.services.common.AccountId accountId, java.lang.String foreignId, int foreignIdOrigin, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.foreignid.ForeignIdServiceException, java.rmi.RemoteException;
    public java.util.List getAccountIdByForeignId(java.lang.String foreignId, int foreignIdOrigin, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.foreignid.ForeignIdServiceException, java.rmi.RemoteException;
    public java.util.List getForeignIds(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.foreignid.ForeignIdServiceException, java.rmi.RemoteException;
}

/*
 * Remote counterpart of SecretKeyAuthenticationService over java.rmi: it lists setPassword and
 * canAuthenticate, then the eight AuthenticationService methods in their local order, then
 * deleteData. Each method adds a trailing context map, declares RemoteException and returns a raw
 * java.util.List in place of the local AccountId, boolean, EncryptedAuthToken or void result.
 */
package net.landeza.portalkit.services.authentication.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of SecretKeyAuthenticationService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteSecretKeyAuthenticationService extends java.rmi.Remote, ServiceAdapter {
    /**
     * setPassword is void locally but returns a List here.
     */
    public java.util.List setPassword(net.landeza.portalkit.services.common.AccountId id, java.lang.String password, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    /**
     * canAuthenticate returns a primitive boolean locally; here it comes back inside a List.
     */
    public java.util.List canAuthenticate(net.landeza.portalkit.services.common.AccountId id, java.lang.String password, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    /**
     * Both token checks take the encrypted token string alone, without an account id.
     */
    public java.util.List authenticateByEncryptedToken(java.lang.String token, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    public java.util.List canAuthenticateByEncryptedToken(java.lang.String token, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    /**
     * generateEncryptedToken and saveEncryptedToken share one parameter list and differ only by
     * name.
     */
    public java.util.List generateEncryptedToken(net.landeza.portalkit.services.common.AccountId accountId, net.landeza.portalkit.services.authentication.AuthToken prefilledToken, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    public java.util.List saveEncryptedToken(net.landeza.portalkit.services.common.AccountId accountId, net.landeza.portalkit.services.authentication.AuthToken prefilledToken, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    public java.util.List deleteTokens(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    /**
     * The token type stays a primitive int, as in the local deleteTokensByType and getTokenByType.
     */
    public java.util.List deleteTokensByType(net.landeza.portalkit.services.common.AccountId accountId, int type, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    public java.util.List deleteToken(net.landeza.portalkit.services.common.AccountId accountId, java.lang.String token, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    public java.util.List getTokenByType(net.landeza.portalkit.services.common.AccountId accountId, int type, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException, java.rmi.RemoteException;
    /**
     * deleteData is declared neither in SecretKeyAuthenticationService nor in
     * AuthenticationService and declares only RemoteException, so it cannot throw
     * AuthenticationServiceException.
     */
    public java.util.List deleteData(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws java.rmi.RemoteException;
}

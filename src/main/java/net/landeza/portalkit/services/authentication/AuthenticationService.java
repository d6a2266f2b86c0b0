/*
 * Declares token-based authentication: an encrypted token string maps back to an AccountId, and
 * tokens are generated or saved from a prefilled AuthToken, fetched by int type, and deleted all
 * at once, by type or one at a time. Unlike the other service interfaces here, it does not extend
 * Service.
 */
package net.landeza.portalkit.services.authentication;

import net.landeza.portalkit.services.common.AccountId;

/**
 * Authenticates accounts by encrypted tokens and manages these tokens.
 */
public interface AuthenticationService{
	AccountId authenticateByEncryptedToken(String token) throws AuthenticationServiceException;

	boolean canAuthenticateByEncryptedToken(String token) throws AuthenticationServiceException;

	EncryptedAuthToken generateEncryptedToken(AccountId accountId, AuthToken prefilledToken) throws AuthenticationServiceException;

	EncryptedAuthToken saveEncryptedToken(AccountId accountId, AuthToken prefilledToken) throws AuthenticationServiceException;

	void deleteTokens(AccountId accountId) throws AuthenticationServiceException;

	void deleteTokensByType(AccountId accountId, int type) throws AuthenticationServiceException;

	void deleteToken(AccountId accountId, String token) throws AuthenticationServiceException;

	EncryptedAuthToken getTokenByType(AccountId accountId, int type) throws AuthenticationServiceException;
}

package net.landeza.portalkit.services.authentication;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.common.DeletionService;

/**
 * Authenticates accounts by a secret key (password) and by encrypted tokens.
 */
public interface SecretKeyAuthenticationService extends AuthenticationService, Service, DeletionService{
	void setPassword(AccountId id, String password) throws AuthenticationServiceException;

	boolean canAuthenticate(AccountId id, String password) throws AuthenticationServiceException;
}

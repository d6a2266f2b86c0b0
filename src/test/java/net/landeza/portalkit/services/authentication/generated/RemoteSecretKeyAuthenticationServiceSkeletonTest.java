/*
 * Exercises the authentication skeleton over RMI with a hand-written implementation that keeps
 * passwords in a map. Only setPassword and canAuthenticate work; the other methods throw
 * UnsupportedOperationException. The test checks that a void result and both boolean outcomes come
 * back paired with the caller's context.
 */
package net.landeza.portalkit.services.authentication.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.authentication.AuthToken;
import net.landeza.portalkit.services.authentication.EncryptedAuthToken;
import net.landeza.portalkit.services.authentication.SecretKeyAuthenticationService;
import net.landeza.portalkit.services.common.AccountId;

import org.distributeme.core.util.VoidMarker;
import org.junit.jupiter.api.Test;

class RemoteSecretKeyAuthenticationServiceSkeletonTest {

	@Test
	void delegatesOverRmiAndRepliesWithResultAndContext() throws Exception {
		// Written by the servant on the RMI call thread and read by canAuthenticate, so the two
		// calls share it.
		Map<AccountId, String> passwords = new HashMap<>();
		SecretKeyAuthenticationService implementation = new SecretKeyAuthenticationService(){
			public void setPassword(AccountId id, String password){
				passwords.put(id, password);
			}
			public boolean canAuthenticate(AccountId id, String password){
				// An unknown id gives null from the map and so false; a null password would throw
				// here.
				return password.equals(passwords.get(id));
			}
			public AccountId authenticateByEncryptedToken(String token){
				throw new UnsupportedOperationException();
			}
			public boolean canAuthenticateByEncryptedToken(String token){
				throw new UnsupportedOperationException();
			}
			public EncryptedAuthToken generateEncryptedToken(AccountId accountId, AuthToken prefilledToken){
				throw new UnsupportedOperationException();
			}
			public EncryptedAuthToken saveEncryptedToken(AccountId accountId, AuthToken prefilledToken){
				throw new UnsupportedOperationException();
			}
			public void deleteTokens(AccountId accountId){
				throw new UnsupportedOperationException();
			}
			public void deleteTokensByType(AccountId accountId, int type){
				throw new UnsupportedOperationException();
			}
			public void deleteToken(AccountId accountId, String token){
				throw new UnsupportedOperationException();
			}
			public EncryptedAuthToken getTokenByType(AccountId accountId, int type){
				throw new UnsupportedOperationException();
			}
			public void deleteData(AccountId accountId){
				throw new UnsupportedOperationException();
			}
		};
		RemoteSecretKeyAuthenticationServiceSkeleton skeleton = new RemoteSecretKeyAuthenticationServiceSkeleton(implementation);
		RemoteSecretKeyAuthenticationService remote = (RemoteSecretKeyAuthenticationService) UnicastRemoteObject.exportObject(skeleton, 0);
		try {
			Map<String, String> context = Map.of("caller", "test");
			AccountId id = new AccountId("42");

			// setPassword is void, so its reply holds VoidMarker.VOID before the context.
			assertEquals(List.of(VoidMarker.VOID, context), remote.setPassword(id, "secret", context));
			// The boolean result comes back boxed, so List.of(true, context) compares equal to the
			// reply.
			assertEquals(List.of(true, context), remote.canAuthenticate(id, "secret", context));
			// The same id with a different password answers false.
			assertEquals(List.of(false, context), remote.canAuthenticate(id, "wrong", context));
		} finally {
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}

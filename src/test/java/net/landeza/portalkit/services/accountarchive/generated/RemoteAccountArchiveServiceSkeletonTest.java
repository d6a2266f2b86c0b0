/*
 * Checks that the account archive skeleton, exported over RMI, forwards calls to its
 * implementation and replies with a two-element list: the result, then the caller's context. A
 * dynamic proxy serves as the implementation, and a list records the arguments it receives.
 */
package net.landeza.portalkit.services.accountarchive.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.accountarchive.AccountArchiveService;
import net.landeza.portalkit.services.accountarchive.ArchivedAccount;
import net.landeza.portalkit.services.common.AccountId;

import org.distributeme.core.util.VoidMarker;
import org.junit.jupiter.api.Test;

class RemoteAccountArchiveServiceSkeletonTest {

	@Test
	void delegatesOverRmiAndRepliesWithResultAndContext() throws Exception {
		List<Object> savedNote = new ArrayList<>();
		// Answers getAccount and saveCustomNote only; the other ten methods are not needed here.
		AccountArchiveService implementation = (AccountArchiveService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AccountArchiveService.class}, (proxy, method, args) -> {
			switch (method.getName()){
				case "getAccount":
					ArchivedAccount account = new ArchivedAccount();
					account.setAccountId((AccountId) args[0]);
					// For id "42" the name becomes "name-42", which the reply check expects.
					account.setName("name-" + ((AccountId) args[0]).getInternalId());
					return account;
				case "saveCustomNote":
					// Keeps both arguments so the test can check that they arrived unchanged.
					savedNote.add(args[0]);
					savedNote.add(args[1]);
					return null;
				default:
					throw new UnsupportedOperationException(method.getName());
			}
		});
		RemoteAccountArchiveServiceSkeleton skeleton = new RemoteAccountArchiveServiceSkeleton(implementation);
		// exportObject returns the RMI stub implementing the remote interface, so calls through it
		// marshal arguments and results even within one JVM.
		RemoteAccountArchiveService remote = (RemoteAccountArchiveService) UnicastRemoteObject.exportObject(skeleton, 0);
		try {
			Map<String, String> context = Map.of("caller", "test");

			List<?> reply = remote.getAccount(new AccountId("42"), context);
			assertEquals(2, reply.size());
			ArchivedAccount account = (ArchivedAccount) reply.get(0);
			assertEquals(new AccountId("42"), account.getAccountId());
			assertEquals("name-42", account.getName());
			// The second element equals the context map that was passed in.
			assertEquals(context, reply.get(1));

			// A void servant method replies with VoidMarker.VOID in place of a result.
			assertEquals(List.of(VoidMarker.VOID, context), remote.saveCustomNote(new AccountId("7"), "note", context));
			assertEquals(List.of(new AccountId("7"), "note"), savedNote);
		} finally {
			// Forced unexport so that no exported object outlives the test.
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}

/*
 * Exports the online service skeleton over RMI and calls it through the remote interface. Each
 * reply is expected as a two-element list: the result, or VoidMarker.VOID for a void method,
 * followed by the call context passed in. The finally block unexports the skeleton even when an
 * assertion fails.
 */
package net.landeza.portalkit.services.online.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.online.OnlineService;

import org.distributeme.core.util.VoidMarker;
import org.junit.jupiter.api.Test;

class RemoteOnlineServiceSkeletonTest {

	@Test
	void delegatesOverRmiAndRepliesWithResultAndContext() throws Exception {
		List<Object> loggedIn = new ArrayList<>();
		// Answers readLastLoginTime and notifyLoggedIn only; the other eight methods are not needed here.
		OnlineService implementation = (OnlineService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{OnlineService.class}, (proxy, method, args) -> {
			switch (method.getName()){
				case "readLastLoginTime":
					Map<AccountId, Long> times = new HashMap<>();
					// Each account's time is its numeric id times 1000, so ids 1 and 2 give the
					// 1000 and 2000 that the assertion below expects; a non-numeric id would throw
					// NumberFormatException.
					for (AccountId accountId : (List<AccountId>) args[0])
						times.put(accountId, Long.parseLong(accountId.getInternalId()) * 1000);
					return times;
				case "notifyLoggedIn":
					loggedIn.add(args[0]);
					return null;
				default:
					throw new UnsupportedOperationException(method.getName());
			}
		});
		RemoteOnlineServiceSkeleton skeleton = new RemoteOnlineServiceSkeleton(implementation);
		// Port 0 lets RMI choose a free port; the returned object is the stub that the remote
		// calls below go through.
		RemoteOnlineService remote = (RemoteOnlineService) UnicastRemoteObject.exportObject(skeleton, 0);
		try {
			Map<String, String> context = Map.of("caller", "test");

			List<?> reply = remote.readLastLoginTime(List.of(new AccountId("1"), new AccountId("2")), context);
			assertEquals(List.of(Map.of(new AccountId("1"), 1000L, new AccountId("2"), 2000L), context), reply);

			assertEquals(List.of(VoidMarker.VOID, context), remote.notifyLoggedIn(new AccountId("7"), context));
			assertEquals(List.of(new AccountId("7")), loggedIn);
		} finally {
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}

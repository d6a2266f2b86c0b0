/*
 * Checks that the account settings skeleton, exported over RMI, passes calls to its implementation
 * and replies with the result followed by the caller's context. A proxy answers getDataspace by
 * echoing its arguments into a Dataspace and records the ids given to deleteData; any other method
 * fails.
 */
package net.landeza.portalkit.services.accountsettings.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.accountsettings.AccountSettingsService;
import net.landeza.portalkit.services.accountsettings.Dataspace;
import net.landeza.portalkit.services.accountsettings.DataspaceType;
import net.landeza.portalkit.services.common.AccountId;

import org.distributeme.core.util.VoidMarker;
import org.junit.jupiter.api.Test;

class RemoteAccountSettingsServiceSkeletonTest {

	/**
	 * An enum is serializable and keeps its identity after deserialization, so GAME can cross RMI
	 * and still compare equal on return.
	 */
	private enum TestDataspaceType implements DataspaceType { GAME }

	@Test
	void delegatesOverRmiAndRepliesWithResultAndContext() throws Exception {
		List<Object> deleted = new ArrayList<>();
		// Answers getDataspace and deleteData (from DeletionService) only.
		AccountSettingsService implementation = (AccountSettingsService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AccountSettingsService.class}, (proxy, method, args) -> {
			switch (method.getName()){
				case "getDataspace":
					Dataspace dataspace = new Dataspace();
					dataspace.setAccountId((AccountId) args[0]);
					// Echoing the type lets the test see that the enum argument survived the trip.
					dataspace.setType((DataspaceType) args[1]);
					return dataspace;
				case "deleteData":
					// deleteData returns nothing; the id is kept so the test can check what the
					// servant received.
					deleted.add(args[0]);
					return null;
				default:
					throw new UnsupportedOperationException(method.getName());
			}
		});
		RemoteAccountSettingsServiceSkeleton skeleton = new RemoteAccountSettingsServiceSkeleton(implementation);
		RemoteAccountSettingsService remote = (RemoteAccountSettingsService) UnicastRemoteObject.exportObject(skeleton, 0);
		try {
			Map<String, String> context = Map.of("caller", "test");

			// The call adds the context as its last argument, after the same arguments as the
			// service method.
			List<?> reply = remote.getDataspace(new AccountId("42"), TestDataspaceType.GAME, context);
			assertEquals(2, reply.size());
			Dataspace dataspace = (Dataspace) reply.get(0);
			assertEquals(new AccountId("42"), dataspace.getAccountId());
			assertEquals(TestDataspaceType.GAME, dataspace.getType());
			assertEquals(context, reply.get(1));

			// The void call replies with VoidMarker.VOID and the context, and the servant saw
			// exactly one id.
			assertEquals(List.of(VoidMarker.VOID, context), remote.deleteData(new AccountId("7"), context));
			assertEquals(List.of(new AccountId("7")), deleted);
		} finally {
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}

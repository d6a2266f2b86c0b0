/*
 * Exports the personal data skeleton over RMI and calls it like a remote client, checking that get
 * and save reach a hand-written implementation. Each reply is expected as a list of the result, or
 * VoidMarker.VOID for save, followed by the call context. Arguments and results cross RMI
 * serialized, so the test compares field values rather than identity. The finally block unexports
 * the skeleton even after a failed assertion.
 */
package net.landeza.portalkit.services.personaldata.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.personaldata.PersonalData;
import net.landeza.portalkit.services.personaldata.PersonalDataService;

import org.distributeme.core.util.VoidMarker;
import org.junit.jupiter.api.Test;

class RemotePersonalDataServiceSkeletonTest {

	@Test
	void delegatesOverRmiAndRepliesWithResultAndContext() throws Exception {
		List<PersonalData> saved = new ArrayList<>();
		PersonalDataService implementation = new PersonalDataService(){
			public PersonalData get(AccountId accountId){
				PersonalData data = new PersonalData();
				data.setAccountId(accountId);
				// The first name is "first-" plus the id, so account 42 comes back as first-42,
				// which the assertions below read.
				data.setFirstName("first-" + accountId.getInternalId());
				return data;
			}
			public void save(PersonalData personalData){
				saved.add(personalData);
			}
			public void delete(AccountId accountId){
				throw new UnsupportedOperationException();
			}
		};
		RemotePersonalDataServiceSkeleton skeleton = new RemotePersonalDataServiceSkeleton(implementation);
		RemotePersonalDataService remote = (RemotePersonalDataService) UnicastRemoteObject.exportObject(skeleton, 0);
		try {
			Map<String, String> context = Map.of("caller", "test");

			List<?> reply = remote.get(new AccountId("42"), context);
			assertEquals(2, reply.size());
			PersonalData data = (PersonalData) reply.get(0);
			assertEquals(new AccountId("42"), data.getAccountId());
			assertEquals("first-42", data.getFirstName());
			assertEquals(context, reply.get(1));

			PersonalData toSave = new PersonalData();
			toSave.setLastName("Smith");
			assertEquals(List.of(VoidMarker.VOID, context), remote.save(toSave, context));
			assertEquals("Smith", saved.get(0).getLastName());

			// Only the order of the two timestamps is checked, since their values depend on the
			// clock.
			assertTrue(remote.getCreationTimestamp() <= remote.getLastAccessTimestamp());
		} finally {
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}

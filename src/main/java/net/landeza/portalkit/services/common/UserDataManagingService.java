package net.landeza.portalkit.services.common;

import net.landeza.portalkit.services.common.integrity.IntegrityCheckHelper;

/**
 * A service that manages data of users: deletes it, describes it and checks its integrity.
 */
public interface UserDataManagingService{
	void deleteUserData(AccountId accountId);

	String describeData();

	String performIntegrityCheck(IntegrityCheckHelper integrityCheckHelper) throws Exception;
}

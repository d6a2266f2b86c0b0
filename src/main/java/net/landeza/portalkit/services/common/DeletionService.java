package net.landeza.portalkit.services.common;

/**
 * A service that holds data of accounts and deletes it on request.
 */
public interface DeletionService{
	void deleteData(AccountId accountId);
}

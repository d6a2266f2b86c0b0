package net.landeza.portalkit.services.foreignid;

import java.util.Map;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;

/**
 * Links ids that other systems (origins) give to an account with the account.
 */
public interface ForeignIdService extends Service{
	/**
	 * Links the foreign id of the given origin to the account.
	 */
	void addForeignId(AccountId accId, String foreignId, int sourceId) throws ForeignIdServiceException;

	/**
	 * Removes the link between the foreign id of the given origin and the account.
	 */
	void removeForeignId(AccountId accId, String foreignId, int sourceId) throws ForeignIdServiceException;

	/**
	 * Returns the account the foreign id of the given origin is linked to, or null.
	 */
	AccountId getAccountIdByForeignId(String foreignId, int sourceId) throws ForeignIdServiceException;

	/**
	 * Returns the foreign ids of the account, by origin.
	 */
	Map<Integer, String> getForeignIds(AccountId accountId) throws ForeignIdServiceException;
}

/*
 * Keeps the links in two in-memory maps: one from each account to its foreign id per origin, one
 * from origin plus foreign id to the account. Every public method is synchronized, so both maps
 * change together under the instance lock. Within one origin, an account holds at most one foreign
 * id and a foreign id belongs to at most one account.
 */
package net.landeza.portalkit.services.foreignid;

import java.util.HashMap;
import java.util.Map;

import net.landeza.portalkit.services.common.AccountId;

/**
 * Keeps the links between foreign ids and accounts in memory.
 */
public class ForeignIdServiceImpl implements ForeignIdService{
	/**
	 * Foreign ids of each account, by origin.
	 */
	private final Map<AccountId, Map<Integer, String>> foreignIdsByAccount = new HashMap<AccountId, Map<Integer, String>>();
	/**
	 * Account of each foreign id, keyed by origin and foreign id.
	 */
	private final Map<String, AccountId> accountsByForeignId = new HashMap<String, AccountId>();

	public synchronized void addForeignId(AccountId accId, String foreignId, int sourceId){
		Map<Integer, String> foreignIds = foreignIdsByAccount.computeIfAbsent(accId, k -> new HashMap<Integer, String>());
		// Example: account A holds 1→x; addForeignId(A, y, 1) replaces x and drops the key 1:x, so
		// x no longer resolves to A.
		String replaced = foreignIds.put(sourceId, foreignId);
		if (replaced!=null)
			accountsByForeignId.remove(key(replaced, sourceId));
		AccountId previousOwner = accountsByForeignId.put(key(foreignId, sourceId), accId);
		// If another account held this id in the origin, that account's entry for the origin is
		// removed, which moves the id to accId.
		if (previousOwner!=null && !previousOwner.equals(accId))
			foreignIdsByAccount.get(previousOwner).remove(sourceId);
	}

	public synchronized void removeForeignId(AccountId accId, String foreignId, int sourceId){
		// Does nothing unless the id is currently linked to this very account.
		if (!accId.equals(accountsByForeignId.get(key(foreignId, sourceId))))
			return;
		accountsByForeignId.remove(key(foreignId, sourceId));
		foreignIdsByAccount.get(accId).remove(sourceId);
	}

	public synchronized AccountId getAccountIdByForeignId(String foreignId, int sourceId){
		return accountsByForeignId.get(key(foreignId, sourceId));
	}

	public synchronized Map<Integer, String> getForeignIds(AccountId accountId){
		Map<Integer, String> foreignIds = foreignIdsByAccount.get(accountId);
		// Returns a copy, empty for an unknown account, so callers cannot change the stored map.
		return foreignIds==null ? new HashMap<Integer, String>() : new HashMap<Integer, String>(foreignIds);
	}

	private static String key(String foreignId, int sourceId){
		// An int's decimal form has no colon, so the first colon always separates the origin from
		// the foreign id.
		return sourceId+":"+foreignId;
	}
}

/*
 * Declares the archive store for ArchivedAccount records: lookup by id, by a list of ids, by name
 * or by email, a full listing and a query, plus create, update and delete, and a separate
 * free-text custom note kept per account id. Every method declares AccountArchiveServiceException
 * as its only checked failure.
 */
package net.landeza.portalkit.services.accountarchive;

import java.util.List;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;

/**
 * Keeps archived accounts and their custom notes.
 */
public interface AccountArchiveService extends Service{
	ArchivedAccount getAccount(AccountId accountId) throws AccountArchiveServiceException;

	List<ArchivedAccount> getAccounts(List<AccountId> accountIds) throws AccountArchiveServiceException;

	void deleteAccount(AccountId accountId) throws AccountArchiveServiceException;

	/**
	 * Takes a pattern string rather than one exact email; how the pattern is matched is left to
	 * the implementation.
	 */
	void deleteAccountsByEmail(String pattern) throws AccountArchiveServiceException;

	void updateAccount(ArchivedAccount toUpdate) throws AccountArchiveServiceException;

	ArchivedAccount createAccount(ArchivedAccount toCreate) throws AccountArchiveServiceException;

	String getCustomNote(AccountId accountId) throws AccountArchiveServiceException;

	void saveCustomNote(AccountId accountId, String customNote) throws AccountArchiveServiceException;

	ArchivedAccount getAccountByName(String name) throws AccountArchiveServiceException;

	ArchivedAccount getAccountByEmail(String email) throws AccountArchiveServiceException;

	List<ArchivedAccount> getAllAccounts() throws AccountArchiveServiceException;

	List<ArchivedAccount> getAccountsByQuery(ArchivedAccountQuery query) throws AccountArchiveServiceException;
}

/*
 * Declares the admin operations on accounts: listing account ids overall or for one brand,
 * filtering ids by AccountType, finding Account objects with an AccountQuery, and reading the
 * AccountAudit entries of one account.
 */
package net.landeza.portalkit.services.account;

import java.util.Collection;
import java.util.List;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;

/**
 * Administrative access to accounts: lists, queries and audits them.
 */
public interface AccountAdminService extends Service{
	Collection<AccountId> getAllAccountIds() throws AccountAdminServiceException;

	Collection<AccountId> getAllAccountIds(String brand) throws AccountAdminServiceException;

	/**
	 * Unlike the other methods here, this one declares AccountServiceException rather than
	 * AccountAdminServiceException.
	 */
	List<AccountId> getAccountsByType(AccountType accountType) throws AccountServiceException;

	List<Account> getAccountsByQuery(AccountQuery query) throws AccountAdminServiceException;

	List<AccountAudit> getAccountAudits(AccountId accountId) throws AccountAdminServiceException;
}

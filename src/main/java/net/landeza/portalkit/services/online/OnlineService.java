/*
 * Declares, as a Service, calls that report login, activity and logout for an AccountId, and calls
 * that read online state and last login or activity times for one account or a list of accounts;
 * every call may throw OnlineServiceException.
 */
package net.landeza.portalkit.services.online;

import java.util.List;
import java.util.Map;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;

/**
 * Tracks which accounts are online and when they last logged in and were active.
 */
public interface OnlineService extends Service{
	void notifyLoggedIn(AccountId account) throws OnlineServiceException;

	void notifyUserActivity(AccountId account) throws OnlineServiceException;

	void notifyLoggedOut(AccountId accountId) throws OnlineServiceException;

	boolean isOnline(AccountId accountId) throws OnlineServiceException;

	/**
	 * OnlineAccountReadCriteria declares no fields, so the criteria carry no filter values.
	 */
	List<AccountId> readOnlineUsers(OnlineAccountReadCriteria criteria) throws OnlineServiceException;

	/**
	 * The time is a primitive long, so it can never be null.
	 */
	long readLastLogin(AccountId accountId) throws OnlineServiceException;

	long readLastActivity(AccountId accountId) throws OnlineServiceException;

	/**
	 * This is the batch form of readLastLogin, with times boxed as Long and keyed by AccountId.
	 */
	Map<AccountId, Long> readLastLoginTime(List<AccountId> accounts) throws OnlineServiceException;

	Map<AccountId, Long> readLastActivityTime(List<AccountId> accounts) throws OnlineServiceException;

	void removeActivityData(AccountId accountId) throws OnlineServiceException;
}

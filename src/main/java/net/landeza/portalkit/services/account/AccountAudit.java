/*
 * Immutable audit record tying a message and a long timestamp to one AccountId; all three fields
 * are fixed by the constructor and exposed only by getters, and the class is Serializable.
 */
package net.landeza.portalkit.services.account;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * One audit entry of an account: what happened to it and when.
 */
public class AccountAudit implements Serializable{
	private static final long serialVersionUID = 1L;

	private final AccountId accountId;

	private final String message;

	private final long timestamp;

	public AccountAudit(AccountId anAccountId, String aMessage, long aTimestamp){
		accountId = anAccountId;
		message = aMessage;
		timestamp = aTimestamp;
	}

	public AccountId getAccountId(){
		return accountId;
	}

	public String getMessage(){
		return message;
	}

	public long getTimestamp(){
		return timestamp;
	}
}

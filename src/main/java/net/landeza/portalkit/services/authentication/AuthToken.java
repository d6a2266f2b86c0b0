/*
 * Mutable, Serializable bean pairing an AccountId with an int type, which is 0 until set; the JDBC
 * persistence writes this type into the token_type column.
 */
package net.landeza.portalkit.services.authentication;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * A token that authenticates an account, of a given type.
 */
public class AuthToken implements Serializable{
	private static final long serialVersionUID = 1L;

	private AccountId accountId;
	private int type;

	public AccountId getAccountId(){
		return accountId;
	}

	public void setAccountId(AccountId anAccountId){
		accountId = anAccountId;
	}

	public int getType(){
		return type;
	}

	public void setType(int aType){
		type = aType;
	}
}

/*
 * Mutable, Serializable bean holding an archived account's id, name and email; it has only the
 * default constructor, so every field stays null until its setter is called.
 */
package net.landeza.portalkit.services.accountarchive;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * An account kept in the archive.
 */
public class ArchivedAccount implements Serializable{
	private static final long serialVersionUID = 1L;

	private AccountId accountId;
	private String name;
	private String email;

	public AccountId getAccountId(){
		return accountId;
	}

	public void setAccountId(AccountId anAccountId){
		accountId = anAccountId;
	}

	public String getName(){
		return name;
	}

	public void setName(String aName){
		name = aName;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String anEmail){
		email = anEmail;
	}
}

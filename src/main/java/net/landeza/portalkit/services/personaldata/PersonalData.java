/*
 * Plain mutable holder of one account's id, first name and last name, with no checks on any
 * setter. It is Serializable so that it can be passed by value as the argument of the remote save
 * call.
 */
package net.landeza.portalkit.services.personaldata;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * The personal data of one account.
 */
public class PersonalData implements Serializable{
	private static final long serialVersionUID = 1L;

	private AccountId accountId;
	private String firstName;
	private String lastName;

	public AccountId getAccountId(){
		return accountId;
	}

	public void setAccountId(AccountId anAccountId){
		accountId = anAccountId;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setFirstName(String aFirstName){
		firstName = aFirstName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setLastName(String aLastName){
		lastName = aLastName;
	}
}

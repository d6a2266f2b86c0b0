/*
 * Immutable value object pairing an AccountId with a name; both are set once by the constructor
 * and only read afterwards, and the class is Serializable.
 */
package net.landeza.portalkit.services.account;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * An account: its id and its name.
 */
public class Account implements Serializable{
	private static final long serialVersionUID = 1L;

	private final AccountId id;

	private final String name;

	public Account(AccountId anId, String aName){
		id = anId;
		name = aName;
	}

	public AccountId getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}

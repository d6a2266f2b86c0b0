package net.landeza.portalkit.services.account;

import java.io.Serializable;

/**
 * The type of an account, by name.
 */
public class AccountType implements Serializable{
	private static final long serialVersionUID = 1L;

	private final String name;

	public AccountType(String aName){
		name = aName;
	}

	public String getName(){
		return name;
	}
}

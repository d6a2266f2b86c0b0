/*
 * Serializable, immutable query holding a single name criterion, set once by the constructor and
 * passed to getAccountsByQuery.
 */
package net.landeza.portalkit.services.account;

import java.io.Serializable;

/**
 * A query for accounts by name.
 */
public class AccountQuery implements Serializable{
	private static final long serialVersionUID = 1L;

	private final String name;

	public AccountQuery(String aName){
		name = aName;
	}

	public String getName(){
		return name;
	}
}

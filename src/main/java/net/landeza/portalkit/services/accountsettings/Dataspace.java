/*
 * Mutable, Serializable bean linking one AccountId to one DataspaceType; both fields start null
 * and are set through setters, and the class declares no field for setting values.
 */
package net.landeza.portalkit.services.accountsettings;

import java.io.Serializable;

import net.landeza.portalkit.services.common.AccountId;

/**
 * The settings of one account in one dataspace type.
 */
public class Dataspace implements Serializable{
	private static final long serialVersionUID = 1L;

	private AccountId accountId;
	private DataspaceType type;

	public AccountId getAccountId(){
		return accountId;
	}

	public void setAccountId(AccountId anAccountId){
		accountId = anAccountId;
	}

	public DataspaceType getType(){
		return type;
	}

	public void setType(DataspaceType aType){
		type = aType;
	}
}

/*
 * Wraps an account's internal id string as a serializable value whose equality and hash code
 * follow that string alone. Two instances holding the same id, or both holding null, therefore
 * match as map keys.
 */
package net.landeza.portalkit.services.common;

import java.io.Serializable;

/**
 * Identifies an account across all services.
 */
public class AccountId implements Serializable{
	private static final long serialVersionUID = 1L;

	private final String internalId;

	public AccountId(String anInternalId){
		internalId = anInternalId;
	}

	public String getInternalId(){
		return internalId;
	}

	@Override
	public boolean equals(Object o){
		return o instanceof AccountId && java.util.Objects.equals(internalId, ((AccountId)o).internalId);
	}

	@Override
	public int hashCode(){
		return internalId==null ? 0 : internalId.hashCode();
	}

	@Override
	public String toString(){
		return internalId;
	}
}

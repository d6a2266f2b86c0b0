package net.landeza.portalkit.services.account;

/**
 * Thrown by account services when accounts can not be read.
 */
public class AccountServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public AccountServiceException(String message){
		super(message);
	}
}

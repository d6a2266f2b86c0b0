/*
 * Checked exception carrying only a message, declared by most AccountAdminService methods.
 */
package net.landeza.portalkit.services.account;

/**
 * Thrown by the AccountAdminService.
 */
public class AccountAdminServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public AccountAdminServiceException(String message){
		super(message);
	}
}

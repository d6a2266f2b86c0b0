/*
 * Message-only checked exception, the single declared failure of every AccountArchiveService
 * method.
 */
package net.landeza.portalkit.services.accountarchive;

/**
 * Thrown by the AccountArchiveService.
 */
public class AccountArchiveServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public AccountArchiveServiceException(String message){
		super(message);
	}
}

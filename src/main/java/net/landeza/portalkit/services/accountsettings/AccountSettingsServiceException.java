/*
 * Message-only checked exception declared by every method that AccountSettingsService itself
 * declares.
 */
package net.landeza.portalkit.services.accountsettings;

/**
 * Thrown by the AccountSettingsService.
 */
public class AccountSettingsServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public AccountSettingsServiceException(String message){
		super(message);
	}
}

/*
 * Message-only checked exception declared by every AuthenticationService method and by setPassword
 * and canAuthenticate.
 */
package net.landeza.portalkit.services.authentication;

/**
 * Thrown by the AuthenticationService.
 */
public class AuthenticationServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public AuthenticationServiceException(String message){
		super(message);
	}
}

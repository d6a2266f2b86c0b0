/*
 * Checked exception that every ForeignIdService method declares, carrying only a message.
 */
package net.landeza.portalkit.services.foreignid;

/**
 * Thrown by the ForeignIdService.
 */
public class ForeignIdServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public ForeignIdServiceException(String message){
		super(message);
	}
}

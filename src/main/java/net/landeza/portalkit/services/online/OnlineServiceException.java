/*
 * Checked exception declared by every OnlineService method; it carries only a message.
 */
package net.landeza.portalkit.services.online;

/**
 * Thrown by the OnlineService.
 */
public class OnlineServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public OnlineServiceException(String message){
		super(message);
	}
}

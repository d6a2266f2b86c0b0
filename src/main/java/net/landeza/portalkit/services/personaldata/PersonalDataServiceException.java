/*
 * Checked failure of a PersonalDataService operation, carrying only a message and no cause.
 */
package net.landeza.portalkit.services.personaldata;

/**
 * Thrown by the PersonalDataService.
 */
public class PersonalDataServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public PersonalDataServiceException(String message){
		super(message);
	}
}

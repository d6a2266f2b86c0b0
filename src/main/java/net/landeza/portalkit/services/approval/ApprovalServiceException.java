/*
 * Message-only checked exception declared by every method that ApprovalService itself declares.
 */
package net.landeza.portalkit.services.approval;

/**
 * Thrown by the ApprovalService.
 */
public class ApprovalServiceException extends Exception{
	private static final long serialVersionUID = 1L;

	public ApprovalServiceException(String message){
		super(message);
	}
}

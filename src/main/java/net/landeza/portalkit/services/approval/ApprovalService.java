/*
 * Declares an approval workflow over TicketBO objects: tickets are created, looked up by id,
 * locale, type and reference type, counted, approved or disapproved singly or in batches, deleted
 * by id or by the reference id of the object they point at, and listed when locked. It also takes
 * on the UserDataManagingService contract.
 */
package net.landeza.portalkit.services.approval;

import java.util.Collection;
import java.util.List;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.UserDataManagingService;

/**
 * Keeps tickets for objects that need approval and approves or disapproves them.
 */
public interface ApprovalService extends Service, UserDataManagingService{
	TicketBO createTicket(TicketBO ticket) throws ApprovalServiceException;

	void deleteTicketByReferenceId(String referenceId) throws ApprovalServiceException;

	void deleteTicket(long ticketId) throws ApprovalServiceException;

	TicketBO getTicketById(long ticketId) throws ApprovalServiceException;

	List<TicketBO> getTicketsByLocale(String locale, String agentId) throws ApprovalServiceException;

	/**
	 * The three getTicketsByType overloads differ by agentId and limit; the two-argument form
	 * further down takes neither.
	 */
	List<TicketBO> getTicketsByType(TicketType ticketType, IReferenceType referenceType, String agentId) throws ApprovalServiceException;

	List<TicketBO> getTicketsByType(TicketType ticketType, IReferenceType referenceType, String agentId, int limit) throws ApprovalServiceException;

	/**
	 * Returns a plain int count for one pair of ticket type and reference type.
	 */
	int getTicketsCount(TicketType ticketType, IReferenceType referenceType) throws ApprovalServiceException;

	List<TicketBO> getTicketsByTypeAndLocale(TicketType ticketType, IReferenceType referenceType, String locale, String agentId) throws ApprovalServiceException;

	List<TicketBO> getTicketsByType(TicketType ticketType, IReferenceType referenceType) throws ApprovalServiceException;

	void approveTicket(TicketBO ticket) throws ApprovalServiceException;

	void approveTickets(Collection<TicketBO> tickets) throws ApprovalServiceException;

	void disapproveTicket(TicketBO ticket) throws ApprovalServiceException;

	void disapproveTickets(Collection<TicketBO> tickets) throws ApprovalServiceException;

	List<TicketBO> getLockedTickets() throws ApprovalServiceException;

	List<TicketBO> getLockedTickets(String locale) throws ApprovalServiceException;
}

/*
 * Remote counterpart of ApprovalService over java.rmi: each method adds a trailing context map and
 * declares RemoteException, and every one returns a raw java.util.List whatever the local result,
 * be it a TicketBO, a list, an int or void. Besides the sixteen ApprovalService methods it
 * declares three more, deleteUserData, describeData and performIntegrityCheck, which
 * ApprovalService itself does not declare.
 */
package net.landeza.portalkit.services.approval.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of ApprovalService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemoteApprovalService extends java.rmi.Remote, ServiceAdapter {
    /**
     * createTicket returns a TicketBO locally; here the result arrives in a List.
     */
    public java.util.List createTicket(net.landeza.portalkit.services.approval.TicketBO ticket, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List deleteTicketByReferenceId(java.lang.String referenceId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * The ticket id stays a primitive long, as in the local deleteTicket and getTicketById.
     */
    public java.util.List deleteTicket(long ticketId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getTicketById(long ticketId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getTicketsByLocale(java.lang.String locale, java.lang.String agentId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * The three getTicketsByType overloads remain distinct by parameter list: with agentId, with
     * agentId and an int limit, and with neither before the context map.
     */
    public java.util.List getTicketsByType(net.landeza.portalkit.services.approval.TicketType ticketType, net.landeza.portalkit.services.approval.IReferenceType referenceType, java.lang.String agentId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getTicketsByType(net.landeza.portalkit.services.approval.TicketType ticketType, net.landeza.portalkit.services.approval.IReferenceType referenceType, java.lang.String agentId, int limit, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * The local int count comes back inside a List.
     */
    public java.util.List getTicketsCount(net.landeza.portalkit.services.approval.TicketType ticketType, net.landeza.portalkit.services.approval.IReferenceType referenceType, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getTicketsByTypeAndLocale(net.landeza.portalkit.services.approval.TicketType ticketType, net.landeza.portalkit.services.approval.IReferenceType referenceType, java.lang.String locale, java.lang.String agentId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getTicketsByType(net.landeza.portalkit.services.approval.TicketType ticketType, net.landeza.portalkit.services.approval.IReferenceType referenceType, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * approveTicket and disapproveTicket are void locally, as are their batch forms, yet each
     * returns a List here.
     */
    public java.util.List approveTicket(net.landeza.portalkit.services.approval.TicketBO ticket, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * The batch form keeps the generic Collection of TicketBO as its parameter type.
     */
    public java.util.List approveTickets(java.util.Collection<net.landeza.portalkit.services.approval.TicketBO> tickets, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List disapproveTicket(net.landeza.portalkit.services.approval.TicketBO ticket, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List disapproveTickets(java.util.Collection<net.landeza.portalkit.services.approval.TicketBO> tickets, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * The two getLockedTickets overloads differ only by the optional locale string.
     */
    public java.util.List getLockedTickets(java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    public java.util.List getLockedTickets(java.lang.String locale, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.approval.ApprovalServiceException, java.rmi.RemoteException;
    /**
     * Declares only RemoteException, so neither deleteUserData nor describeData can throw
     * ApprovalServiceException to the caller.
     */
    public java.util.List deleteUserData(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws java.rmi.RemoteException;
    /**
     * Takes no argument but the context map.
     */
    public java.util.List describeData(java.util.Map<?, ?> context) throws java.rmi.RemoteException;
    /**
     * Declares java.lang.Exception, so callers must handle any checked exception, not only
     * ApprovalServiceException; as an RMI argument, the IntegrityCheckHelper passed in must be
     * serializable or remote.
     */
    public java.util.List performIntegrityCheck(net.landeza.portalkit.services.common.integrity.IntegrityCheckHelper integrityCheckHelper, java.util.Map<?, ?> context) throws java.lang.Exception, java.rmi.RemoteException;
}

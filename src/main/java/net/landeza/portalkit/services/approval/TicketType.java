package net.landeza.portalkit.services.approval;

/**
 * The type of a ticket.
 */
public enum TicketType{
}

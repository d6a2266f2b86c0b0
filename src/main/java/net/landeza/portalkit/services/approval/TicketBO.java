/*
 * Mutable, Serializable bean describing one approval ticket: its long id, its TicketType, the
 * IReferenceType and string id of the object under approval, a locale and an agent id. Fields
 * start at zero or null until their setters run.
 */
package net.landeza.portalkit.services.approval;

import java.io.Serializable;

/**
 * A ticket asking for approval of the referenced object.
 */
public class TicketBO implements Serializable{
	private static final long serialVersionUID = 1L;

	private long id;

	private TicketType type;

	private IReferenceType referenceType;

	/**
	 * Kept as a String, matching the parameter of deleteTicketByReferenceId.
	 */
	private String referenceId;

	private String locale;

	private String agentId;

	public long getId(){
		return id;
	}

	public void setId(long anId){
		id = anId;
	}

	public TicketType getType(){
		return type;
	}

	public void setType(TicketType aType){
		type = aType;
	}

	public IReferenceType getReferenceType(){
		return referenceType;
	}

	public void setReferenceType(IReferenceType aReferenceType){
		referenceType = aReferenceType;
	}

	public String getReferenceId(){
		return referenceId;
	}

	public void setReferenceId(String aReferenceId){
		referenceId = aReferenceId;
	}

	public String getLocale(){
		return locale;
	}

	public void setLocale(String aLocale){
		locale = aLocale;
	}

	public String getAgentId(){
		return agentId;
	}

	public void setAgentId(String anAgentId){
		agentId = anAgentId;
	}
}

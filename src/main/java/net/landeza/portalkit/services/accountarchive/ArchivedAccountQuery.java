package net.landeza.portalkit.services.accountarchive;

import java.io.Serializable;

/**
 * Criteria for a search in the account archive.
 */
public class ArchivedAccountQuery implements Serializable{
	private static final long serialVersionUID = 1L;
}

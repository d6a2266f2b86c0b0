package net.landeza.portalkit.services.online;

import java.io.Serializable;

/**
 * Criteria for reading the accounts that are online.
 */
public class OnlineAccountReadCriteria implements Serializable{
	private static final long serialVersionUID = 1L;
}

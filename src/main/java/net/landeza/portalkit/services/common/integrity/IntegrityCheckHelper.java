package net.landeza.portalkit.services.common.integrity;

import java.io.Serializable;

/**
 * Handed to a service's integrity check by its caller.
 */
public class IntegrityCheckHelper implements Serializable{
	private static final long serialVersionUID = 1L;
}

/*
 * Returns the approval service's fixed id, its package path and name with underscores.
 */
package net.landeza.portalkit.services.approval.generated;

public class ApprovalServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_approval_ApprovalService";
	}
}

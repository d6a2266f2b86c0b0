/*
 * Returns a fixed id string naming the account admin service.
 */
package net.landeza.portalkit.services.account.generated;

public class AccountAdminServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_account_AccountAdminService";
	}
}

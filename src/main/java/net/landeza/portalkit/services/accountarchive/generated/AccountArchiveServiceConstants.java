/*
 * Returns a fixed id: the account archive service's package and name, joined with underscores.
 */
package net.landeza.portalkit.services.accountarchive.generated;

public class AccountArchiveServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_accountarchive_AccountArchiveService";
	}
}

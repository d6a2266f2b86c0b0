/*
 * Gives the account settings service one fixed id, built from its package path and name.
 */
package net.landeza.portalkit.services.accountsettings.generated;

public class AccountSettingsServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_accountsettings_AccountSettingsService";
	}
}

/*
 * Supplies the fixed default name that ForeignIdServer binds under.
 */
package net.landeza.portalkit.services.foreignid.generated;

public class ForeignIdServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_foreignid_ForeignIdService";
	}
}

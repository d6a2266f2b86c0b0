/*
 * Returns the online service's fixed id: package path and name, joined with underscores.
 */
package net.landeza.portalkit.services.online.generated;

public class OnlineServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_online_OnlineService";
	}
}

/*
 * Returns the personal data service's fixed id, built from its package and name.
 */
package net.landeza.portalkit.services.personaldata.generated;

public class PersonalDataServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_personaldata_PersonalDataService";
	}
}

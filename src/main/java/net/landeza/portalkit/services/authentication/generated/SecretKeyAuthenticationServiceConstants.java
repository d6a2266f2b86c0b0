/*
 * Returns the fixed id of the secret key authentication service, the same on every call.
 */
package net.landeza.portalkit.services.authentication.generated;

public class SecretKeyAuthenticationServiceConstants{
	public static final String getServiceId(){
		return "net_landeza_portalkit_services_authentication_SecretKeyAuthenticationService";
	}
}

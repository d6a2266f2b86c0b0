// Stand-in for the remoting framework's RoutingAware: a service that wants to know the id it is bound under.
package org.distributeme.core.routing;

public interface RoutingAware{
	void notifyServiceId(String definedServiceId, String serviceId, String routingParameter, Object routingConfiguration);
}

// Stand-in for the remoting framework's RegistrationNameProvider: maps a service id to the name it is bound under.
package org.distributeme.core.routing;

public interface RegistrationNameProvider{
	String getRegistrationName(String serviceId);
}

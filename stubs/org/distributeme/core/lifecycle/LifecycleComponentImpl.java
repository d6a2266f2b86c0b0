// Stand-in for the remoting framework's LifecycleComponentImpl: keeps the services this process serves.
package org.distributeme.core.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum LifecycleComponentImpl{
	INSTANCE;

	private final Map<String, Object> publicServices = new ConcurrentHashMap<String, Object>();

	public void registerPublicService(String serviceId, Object instance){
		publicServices.put(serviceId, instance);
	}
}

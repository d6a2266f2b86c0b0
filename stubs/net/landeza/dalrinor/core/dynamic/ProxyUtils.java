// Stand-in for the monitoring library's ProxyUtils: wraps a service instance in a counting proxy.
package net.landeza.dalrinor.core.dynamic;

import net.landeza.dalrinor.core.predefined.ServiceStatsCallHandler;
import net.landeza.dalrinor.core.predefined.ServiceStatsFactory;

public final class ProxyUtils{

	private ProxyUtils(){
	}

	/**
	 * The proxy implements serviceInterface and the additional interfaces; its stats are filed under
	 * the producer id name.
	 */
	public static <T> T createServiceInstance(T impl, String name, String category, String subsystem, Class<T> serviceInterface, Class<?>... additionalInterfaces){
		Class<?>[] interfaces = new Class<?>[additionalInterfaces.length + 1];
		interfaces[0] = serviceInterface;
		System.arraycopy(additionalInterfaces, 0, interfaces, 1, additionalInterfaces.length);
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(impl, new ServiceStatsCallHandler(), new ServiceStatsFactory(), name, category, subsystem, interfaces);
		return serviceInterface.cast(proxy.createProxy());
	}
}

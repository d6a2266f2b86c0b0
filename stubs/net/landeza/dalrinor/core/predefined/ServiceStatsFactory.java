// Stand-in for the monitoring library's ServiceStatsFactory: makes the stats object of one method.
package net.landeza.dalrinor.core.predefined;

public class ServiceStatsFactory{
	public ServiceStats createStatsObject(String name){
		return new ServiceStats(name);
	}
}

// Stand-in for the monitoring library's IStatsProducer: a named source of per-method stats.
package net.landeza.dalrinor.core.producers;

import java.util.List;

import net.landeza.dalrinor.core.predefined.ServiceStats;

public interface IStatsProducer<S extends ServiceStats>{
	String getProducerId();

	String getCategory();

	String getSubsystem();

	/**
	 * One stats object per method called so far.
	 */
	List<S> getStats();
}

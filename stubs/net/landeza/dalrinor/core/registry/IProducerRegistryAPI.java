// Stand-in for the monitoring library's IProducerRegistryAPI: the process-wide list of stats producers.
package net.landeza.dalrinor.core.registry;

import java.util.List;

import net.landeza.dalrinor.core.producers.IStatsProducer;

public interface IProducerRegistryAPI{
	/**
	 * A producer with the same id as an earlier one replaces it.
	 */
	void registerProducer(IStatsProducer<?> producer);

	List<IStatsProducer> getAllProducersBySubsystem(String subsystem);
}

// Stand-in for the monitoring library's ProducerRegistryAPIFactory: gives access to the one producer registry of this process.
package net.landeza.dalrinor.core.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.landeza.dalrinor.core.producers.IStatsProducer;

public class ProducerRegistryAPIFactory{

	private static final IProducerRegistryAPI registry = new IProducerRegistryAPI(){
		private final ConcurrentMap<String, IStatsProducer<?>> producers = new ConcurrentHashMap<>();

		@Override
		public void registerProducer(IStatsProducer<?> producer){
			producers.put(producer.getProducerId(), producer);
		}

		@Override
		public List<IStatsProducer> getAllProducersBySubsystem(String subsystem){
			List<IStatsProducer> ret = new ArrayList<>();
			for (IStatsProducer<?> producer : producers.values()){
				if (producer.getSubsystem().equals(subsystem))
					ret.add(producer);
			}
			return ret;
		}
	};

	public IProducerRegistryAPI createProducerRegistryAPI(){
		return registry;
	}
}

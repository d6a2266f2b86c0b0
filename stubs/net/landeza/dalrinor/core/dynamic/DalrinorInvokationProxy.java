// Stand-in for the monitoring library's DalrinorInvokationProxy: a proxy that forwards every call to an implementation and counts it.
package net.landeza.dalrinor.core.dynamic;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.landeza.dalrinor.core.predefined.ServiceStats;
import net.landeza.dalrinor.core.predefined.ServiceStatsCallHandler;
import net.landeza.dalrinor.core.predefined.ServiceStatsFactory;
import net.landeza.dalrinor.core.producers.IStatsProducer;
import net.landeza.dalrinor.core.registry.ProducerRegistryAPIFactory;

public class DalrinorInvokationProxy implements InvocationHandler{
	private final Object implementation;
	private final ServiceStatsCallHandler callHandler;
	private final Class<?>[] interfaces;
	private final MethodStatsProducer producer;

	/**
	 * Registers the producer of this proxy's stats in the producer registry.
	 */
	public DalrinorInvokationProxy(Object implementation, ServiceStatsCallHandler callHandler, ServiceStatsFactory statsFactory, String producerId, String category, String subsystem, Class<?>[] interfaces){
		this.implementation = implementation;
		this.callHandler = callHandler;
		this.interfaces = interfaces;
		producer = new MethodStatsProducer(producerId, category, subsystem, statsFactory);
		new ProducerRegistryAPIFactory().createProducerRegistryAPI().registerProducer(producer);
	}

	public Object createProxy(){
		return Proxy.newProxyInstance(interfaces[0].getClassLoader(), interfaces, this);
	}

	public IStatsProducer<ServiceStats> getProducer(){
		return producer;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable{
		return callHandler.invoke(implementation, method, args, producer.getStats(method.getName()));
	}

	private static final class MethodStatsProducer implements IStatsProducer<ServiceStats>{
		private final String producerId;
		private final String category;
		private final String subsystem;
		private final ServiceStatsFactory statsFactory;
		private final ConcurrentMap<String, ServiceStats> stats = new ConcurrentHashMap<>();

		private MethodStatsProducer(String producerId, String category, String subsystem, ServiceStatsFactory statsFactory){
			this.producerId = producerId;
			this.category = category;
			this.subsystem = subsystem;
			this.statsFactory = statsFactory;
		}

		@Override
		public String getProducerId(){
			return producerId;
		}

		@Override
		public String getCategory(){
			return category;
		}

		@Override
		public String getSubsystem(){
			return subsystem;
		}

		@Override
		public List<ServiceStats> getStats(){
			return new ArrayList<>(stats.values());
		}

		private ServiceStats getStats(String methodName){
			return stats.computeIfAbsent(methodName, statsFactory::createStatsObject);
		}
	}
}

// Stand-in for the monitoring library's ServiceStatsCallHandler: calls the implementation and counts the call.
package net.landeza.dalrinor.core.predefined;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceStatsCallHandler{

	/**
	 * Counts the call, its time and, if the implementation throws, an error; the implementation's
	 * own exception is rethrown unwrapped.
	 */
	public Object invoke(Object implementation, Method method, Object[] args, ServiceStats stats) throws Throwable{
		stats.addRequest();
		long start = System.nanoTime();
		try{
			return method.invoke(implementation, args);
		}catch(InvocationTargetException e){
			stats.addError();
			throw e.getCause();
		}finally{
			stats.addTime(System.nanoTime() - start);
		}
	}
}

// Stand-in for the monitoring library's ServiceStats: call counts of one service method.
package net.landeza.dalrinor.core.predefined;

import java.util.concurrent.atomic.AtomicLong;

public class ServiceStats{
	private final String name;
	private final AtomicLong requests = new AtomicLong();
	private final AtomicLong errors = new AtomicLong();
	private final AtomicLong totalTime = new AtomicLong();

	public ServiceStats(String name){
		this.name = name;
	}

	/**
	 * The name of the method counted here.
	 */
	public String getName(){
		return name;
	}

	public long getRequests(){
		return requests.get();
	}

	/**
	 * Calls in which the implementation threw.
	 */
	public long getErrors(){
		return errors.get();
	}

	/**
	 * Time taken by all calls, in nanoseconds.
	 */
	public long getTotalTime(){
		return totalTime.get();
	}

	public void addRequest(){
		requests.incrementAndGet();
	}

	public void addError(){
		errors.incrementAndGet();
	}

	public void addTime(long nanos){
		totalTime.addAndGet(nanos);
	}
}

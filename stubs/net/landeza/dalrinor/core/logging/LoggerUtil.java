// Stand-in for the monitoring library's LoggerUtil: logs a producer's stats periodically through SLF4J.
package net.landeza.dalrinor.core.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.landeza.dalrinor.core.predefined.ServiceStats;
import net.landeza.dalrinor.core.producers.IStatsProducer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LoggerUtil{

	/**
	 * Milliseconds between two log lines of a producer; system property "dalrinor.stats.interval",
	 * 5 minutes by default.
	 */
	private static final long INTERVAL = Long.getLong("dalrinor.stats.interval", 5 * 60 * 1000L);

	private static final Logger log = LoggerFactory.getLogger("DalrinorStatsLogger");

	private static final Timer timer = new Timer("DalrinorStatsLogger", true);

	private LoggerUtil(){
	}

	/**
	 * Every interval, logs per method of the producer the totals and the counts since the last log.
	 */
	public static void createSLF4JDefaultAndIntervalStatsLogger(IStatsProducer<?> producer){
		timer.scheduleAtFixedRate(new StatsLogTask(producer), INTERVAL, INTERVAL);
	}

	private static final class StatsLogTask extends TimerTask{
		private final IStatsProducer<?> producer;
		/**
		 * Requests, errors and total time per method at the last log.
		 */
		private final Map<String, long[]> lastTotals = new HashMap<>();

		private StatsLogTask(IStatsProducer<?> producer){
			this.producer = producer;
		}

		@Override
		public void run(){
			try{
				for (ServiceStats stats : producer.getStats()){
					long[] now = {stats.getRequests(), stats.getErrors(), stats.getTotalTime()};
					long[] last = lastTotals.getOrDefault(stats.getName(), new long[3]);
					lastTotals.put(stats.getName(), now);
					log.info("{} {}: total requests={} errors={} time={}ms; interval requests={} errors={} time={}ms",
							producer.getProducerId(), stats.getName(),
							now[0], now[1], now[2] / 1000000,
							now[0] - last[0], now[1] - last[1], (now[2] - last[2]) / 1000000);
				}
			}catch(RuntimeException e){
				log.warn("Couldn't log stats of " + producer.getProducerId(), e);
			}
		}
	}
}

// Stand-in for the utility library's PidTools: logs the id of this process.
package net.landeza.util;

import org.slf4j.LoggerFactory;

public final class PidTools{

	private PidTools(){
	}

	public static void logPid(){
		LoggerFactory.getLogger(PidTools.class).info("PID: {}", ProcessHandle.current().pid());
	}
}

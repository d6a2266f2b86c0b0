// Stand-in for the remoting framework's Verbosity: whether skeletons log the exceptions of their services.
package org.distributeme.core;

import org.distributeme.core.conventions.SystemProperties;

public class Verbosity{
	public static boolean logServerSideExceptions(){
		return SystemProperties.LOG_SERVER_SIDE_EXCEPTIONS.getAsBoolean();
	}
}

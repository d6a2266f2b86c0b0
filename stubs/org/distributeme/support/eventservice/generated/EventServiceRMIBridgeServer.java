// Stand-in for the remoting framework's EventServiceRMIBridgeServer, a support service for the event service bridge.
// Plain stand-in: it starts nothing, so that a server that starts it can start.
package org.distributeme.support.eventservice.generated;

public class EventServiceRMIBridgeServer{
	public static void init() throws Exception{
	}

	public static void createServiceAndRegisterLocally() throws Exception{
	}
}

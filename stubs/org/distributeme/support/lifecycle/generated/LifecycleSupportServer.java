// Stand-in for the remoting framework's LifecycleSupportServer, a support service for remote lifecycle control of a server.
// Plain stand-in: it starts nothing, so that a server that starts it can start.
package org.distributeme.support.lifecycle.generated;

public class LifecycleSupportServer{
	public static void init() throws Exception{
	}

	public static void createServiceAndRegisterLocally() throws Exception{
	}
}

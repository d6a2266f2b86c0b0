// Stand-in for the remoting framework's TransporterServer, a support service for moving agents between machines.
// Plain stand-in: it starts nothing, so that a server that starts it can start.
package org.distributeme.agents.transporter.generated;

public class TransporterServer{
	public static void init() throws Exception{
	}

	public static void createServiceAndRegisterLocally() throws Exception{
	}
}

// Stand-in for the remoting framework's ServerLifecycleListener: hears a server start and stop.
package org.distributeme.core.listener;

public interface ServerLifecycleListener{
	void afterStart();

	void beforeShutdown();
}

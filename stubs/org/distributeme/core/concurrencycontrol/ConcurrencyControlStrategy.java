// Stand-in for the remoting framework's ConcurrencyControlStrategy: hears every call start and finish.
package org.distributeme.core.concurrencycontrol;

import org.distributeme.core.ClientSideCallContext;
import org.distributeme.core.ServerSideCallContext;

public interface ConcurrencyControlStrategy{
	void notifyClientSideCallStarted(ClientSideCallContext context);

	void notifyClientSideCallFinished(ClientSideCallContext context);

	void notifyServerSideCallStarted(ServerSideCallContext context);

	void notifyServerSideCallFinished(ServerSideCallContext context);
}

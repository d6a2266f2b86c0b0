// Stand-in for the remoting framework's FailingStrategy: decides what happens to a failed call.
package org.distributeme.core.failing;

import org.distributeme.core.ClientSideCallContext;

public interface FailingStrategy{
	FailDecision callFailed(ClientSideCallContext context);
}

// Stand-in for the remoting framework's RetryCallOnce: a failed call is retried once.
package org.distributeme.core.failing;

import org.distributeme.core.ClientSideCallContext;

public class RetryCallOnce implements FailingStrategy{
	public FailDecision callFailed(ClientSideCallContext context){
		return new FailDecision(FailDecision.Reaction.RETRYONCE, null);
	}
}

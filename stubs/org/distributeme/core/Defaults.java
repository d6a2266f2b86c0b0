// Stand-in for the remoting framework's Defaults: the default strategies.
package org.distributeme.core;

import org.distributeme.core.concurrencycontrol.ConcurrencyControlStrategy;

public class Defaults{
	/**
	 * Lets every call through.
	 */
	private static final ConcurrencyControlStrategy NO_CONCURRENCY_CONTROL = new ConcurrencyControlStrategy(){
		public void notifyClientSideCallStarted(ClientSideCallContext context){}
		public void notifyClientSideCallFinished(ClientSideCallContext context){}
		public void notifyServerSideCallStarted(ServerSideCallContext context){}
		public void notifyServerSideCallFinished(ServerSideCallContext context){}
	};

	public static ConcurrencyControlStrategy getDefaultConcurrencyControlStrategy(){
		return NO_CONCURRENCY_CONTROL;
	}
}

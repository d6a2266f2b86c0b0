// Stand-in for the remoting framework's FailDecision: what a FailingStrategy decided.
package org.distributeme.core.failing;

public class FailDecision{
	public enum Reaction{
		FAIL, RETRY, RETRYONCE
	}

	private final Reaction reaction;
	/**
	 * Service id to retry on, or null for the same one.
	 */
	private final String targetService;

	public FailDecision(Reaction aReaction, String aTargetService){
		reaction = aReaction;
		targetService = aTargetService;
	}

	public Reaction getReaction(){
		return reaction;
	}

	public String getTargetService(){
		return targetService;
	}
}

// Stand-in for the remoting framework's InterceptionContext: what interceptors see of a call's progress.
package org.distributeme.core.interceptor;

public class InterceptionContext{
	private InterceptionPhase currentPhase;
	private Object returnValue;
	private Exception exception;

	public InterceptionPhase getCurrentPhase(){
		return currentPhase;
	}

	public void setCurrentPhase(InterceptionPhase aPhase){
		currentPhase = aPhase;
	}

	public Object getReturnValue(){
		return returnValue;
	}

	public void setReturnValue(Object aReturnValue){
		returnValue = aReturnValue;
	}

	public Exception getException(){
		return exception;
	}

	public void setException(Exception anException){
		exception = anException;
	}
}

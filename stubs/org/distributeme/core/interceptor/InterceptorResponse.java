// Stand-in for the remoting framework's InterceptorResponse: an interceptor's answer.
package org.distributeme.core.interceptor;

public class InterceptorResponse{
	private final InterceptorCommand command;
	private Object returnValue;
	private Exception exception;

	public InterceptorResponse(InterceptorCommand aCommand){
		command = aCommand;
	}

	public InterceptorCommand getCommand(){
		return command;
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

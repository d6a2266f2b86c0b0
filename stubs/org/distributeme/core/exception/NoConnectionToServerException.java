// Stand-in for the remoting framework's NoConnectionToServerException: no instance of the service could be reached.
package org.distributeme.core.exception;

public class NoConnectionToServerException extends Exception{
	private static final long serialVersionUID = 1L;

	public NoConnectionToServerException(String message){
		super(message);
	}

	public NoConnectionToServerException(String message, Throwable cause){
		super(message, cause);
	}
}

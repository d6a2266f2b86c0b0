// Stand-in for the remoting framework's DistributemeRuntimeException: a failure of the remoting itself.
package org.distributeme.core.exception;

public class DistributemeRuntimeException extends RuntimeException{
	private static final long serialVersionUID = 1L;

	public DistributemeRuntimeException(String message, Throwable cause){
		super(message, cause);
	}
}

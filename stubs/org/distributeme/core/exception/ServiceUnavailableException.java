// Stand-in for the remoting framework's ServiceUnavailableException: the service could not be called.
package org.distributeme.core.exception;

public class ServiceUnavailableException extends DistributemeRuntimeException{
	private static final long serialVersionUID = 1L;

	public ServiceUnavailableException(String message, Throwable cause){
		super(message, cause);
	}
}

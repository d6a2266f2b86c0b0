// Stand-in for the remoting framework's FailedByInterceptorException: the failure an interceptor caused.
package org.distributeme.core.interceptor;

public class FailedByInterceptorException extends Exception{
	private static final long serialVersionUID = 1L;
}

// Stand-in for the remoting framework's interceptor commands: what an interceptor tells the call to do.
package org.distributeme.core.interceptor;

public enum InterceptorCommand{
	CONTINUE, ABORT, RETURN, OVERWRITE_RETURN_AND_CONTINUE, ABORT_AND_FAIL, RETURN_AND_FAIL
}

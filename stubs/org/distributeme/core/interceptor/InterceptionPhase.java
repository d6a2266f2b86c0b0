// Stand-in for the remoting framework's InterceptionPhase: where in a call an interceptor is asked.
package org.distributeme.core.interceptor;

public enum InterceptionPhase{
	BEFORE_SERVANT_CALL, AFTER_SERVANT_CALL, BEFORE_SERVICE_CALL, AFTER_SERVICE_CALL
}

// Stand-in for the remoting framework's ClientSideRequestInterceptor: asked by stubs around the remote call.
package org.distributeme.core.interceptor;

import org.distributeme.core.ClientSideCallContext;

public interface ClientSideRequestInterceptor{
	InterceptorResponse beforeServiceCall(ClientSideCallContext context, InterceptionContext iContext);

	InterceptorResponse afterServiceCall(ClientSideCallContext context, InterceptionContext iContext);
}
